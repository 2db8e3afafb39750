package com.lorvefen.choppvn.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart;
import com.lorvefen.choppvn.gui.activity.checkout.ActCheckOut;
import com.lorvefen.choppvn.gui.activity.splash.ActSplash;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orm.SugarContext;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.branch.referral.Branch;

/**
 * The application: sets up the libraries the screens use, keeps the activities the app needs to
 * reach, and counts started activities (through AbstractAppPauseActivity) to know whether the app
 * is in the foreground.
 */
public class MainApplication extends AbstractAppPauseApplication {

    /**
     * Shared background executor for database work; results go back through mainThreadHandler.
     */
    public static final Executor mainExecutor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "main-executor");
        // Daemon threads, so an idle pool never keeps the process alive.
        thread.setDaemon(true);
        return thread;
    });
    public static final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private static MainApplication sInstance;
    private static boolean sActivityVisible = false;
    private static ActCheckOut sActCheckOut;
    private static ActYourCart sActYourCart;

    private Activity mCurrentActivity;
    private ActSplash mSplashActivity;
    private ActMain mMainAct;

    public static MainApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        // Logger's adapters are static: clear them so a second application instance in the same
        // process does not print each line twice.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        SugarContext.init(this);

        // There is no google-services.json, so the default Firebase app is built from placeholder
        // options (Crashlytics and the other Firebase clients need a default app).
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("AIzaSyLocalPlaceholderKey00000000000000")
                    .setProjectId("choppvn-local")
                    .build();
            FirebaseApp.initializeApp(this, options);
        }

        Branch.getAutoInstance(this);
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }

    @Override
    protected void onAppPause() {
        sActivityVisible = false;
    }

    @Override
    protected void onAppResume() {
        sActivityVisible = true;
    }

    public static boolean isActivityVisible() {
        return sActivityVisible;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
        if (activity instanceof ActMain) {
            mMainAct = (ActMain) activity;
        }
    }

    public ActMain getMainAct() {
        return mMainAct;
    }

    public void setSplashActivity(ActSplash splashActivity) {
        mSplashActivity = splashActivity;
    }

    public static void setActCheckOut(ActCheckOut actCheckOut) {
        sActCheckOut = actCheckOut;
    }

    public static void setActYourCart(ActYourCart actYourCart) {
        sActYourCart = actYourCart;
    }

    /**
     * Ends the process; the system then starts it again for the activities left in the task.
     */
    public static void killApp() {
        Process.killProcess(Process.myPid());
    }

    /**
     * Clears the task, opens the launcher screen in a new one, and ends the process.
     */
    public static void killAppAndRestart() {
        MainApplication app = getInstance();
        if (app != null) {
            Intent intent = new Intent(app, ActSplash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(intent);
        }
        killApp();
    }
}
