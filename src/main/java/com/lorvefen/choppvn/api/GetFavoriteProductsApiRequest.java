/*
 * Fetches a user's favorite products from /users/<id>/favorite with the display locale and
 * converts the JSON array into ProductDbModel items. Each product that matches an item in the
 * local cart is given that cart item's quantity. The list is then stored in mApiResponse with code
 * 1 and "OK" and passed to MyGlobal. parseListOfProducts does the JSON work and returns an empty
 * list for an object body and null only when parsing throws.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

@Deprecated
public class GetFavoriteProductsApiRequest extends ApiRequestBase {

    private static final String TAG = GetFavoriteProductsApiRequest.class.getSimpleName();

    public GetFavoriteProductsApiRequest(String userId, Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(ApiDefine.initApi().getServiceDomain() + createFavoriteUrl(userId) + searchParameter(), listener, errorListener);
        mContext = context;
    }

    private static String createFavoriteUrl(String userId) {
        // The id is inserted without encoding: "42" gives "/users/42/favorite", and a null id
        // gives "/users/null/favorite".
        return String.format("/users/%s/favorite", userId);
    }

    @Override
    public void parseApiResponse(String response) {
        Long start = System.currentTimeMillis();
        try {

            List<ProductDbModel> list = parseListOfProducts(response);
            MyLog.w("GetFavoriteProductsApiRequest parse json time: " + (System.currentTimeMillis() - start));
            start = System.currentTimeMillis();

            // This is set before the null check, so a failed parse still produces code 1 "OK",
            // with null data.
            mApiResponse = new MyApiResponse(list, 1, "OK");

            if (list != null) {
                // The cart is read once, before the loop, rather than once for each product.
                List<CartItemModel> cartItemModels = CartItemDao.getAll();
                for (ProductDbModel item : list) {

                    if (cartItemModels.size() > 0) {
                        // ArrayList.indexOf calls item.equals on each cart entry, so a match
                        // depends on how ProductDbModel.equals treats a CartItemModel.
                        int index = cartItemModels.indexOf(item);
                        if (index >= 0) {
                            item.setQuantityFromCart(cartItemModels.get(index).getQuantity());
                        }
                    }

                }

                // The cast holds because every non-null return of parseListOfProducts is an
                // ArrayList.
                MyGlobal.getInstance().setListFavoriteProduct((ArrayList<ProductDbModel>) list);

            }
            MyLog.w("GetFavoriteProductsApiRequest save to db time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            MyLog.e("parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, response, "parseApiResponse");
        }
    }

    public List<ProductDbModel> parseListOfProducts(String dataResponse) {
        try {
            JSONTokener tokener = new JSONTokener(dataResponse);

            // Only the first top-level value is inspected to choose the branch, and Gson then
            // reads the whole string again.
            Object json = tokener.nextValue();
            if(json instanceof JSONObject) {
                // An object body, such as an error payload, yields an empty list rather than null.
                return new ArrayList<>();
            }

            if(json instanceof JSONArray) {

                List<ProductToParseJsonModel> list = MyGlobal.getGson().fromJson(dataResponse, new TypeToken<List<ProductToParseJsonModel>>() { }.getType());

                List<ProductDbModel> listRtn = new ArrayList<>();
                for (ProductToParseJsonModel item : list) {
                    listRtn.add(new ProductDbModel(item));
                }

                return listRtn;
            }
            // Any other top-level value, such as a bare string or number, also yields an empty
            // list.
            return new ArrayList<>();
        } catch (Exception e) {
            MyLog.e("parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, dataResponse, "parseApiResponse");
        }
        // Reached only when parsing or conversion throws, after the error has been reported.
        return null;
    }

    private static String searchParameter() {
        StringBuffer searchParameter = new StringBuffer();
        searchParameter.append("?locale=" + TempDataDao.getDisplayLanguage());
        return searchParameter.toString();
    }
}
