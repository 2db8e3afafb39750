/*
 * Builds the GET URL for the grouped product endpoint and parses its reply into product groups
 * with cart data attached. The TypeGroup given to the constructor picks both the groupBy value
 * (store or category) and which GetProductParamModel fields go into the where clause. All of this
 * is computed statically before the base request is built. parseApiResponse expects the whole body
 * to be a JSON array of groups. It hands each group, together with one snapshot of the cart, to
 * ProductGroupDbModel.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.Response;
import com.lorvefen.choppvn.api.model.GetProductParamModel;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.ProductGroupJsonModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetProductsGroupApiRequest extends ApiRequestBase {
    private static final String TAG = GetProductsGroupApiRequest.class.getSimpleName();
    /**
     * Values sent as the groupBy query parameter; unqualified GROUP_BY_CATEGORY in this class
     * means this String, while switch case labels mean the TypeGroup constant of the same name.
     */
    public final static String GROUP_BY_CATEGORY = "category";
    public final static String GROUP_BY_STORE = "store";

    /**
     * Each constant chooses the groupBy value and the where contents: the two STORE constants
     * group by store, the other two by category.
     */
    public enum TypeGroup {
        GROUP_BY_CATEGORY,
        GROUP_BY_STORE_IN_CATEGORY,
        GROUP_BY_STORE_IN_KEYWORD,
        GROUP_BY_CATEGORY_IN_KEYWORD
    }

    /**
     * useSegment adds the current global segment id to the query, but only when one is set.
     */
    public GetProductsGroupApiRequest(TypeGroup typeGroup, GetProductParamModel paramModel, Context context,
                                      Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener, boolean useSegment) {
        super(ApiDefine.initApi().getServiceDomain() + "/group/products" + searchParameter(typeGroup, paramModel, useSegment),
                listener, errorListener);
        this.mContext = context;
    }

    @Override
    public void parseApiResponse(String strCrawledData) {
        try {
            Gson gson = MyGlobal.getGson();
            // Unlike the product list, the body is read as a top-level array, not an object with
            // "result"; a body like {} makes Gson throw and leaves mApiResponse unset, while an
            // empty body gives null and thus an empty list.
            List<ProductGroupJsonModel> list = gson.fromJson(strCrawledData, new TypeToken<List<ProductGroupJsonModel>>() {
            }.getType());

            List<ProductGroupDbModel> listGroup = new ArrayList<>();
            if (list != null && list.size() > 0) {
                // convert to productModel
                if (list != null) {
                    // The cart is loaded once and shared, so every ProductGroupDbModel matches
                    // against the same snapshot.
                    List<CartItemModel> cartItemList = CartItemDao.getAll();
                    for (int i = 0, size = list.size(); i < size; i++) {
                        ProductGroupDbModel productModel = new ProductGroupDbModel(list.get(i), cartItemList);
                        listGroup.add(productModel);
                    }
                }
            }

            // An empty or null array still gives an OK response with an empty list.
            mApiResponse = new MyApiResponse(listGroup, 1, "OK");
        } catch (Exception e) {
            MyLog.e("parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, strCrawledData, "parseApiResponse");
        }
    }

    /**
     * Parse raw result to json
     */
    private List<ProductGroupDbModel> parseJson(String data) {
        // Builds the same group list as parseApiResponse, also assigns mApiResponse, and returns
        // the list; on failure it only logs, without a crash report, and returns the list as
        // filled so far.
        Long startTime = System.currentTimeMillis();
        List<ProductGroupDbModel> listProduct = new ArrayList<>();
        try {
            Gson gson = MyGlobal.getGson();
            // convert string to list
            JsonParser jsonParser = new JsonFactory().createParser(data);
            jsonParser.nextToken();
            while (jsonParser.nextToken() == JsonToken.START_ARRAY) {

            }
            List<ProductGroupJsonModel> list = gson.fromJson(data, new TypeToken<List<ProductGroupJsonModel>>() {
            }.getType());

            if (list != null && list.size() > 0) {
                // convert to productModel
                if (list != null) {
                    List<CartItemModel> cartItemList = CartItemDao.getAll();
                    for (int i = 0, size = list.size(); i < size; i++) {
                        ProductGroupDbModel productModel = new ProductGroupDbModel(list.get(i), cartItemList);
                        listProduct.add(productModel);
                    }
                }
            }

            MyLog.w(GetProductsGroupApiRequest.class.getSimpleName() + " parse json time: " + (System.currentTimeMillis() - startTime));
            mApiResponse = new MyApiResponse(listProduct, 1, "OK");
            MyLog.w(GetProductsGroupApiRequest.class.getSimpleName() + " save to db time: " + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            MyLog.e("parseApiResponse error: " + e);
        }
        return listProduct;
    }


    /**
     * typeGroup must be non-null, because the switch below throws NullPointerException on null
     * outside any catch. The query order is optional /id, populate, groupBy, optional segment,
     * locale, page, where.
     */
    private static String searchParameter(TypeGroup typeGroup, GetProductParamModel paramModel, boolean useSegment) {
        StringBuffer senderString = new StringBuffer();

        // user with lorvefen id
        try {
            UserProfileModel userModel = UserProfileDao.getUserProfile();
            if (userModel != null && userModel.isLoggedIn()) {
                senderString.append("/" + userModel.getLorvefenId());
            }
        } catch (Exception ignored) {

        }

        // groupBy
        String groupBy = GROUP_BY_CATEGORY;
        // GROUP_BY_STORE_IN_KEYWORD gives groupBy=store; GROUP_BY_CATEGORY_IN_KEYWORD gives
        // groupBy=category.
        if (typeGroup == TypeGroup.GROUP_BY_STORE_IN_CATEGORY || typeGroup == TypeGroup.GROUP_BY_STORE_IN_KEYWORD) groupBy = GROUP_BY_STORE;
        senderString.append("?populate=true");
        senderString.append("&groupBy=" + groupBy);

        if (useSegment && SingleTon.currentSegment != null) senderString.append("&segment=" + SingleTon.currentSegment.getId());

        // display language
        senderString.append("&locale=" + TempDataDao.getDisplayLanguage());

        // page
        int curPage = paramModel != null ? paramModel.page : 1;
        // A null paramModel means page 1.
        senderString.append("&page=" + curPage);

        // where: convert JSON requested param to string
        JSONObject where = new JSONObject();
        // Each case fills where in its own try; a null paramModel makes the first field access
        // throw, leaving where as {}.
        switch (typeGroup) {
            case GROUP_BY_CATEGORY_IN_KEYWORD:
                try {
                    // stores
                    where.put("stores", paramModel.stores);

                    // or search: name, name_vn
                    String or = URLEncoder.encode(paramModel.keyword, "UTF-8");
                    // stores was already put, so a null keyword (URLEncoder throws) leaves where
                    // holding only stores; otherwise it builds the same name/name_vn or clause as
                    // GetProductsApiRequest.
                    JSONArray arrOr = new JSONArray();
                    JSONObject arrTmp = new JSONObject();

                    arrTmp.put("name", or);
                    arrOr.put(arrTmp);

                    arrTmp = new JSONObject();
                    arrTmp.put("name_vn", or);
                    arrOr.put(arrTmp);

                    where.put("or", arrOr);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case GROUP_BY_CATEGORY:
                // JSONObject.put with a null value removes the key, so a null stores (or category
                // in the next case) leaves where as {}.
                try {
                    // stores
                    where.put("stores", paramModel.stores);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case GROUP_BY_STORE_IN_CATEGORY:
                try {
                    // category
                    where.put("category", paramModel.category);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case GROUP_BY_STORE_IN_KEYWORD:
                try {
                    // or search: name, name_vn
                    String or = URLEncoder.encode(paramModel.keyword, "UTF-8");
                    JSONArray arrOr = new JSONArray();
                    JSONObject arrTmp = new JSONObject();

                    arrTmp.put("name", or);
                    arrOr.put(arrTmp);

                    arrTmp = new JSONObject();
                    arrTmp.put("name_vn", or);
                    arrOr.put(arrTmp);

                    where.put("or", arrOr);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

        // where is always appended, even as {}, and the JSON text itself is not URL-encoded.
        senderString.append("&where=" + where.toString());

        return senderString.toString();
    }
}
