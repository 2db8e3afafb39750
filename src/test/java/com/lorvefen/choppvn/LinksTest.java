/*
 * Robolectric tests that feed links, pushed messages, a web page, the support menu and cart
 * additions into the app's activities. Each test then checks which screen opens next and what the
 * local DAOs and the backend state hold afterwards. Every test follows one route: an Intent or
 * message goes in, an activity is built from the Intent the previous one started, and its views
 * are read. The helpers it calls without defining (launch, openLink, next, waitUntil, click,
 * signIn, server) are inherited from StandInTest. Many checks poll with waitUntil because the
 * app's work finishes after the triggering call returns.
 */
package com.lorvefen.choppvn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.deeplink.ActDeepLink;
import com.lorvefen.choppvn.gui.activity.ActCollectionProduct;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActMessageBlackList;
import com.lorvefen.choppvn.gui.activity.ActRecipeDetail;
import com.lorvefen.choppvn.gui.activity.ActSingleWebView;
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart;
import com.lorvefen.choppvn.gui.activity.product_detail.ActProductDetail;
import com.lorvefen.choppvn.gui.activity.splash.ActSplash;
import com.lorvefen.choppvn.tracking.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LinksTest extends StandInTest {

    /** Opens a link of the app's own scheme (or a Facebook app link) as Android delivers it. */
    private static ActMain openOwnLink(Intent intent) {
        // The link enters through ActDeepLink, and setup() runs it through create, start and
        // resume so it handles the intent. The inherited linkedMain then gives back the ActMain
        // the rest of the test works with.
        return linkedMain(Robolectric.buildActivity(ActDeepLink.class, intent).setup().get());
    }

    /** Waits for the look-up of a product that isn't sold (after ShadowDialog.reset()): nothing opens. */
    private static void assertNothingOpens(ActMain main) {
        // Done when the newest dialog is a ProgressDialog that has been dismissed. Callers reset
        // ShadowDialog first; otherwise a finished ProgressDialog from an earlier step would pass
        // at once.
        waitUntil("the product look-up", () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        // Null means the look-up ended without the main screen starting any activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Whether a view of the screen shows the text. */
    private static boolean shows(Activity activity, String text) {
        // Idling the main looper first runs posted work, so text set after layout is on the views
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // Depth-first search of the view tree. A TextView matches by content, and contentEquals
        // compares any CharSequence, so styled text with the same characters counts.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        // The instanceof test in the loop condition ends the loop at once for plain views, so the
        // casts only run on ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String text(Activity activity, int id) {
        // The test fails with ClassCastException if the id is not a TextView, and with
        // NullPointerException if the id is absent from the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Links of the shop's site open the product, the cart and the search; a campaign link is posted. */
    @Test
    public void siteLinksOpenTheirScreens() {
        launch();
        // The product path opens ActProductDetail, and the product's name must appear somewhere in
        // its view tree.
        assertTrue(shows(next(openLink("https://shop.example/product/recProdTomato"), ActProductDetail.class), "Tomatoes"));

        // The cart is expected to be empty before this step, so after the add-by-link its first
        // line is the mango.
        next(openLink("https://shop.example/cart/add/recProdMango"), ActYourCart.class);
        assertEquals("recProdMango", CartItemDao.getAll().get(0).getProductId());

        ActMain main = openLink("https://shop.example/search?q=mango");
        // A search link keeps ActMain and moves its pager to the search page instead of starting
        // an activity.
        assertEquals(ExtraDefine.MENU_SEARCH_POSITION, main.binding.viewPagerMain.getCurrentItem());

        openLink("https://shop.example/open?utm_source=newsletter&utm_campaign=spring");
        // The campaign link opens no screen; instead its utm parameters are posted to the backend.
        // The test polls until an attribution arrives, then reads it back from
        // attribution.payload.
        waitUntil("the attribution to be posted", () -> !server.state().attributions().isEmpty());
        JsonObject payload = server.state().attributions().get(0).getAsJsonObject("attribution").getAsJsonObject("payload");
        assertEquals("newsletter", payload.get("utm_source").getAsString());

        // A product that isn't sold: the main screen stays, nothing else opens.
        ShadowDialog.reset();
        // The unknown product's look-up runs from ActMain and must end without any new screen.
        assertNothingOpens(openLink("https://shop.example/product/recProdUnknown"));
    }

    /** The app's own scheme (host::value) and a Facebook app link with a referral code. */
    @Test
    public void ownSchemeLinksOpenTheirScreens() {
        launch();
        // In host::value, the part before :: picks the screen and the part after it is the record
        // id. Here the recipe title lands in tv_collection_title.
        ActMain main = openOwnLink(new Intent(Intent.ACTION_VIEW, Uri.parse("choppvn://recipe::recRecPhoBo")));
        assertEquals("Beef pho at home", text(next(main, ActRecipeDetail.class), R.id.tv_collection_title));

        main = openOwnLink(new Intent(Intent.ACTION_VIEW, Uri.parse("choppvn://collection::recColWeekend")));
        assertEquals("Weekend barbecue", text(next(main, ActCollectionProduct.class), R.id.tv_collection_title));

        // A cart link with a product not yet loaded: the product goes in the cart and the cart opens.
        next(openOwnLink(new Intent(Intent.ACTION_VIEW, Uri.parse("choppvn://productInCart::recProdMango"))), ActYourCart.class);
        assertEquals("recProdMango", CartItemDao.getAll().get(0).getProductId());

        // The app-link data travels as a Bundle extra named al_applink_data. Its target_url
        // carries the referral parameter, which is stored rather than opening a screen.
        Bundle appLink = new Bundle();
        appLink.putString("target_url", "https://shop.example/?referral=LAN1001");
        openOwnLink(new Intent(Intent.ACTION_VIEW, Uri.parse("choppvn://open")).putExtra("al_applink_data", appLink));
        assertEquals("LAN1001", TempDataDao.getKeyReferrerCodeDeepLinkSaved());
    }

    /**
     * Builds a message from a Bundle in the shape Firebase delivers. The data arguments must come
     * in key, value pairs; with an odd count, data[i + 1] runs past the end.
     */
    private static RemoteMessage push(String title, String body, String... data) {
        Bundle bundle = new Bundle();
        // The gcm.n. keys give the message a notification part. A null title leaves a data-only
        // message, as the campaign case uses.
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        return new RemoteMessage(bundle);
    }

    private static Notification shown(NotificationManager manager, String title) {
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Returns the first notification whose EXTRA_TITLE matches; if none matches, the test
            // fails with an AssertionError.
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
        }
        throw new AssertionError("no notification " + title);
    }

    /** The user taps the notification: Android starts the activity its intent names. */
    private static ActMain tap(Notification notification) {
        // The PendingIntent's saved Intent is replayed into ActMain whatever component it names.
        // This only models taps whose intent targets ActMain.
        return Robolectric.buildActivity(ActMain.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
    }

    /** Pushed messages show notifications whose tap opens their screen; a new token reaches the backend. */
    @Test
    public void pushMessagesOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any message arrives, because newer Android versions need this permission
        // before a notification can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        launch();
        signIn("lan.nguyen@example.com", "secret123");
        // The service is built directly by Robolectric, so the test invokes onNewToken and
        // onMessageReceived itself.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onNewToken("fcm-token-1");
        // Polls the backend user record until deviceToken exists and equals the new token. has()
        // runs first because Gson's get() returns null for a missing key.
        waitUntil("the token to reach the backend", () -> server.state().user("usr1001").has("deviceToken")
                && "fcm-token-1".equals(server.state().user("usr1001").get("deviceToken").getAsString()));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(push("Tomatoes are back", "Picked this morning", "deeplink", "product::recProdTomato"));
        // The chain runs in four steps: the message is posted as a notification, found by title,
        // tapped into ActMain, and ActMain must then start the product screen.
        assertTrue(shows(next(tap(shown(manager, "Tomatoes are back")), ActProductDetail.class), "Tomatoes"));

        // A campaign message: its aps data names the screen and a promo code for the cart.
        service.onMessageReceived(push(null, null, "mp_title", "Weekend", "mp_message", "Grill time",
                "aps", "{\"deeplink\":\"collection::recColWeekend\",\"promo\":\"FRESH20\"}"));
        // The campaign notification takes its title from mp_title. Tapping it must open the
        // collection named in aps and also store the promo code.
        assertEquals("Weekend barbecue", text(next(tap(shown(manager, "Weekend")), ActCollectionProduct.class), R.id.tv_collection_title));
        assertEquals("FRESH20", TempDataDao.getKeyDeepLinkPromo());

        // A message about a product that isn't sold: its tap opens the main screen only.
        service.onMessageReceived(push("Gone", "Sold out", "deeplink", "product::recProdUnknown"));
        // The reset comes after posting and before tapping, so only the look-up the tap starts can
        // satisfy assertNothingOpens.
        ShadowDialog.reset();
        assertNothingOpens(tap(shown(manager, "Gone")));

        // With notifications switched off in the settings (the value the switch stores), nothing is shown.
        TempDataDao.setGetNotificationSetting(false);
        service.onMessageReceived(push("Hidden", "Not shown", "deeplink", "product::recProdPork"));
        // Three notifications were posted above, so a count still at 3 shows the fourth message
        // was dropped.
        assertEquals(3, shadowOf(manager).getAllNotifications().size());
    }

    /** A web feature opens its page; links of the shop's site in it open in the app, others stay. */
    @Test
    public void webFeatureOpensItsPage() {
        ActMain main = launch();
        ViewPager2 features = main.findViewById(R.id.vp_image);
        // Index of the last banner page; for example, 4 features give page 3.
        int page = features.getAdapter().getItemCount() - 1;
        // The banner slides by itself every 5 s (a slide under way when the test moves it lands after it): wait for the page.
        RecyclerView pages = (RecyclerView) features.getChildAt(0);
        waitUntil("the last banner", () -> {
            // Jumps without smooth scrolling. The jump is repeated on each poll because the
            // automatic slide can move the pager away again.
            if (features.getCurrentItem() != page) features.setCurrentItem(page, false);
            // A non-null holder means the page is bound and laid out, so its itemView can be
            // clicked.
            return features.getCurrentItem() == page && pages.findViewHolderForAdapterPosition(page) != null;
        });
        click(pages.findViewHolderForAdapterPosition(page).itemView);
        ActSingleWebView web = next(main, ActSingleWebView.class);
        WebView view = web.findViewById(R.id.web_view);
        // The page the web screen loads is read from the WebView shadow, not from a network fetch.
        assertEquals("https://storefront.example/recipes", shadowOf(view).getLastLoadedUrl());

        // Returning false lets the WebView load the page itself. Returning true means the app took
        // the link and started an activity instead.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://storefront.example/faq"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://shop.example/product/recProdPork"));
        // The Intent the web screen started is replayed into ActMain, which must then open the
        // product screen.
        ActMain linked = Robolectric.buildActivity(ActMain.class, shadowOf(web).getNextStartedActivity()).setup().get();
        assertTrue(shows(next(linked, ActProductDetail.class), "Pork belly"));
    }

    /** Support chat by Messenger or in the app (a guest gives a name first), and a call to support. */
    @Test
    public void supportChatAndCall() {
        ActMain main = launch();
        click(main.findViewById(R.id.iv_chat));
        // The chooser's first entry starts an outside VIEW intent; only its action and host are
        // checked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent messenger = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, messenger.getAction());
        assertEquals("m.me", messenger.getData().getHost());

        click(main.findViewById(R.id.iv_chat));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing start with the name field still empty must leave the dialog open.
        click(nameDialog.findViewById(R.id.start_button));
        assertTrue(nameDialog.isShowing());
        ((EditText) nameDialog.findViewById(R.id.userInputDialog)).setText("Lan");
        click(nameDialog.findViewById(R.id.start_button));
        assertFalse(nameDialog.isShowing());
        assertEquals("Lan", TempDataDao.getChatName());
        // Once the name is saved, the in-app chat reports through a toast that it cannot run in
        // this environment.
        assertEquals("Support chat is not available here", ShadowToast.getTextOfLatestToast());

        // A blocked customer is shown the support number and calls it.
        signIn("bao.le@example.com", "secret123");
        // Granted before the splash runs, so the call button can start ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // A fresh splash screen, now signed in as the blocked account, must route to
        // ActMessageBlackList.
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        ActMessageBlackList blocked = next(splash, ActMessageBlackList.class);
        // None of these texts may appear anywhere on the blocked screen.
        assertShowsNone(blocked.getWindow().getDecorView(), "Message black list", "Message");
        click(blocked.findViewById(R.id.btn_call));
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(blocked).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed number must match the backend's supportPhone setting.
        assertEquals("tel:" + server.state().settings().get("supportPhone").getAsString(), call.getDataString());
    }

    /** The number of cart lines shows on the launcher icon; an unknown product adds nothing. */
    @Test
    public void cartCountShowsOnLauncherIcon() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // A home activity and a receiver for the badge action are registered with the shadow
        // package manager. Queries for the default launcher and for receivers of that broadcast
        // then find a match.
        ComponentName launcher = new ComponentName("fr.neamar.kiss", "fr.neamar.kiss.MainActivity");
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(launcher);
        packages.addIntentFilterForActivity(launcher, home);
        ComponentName badges = new ComponentName("fr.neamar.kiss", "fr.neamar.kiss.BadgeReceiver");
        packages.addReceiverIfNotPresent(badges);
        packages.addIntentFilterForReceiver(badges, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));

        launch();
        next(openLink("https://shop.example/cart/add/recProdMango"), ActYourCart.class);
        next(openLink("https://shop.example/cart/add/recProdTomato"), ActYourCart.class);
        // Two distinct products make two cart lines, so the last broadcast count is 2.
        assertEquals(2, latestBadge(app));
        openLink("https://shop.example/cart/add/recProdUnknown");
        // The unknown product adds no line: either no new broadcast is sent, or the new one
        // repeats 2.
        assertEquals(2, latestBadge(app));
    }

    /**
     * Returns badge_count from the last BADGE_COUNT_UPDATE broadcast sent so far, or -1 when none
     * was sent or the extra is missing. For example, broadcasts with counts 1 then 2 give 2.
     */
    private static int latestBadge(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        int count = -1;
        for (Intent i : sent) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) count = i.getIntExtra("badge_count", -1);
        }
        return count;
    }
}
