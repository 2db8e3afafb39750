// Stand-in for the Facebook Graph API request (no Facebook service here): the "me" request answers the signed-in stand-in account (settings standin_facebook_id/_name/_email) with the fields asked for.
package com.facebook;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Answers a "me" request without any network call, whereas the Facebook SDK queries the Graph API
 * and does not block the calling thread. Here execute builds the JSON on the calling thread from
 * the token's user id and the app's string resources, splits first_name and last_name at the first
 * space, and drops empty values. executeAsync only posts the callback to the main thread. With no
 * token or user id, the response carries an error instead of JSON.
 */
public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    /** Answers on the main thread, as the real request does once its response is in. */
    public void executeAsync() {
        final GraphResponse response = execute();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    private GraphResponse execute() {
        if (accessToken == null || TextUtils.isEmpty(accessToken.getUserId())) {
            return new GraphResponse(this, null,
                    new FacebookException("An active access token must be used to query information about the current user."));
        }
        Context context = FacebookSdk.getApplicationContext();
        String name = setting(context, "standin_facebook_name");
        int space = name.indexOf(' ');
        String fieldList = parameters.getString("fields");
        Set<String> fields = new LinkedHashSet<>(Arrays.asList(
                (TextUtils.isEmpty(fieldList) ? "id,name" : fieldList).split(",")));
        JSONObject object = new JSONObject();
        try {
            for (String field : fields) {
                String value;
                switch (field.trim()) {
                    case "id":
                        value = accessToken.getUserId();
                        break;
                    case "name":
                        value = name;
                        break;
                    case "first_name":
                        value = space < 0 ? name : name.substring(0, space);
                        break;
                    case "last_name":
                        value = space < 0 ? "" : name.substring(space + 1).trim();
                        break;
                    case "email":
                        value = setting(context, "standin_facebook_email");
                        break;
                    default:
                        // The stand-in account has nothing else; Graph leaves out fields it has no value for.
                        value = "";
                }
                if (!value.isEmpty()) {
                    object.put(field.trim(), value);
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(this, null, new FacebookException(e.getMessage()));
        }
        return new GraphResponse(this, object, null);
    }

    private static String setting(Context context, String name) {
        if (context == null) {
            return "";
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id).trim();
    }
}
