// Stand-in for the Facebook ShareDialog (no Facebook service here, no Facebook app): a share is reported posted, through the activity's onActivityResult and its CallbackManager, as the Facebook share screen would.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows nothing and posts nothing, unlike the SDK's dialog. canShow always returns false and the
 * mode is ignored. show logs the content and posts a RESULT_OK intent to the activity's
 * onActivityResult: it carries a numbered post id, or no id for null content, which the registered
 * callback reports as an error.
 */
public class ShareDialog {
    public enum Mode {
        NATIVE
    }

    private static final String EXTRA_POST_ID = "com.facebook.standin.POST_ID";
    private static final AtomicInteger POSTS = new AtomicInteger();

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.SHARE_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        if (callback == null) {
                            return false;
                        }
                        if (resultCode == Activity.RESULT_CANCELED || data == null) {
                            callback.onCancel();
                        } else if (data.getStringExtra(EXTRA_POST_ID) == null) {
                            callback.onError(new FacebookException("Nothing to share"));
                        } else {
                            callback.onSuccess(new Sharer.Result(data.getStringExtra(EXTRA_POST_ID)));
                        }
                        return true;
                    }
                });
    }

    /** There is no Facebook app here, so the native mode is never available. */
    public boolean canShow(ShareLinkContent content, Mode mode) {
        return false;
    }

    public void show(ShareLinkContent content) {
        Intent data = new Intent();
        if (content != null) {
            Log.i("FacebookStandIn", "shared " + content);
            data.putExtra(EXTRA_POST_ID, "standin-post-" + POSTS.incrementAndGet());
        }
        CallbackManagerImpl.deliverResult(activity, CallbackManagerImpl.SHARE_REQUEST_CODE, Activity.RESULT_OK, data);
    }

    public void show(ShareLinkContent content, Mode mode) {
        show(content);
    }
}
