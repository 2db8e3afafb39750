/*
 * End-to-end Robolectric tests of the cart and the four-step checkout, each preparing server
 * settings, products or the user record before or during the flow, then checking both the screens
 * and the server's stored orders and the local cart table. The user-step helpers build on one
 * another: checkout signs in, fills the cart and opens step one; toSchedule carries it through the
 * address step to the time table; pickSlot takes a slot; and toReview joins these to reach step
 * four. The screen helpers search the view tree depth first for visible views, climb from a text
 * to the view that takes the tap, and drain the intents an activity started. The tall screen
 * qualifier lets lists lay out all their rows at once.
 */
package com.lorvefen.choppvn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActLoginFacebook;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActMessageDialog;
import com.lorvefen.choppvn.gui.activity.ActMessageDialogCompletedOrder;
import com.lorvefen.choppvn.gui.activity.ActPINConfirm;
import com.lorvefen.choppvn.gui.activity.ActProfile;
import com.lorvefen.choppvn.gui.activity.ActProgressDialog;
import com.lorvefen.choppvn.gui.activity.ActSelectAddress;
import com.lorvefen.choppvn.gui.activity.ActSignUp;
import com.lorvefen.choppvn.gui.activity.ActShowOptionOutOfStock;
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart;
import com.lorvefen.choppvn.gui.activity.cart.SelectStoreActivity;
import com.lorvefen.choppvn.gui.activity.checkout.ActCheckOut;
import com.lorvefen.choppvn.gui.activity.product_detail.ActProductDetail;
import com.lorvefen.choppvn.gui.fragment.checkout.FragCheckOutAddress;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Cart and checkout: a tall phone screen, so that lists show their rows. */
@Config(qualifiers = "w360dp-h2000dp")
public class CheckoutTest extends StandInTest {
    /**
     * Server-state id of the account the tests sign in with; orders, the OTP code and the phone
     * verification are read or changed under it, so the test relies on that sign-in being this
     * record.
     */
    private static final String LAN = "usr1001";

    // ------------------------------------------------------------------ jobs

    /** The cart groups the items by store with the backend's fees, and empties on "delete all". */
    @Test
    public void cartGroupsItemsByStoreAndDeletesAll() {
        ActMain main = launch();
        signIn("lan.nguyen@example.com", "secret123");
        addToCart(main, "Tomatoes");
        addToCart(main, "Cat Chu mango");
        ActYourCart cart = openCart(main);
        assertNotNull(text(cart, "Fresh Mart"));
        assertNotNull(text(cart, "Tomatoes"));
        assertNotNull(text(cart, "Cat Chu mango"));
        // The total exceeds the subtotal by 35,000, which is what the billing sheet breaks down
        // into the per-store service fee and the estimated shipping.
        assertEquals("85,000", money(cart, R.id.layout_subtotal));
        assertEquals("120,000", money(cart, R.id.layout_money_total_checkout));
        click(cart.findViewById(R.id.iv_billing_ic));
        // The billing sheet is a dialog, so it is taken as the latest dialog right after the tap.
        Dialog billing = ShadowDialog.getLatestDialog();
        assertNotNull(text(billing.getWindow().getDecorView(), "Service fee (1 store)"));
        assertNotNull(text(billing.getWindow().getDecorView(), "Estimated shipping fee"));
        billing.dismiss();

        click(cart.findViewById(R.id.action_delete_all));
        // Delete all asks first; the positive answer must empty both the visible list and the
        // local cart table.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(cart.findViewById(R.id.layout_empty).isShown());
        assertTrue(CartItemDao.getAll().isEmpty());
    }

    /** Cart rules: a cart under the minimum is refused; checkout asks to log in, then for the PIN sent at sign-up. */
    @Test
    public void cartCheckoutNeedsMinimumLogInAndPin() {
        // Set before launch so the app reads the PIN requirement when it loads its settings.
        server.state().settings().addProperty("pinRequired", true);
        ActMain main = launch();
        addToCart(main, "Tomatoes");
        ActYourCart cart = openCart(main);
        click(cart.findViewById(R.id.btn_checkout));
        // With only the tomatoes the cart is under the minimum, and the refusal comes as a dialog
        // instead of opening another screen.
        assertEquals("The minimum order is 50,000.", dialogMessage());

        addToCart(main, "Cat Chu mango");
        cart = openCart(main);
        click(cart.findViewById(R.id.btn_checkout));
        // With the mango added the minimum is met, and a user who is not logged in is sent to the
        // login hub first.
        ActLoginFacebook hub = next(cart, ActLoginFacebook.class);

        // A new user signs up with a phone; the backend sends the code to it at once.
        click(hub.findViewById(R.id.tv_login));
        ActSignUp signUp = next(hub, ActSignUp.class);
        View form = signUp.getWindow().getDecorView();
        type(form, R.id.edt_email, "an.pham@example.com");
        type(form, R.id.edt_pass, "tomato42");
        type(form, R.id.edt_phone, "0987654321");
        type(form, R.id.edt_first_name, "An");
        type(form, R.id.edt_last_name, "Pham");
        click(signUp.findViewById(R.id.btn_sign_up));
        // The sign-up screen closes by itself; the test waits for the stored profile instead of a
        // screen.
        waitUntil("the sign-up", UserProfileDao::isUserLoggedIn);
        // The cart is opened afresh so its checkout button runs with the logged-in profile.
        cart = openCart(main);
        click(cart.findViewById(R.id.btn_checkout));
        ActPINConfirm pin = next(cart, ActPINConfirm.class);
        assertFalse(pin.isFinishing());
        assertShowsNone(pin.getWindow().getDecorView(), "More info login");
        // The code from the stand-in's SMS is entered without asking for it again.
        type(pin.getWindow().getDecorView(), R.id.edt_pin, server.state().otpCode(UserProfileDao.getUserProfile().getLorvefenId()));
        click(pin.findViewById(R.id.btn_confirm));
        waitUntil("the PIN taken", pin::isFinishing);
    }

    /** With the order split on, the user checks out one store's items only. */
    @Test
    public void splitOrderChecksOutOneStore() {
        ActMain main = launch();
        signIn("lan.nguyen@example.com", "secret123");
        // Set after sign-in and before the cart is filled, so checkout first goes through the
        // store picker.
        SingleTon.forceOrderSplit = true;
        addToCart(main, "Tomatoes");
        addToCart(main, "Cat Chu mango");
        addToCart(main, "Carrots");
        ActYourCart cart = openCart(main);
        click(cart.findViewById(R.id.btn_checkout));
        SelectStoreActivity select = next(cart, SelectStoreActivity.class);
        // The checkout button is enabled only once the delivery times are loaded; this is waited
        // for again after each checkbox change.
        waitUntil("the delivery times", () -> select.findViewById(R.id.btn_checkout).isEnabled());
        View greenFarm = find(select.getWindow().getDecorView(), v -> v.getId() == R.id.tv_store_name
                && ((TextView) v).getText().toString().startsWith("Green Farm"));
        while (greenFarm.getId() != R.id.layout_root) greenFarm = (View) greenFarm.getParent();
        click(greenFarm.findViewById(R.id.checkbox));
        waitUntil("the delivery times", () -> select.findViewById(R.id.btn_checkout).isEnabled());
        click(select.findViewById(R.id.btn_checkout));
        ActCheckOut checkout = next(select, ActCheckOut.class);
        // Only the checked store's two items go to checkout, while the cart table still holds all
        // three.
        assertEquals(2, checkout.getSelectedProductList().size());
        assertNotNull(text(checkout, "Tomatoes"));
        assertEquals(3, CartItemDao.getAll().size());
    }

    /** Step one offers the backend's payment methods and the wallet, and checks promo codes. */
    @Test
    public void paymentStepChecksPromoCode() {
        ActMain main = launch();
        ActCheckOut checkout = checkout(main, "Tomatoes", "Cat Chu mango");
        assertNotNull(text(checkout, "Cash on delivery"));
        assertNotNull(text(checkout, "\u011130,000"));
        tapText(checkout, "Bank transfer");
        // Choosing bank transfer reveals the bank details inside step one.
        assertTrue(checkout.findViewById(R.id.ll_bank_info).isShown());

        type(checkout.getWindow().getDecorView(), R.id.edt_promo_code, "SUMMER10");
        click(checkout.findViewById(R.id.btn_next));
        waitUntil("the refusal", () -> text(checkout, "This promo code is not valid.") != null);
        // A refused code keeps the outer pager on step one, index 0.
        assertEquals(0, checkout.mViewPager.getCurrentItem());

        type(checkout.getWindow().getDecorView(), R.id.edt_promo_code, "FRESH20");
        click(checkout.findViewById(R.id.btn_next));
        waitUntil("step two", () -> checkout.mViewPager.getCurrentItem() == 1);
        assertNotNull(text(checkout, "20,000 VND will be taken off your order."));
        // The accepted code is kept in step one's field, where later steps can read it.
        assertEquals("FRESH20", checkout.getFragCheckOutStepOne().orderPromoteCode);
    }

    /** The address comes from the app's city list; an empty street is refused; the look-up gives the map. */
    @Test
    public void addressStepLooksUpTheStreet() {
        ActMain main = launch();
        ActCheckOut checkout = checkout(main, "Tomatoes", "Cat Chu mango");
        // Leaves step one with no promo code.
        click(checkout.findViewById(R.id.btn_next));
        FragCheckOutAddress address = addressForm(checkout);
        View form = address.getView();
        assertEquals("Ho Chi Minh City", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("District 1", ((TextView) form.findViewById(R.id.tv_district)).getText().toString());
        // The district is shown once, as text or in the spinner, never both at the same time.
        assertFalse("the district shows once", form.findViewById(R.id.tv_district).isShown() && form.findViewById(R.id.sp_district).isShown());
        // The out-of-stock choice is made before the address is sent, as the step needs it.
        chooseOutOfStockOption(checkout);

        type(form, R.id.edt_number, "12");
        click(checkout.findViewById(R.id.btn_next));
        // Index 2 of the compound drawables is the right-hand one, where the error mark appears
        // while the street is empty.
        assertNotNull("the street's error mark", ((EditText) form.findViewById(R.id.edt_street_name)).getCompoundDrawables()[2]);
        // The inner pager of step two stays on the form, index 0, while the street is missing.
        assertEquals(0, checkout.fragCheckOutStepTwo.viewPager.getCurrentItem());

        type(form, R.id.edt_street_name, "Nguyen Hue");
        type(form, R.id.edt_phone_number, "0987654321");
        click(checkout.findViewById(R.id.btn_next));
        ActSelectAddress select = next(checkout, ActSelectAddress.class);
        tapText(select, "12 Nguyen Hue, Ben Nghe, District 1, Ho Chi Minh City");
        // The picked look-up result comes back through the activity result, which moves the inner
        // pager to the map at index 1.
        returnResult(select, checkout);
        waitUntil("the map", () -> checkout.fragCheckOutStepTwo.viewPager.getCurrentItem() == 1);
        assertNotNull(text(checkout, "12 Nguyen Hue, Ben Nghe, District 1, Ho Chi Minh City"));
        // The phone typed on the form is kept in the checkout's saved object.
        assertEquals("0987654321", checkout.mCheckoutSavedObject.recipientPhone);
    }

    /** The time table offers delivery within the hour and the backend's slots; a slot is needed to go on. */
    @Test
    public void scheduleStepNeedsASlot() {
        ActMain main = launch();
        ActCheckOut checkout = checkout(main, "Tomatoes", "Cat Chu mango");
        toSchedule(checkout);
        assertNotNull(text(checkout.fragCheckOutStepThree.getView(), "Delivery within 1 hour"));
        // Next stays disabled until a slot is chosen.
        assertFalse(checkout.mBtnNext.isEnabled());
        // The three days lie side by side; picking the second brings its hours to the top, and a slot is taken there.
        RecyclerView days = checkout.fragCheckOutStepThree.rvDayPicker;
        // The tall screen lets all three day cells be laid out at once, so the child count equals
        // the day count.
        assertEquals(3, days.getChildCount());
        // Back on the map and on again after the shop has added a day of lead time: the days start a day later.
        String second = ((TextView) days.getChildAt(1).findViewById(R.id.tv_day_number)).getText().toString();
        checkout.onBackPressed();
        JsonObject settings = server.state().settings();
        // Adds 86400 seconds to the lead time while the user is back on the map; the time table is
        // loaded again on the next step.
        settings.addProperty("minAdditionOrderTime", settings.get("minAdditionOrderTime").getAsLong() + 86400);
        click(checkout.findViewById(R.id.btn_next));
        waitUntil("the later days", () -> days.getChildCount() == 3
                && ((TextView) days.getChildAt(0).findViewById(R.id.tv_day_number)).getText().toString().equals(second));
        // Tapping the second day's hour indicator scrolls the hour picker so that its item at
        // position 1 is first visible.
        ProductTest.tap(days.getChildAt(1).findViewById(R.id.rv_hour_indicator));
        assertEquals(1, ((LinearLayoutManager) checkout.fragCheckOutStepThree.rvHourPicker.getLayoutManager()).findFirstVisibleItemPosition());
        pickSlot(checkout);
        click(checkout.findViewById(R.id.btn_next));
        waitUntil("step four", () -> checkout.mViewPager.getCurrentItem() == 3);
        // On step four the next button becomes the order button.
        assertEquals("ORDER NOW", ((TextView) checkout.findViewById(R.id.btn_next)).getText().toString());
    }

    /** An unverified phone gets a code by SMS first; a wrong code is refused, the right one places the order (within the hour). */
    @Test
    public void confirmStepVerifiesThePhone() {
        // Turns on the OTP requirement and marks the user's phone as pending before launch, so
        // ordering first asks for the code.
        JsonObject otp = server.state().settings().getAsJsonObject("featureFlags").getAsJsonObject("otpSetting");
        otp.addProperty("required", true);
        server.state().user(LAN).getAsJsonObject("verification").getAsJsonObject("phone").addProperty("status", "pending");
        ActMain main = launch();
        ActCheckOut checkout = checkout(main, "Tomatoes", "Cat Chu mango");
        toSchedule(checkout);
        // Chooses delivery within the hour instead of a slot; next is enabled once that fee is
        // known.
        tapText(checkout.fragCheckOutStepThree.rvHourPicker, "Delivery within 1 hour");
        waitUntil("the fee of the hour", () -> checkout.mBtnNext.isEnabled());
        click(checkout.findViewById(R.id.btn_next));
        waitUntil("step four", () -> checkout.mViewPager.getCurrentItem() == 3);
        // The count of orders so far, for checking that exactly one new order follows the right
        // code.
        int before = server.state().ordersOf(LAN).size();
        click(checkout.findViewById(R.id.btn_next));
        // The resend link turns disabled once the code has been sent, which is the signal waited
        // for.
        waitUntil("the code by SMS", () -> !checkout.binding.layoutOtp.tvResend.isEnabled());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(checkout.binding.flOtp).getState());
        assertEquals("0901234567", checkout.binding.layoutOtp.tvPhoneNumber.getText().toString());
        click(checkout.binding.layoutOtp.tvUpdateYourPhone);
        // Updating the phone opens the profile with its flag set.
        assertTrue(startedIntent(checkout, ActProfile.class).getBooleanExtra("EXTRA_IS_OPEN_PROFILE", false));

        String code = server.state().otpCode(LAN);
        // Enters a code sure to be wrong: if the real code is 0000 it types 1111, otherwise 0000.
        checkout.binding.layoutOtp.edtOtp.setText(code.equals("0000") ? "1111" : "0000");
        click(checkout.binding.layoutOtp.btnConfirm);
        // The wrong code is refused through a message screen, and no order is placed.
        Intent refused = startedIntent(checkout, ActMessageDialog.class);
        assertEquals("The code is not correct.", refused.getStringExtra("EXTRA_MESSAGE"));

        checkout.binding.layoutOtp.edtOtp.setText(code);
        click(checkout.binding.layoutOtp.btnConfirm);
        startedIntent(checkout, ActMessageDialogCompletedOrder.class);
        assertEquals(before + 1, server.state().ordersOf(LAN).size());
        // The order at index 0 is taken as the new one; a within-the-hour order is stored as "in
        // progress".
        assertEquals("in progress", server.state().ordersOf(LAN).get(0).get("status").getAsString());
        assertTrue(CartItemDao.getAll().isEmpty());
    }

    /** An order of two items goes to the backend, the main screen confirms it and the cart is emptied. */
    @Test
    public void placeOrderFromLauncher() {
        ActMain main = launch();
        ActCheckOut checkout = toReview(main);
        assertNotNull(text(checkout, "12 Nguyen Hue"));
        assertNotNull(text(checkout, "Shipping fee"));
        click(checkout.findViewById(R.id.btn_next));
        // Collects every screen started until the main screen's intent appears: first the progress
        // dialog, last the intent that brings the main screen back.
        List<Intent> started = startedUntil(checkout, ActMain.class);
        assertEquals(ActProgressDialog.class.getName(), started.get(0).getComponent().getClassName());
        Intent confirm = started.get(started.size() - 1);

        JsonObject order = server.state().ordersOf(LAN).get(0);
        assertEquals(2, order.getAsJsonArray("cart").size());
        // A picked slot makes the stored order "scheduled", against "in progress" for delivery
        // within the hour.
        assertEquals("scheduled", order.get("status").getAsString());
        assertTrue(order.getAsJsonObject("destination").get("address").getAsString().startsWith("12 Nguyen Hue"));
        assertTrue(CartItemDao.getAll().isEmpty());

        // Hands the final intent to the running main screen as a new intent, the way the app
        // returns to it after ordering.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, confirm);
        shadowOf(Looper.getMainLooper()).idle();
        // The main screen confirms the order in an expanded bottom sheet that shows the order's
        // alias.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(main.binding.flConfirmOrder).getState());
        assertNotNull(text(main, order.get("alias").getAsString()));
        click(main.findViewById(R.id.button_close));
        tapText(main.findViewById(R.id.tabs_main), "Profile");
        tapText(main.binding.viewPagerMain, "Orders");
        // The new order then shows under its alias in the profile's order history.
        waitUntil("the order in the history", () -> text(main.binding.viewPagerMain, order.get("alias").getAsString()) != null);
    }

    /** Ordering, error path: a product sold out meanwhile stops the order and is named to the user. */
    @Test
    public void orderOfSoldOutProductIsRefused() {
        ActMain main = launch();
        ActCheckOut checkout = toReview(main);
        // The stock is changed after reaching review, so only the check at ordering time can catch
        // it.
        server.state().product("recProdMango").getAsJsonObject("fields").addProperty("availableQuantity", 0);
        int before = server.state().ordersOf(LAN).size();
        click(checkout.findViewById(R.id.btn_next));
        assertEquals("Out of stock: Cat Chu mango", startedIntent(checkout, ActMessageDialog.class).getStringExtra("EXTRA_MESSAGE"));
        assertEquals(before, server.state().ordersOf(LAN).size());
        // A refused order leaves the server's orders and both cart items untouched.
        assertEquals(2, CartItemDao.getAll().size());
    }

    // ------------------------------------------------------------------ the user's steps

    /** Taps the product named on the main screen and adds it from its detail screen. */
    private static void addToCart(ActMain main, String name) {
        // The product is tapped on the main screen, so it must be visible on the current main tab.
        tapText(main, name);
        ActProductDetail detail = next(main, ActProductDetail.class);
        waitUntil("the add button", () -> detail.findViewById(R.id.btn_add_to_cart).isShown());
        click(detail.findViewById(R.id.btn_add_to_cart));
        returnResult(detail, main);
    }

    /** Opens the cart from the toolbar (location already allowed) and waits for its fees. */
    private static ActYourCart openCart(ActMain main) {
        // Grants the location permissions ahead of time, so the cart does not stop to ask for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        click(main.findViewById(R.id.img_cart));
        ActYourCart cart = next(main, ActYourCart.class);
        // The checkout button is enabled only after the fees are loaded, which this waits for.
        waitUntil("the cart's fees", () -> cart.findViewById(R.id.btn_checkout).isEnabled());
        assertShowsNone(cart.getWindow().getDecorView(), "Status", "Total free oos", "TvVIP", "VIP", "Brand", "1 store");
        return cart;
    }

    /** Lan fills her cart and checks out: step one of the checkout, ready. */
    private ActCheckOut checkout(ActMain main, String... products) {
        signIn("lan.nguyen@example.com", "secret123");
        for (String product : products) addToCart(main, product);
        ActYourCart cart = openCart(main);
        click(cart.findViewById(R.id.btn_checkout));
        ActCheckOut checkout = next(cart, ActCheckOut.class);
        // Step one is ready once its next button is enabled, after the payment methods have
        // loaded.
        waitUntil("step one", () -> checkout.mBtnNext.isEnabled());
        return checkout;
    }

    private static FragCheckOutAddress addressForm(ActCheckOut checkout) {
        // The address form belongs to the inner fragment of step two; it is ready when its main
        // layout is shown and its ward list is loaded.
        waitUntil("step two", () -> checkout.mViewPager.getCurrentItem() == 1);
        FragCheckOutAddress address = checkout.fragCheckOutStepTwo.getFragCheckOutAddress();
        waitUntil("the address form", () -> address.mLayoutMainData.isShown() && !address.getMListWardModels().isEmpty());
        return address;
    }

    private static void chooseOutOfStockOption(ActCheckOut checkout) {
        // Opens the out-of-stock option screen, picks removal and returns that choice to the
        // checkout.
        click(checkout.findViewById(R.id.tv_outofstock));
        ActShowOptionOutOfStock oos = next(checkout, ActShowOptionOutOfStock.class);
        tapText(oos, "Remove it from my order");
        returnResult(oos, checkout);
    }

    /** Steps one and two with "12 Nguyen Hue" picked from the look-up; the time table shown. */
    private static void toSchedule(ActCheckOut checkout) {
        // Leaves step one, fills number and street, and sends the address to the look-up; the
        // picked result lands on the map, and next goes on to step three.
        click(checkout.findViewById(R.id.btn_next));
        View form = addressForm(checkout).getView();
        type(form, R.id.edt_number, "12");
        type(form, R.id.edt_street_name, "Nguyen Hue");
        chooseOutOfStockOption(checkout);
        click(checkout.findViewById(R.id.btn_next));
        ActSelectAddress select = next(checkout, ActSelectAddress.class);
        tapText(select, "12 Nguyen Hue, Ben Nghe, District 1, Ho Chi Minh City");
        returnResult(select, checkout);
        waitUntil("the map", () -> checkout.fragCheckOutStepTwo.viewPager.getCurrentItem() == 1);
        click(checkout.findViewById(R.id.btn_next));
        waitUntil("step three", () -> checkout.mViewPager.getCurrentItem() == 2);
        waitUntil("the time table", () -> checkout.fragCheckOutStepThree.rvHourPicker.isShown());
    }

    /** Picks the first hour slot of the time table and waits for its fee. */
    private static void pickSlot(ActCheckOut checkout) {
        // Matches slot labels of the form "09:00am - 10:00am", which leaves out "Delivery within 1
        // hour"; the first such label in depth-first order is taken.
        View slot = find(checkout.fragCheckOutStepThree.rvHourPicker, v -> v.getId() == R.id.tv_hour
                && ((TextView) v).getText().toString().matches("\\d\\d:\\d\\d[ap]m - .*"));
        // Taps by the slot's text across the whole activity, so the first view with that text is
        // the one tapped.
        tapText(checkout, ((TextView) slot).getText().toString());
        waitUntil("the fee of the slot", () -> checkout.mBtnNext.isEnabled());
    }

    /** Tomatoes and a mango checked out through steps one to three, to the review of step four. */
    private ActCheckOut toReview(ActMain main) {
        ActCheckOut checkout = checkout(main, "Tomatoes", "Cat Chu mango");
        toSchedule(checkout);
        pickSlot(checkout);
        click(checkout.findViewById(R.id.btn_next));
        waitUntil("step four", () -> checkout.mViewPager.getCurrentItem() == 3);
        return checkout;
    }

    // ------------------------------------------------------------------ looking at screens

    /** The first shown view (depth first) that passes the test, or null. */
    private static View find(View v, Predicate<View> test) {
        // Checks each view's own visibility, not isShown, so a view that is INVISIBLE or GONE
        // hides its whole subtree, and root is tested as well.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (test.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View text(View root, String text) {
        // contentEquals compares with any CharSequence, so styled text matches on its characters.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static View text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    private static String money(Activity a, int id) {
        // Reads the amount from the value view inside the money row with the given id.
        return ((TextView) a.findViewById(id).findViewById(R.id.tv_money_value)).getText().toString();
    }

    /** Taps the shown text: the nearest view around it that reacts to a tap. */
    private static void tapText(View root, String text) {
        waitUntil("'" + text + "' on the screen", () -> text(root, text) != null);
        View v = text(root, text);
        // Climbs from the text toward the root; at each level a view inside it with a click
        // listener is used first, else the parent is tried.
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            View inside = find(v, View::hasOnClickListeners);
            if (inside != null) {
                v = inside;
                break;
            }
            v = (View) v.getParent();
        }
        click(v);
    }

    private static void tapText(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    private static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The latest dialog must be showing; its text is read from the platform's standard message
        // view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idles the main looper so the button's handler and what it posts run before the test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity has started a screen of the type: all it started so far, oldest first. */
    private static List<Intent> startedUntil(Activity from, Class<?> type) {
        List<Intent> started = new ArrayList<>();
        // Each poll drains every intent the shadow holds and puts each at the front of the batch,
        // reversing the order they come out, then appends the batch to the list.
        waitUntil(type.getSimpleName() + " to be started", () -> {
            List<Intent> newer = new ArrayList<>();
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                newer.add(0, i);
            }
            started.addAll(newer);
            // The wait ends once any collected intent targets the class, so intents started after
            // it are not included.
            return started.stream().anyMatch(i -> type.getName().equals(i.getComponent().getClassName()));
        });
        return started;
    }

    /** The intent of the first screen of the type that the activity started. */
    private static Intent startedIntent(Activity from, Class<?> type) {
        // startedUntil returns only once a matching intent exists, so the loop finds one and the
        // final throw is not reached.
        for (Intent i : startedUntil(from, type)) {
            if (type.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError();
    }
}
