/*
 * Builds the GET URL for the product listing endpoint and turns its JSON reply into product models
 * with cart quantities filled in. Each constructor computes the whole query through the static
 * searchParameter before the base request is built. That query reads the logged-in profile, the
 * global settings, the display language and the global page counters as they are at that moment.
 * When the reply arrives, parseApiResponse calls parseListOfProducts to read the "result" array
 * and wraps the list in mApiResponse. It then copies matching cart quantities onto those same
 * product objects.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.lorvefen.choppvn.api.model.GetProductParamModel;
import com.lorvefen.choppvn.api.model.WhereModel;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetProductsApiRequest extends ApiRequestBase {
    private static final String TAG = GetProductsApiRequest.class.getSimpleName();

    /**
     * Captured from the global selection at construction time, so later changes to the selected
     * company do not affect this request object.
     */
    private CompanyDbModel currSelectedCompany;

    /**
     * Keyword or category search; when both are given the category wins and the keyword is dropped
     * (see searchParameter).
     */
    public GetProductsApiRequest(Context context, String keyword, CategoryDbModel currSelectedCate,
                                 Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(ApiDefine.initApi().getServiceDomain() + "/products" + searchParameter(keyword, currSelectedCate, null),
                listener, errorListener);
        this.mContext = context;
        this.currSelectedCompany = MyGlobal.getInstance().getSelectedCompany();
    }

    /**
     * Parameter-object variant: passing an empty keyword and a null category sends searchParameter
     * into its paramModel branch.
     */
    public GetProductsApiRequest(Context context, GetProductParamModel paramModel,
                                 Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(ApiDefine.initApi().getServiceDomain() + "/products" + searchParameter("", null, paramModel),
                listener, errorListener);
        this.mContext = context;
        this.currSelectedCompany = MyGlobal.getInstance().getSelectedCompany();
    }

    @Override
    public void parseApiResponse(String strCrawledData) {
        Long startTime = System.currentTimeMillis();
        try {
            List<ProductDbModel> list = parseListOfProducts(strCrawledData);

            MyLog.w(GetProductsApiRequest.class.getSimpleName() + " parse json time: " + (System.currentTimeMillis() - startTime));
            startTime = System.currentTimeMillis();
            // The response is assigned before the cart merge, and the merge mutates the same
            // ProductDbModel objects, so listeners still see the quantities. If parsing failed,
            // list is null and the response carries null.
            mApiResponse = new MyApiResponse(list, 1, "OK");
            // merge number of product items in cart to the official products

            if (list != null) {
                List<CartItemModel> cartItemList = CartItemDao.getAll();
                for (ProductDbModel productModel : list) {
                    if (cartItemList.size() > 0) {
                        // ArrayList.indexOf calls productModel.equals on each cart item, so a
                        // match depends on ProductDbModel.equals recognising a CartItemModel; only
                        // the first match is used.
                        int index = cartItemList.indexOf(productModel);
                        if (index >= 0) {
                            productModel.setQuantityFromCart(cartItemList.get(index).getQuantity());
                        }
                    }
                }
            }

            MyLog.w(GetProductsApiRequest.class.getSimpleName() + " save to db time: " + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            // Exceptions from the cart lookup also land here; mApiResponse is already set by then,
            // and the products keep whatever quantities were merged before the failure.
            MyLog.e("parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, strCrawledData, "parseApiResponse");
        }
    }


    /**
     * Parse raw result to list of product
     */
    public List<ProductDbModel> parseListOfProducts(String data) {
        try {
            // getJSONArray throws when "result" is missing or not an array; the catch below then
            // logs, reports the raw body and returns null.
            JSONObject jsonNode = new JSONObject(data);
            // String result in json
            JSONArray listResultArr = jsonNode.getJSONArray("result");

            if (listResultArr != null) {
                String strResultArry = listResultArr.toString();

                // convert string to list
                Gson gson = MyGlobal.getGson();
                // Gson reads the array into intermediate JSON models, and each one is converted
                // one-to-one by the ProductDbModel constructor, keeping server order.
                List<ProductToParseJsonModel> listProductToParseJson = gson.fromJson(strResultArry, new TypeToken<List<ProductToParseJsonModel>>() {
                }.getType());
                List<ProductDbModel> listProduct = new ArrayList<>();
                for (ProductToParseJsonModel jsonItem : listProductToParseJson) {
                    // convert to productModel
                    ProductDbModel productModel = new ProductDbModel(jsonItem);
                    listProduct.add(productModel);
                }

                return listProduct;
            }
        } catch (Exception e) {
            MyLog.e("parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, data, "parseApiResponse");
        }
        // Reached after any parse failure, so callers get null rather than an empty list.
        return null;
    }


    /**
     * Builds the path suffix and query. With no login, no settings and a keyword, the result looks
     * like "?limit=20&populate=true&locale=..&page=N&where={"or":[...]}". A logged-in user adds
     * "/{lorvefenId}" before the "?".
     */
    private static String searchParameter(String keyword, CategoryDbModel currSelectedCate, GetProductParamModel paramModel) {
        long startTime = System.currentTimeMillis();
        StringBuffer senderString = new StringBuffer();

        // user with lorvefen id
        try {
            // A failed or missing profile lookup is swallowed, so the request falls back to the
            // path without the id segment.
            UserProfileModel userModel = UserProfileDao.getUserProfile();
            if (userModel != null && userModel.isLoggedIn()) {
                senderString.append("/" + userModel.getLorvefenId());
            }
        } catch (Exception ignored) {

        }

        // limit
        SettingModel settingModel = MyGlobal.getInstance().getSettingModel();
        // Falls back to 20 when no global SettingModel is loaded yet; GetSettingsApiRequest is
        // what publishes it.
        senderString.append("?limit=" + (settingModel != null ? settingModel.productsLimit : 20));

        // populate
        String populate = "true";
        senderString.append("&populate=" + populate);

        // display language
        senderString.append("&locale=" + TempDataDao.getDisplayLanguage());

        // where: convert JSON requested param to string
        try {
            // page (in condition, set page to request for detail)
            if (paramModel != null) {
                // The selected company's stores are read only in the default listing branch below.
                senderString.append("&page=" + paramModel.page);

                // Intgrated where
                try {
                    // Any failure while building this where clause is swallowed, leaving the URL
                    // with a page but no where parameter.
                    Gson gson = MyGlobal.getGson();
                    WhereModel whereModel = new WhereModel();

                    whereModel.stores = paramModel.stores;
                    // Category takes precedence over keyword: with category "c1" and keyword
                    // "milk" only category is set; the keyword is used only when category is
                    // empty.
                    if (!TextUtils.isEmpty(paramModel.category)) whereModel.category = paramModel.category;
                    else if (!TextUtils.isEmpty(paramModel.keyword)) whereModel.setKeywordNotEndcode(paramModel.keyword);

                    // Serialized with the shared Gson instance, so which WhereModel fields appear
                    // (for example null ones) depends on how that instance is configured.
                    String whereparam = gson.toJson(whereModel);
                    senderString.append("&where=" + whereparam);
                } catch (Exception e) {
                }

            } else if (!TextUtils.isEmpty(keyword) || currSelectedCate != null) {
                // keyword and category
                if (!TextUtils.isEmpty(keyword) && currSelectedCate == null) {
                    // Keyword-only search pages with the search page counter from MyGlobal,
                    // separate from the default listing counter used further down.
                    senderString.append("&page=" + MyGlobal.getInstance().getProductPageForSearh());
                    JSONObject where = new JSONObject();

                    // or search: name, name_vn
                    String or = URLEncoder.encode(keyword, "UTF-8");
                    // The keyword was URL-encoded before going into the JSON, so "a b" is stored
                    // as "a+b" in both the name and name_vn clauses, while the surrounding JSON is
                    // appended as is.
                    JSONArray arrOr = new JSONArray();
                    JSONObject arrTmp = new JSONObject();

                    arrTmp.put("name", or);
                    arrOr.put(arrTmp);

                    arrTmp = new JSONObject();
                    arrTmp.put("name_vn", or);
                    arrOr.put(arrTmp);

                    where.put("or", arrOr);
                    // For keyword "a b" this appends
                    // &where={"or":[{"name":"a+b"},{"name_vn":"a+b"}]}.
                    senderString.append("&where=" + where.toString());
                } else if (currSelectedCate != null) {
                    // category only
                    senderString.append("&page=" + MyGlobal.getInstance().getProductPageForSearh());
                    // JSON param
                    JSONObject where = new JSONObject();
                    where.put("category", currSelectedCate.getCategoryId());

                    // Also reached when a keyword comes with a category, so that keyword is
                    // dropped and the where is just {"category": id}.
                    senderString.append("&where=" + where.toString());
                }
            } else {
                // neither keyword nor category
                senderString.append("&page=" + MyGlobal.getInstance().getProductPage());
                // Default listing filters on the first store of the globally selected company; a
                // missing company or an empty store list throws here and is swallowed, so where is
                // left out while page stays.
                try {
                    Gson gson = MyGlobal.getGson();
                    WhereModel whereModel = new WhereModel();

                    // stores
                    String stores = MyGlobal.getInstance().getSelectedCompany().getStores().get(0);
                    whereModel.stores = stores;

                    String whereparam = gson.toJson(whereModel);
                    senderString.append("&where=" + whereparam);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            // Only exceptions from the keyword and category branches (JSON puts, URL encoding)
            // reach here; whatever was appended before the failure is kept.
            Log.e(TAG, "searchParameter", e);
        }

        MyLog.i("Prepare search param getProducts time: " + (System.currentTimeMillis() - startTime));
        return senderString.toString();
    }
}
