/*
 * POSTs a product id to the user's favorite endpoint, then mirrors the server's answer locally.
 * parseApiResponse first builds a code-1 response from the parsed FavoriteProductModel. It then
 * records a wishlist tracking event when the product is favorited, updates FavoriteProductDao with
 * the returned state, broadcasts the FAVORITE_DONE action and finally calls the optional listener.
 * The product passed to the constructor feeds both getBody and these local updates.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;
import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.FavoriteProductDao;
import com.lorvefen.choppvn.model.FavoriteProductModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class PostFavoriteApiRequest extends ApiRequestBase {
    private long start;
    private ProductDbModel mProductDbModel;
    private OnFavoriteProductListener mOnFavoriteProductListener;

    public PostFavoriteApiRequest(String userId, ProductDbModel productDbModel, Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        // For user id "u1" the path is "/users/u1/favorite".
        super(Request.Method.POST, ApiDefine.initApi().getServiceDomain() + createFavoriteUrl(userId), listener, errorListener);
        this.mProductDbModel = productDbModel;
        this.mContext = context;
        start = System.currentTimeMillis();
        setShouldCache(false);
        setBodyType("application/json; charset=utf-8");
    }

    private static String createFavoriteUrl(String userId) {
        return String.format("/users/%s/favorite", userId);
    }

    /**
     * Optional. It is read only inside parseApiResponse, so it must be set before the reply is
     * parsed.
     */
    public void setOnFavoriteProductListener(OnFavoriteProductListener listener) {
        this.mOnFavoriteProductListener = listener;
    }

    @Override
    public void parseApiResponse(String jsonString) {
        try {
            Gson gson = MyGlobal.getGson();
            String json = jsonString.toString();
            FavoriteProductModel favoriteProductModel = gson.fromJson(json, FavoriteProductModel.class);
            // Code 1 is set even when Gson returns null, as it does for an empty reply. The steps
            // below then skip tracking and the DAO update, but still broadcast and call the
            // listener with null.
            mApiResponse = new MyApiResponse(favoriteProductModel, 1, "OK");
            if (favoriteProductModel != null) {
                if (favoriteProductModel.isFavorite()) {
                    // TRACKING
                    LorvefenTracking.trackAddToWishlist(mContext, mProductDbModel);
                }
            }
            if (favoriteProductModel != null) {
                // Stores the server's returned state instead of toggling, so the local favorites
                // follow the reply.
                FavoriteProductDao.doFavorite(mProductDbModel, favoriteProductModel.isFavorite());
            }
            // The broadcast goes out before the listener is called. An exception thrown by the
            // listener is caught below and only logged, after mApiResponse is already set.
            sendEventFavoriteDone();
            if (mOnFavoriteProductListener != null) {
                mOnFavoriteProductListener.onFavoriteDone(favoriteProductModel);
            }
            MyLog.i(getTag() + "-parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + "-parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, jsonString, "parseApiResponse");
        }
        MyLog.i(getTag() + "- api Total time: " + (System.currentTimeMillis() - start));
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        mJsonBody = "";
        try {
            Gson gson = MyGlobal.getGson();
            JsonObject jsonBody = new JsonObject();
            jsonBody.addProperty("productId", mProductDbModel.getProductId());
            // The body is a single field, for example {"productId":"p1"}.
            mJsonBody = gson.toJson(jsonBody);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("PostFavoriteApiRequest getBody error: " + e);
        }
        MyLog.i("PostFavoriteApiRequest getBody: " + mJsonBody);
        return mJsonBody.getBytes();
    }

    public void sendEventFavoriteDone() {
        try {
            MyLog.d("sendEventFavoriteDone");
            Intent intent = new Intent();
            intent.setAction("com.lorvefen.choppvn.FAVORITE_DONE");
            // Sends a broadcast that carries only an action, so receivers must register for that
            // action string. Failures such as a null context are printed and ignored.
            mContext.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for callers that need the parsed result. It may receive null.
     */
    public interface OnFavoriteProductListener {
        void onFavoriteDone(FavoriteProductModel response);
    }
}
