package com.lorvefen.choppvn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActLoginEmail;
import com.lorvefen.choppvn.gui.activity.ActLoginFacebook;
import com.lorvefen.choppvn.gui.activity.ActForgotPass;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActResetPass;
import com.lorvefen.choppvn.gui.activity.PolicyActivity;
import com.lorvefen.choppvn.gui.activity.splash.ActSplash;
import com.lorvefen.choppvn.gui.activity.ActMessageDialog;
import com.lorvefen.choppvn.gui.activity.ActProfile;
import com.lorvefen.choppvn.gui.activity.ActSignUp;
import com.lorvefen.choppvn.gui.activity.account.AboutActivity;
import com.lorvefen.choppvn.gui.fragment.FragRequestProduct;
import com.lorvefen.choppvn.gui.fragment.account.AccountMenuFragment;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.RewardUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class AccountTest extends StandInTest {

    /**
     * The account tab's token icon blinks for ever: its frames must wait for the clock to move, or running the
     * looper to its end never ends.
     */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Opens the account tab as a finger on its tab does, and waits for its profile page. */
    private static AccountMenuFragment accountTab(ActMain main) {
        main.mTabLayoutMain.getTabAt(ExtraDefine.MENU_ACCOUNT_POSITION).select();
        waitUntil("the account tab", () -> main.getAccountMenuFragment() != null
                && main.getAccountMenuFragment().getProfileFragment() != null
                && main.getAccountMenuFragment().getProfileFragment().getView() != null);
        return main.getAccountMenuFragment();
    }

    private static View profilePage(AccountMenuFragment account) {
        return account.getProfileFragment().getView();
    }

    /** The log-in hub, as a guest reaches it from the account tab (asking for a product needs an account). */
    private static ActLoginFacebook hub(ActMain main) {
        click(profilePage(accountTab(main)).findViewById(R.id.tv_request_product));
        return next(main, ActLoginFacebook.class);
    }

    /**
     * Waits until the child screen closes and brings back the screen that started it, as Android does: the
     * parent is paused, handed the child's result and resumed (its fragments redraw on resume).
     */
    private static void back(Activity child, Activity parent) {
        waitUntil(child.getClass().getSimpleName() + " to close", child::isFinishing);
        ReflectionHelpers.callInstanceMethod(Activity.class, parent, "performPause");
        returnResult(child, parent);
        ReflectionHelpers.callInstanceMethod(Activity.class, parent, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Signs out on the About screen of the account tab. */
    private static void signOut(ActMain main) {
        click(profilePage(accountTab(main)).findViewById(R.id.tv_about));
        AboutActivity about = next(main, AboutActivity.class);
        click(about.findViewById(R.id.ct_sign_out));
        click(about.findViewById(R.id.fl_back));
        back(about, main);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A field the screen marked wrong shows the error icon at its end. */
    private static boolean marked(View field) {
        return ((TextView) field).getCompoundDrawables()[2] != null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for a new message dialog and closes it; returns its message. */
    private static String dialogMessage(AlertDialog before) {
        String progress = string(R.string.msg_cho_chut_nha);
        waitUntil("a message", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog() != before
                && !progress.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return message;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** From the account tab through the log-in hub to the e-mail log-in; a wrong password is told; favourites load. */
    @Test
    public void logInByEmailThroughTheHub() {
        ActMain main = launch();
        ActLoginFacebook hub = hub(main);
        click(hub.findViewById(R.id.tv_login));
        ActSignUp signUp = next(hub, ActSignUp.class);
        click(signUp.findViewById(R.id.tv_more_info_login));
        ActLoginEmail login = next(signUp, ActLoginEmail.class);
        type(login, R.id.edt_email, "lan.nguyen@example.com");
        type(login, R.id.edt_pass, "secret12");
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        click(login.findViewById(R.id.btn_login));
        assertEquals(string(R.string.message_sign_in_password_wrong), dialogMessage(none));
        assertFalse(UserProfileDao.isUserLoggedIn());

        type(login, R.id.edt_pass, "secret123");
        click(login.findViewById(R.id.btn_login));
        back(login, signUp);
        back(signUp, hub);
        back(hub, main);
        assertEquals("usr1001", UserProfileDao.getUserProfile().getLorvefenId());
        waitUntil("the favourites", () -> MyGlobal.getInstance().getListFavoriteProduct().size() == 2);
        // The guest asked for a product: that screen opens once logged in.
        waitUntil("the request screen", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.frame_fragment_main) instanceof FragRequestProduct);
    }

    /** A guest signs up by e-mail from the account tab; an empty e-mail and a taken one are refused. */
    @Test
    public void signUpByEmail() {
        ActMain main = launch();
        click(accountTab(main).getView().findViewById(R.id.btn_login_email));
        ActSignUp signUp = next(main, ActSignUp.class);
        assertEquals("Already have an account? Log in.", text(signUp.getWindow().getDecorView(), R.id.tv_more_info_login));
        type(signUp, R.id.edt_pass, "tomato42");
        type(signUp, R.id.edt_phone, "0987 654 321");
        type(signUp, R.id.edt_first_name, "An");
        type(signUp, R.id.edt_last_name, "Pham");
        click(signUp.findViewById(R.id.btn_sign_up));
        assertTrue(marked(signUp.findViewById(R.id.edt_email)));
        assertFalse(marked(signUp.findViewById(R.id.edt_phone)));

        type(signUp, R.id.edt_email, "lan.nguyen@example.com");
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        click(signUp.findViewById(R.id.btn_sign_up));
        assertEquals(string(R.string.message_sign_up_email_exist), dialogMessage(none));

        type(signUp, R.id.edt_email, "an.pham@example.com");
        click(signUp.findViewById(R.id.btn_sign_up));
        back(signUp, main);
        JsonObject user = server.state().userByEmail("an.pham@example.com");
        assertEquals("0987654321", user.get("phone").getAsString());
        assertEquals("An Pham", user.get("fullName").getAsString());
        UserProfileModel stored = UserProfileDao.getUserProfile();
        assertTrue(stored.isLoggedIn());
        assertEquals(user.get("id").getAsString(), stored.getLorvefenId());
        // The sign-up reward reaches the backend and the profile page shows the new user.
        waitUntil("the new user's name", () -> text(profilePage(main.getAccountMenuFragment()), R.id.tv_name).equals("An Pham"));
        // A new user's orders page, pulled to refresh (it may have loaded before the sign-up landed), says there are
        // none yet. Each reward's answer reloads the profile, which turns the account tab to its profile page: the
        // user turns to the orders page again.
        TabLayout tabs = main.getAccountMenuFragment().getView().findViewById(R.id.tablayout);
        tabs.getTabAt(0).select();
        waitUntil("the orders page", () -> main.getAccountMenuFragment().getOrderFragment() != null);
        main.getAccountMenuFragment().getOrderFragment().onRefresh();
        waitUntil("the no-orders notice", () -> {
            tabs.getTabAt(0).select();
            return main.getAccountMenuFragment().getOrderFragment().mTvOrderEmpty.isShown();
        });
    }

    /**
     * A Facebook account that the shop does not know completes its profile (a taken phone is refused); a
     * known one logs in through the hub.
     */
    @Test
    public void logInByFacebook() {
        // The stand-in Facebook account (settings standin_facebook_*) is not linked to an account yet.
        JsonObject minh = server.state().user("usr1002");
        minh.addProperty("facebookId", "");
        minh.addProperty("email", "minh.old@example.com");
        ActMain main = launch();
        click(accountTab(main).getView().findViewById(R.id.btn_login_facebook));
        ActProfile confirm = next(main, ActProfile.class);
        View form = confirm.getWindow().getDecorView();
        waitUntil("the profile form", () -> text(form, R.id.edt_email).equals("minh.tran@example.com"));
        assertEquals("Minh", text(form, R.id.edt_first_name));
        type(confirm, R.id.edt_phone_number, "0901234567");
        click(confirm.findViewById(R.id.btn_confirm));
        ActMessageDialog message = next(confirm, ActMessageDialog.class);
        assertShowsNone(message.getWindow().getDecorView(), "Message dialog");
        assertEquals(string(R.string.msg_phone_existed), text(message.getWindow().getDecorView(), R.id.tv_message));
        message.finish();

        type(confirm, R.id.edt_phone_number, "0977 111 222");
        click(confirm.findViewById(R.id.btn_confirm));
        back(confirm, main);
        JsonObject created = server.state().userByEmail("minh.tran@example.com");
        assertEquals("10001", created.get("facebookId").getAsString());
        assertEquals("0977111222", created.get("phone").getAsString());
        assertEquals(created.get("id").getAsString(), UserProfileDao.getUserProfile().getLorvefenId());
        assertTrue(UserProfileDao.isUserLoggedIn());

        // Signed out, the same Facebook account now logs in through the hub as a known user.
        signOut(main);
        assertNull(UserProfileDao.getUserProfile());
        ActLoginFacebook hub = hub(main);
        click(hub.findViewById(R.id.btn_login_facebook));
        ActProfile again = next(hub, ActProfile.class);
        waitUntil("the known profile", () -> text(again.getWindow().getDecorView(), R.id.edt_phone_number).equals("0977111222"));
        click(again.findViewById(R.id.btn_confirm));
        back(again, hub);
        back(hub, main);
        assertEquals(created.get("id").getAsString(), UserProfileDao.getUserProfile().getLorvefenId());
        assertTrue(UserProfileDao.isUserLoggedIn());
    }

    /**
     * A forgotten password: an unknown e-mail is told; the mailed link resets the password and logs in, and
     * a link already used is refused.
     */
    @Test
    public void forgotAndResetPassword() {
        ActMain main = launch();
        click(accountTab(main).getView().findViewById(R.id.btn_login_email));
        ActSignUp signUp = next(main, ActSignUp.class);
        click(signUp.findViewById(R.id.tv_more_info_login));
        ActLoginEmail login = next(signUp, ActLoginEmail.class);
        type(login, R.id.edt_email, "lan.nguyen@example.org");
        click(login.findViewById(R.id.tv_forgot_pass));
        ActForgotPass forgot = next(login, ActForgotPass.class);
        assertEquals("lan.nguyen@example.org", text(forgot.getWindow().getDecorView(), R.id.edt_email));
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        click(forgot.findViewById(R.id.btn_send));
        assertEquals(string(R.string.message_sign_in_email_not_found), dialogMessage(none));
        assertNull(server.state().resetToken("lan.nguyen@example.org"));

        type(forgot, R.id.edt_email, "lan.nguyen@example.com");
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        click(forgot.findViewById(R.id.btn_send));
        assertEquals(string(R.string.message_forgot_password_sent_token), dialogMessage(first));
        String token = server.state().resetToken("lan.nguyen@example.com");
        assertNotNull(token);
        // The link may carry the mail's tracking before the token; the screen still gets the token alone.
        ActResetPass tracked = next(openLink("https://shop.example/confirm-password?utm_source=mail&token=" + token), ActResetPass.class);
        assertEquals(token, tracked.getIntent().getStringExtra("TOKEN"));
        tracked.finish();

        // Lan opens the link of the e-mail.
        ActMain linked = openLink("https://shop.example/confirm-password?token=" + token);
        ActResetPass reset = next(linked, ActResetPass.class);
        type(reset, R.id.edt_pass, "mango2024");
        click(reset.findViewById(R.id.btn_submit));
        waitUntil("the log-in with the new password", reset::isFinishing);
        assertEquals("usr1001", UserProfileDao.getUserProfile().getLorvefenId());
        assertTrue(UserProfileDao.isUserLoggedIn());
        assertNull(server.state().resetToken("lan.nguyen@example.com"));

        ActResetPass again = next(openLink("https://shop.example/confirm-password?token=" + token), ActResetPass.class);
        type(again, R.id.edt_pass, "other2024");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(again.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.message_reset_password_token_expired), dialogMessage(before));
    }

    /**
     * The profile page shows name, credits and tokens; editing saves on the backend (an empty first name is
     * refused); signing out clears the stored profile.
     */
    @Test
    public void profileEditAndSignOut() {
        ActMain main = launch();
        signIn("lan.nguyen@example.com", "secret123");
        View page = profilePage(accountTab(main));
        assertEquals("Lan Nguyen", text(page, R.id.tv_name));
        assertEquals("30,000", text(page, R.id.tv_credit_value));
        assertEquals("25", text(page, R.id.tv_rice_value));

        click(page.findViewById(R.id.tv_edit));
        ActProfile edit = next(main, ActProfile.class);
        View form = edit.getWindow().getDecorView();
        waitUntil("the profile form", () -> text(form, R.id.edt_phone_number).equals("0901234567"));
        type(edit, R.id.edt_first_name, "");
        click(edit.findViewById(R.id.btn_confirm));
        assertTrue(marked(form.findViewById(R.id.edt_first_name)));
        type(edit, R.id.edt_first_name, "Lan");
        type(edit, R.id.edt_last_name, "Nguyen Thi");
        type(edit, R.id.edt_phone_number, "0901 234 999");
        click(edit.findViewById(R.id.btn_confirm));
        back(edit, main);
        JsonObject lan = server.state().user("usr1001");
        assertEquals("Nguyen Thi", lan.get("lastName").getAsString());
        assertEquals("0901234999", lan.get("phone").getAsString());
        waitUntil("the new name", () -> text(profilePage(main.getAccountMenuFragment()), R.id.tv_name).equals("Lan Nguyen Thi"));

        signOut(main);
        assertNull(UserProfileDao.getUserProfile());
        assertTrue(main.getAccountMenuFragment().getView().findViewById(R.id.ll_no_login).isShown());
    }

    /**
     * About (version, rate, terms, FAQ, call support) and the language switch: picking the language in use
     * changes nothing; another one goes to the backend and restarts the app through the splash in that language,
     * and switching back restarts it in English.
     */
    @Test
    public void aboutAndLanguage() {
        ActMain main = launch();
        signIn("lan.nguyen@example.com", "secret123");
        View page = profilePage(accountTab(main));
        click(page.findViewById(R.id.tv_about));
        AboutActivity about = next(main, AboutActivity.class);
        View aboutView = about.getWindow().getDecorView();
        assertShowsNone(page, "Switch notification");
        assertShowsNone(aboutView, "Fl back");
        assertEquals("2.11.7", text(aboutView, R.id.tv_app_version));
        assertEquals("1900 1234", text(aboutView, R.id.tv_support_phone));
        // The rows are tapped by their labels, as a finger does (once the window is laid out): each must show its
        // words and be high enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ProductTest.tap(about, about.getString(R.string.about_rate_app));
        assertEquals("market://details?id=com.lorvefen.choppvn", shadowOf(about).getNextStartedActivity().getDataString());
        ProductTest.tap(about, about.getString(R.string.about_customer_care));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1900 1234", dial.getDataString());
        ProductTest.tap(about, about.getString(R.string.Term_Of_Service));
        PolicyActivity terms = next(about, PolicyActivity.class);
        assertEquals("https://storefront.example/tos?embedder=storefront-android&lang=en",
                shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        ProductTest.tap(about, about.getString(R.string.faqs));
        ActProfile faq = next(about, ActProfile.class);
        assertEquals("https://storefront.example/faq?embedder=storefront-android&lang=en",
                shadowOf((WebView) faq.findViewById(R.id.fragment_faqs_webview)).getLastLoadedUrl());
        assertShowsNone(faq.getWindow().getDecorView(), "Location agent");
        assertEquals(about.getString(R.string.faqs), text(faq.getWindow().getDecorView(), R.id.tv_actionbar_title));

        click(page.findViewById(R.id.tv_language));
        pickLanguage(0);
        assertNull(shadowOf(main).getNextStartedActivity());
        click(page.findViewById(R.id.tv_language));
        pickLanguage(1);
        ActMain vi = next(next(main, ActSplash.class), ActMain.class);
        assertTrue(main.isFinishing());
        waitUntil("the new language on the backend", () -> "vi".equals(server.state().user("usr1001").get("language").getAsString()));
        assertEquals("Tài khoản", accountLabel(vi));

        click(profilePage(accountTab(vi)).findViewById(R.id.tv_language));
        pickLanguage(0);
        assertEquals("Profile", accountLabel(next(next(vi, ActSplash.class), ActMain.class)));
    }

    /** The label of the main screen's account tab. */
    private static String accountLabel(ActMain main) {
        return main.mTabLayoutMain.getTabAt(ExtraDefine.MENU_ACCOUNT_POSITION).getText().toString();
    }

    /** Taps an entry of the language dialog. */
    private static void pickLanguage(int index) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(dialog.getListView()).performItemClick(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A guest's reward is counted on the device; logged in, rewards are granted by the backend; the reward
     * list spends tokens for a gift that goes into the cart, and a gift beyond the balance can't be taken.
     */
    @Test
    public void rewardsAndRedeems() {
        ActMain main = launch();
        // A guest asks for help (the chat icon): that reward is counted on the device.
        click(main.ivChat);
        assertEquals(2, TempDataDao.getUnregisteredCommonTokens());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.total_token_over_base, "02"),
                text(accountTab(main).getView(), R.id.tv_rice_value));

        // Lan logs in from the account tab: the backend grants the sign-up and daily rewards.
        JsonObject lan = server.state().user("usr1001");
        lan.addProperty("commonTokenCount", 39);
        click(accountTab(main).getView().findViewById(R.id.btn_login_email));
        ActSignUp signUp = next(main, ActSignUp.class);
        click(signUp.findViewById(R.id.tv_more_info_login));
        ActLoginEmail login = next(signUp, ActLoginEmail.class);
        type(login, R.id.edt_email, "lan.nguyen@example.com");
        type(login, R.id.edt_pass, "secret123");
        click(login.findViewById(R.id.btn_login));
        back(login, signUp);
        // Back on the main screen, the rewards' answers and the account tab's profile reload come in either
        // order; once both rewards are in, the count is the backend's.
        back(signUp, main);
        waitUntil("the rewards", () -> rewardDone(RewardUtil.REWARD_REGISTER) && rewardDone(RewardUtil.REWARD_DAILY));
        waitUntil("the backend's count", () -> UserProfileDao.getUserProfile().getCommonTokenCount() == 39 + 10 + 1
                && "50".equals(text(profilePage(main.getAccountMenuFragment()), R.id.tv_rice_value)));
        assertEquals(50, lan.get("commonTokenCount").getAsInt());

        // The reward list: the tote (50) can now be taken; the coffee costs 20 and is taken.
        click(profilePage(accountTab(main)).findViewById(R.id.iv_redeem));
        RecyclerView list = main.binding.layoutReward.rvReward;
        waitUntil("the gifts", () -> list.getChildCount() == 3);
        assertEquals("Canvas tote bag", text(list.getChildAt(2), R.id.tv_title));
        assertTrue(list.getChildAt(2).findViewById(R.id.btn_get_reward).isShown());
        assertEquals("Iced milk coffee", text(list.getChildAt(0), R.id.tv_title));
        click(list.getChildAt(0).findViewById(R.id.btn_get_reward));
        waitUntil("the coffee", () -> lan.get("commonTokenCount").getAsInt() == 30);
        waitUntil("the gift in the cart", () -> CartItemDao.getCartByProductId("recProdGiftCoffee") != null);
        // The account tab shows the count left.
        assertEquals("30", text(profilePage(main.getAccountMenuFragment()), R.id.tv_rice_value));
    }

    private static boolean rewardDone(String type) {
        return RewardUtil.searchForRewardFromList(type).getFields().isComplete();
    }

    /** The feed's random bag: a user with enough tokens opens it from its banner and wins a gift into the cart. */
    @Test
    public void randomBagFromTheFeed() {
        ActMain main = launch();
        signIn("lan.nguyen@example.com", "secret123");
        // Lan sees her count on the account tab, then goes back to the feed.
        JsonObject lan = server.state().user("usr1001");
        View page = profilePage(accountTab(main));
        waitUntil("her count", () -> Integer.parseInt(text(page, R.id.tv_rice_value)) == lan.get("commonTokenCount").getAsInt());
        main.mTabLayoutMain.getTabAt(ExtraDefine.MENU_EXPLORE_POSITION).select();
        // The bag (type "redeem-rice-random") is the banner before the feed's last one (a web page).
        waitUntil("the banners", () -> main.findViewById(R.id.vp_image) != null
                && ((ViewPager2) main.findViewById(R.id.vp_image)).getAdapter().getItemCount() > 0);
        ViewPager2 banners = main.findViewById(R.id.vp_image);
        int bag = banners.getAdapter().getItemCount() - 2;
        banners.setCurrentItem(bag, false);
        RecyclerView pages = (RecyclerView) banners.getChildAt(0);
        waitUntil("the bag's banner", () -> pages.findViewHolderForAdapterPosition(bag) != null);
        click(pages.findViewHolderForAdapterPosition(bag).itemView);
        assertTrue(main.binding.llRedeemRice.isShown());
        int tokens = lan.get("commonTokenCount").getAsInt();
        // Her tokens spent elsewhere meanwhile: the backend refuses, the app says so and the bags take a tap again.
        lan.addProperty("commonTokenCount", 5);
        click(main.binding.randomBag1);
        assertEquals(main.getString(R.string.error_redeem_rewards), text(next(main, ActMessageDialog.class).getWindow().getDecorView(), R.id.tv_message));
        assertTrue(main.binding.randomBag1.isClickable());
        lan.addProperty("commonTokenCount", tokens);
        click(main.binding.randomBag1);
        List<String> gifts = Arrays.asList("Gift: iced milk coffee", "Welcome gift: baby bananas");
        waitUntil("the gift", () -> gifts.contains(main.binding.giftName.getText().toString()));
        assertEquals(tokens - 20, lan.get("commonTokenCount").getAsInt());
        // The account tab shows the count left, the backend's.
        assertEquals(tokens - 20, Integer.parseInt(text(profilePage(accountTab(main)), R.id.tv_rice_value)));
    }

    /**
     * The referral screen shows Lan's code and bonus and puts the code into the SMS and the other apps' text.
     */
    @Test
    public void referralAndSharing() {
        ActMain main = launch();
        signIn("lan.nguyen@example.com", "secret123");
        click(profilePage(accountTab(main)).findViewById(R.id.tv_invite_friends));
        ActProfile referral = next(main, ActProfile.class);
        View screen = referral.getWindow().getDecorView();
        waitUntil("the code", () -> text(screen, R.id.tv_my_referral_code).equals("LAN1001"));
        assertTrue(text(screen, R.id.tv_referral_description).contains("50,000"));
        click(referral.findViewById(R.id.layout_referral_sms));
        Intent sms = shadowOf(referral).getNextStartedActivity();
        assertEquals("sms:", sms.getDataString());
        assertEquals("Use code LAN1001 to get 50,000 VND off your first order.", sms.getStringExtra("sms_body"));
        click(referral.findViewById(R.id.layout_referral_more_option));
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        assertEquals("Use code LAN1001", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
