package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorvefen.choppvn.api.exception.ParseJsonException;
import com.lorvefen.choppvn.utility.MyLog;

import java.nio.charset.StandardCharsets;

/**
 * Base of the Volley requests. The body is decoded as UTF-8 and handed to parseApiResponse, which
 * may replace mApiResponse; by default the listener receives the raw body with code 1.
 */
public abstract class ApiRequestBase extends Request<ApiRequestBase.MyApiResponse> {

    /**
     * One try with a long timeout: a POST such as an order must not be sent twice.
     */
    private static final int TIMEOUT_MS = 30000;

    private final Response.Listener<MyApiResponse> mListener;
    private String mBodyType;
    protected Context mContext;
    protected String mJsonBody;
    protected MyApiResponse mApiResponse;
    protected long mStart;

    public ApiRequestBase(String url, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    public ApiRequestBase(int method, String url, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        mStart = System.currentTimeMillis();
        // A non-null tag, so the queue's cancelAll(tag) can be used with it.
        setTag(getClass().getSimpleName());
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    protected void setBodyType(String bodyType) {
        mBodyType = bodyType;
    }

    public abstract void parseApiResponse(String json);

    @Override
    protected Response<MyApiResponse> parseNetworkResponse(NetworkResponse response) {
        String body = new String(response.data, StandardCharsets.UTF_8);
        mApiResponse = new MyApiResponse(body, 1, "");
        parseApiResponse(body);
        MyLog.i(getTag() + "-request time: " + (System.currentTimeMillis() - mStart));
        return Response.success(mApiResponse, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(MyApiResponse response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return mBodyType != null ? mBodyType : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return mJsonBody != null ? mJsonBody.getBytes(StandardCharsets.UTF_8) : super.getBody();
    }

    /**
     * Logs a response that could not be parsed and reports it to Crashlytics.
     */
    protected void crashlyticsParseJsonException(Exception e, String json, String methodName) {
        String message = getTag() + "-" + methodName + " (" + getUrl() + "): " + json;
        MyLog.e(message + " error: " + e);
        try {
            FirebaseCrashlytics.getInstance().recordException(new ParseJsonException(message, e));
        } catch (Exception crashlyticsError) {
            crashlyticsError.printStackTrace();
        }
    }

    public static class MyApiResponse {
        public Object data;
        public int code;
        public String message;

        public MyApiResponse(Object data, int code, String message) {
            this.data = data;
            this.code = code;
            this.message = message;
        }
    }
}
