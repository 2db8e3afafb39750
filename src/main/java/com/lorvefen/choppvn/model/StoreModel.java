/*
 * Stores a store as a Sugar ORM row keyed by the JSON "id" value, which is unique in the table.
 */
package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Unique;

public class StoreModel extends SugarRecord {
    @SerializedName("id")
    @Unique
    private String storeId;

    private StoreFieldsModel fields;

    /**
     * Saves the nested fields record first when present, so it has its own row before this store's
     * row is written.
     */
    @Override
    public long save() {
        if (fields != null) {
            fields.save();
        }
        return super.save();
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public StoreFieldsModel getFields() {
        return fields;
    }

    public void setFields(StoreFieldsModel fields) {
        this.fields = fields;
    }
}
