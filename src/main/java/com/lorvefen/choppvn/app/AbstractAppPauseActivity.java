package com.lorvefen.choppvn.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Counts this activity as started with the application from onStart to onStop. The next activity
 * starts before the previous one stops, so the count only reaches zero when the app leaves the
 * foreground.
 */
public class AbstractAppPauseActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        if (getApplication() instanceof AbstractAppPauseApplication) {
            ((AbstractAppPauseApplication) getApplication()).bind();
        }
    }

    @Override
    protected void onStop() {
        if (getApplication() instanceof AbstractAppPauseApplication) {
            ((AbstractAppPauseApplication) getApplication()).unbind();
        }
        super.onStop();
    }
}
