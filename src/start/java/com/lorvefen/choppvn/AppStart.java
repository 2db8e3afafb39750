/*
 * Drives the app from its splash activity to the main screen and saves a PNG of each screen on the
 * way. It answers the language prompt by picking its second entry and confirming, then moves the
 * main view pager through its five tabs. Before each capture, settle advances the main looper so
 * that pending work can finish. Each capture is drawn into a bitmap and written with a two-digit
 * number, which keeps the files in the order they were taken.
 */
package com.lorvefen.choppvn;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.splash.ActSplash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start: runs the app from its launcher activity against the stand-in backend, the way a person
 * would first use it, and leaves a PNG of each screen it reaches in target/screens.
 * Run with: mvn test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart extends StandInTest {
    /**
     * The screens.dir system property overrides the default folder.
     */
    private final File screens = new File(System.getProperty("screens.dir", "target/screens"));
    /**
     * Shared by every shoot call; each call raises it by one to number its file.
     */
    private int count;

    @Test
    public void start() throws IOException {
        // Creates the folder first, because FileOutputStream fails when the folder is missing.
        screens.mkdirs();
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        shoot(splash.getWindow().getDecorView(), "splash");
        waitUntil("the language prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shoot(dialog.getWindow().getDecorView(), "language-prompt");
        // Index 1 is the prompt's second language entry; the positive button then confirms it.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ActMain main = next(splash, ActMain.class);
        String[] tabs = {"explore", "stores", "search", "categories", "account"};
        // Index i selects the pager page that matches tabs[i], so the array order must match the
        // pager order.
        for (int i = 0; i < tabs.length; i++) {
            main.binding.viewPagerMain.setCurrentItem(i);
            settle();
            shoot(main.getWindow().getDecorView(), "main-" + tabs[i]);
        }
    }

    /** Gives the screen time to load what it asked the backend for. */
    private static void settle() {
        // Forty rounds give 4 s of looper time and about 1 s of real time, so results from other
        // threads can reach the main thread.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void shoot(View view, String name) throws IOException {
        settle();
        // Uses the view's laid-out size; a width or height of zero would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Pre-increment numbers the first file "01-splash.png" and the second
        // "02-language-prompt.png".
        File file = new File(screens, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }

}
