/*
 * Checks a promo code against an order by posting the user's id, the code, the billing figures and
 * the cart, serialized together through PromoParam with Gson. A reply with an "error" object gives
 * code 100 and carries the raw reply text. Otherwise a "credits" value becomes the result and is
 * written onto the user profile, which is then saved. A positive "codeCredits" goes into the
 * shared SingleTon.creditPromo field. A reply with no credits gives false with code 100.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.lorvefen.choppvn.api.model.PromoParam;
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.AppLogger;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class PostValidatePromoCodeApiRequest extends ApiRequestBase {
    private String mPromoCode;
    private UserProfileModel mUserProfileModel;
    private ServiceFeeResponseModel billing;
    private List<CartItemModel> cart;

    public PostValidatePromoCodeApiRequest(String promoCode, UserProfileModel userProfileModel, ServiceFeeResponseModel billing, List<CartItemModel> cart, Context context, Response.Listener<MyApiResponse> success, Response.ErrorListener err) {
        super(Method.POST, ApiDefine.initApi().getServiceDomain() + "/promotecode/order", success, err);
        mPromoCode = promoCode;
        mContext = context;
        this.cart = cart;
        this.billing = billing;
        mUserProfileModel = userProfileModel;
        // mStart is an inherited field; the timing logs in parseApiResponse use their own local
        // start instead.
        mStart = System.currentTimeMillis();

        setBodyType("application/json; charset=utf-8");
    }

    @Override
    public void parseApiResponse(String json) {
        // The whole reply is logged at verbose level before parsing.
        AppLogger.v("validate promo code response " + json);
        long start = System.currentTimeMillis();
        try {
            MyGlobal.getGson();
            String response = json.toString();

            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject jsonObject1 = jsonObject.optJSONObject("error");

                if (jsonObject1 != null) {
                    mApiResponse = new MyApiResponse(response, 100, "");
                } else {
                    // -1 marks a missing or non-numeric field, so a reply with credits of exactly
                    // -1 takes the same branch as a missing one.
                    double totalCredits = jsonObject.optDouble("credits", -1);
                    double promoCredits = jsonObject.optDouble("codeCredits", -1);
                    if (totalCredits != -1) {
                        // mApiResponse is set before the profile is updated, so a failure in
                        // setCredits or save() still leaves this result in place.
                        mApiResponse = new MyApiResponse(totalCredits, 1, "");
                        mUserProfileModel.setCredits(totalCredits);
                        mUserProfileModel.save();
                        // For example {"credits":50000,"codeCredits":20000} gives result 50000
                        // with code 1, sets the profile's credits to 50000 and creditPromo to
                        // 20000; a codeCredits of 0 or missing leaves creditPromo as it was.
                        if (promoCredits > 0) {
                            SingleTon.creditPromo = promoCredits;
                        }
                    } else {
                        // Neither error nor credits gives false with code 100, the same code as a
                        // server error.
                        mApiResponse = new MyApiResponse(false, 100, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                crashlyticsParseJsonException(e, json, "parseApiResponse");
            }
            AppLogger.v(getTag() + "-" + "parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.e(getTag() + "-" + "parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, json, "parseApiResponse");
        }
        AppLogger.v(getTag() + "-Total time: " + (System.currentTimeMillis() - start));
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        mJsonBody = "";
        try {
            PromoParam promoParam = new PromoParam();
            // A null profile throws here, and the catch leaves the body empty.
            promoParam.setUserId(mUserProfileModel.getLorvefenId());
            promoParam.setPromoteCode(mPromoCode);
            promoParam.setBilling(billing);
            promoParam.setCart(cart);

            // The JSON field names are those Gson derives from PromoParam and the billing and cart
            // types.
            mJsonBody = new Gson().toJson(promoParam);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.e(getTag() + " getBody error: " + e);
        }
        AppLogger.v(getTag() + " getBody: " + mJsonBody);
        return mJsonBody.getBytes();
    }
}
