// Stand-in for the Facebook SDK's callback plumbing (no Facebook service here): callbacks by request code, and the delivery of a stand-in dialog's result to the activity or fragment that asked for it.
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {
    public static final int LOGIN_REQUEST_CODE = 0xface;
    public static final int SHARE_REQUEST_CODE = 0xface + 1;

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    /**
     * Posts to the main thread what the finished Facebook screen would hand back: the result
     * arrives in onActivityResult of the activity or fragment (androidx) that started it.
     */
    public static void deliverResult(final Object host, final int requestCode, final int resultCode, final Intent data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (host instanceof Fragment) {
                    Fragment fragment = (Fragment) host;
                    if (fragment.isAdded()) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (host instanceof Activity) {
                    Activity activity = (Activity) host;
                    if (activity.isDestroyed()) {
                        return;
                    }
                    try {
                        Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        method.setAccessible(true);
                        method.invoke(activity, requestCode, resultCode, data);
                    } catch (InvocationTargetException e) {
                        // What the activity's own onActivityResult threw goes on as it would without reflection.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new IllegalStateException(cause);
                    } catch (ReflectiveOperationException e) {
                        Log.e("FacebookStandIn", "cannot deliver the result to " + activity, e);
                    }
                }
            }
        });
    }
}
