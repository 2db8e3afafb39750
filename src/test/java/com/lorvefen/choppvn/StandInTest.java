package com.lorvefen.choppvn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActLoginEmail;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.splash.ActSplash;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.StandInServer;

/**
 * Each test runs the app against a fresh stand-in backend on the port that the app's setting names
 * (system property standin.port, default 8765).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected StandInServer server;

    @Before
    public void startBackend() throws Exception {
        server = StandInServer.start(Integer.getInteger("standin.port", 8765));
        // The app's double-click guard is static: a guard a test left set (its release was still
        // queued when the test ended) would swallow the next test's first tap.
        MyGlobal.getInstance().setIsBlockClick(false);
        // Android creates the manifest's content providers at start; Picasso's gives Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lorvefen.choppvn.com.squareup.picasso");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Lets the main looper and the network threads work until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the given one asked for, as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        // An intent for another app (a call, a share) is not a screen of this one: it is passed over.
        waitUntil(type.getSimpleName() + " to be started", () -> {
            while ((started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() == null) {
            }
            return started[0] != null;
        });
        Intent intent = started[0];
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Starts the app from the launcher, picks English at the first-run prompt, and waits for the main screen. */
    protected static ActMain launch() {
        return next(startSplash(), ActMain.class);
    }

    /** Starts the launcher activity and picks English at the first-run language prompt. */
    protected static ActSplash startSplash() {
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        waitUntil("the language prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return splash;
    }

    /** Opens a link of the shop's site as Android delivers it to the launcher activity. */
    protected static ActMain openLink(String url) {
        return linkedMain(Robolectric.buildActivity(ActSplash.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get());
    }

    /**
     * Builds the main screen that a link asked for. The splash also starts a plain main screen once its data is
     * loaded; Android hands that intent to the same (singleTop) screen, so only the linked one is built.
     */
    protected static ActMain linkedMain(Activity from) {
        Intent[] linked = new Intent[1];
        waitUntil("the linked main screen", () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getBooleanExtra("EXTRA_IS_FROM_DEEP_LINK", false)) linked[0] = i;
            }
            return linked[0] != null && from.isFinishing();
        });
        return Robolectric.buildActivity(ActMain.class, linked[0]).setup().get();
    }

    /** Hands a finished activity's result back to the activity that started it for a result. */
    protected static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Logs in by e-mail on the log-in screen, as a user would, and waits until the profile is stored. */
    protected static void signIn(String email, String password) {
        ActLoginEmail login = Robolectric.buildActivity(ActLoginEmail.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_pass)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("the log-in of " + email, UserProfileDao::isUserLoggedIn);
    }

    /** Fails if a shown text of the screen reads one of these placeholders (words that mean nothing to a user). */
    protected static void assertShowsNone(View root, String... placeholders) {
        List<String> shown = new ArrayList<>();
        shownTexts(root, shown);
        for (String placeholder : placeholders) {
            if (shown.contains(placeholder)) throw new AssertionError("the screen shows \"" + placeholder + "\"");
        }
    }

    private static void shownTexts(View view, List<String> into) {
        if (!view.isShown()) return;
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** Where the view's top edge lies in its window. */
    protected static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    protected static int bottom(View v) {
        return top(v) + v.getHeight();
    }

    /** Clicks a view the way a finger does, after the app's double-click guards (500 ms, ActBase's 680 ms) have passed. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        view.performClick();
        // Bounded: idle() never returns while a looping view animation runs (the account tab's token highlight).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
