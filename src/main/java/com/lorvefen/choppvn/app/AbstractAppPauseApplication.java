/*
 * Application that counts bound callers and reports the app as resumed on the first bind and
 * paused when the last caller unbinds.
 */
package com.lorvefen.choppvn.app;

import android.app.Application;

public abstract class AbstractAppPauseApplication extends Application {

    private int mBoundCount = 0;

    protected abstract void onAppPause();

    protected abstract void onAppResume();

    protected void bind() {
        // Checked before the increment so that only the step from 0 to 1 fires onAppResume.
        if (mBoundCount == 0) {
            onAppResume();
        }
        mBoundCount++;
    }

    protected void unbind() {
        mBoundCount--;
        // Checked after the decrement, so only the step from 1 to 0 fires onAppPause; bind and
        // unbind must be paired.
        if (mBoundCount == 0) {
            onAppPause();
        }
    }
}
