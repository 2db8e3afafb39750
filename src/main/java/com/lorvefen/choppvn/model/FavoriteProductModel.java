/*
 * Stores a product's favorite flag in a Sugar ORM table, one row per productId, and keeps the full
 * product as a JSON string column. The product object itself is marked @Ignore, so it is not a
 * column. save() serializes it into the column before writing the row. getProductDbModel()
 * rebuilds it from that column on first access. A product set with setProductDbModel is therefore
 * persisted only by a later save().
 */
package com.lorvefen.choppvn.model;

import com.lorvefen.choppvn.app.MyGlobal;
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

public class FavoriteProductModel extends SugarRecord {
    @Unique
    private String productId;
    private boolean isFavorite;
    private String mProductModelJson;

    @Ignore
    private ProductDbModel mProductDbModel;

    /**
     * Serializes the in-memory product into mProductModelJson first, so the row reflects it;
     * without a product in memory, the existing JSON column is written unchanged.
     */
    @Override
    public long save() {
        if (mProductDbModel != null) {
            updateProductModelJson();
        }
        return super.save();
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void updateProductModelJson()
    {
        // A serialization failure is only printed, so the previous JSON stays in place and the
        // save still goes ahead.
        try {
            mProductModelJson = MyGlobal.getGson().toJson(mProductDbModel);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public ProductDbModel getProductDbModel() {
        // The JSON column is parsed only once; later calls return the cached object. A parse
        // failure leaves null and is retried on the next call.
        if(mProductDbModel==null){
            Gson gson = MyGlobal.getGson();
            try {
                mProductDbModel = gson.fromJson(mProductModelJson, ProductDbModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mProductDbModel;
    }

    public void setProductDbModel(ProductDbModel productDbModel) {
        this.mProductDbModel = productDbModel;
    }
}
