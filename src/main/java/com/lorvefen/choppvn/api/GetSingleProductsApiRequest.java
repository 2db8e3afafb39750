/*
 * Fetches one product by id from the product endpoint and returns it with the cart quantity
 * applied. The query asks for a single item on page 1 with a where on id. parseListOfProducts
 * reads the "result" array and keeps only its first entry. parseApiResponse then merges the
 * matching cart item's quantity before wrapping the model in mApiResponse.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.AppLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSingleProductsApiRequest extends ApiRequestBase {
    private static final String TAG = GetSingleProductsApiRequest.class.getSimpleName();

    /**
     * productId goes into the where clause as given; the URL is built once here.
     */
    public GetSingleProductsApiRequest(Context context, String productId,
                                 Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(ApiDefine.initApi().getServiceDomain() + "/products" + searchParameter(productId),
                listener, errorListener);
        this.mContext = context;
    }

    @Override
    public void parseApiResponse(String strCrawledData) {
        Long startTime = System.currentTimeMillis();
        try {
            ProductDbModel model = parseListOfProducts(strCrawledData);

            AppLogger.verbose( "GetProductsApiRequest parse json time: " + (System.currentTimeMillis() - startTime));
            startTime = System.currentTimeMillis();
            // The cart merge has its own try, so a failure there is reported but the product is
            // still returned, just without a cart quantity.
            try {
                // merge number of product items in cart to the official products
                if (model != null) {
                    List<CartItemModel> cartItemList = CartItemDao.getAll();
                    if (cartItemList.size() > 0) {
                        // Matching calls model.equals against each cart item through
                        // ArrayList.indexOf, as in GetProductsApiRequest.
                        int index = cartItemList.indexOf(model);
                        if (index >= 0) {
                            model.setQuantityFromCart(cartItemList.get(index).getQuantity());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                crashlyticsParseJsonException(e, strCrawledData, "parseApiResponse");
            }

            // A null model (empty result or parse failure) is still wrapped as status 1 with
            // message OK.
            mApiResponse = new MyApiResponse(model, 1, "OK");

            MyLog.w("GetProductsApiRequest save to db time: " + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            MyLog.e("parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, strCrawledData, "parseApiResponse");
        }
    }


    /**
     * Parse raw result to the first product of the list
     */
    public ProductDbModel parseListOfProducts(String data) {
        ProductDbModel resultModel = null;
        try {
            AppLogger.verbose( "parse json " + data);
            // getJSONArray throws if "result" is absent; the catch reports the body and null is
            // returned.
            JSONObject jsonNode = new JSONObject(data);
            // String result in json
            JSONArray listResultArr = jsonNode.getJSONArray("result");

            if (listResultArr != null) {
                String strResultArry = listResultArr.toString();

                // convert string to list
                Gson gson = MyGlobal.getGson();
                List<ProductToParseJsonModel> listProductToParseJson = gson.fromJson(strResultArry, new TypeToken<List<ProductToParseJsonModel>>() {
                }.getType());

                // An empty result array leaves resultModel null; entries after the first are
                // ignored.
                if (listProductToParseJson.size() > 0) {
                    ProductToParseJsonModel jsonItem = listProductToParseJson.get(0);

                    // convert to productModel
                    resultModel = new ProductDbModel(jsonItem);
                }
            }
        } catch (Exception e) {
            AppLogger.error( "parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, data, "parseApiResponse");
        }
        return resultModel;
    }


    /**
     * Example: "/{lorvefenId}?limit=1&populate=true&page=1&locale=..&where={"id":"p1"}". The id is
     * not URL-encoded.
     */
    private static String searchParameter(String productId) {
        StringBuffer senderString = new StringBuffer();

        // user with lorvefen id
        try {
            // Profile errors are ignored, giving the path without the id segment.
            UserProfileModel userModel = UserProfileDao.getUserProfile();
            if (userModel != null && userModel.isLoggedIn()) {
                senderString.append("/" + userModel.getLorvefenId());
            }
        } catch (Exception ignored) {

        }

        // limit
        senderString.append("?limit=1");

        // populate
        String populate = "true";
        senderString.append("&populate=" + populate);

        // page
        senderString.append("&page=1");

        // display language
        senderString.append("&locale=" + TempDataDao.getDisplayLanguage());

        // where: convert JSON requested param to string
        try {
            // JSONObject.put with a null productId removes the key, so the where becomes {}.
            JSONObject where = new JSONObject();
            where.put("id", productId);

            senderString.append("&where=" + where.toString());
        } catch (Exception e) {
        }

        return senderString.toString();
    }
}
