/*
 * POSTs a list of product ids to the products endpoint and turns the reply into ProductDbModel
 * objects plus an ignoreGift flag, packed together in ReturnData. getBody builds the JSON body
 * from several sources: the constructor's ids and gift id, the saved profile's Lorvefen id when
 * the user is logged in, and the display language as locale. The start field is set at
 * construction and times both parsing and the whole request in the logs.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.utility.AppLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class PostCheckProductsApiRequest extends ApiRequestBase {
    /**
     * Must be non-null. getBody iterates it without a check, and an exception there falls to its
     * catch, so an empty body is sent.
     */
    private ArrayList<String> mProductIds;
    private String mGiftId;
    private long start;

    public PostCheckProductsApiRequest(ArrayList<String> productIds, String giftId, Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiDefine.initApi().getServiceDomain() + "/products", listener, errorListener);
        this.mProductIds = productIds;
        this.mGiftId = giftId;
        this.mContext = context;
        // Because this is set at construction, the logged times include queueing and network time,
        // not only parsing.
        start = System.currentTimeMillis();
        setBodyType("application/json; charset=utf-8");
    }

    @Override
    public void parseApiResponse(String jsonString) {
        try {
            Gson gson = MyGlobal.getGson();
            JSONObject json = null;
            try {
                json = new JSONObject(jsonString);
                // A missing "ignoreGift" reads as false.
                boolean isIgnoredGiftResponse = json.optBoolean("ignoreGift");
                try {
                    // A missing "products" array makes toString() throw. The inner catch then
                    // leaves mApiResponse unset and reports it via crashlyticsParseJsonException.
                    ArrayList<ProductToParseJsonModel> list = gson.fromJson(json.optJSONArray("products").toString(), new TypeToken<List<ProductToParseJsonModel>>() {
                    }.getType());
                    List<ProductDbModel> products = new ArrayList<>();
                    // Items are converted one for one, so products keeps the reply's order. An
                    // empty array gives an empty list with code 1.
                    for (ProductToParseJsonModel productModel : list) {
                        products.add(new ProductDbModel(productModel));
                    }
                    ReturnData returnData = new ReturnData();
                    returnData.ignoreGift = isIgnoredGiftResponse;
                    returnData.listProduct = products;
                    mApiResponse = new MyApiResponse(returnData, 1, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    crashlyticsParseJsonException(e, jsonString, "parseApiResponse");
                }
            } catch (Exception e) {
                // Reached when the reply is not a JSON object. mApiResponse is not set.
                e.printStackTrace();
                crashlyticsParseJsonException(e, jsonString, "parseApiResponse");
            }
            AppLogger.v(getTag() + "-parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.e(getTag() + "-parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, jsonString, "parseApiResponse");
        }
        // Logs the time since construction, whatever the parse outcome.
        AppLogger.v(getTag() + "-Total time: " + (System.currentTimeMillis() - start));
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        // Reset first, so a failure below yields an empty body instead of a body left from an
        // earlier call.
        mJsonBody = "";
        try {
            JSONObject jsonBody = new JSONObject();
            JSONArray jsonArrayItem = new JSONArray();
            for (String item : mProductIds) {
                jsonArrayItem.put(item);
            }
            jsonBody.put("productIds", jsonArrayItem);
            UserProfileModel userProfileModel = UserProfileDao.getUserProfile();
            // The user id is sent only for a saved, logged-in profile. Otherwise the key is left
            // out.
            if ((userProfileModel != null) && userProfileModel.isLoggedIn()) {
                jsonBody.put("userId", userProfileModel.getLorvefenId());
            }
            // A null or empty gift id leaves out "giftId". For ids ["a","b"], no gift and no
            // login, the body has exactly two keys: productIds ["a","b"] and locale.
            if (!TextUtils.isEmpty(mGiftId)) {
                jsonBody.put("giftId", mGiftId);
            }
            String lang = TempDataDao.getDisplayLanguage();
            jsonBody.put("locale", lang);
            mJsonBody = jsonBody.toString();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.e(getTag() + " getBody error: " + e);
        }
        AppLogger.v("checkProducts getBody: " + mJsonBody);
        return mJsonBody.getBytes();
    }

    /**
     * Payload for code 1, holding the server's ignoreGift flag and the converted products.
     */
    public static class ReturnData {
        public boolean ignoreGift = false;
        public List<ProductDbModel> listProduct;

        @Override
        public String toString() {
            return "ReturnData{" +
                    "ignoreGift=" + ignoreGift +
                    ", listProduct=" + listProduct +
                    '}';
        }
    }
}
