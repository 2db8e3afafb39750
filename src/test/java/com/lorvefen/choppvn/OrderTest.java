/*
 * Robolectric tests of the signed-in account's orders: the list, the detail screen, cancelling,
 * rescheduling, paying, re-ordering, rating and tracking the delivery agent. openOrders signs in
 * and waits until the list matches the backend, and openDetail taps a row and builds
 * LastOrderDetailActivity from the started Intent. menu and confirm then drive the detail screen's
 * dialogs, and results are checked on server.state() and the local DAOs. placeOrder posts straight
 * to the backend over HTTP, so some orders exist without the app having created them. The tests
 * rely on the backend's order list matching the screen's rows: row 0 is the newest, scheduled
 * order and row 1 an older, completed one.
 */
package com.lorvefen.choppvn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActMessageDialog;
import com.lorvefen.choppvn.gui.activity.ActProfile;
import com.lorvefen.choppvn.gui.activity.ActRatingOrder;
import com.lorvefen.choppvn.gui.activity.ActTrackingAgent;
import com.lorvefen.choppvn.gui.activity.account.LastOrderDetailActivity;
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.fragment.account.AccountMenuFragment;
import com.lorvefen.choppvn.gui.fragment.account.OrderListTabFragment;
import com.lorvefen.choppvn.model.CartItemModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class OrderTest extends StandInTest {
    /**
     * Backend id of the signed-in account. ordersOf(LAN) gives this user's orders in the same
     * order the list shows them.
     */
    private static final String LAN = "usr1001";

    /** Lan opens the app, signs in, and opens the orders page of the account tab; waits until it lists her orders. */
    private ActMain openOrders() {
        ActMain main = launch();
        signIn("lan.nguyen@example.com", "secret123");
        // The account tab's fragment and its view come into being only after selection, so they
        // are polled before use.
        main.mTabLayoutMain.getTabAt(ExtraDefine.MENU_ACCOUNT_POSITION).select();
        waitUntil("the account tab", () -> main.getAccountMenuFragment() != null && main.getAccountMenuFragment().getView() != null);
        TabLayout tabs = main.getAccountMenuFragment().getView().findViewById(R.id.tablayout);
        // Half a second of main-looper time lets the account page finish setting up before its
        // inner tab is picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Inner tab 0 holds the order list.
        tabs.getTabAt(0).select();
        int count = server.state().ordersOf(LAN).size();
        // Done when the adapter holds as many orders as the backend and at least two rows are laid
        // out (or all rows, if fewer), since the tests read rows 0 and 1. For example, 1 order
        // needs 1 row and 5 orders need 2.
        waitUntil("the order list", () -> list(main) != null && list(main).getAdapter().getItemCount() == count
                && list(main).getChildCount() >= Math.min(count, 2));
        return main;
    }

    private static OrderListTabFragment ordersPage(ActMain main) {
        AccountMenuFragment account = main.getAccountMenuFragment();
        // Returns null until the account tab exists, so waitUntil lambdas can call it before the
        // fragment is created.
        return account == null ? null : account.getOrderFragment();
    }

    private static RecyclerView list(ActMain main) {
        return ordersPage(main) == null ? null : ordersPage(main).mRecycleLvOrder;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the order at this row of the list and opens its detail screen. */
    private static LastOrderDetailActivity openDetail(ActMain main, int row) {
        // The row must already be laid out, because getChildAt returns null past the laid-out
        // children.
        click(list(main).getChildAt(row));
        return next(main, LastOrderDetailActivity.class);
    }

    /** Opens the detail's ⋮ menu and picks the item at this position. */
    private static void menu(LastOrderDetailActivity detail, int position) {
        // Keeping the previous dialog lets the check below tell the new menu apart from one left
        // over from an earlier call.
        android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(detail.binding.ivMore);
        android.app.AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the order menu opens", menu != null && menu != before && menu.isShowing());
        // Positions as the tests use them: 0 reschedules, 1 cancels and 2 pays.
        shadowOf(menu).clickOnItem(position);
        // Fifty milliseconds of looper time run the work the item click posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Answers the latest confirm dialog with its positive button. */
    private static void confirm() {
        // The cast requires the latest dialog to be an androidx AlertDialog; a framework dialog
        // fails the test with ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Places an order for Lan on the backend, delivered tomorrow at 10, as her other phone would; returns it. */
    private JsonObject placeOrder(String paymentType) throws Exception {
        // The scheduling times are sent as day/month/year text with seconds.
        DateTimeFormatter dmy = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
        // The slot starts tomorrow at 10:00:00 and ends an hour later at 11:00:00, so it always
        // lies in the future.
        LocalDateTime start = LocalDate.now().plusDays(1).atTime(10, 0);
        JsonObject item = new JsonObject();
        item.addProperty("productId", "recProdMango");
        item.addProperty("quantity", 2);
        item.addProperty("storeId", "recStFreshMartD1");
        JsonArray cart = new JsonArray();
        cart.add(item);
        JsonObject time = new JsonObject();
        time.addProperty("start", dmy.format(start));
        time.addProperty("end", dmy.format(start.plusHours(1)));
        JsonObject recipient = new JsonObject();
        recipient.addProperty("name", "Lan Nguyen");
        recipient.addProperty("phone", "0901234567");
        JsonObject destination = new JsonObject();
        destination.addProperty("address", "12 Nguyen Hue, Ben Nghe, District 1, Ho Chi Minh City");
        destination.addProperty("coordinates", "106.7035,10.7745");
        JsonObject order = new JsonObject();
        order.addProperty("userId", LAN);
        order.addProperty("paymentType", paymentType);
        order.add("cart", cart);
        order.add("schedulingTime", time);
        order.add("recipient", recipient);
        order.add("destination", destination);
        JsonObject body = new JsonObject();
        body.add("order", order);
        // The port comes from the standin.port system property, or 8765 when unset. The order goes
        // straight to the backend's v3 orders endpoint, bypassing the app.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:"
                + Integer.getInteger("standin.port", 8765) + "/v3/orders").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException for an error status, so a rejected order fails the
        // test. Otherwise the reply's order object, which carries its id and alias, is returned.
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("order");
        }
    }

    /** The account tab lists the user's orders newest first; one opens with its items and billing. */
    @Test
    public void orderListOpensDetail() {
        // An order stored without notes is listed like the others.
        server.state().ordersOf(LAN).get(1).remove("notes");
        ActMain main = openOrders();
        List<JsonObject> orders = server.state().ordersOf(LAN);
        // Each laid-out row's name must equal the backend alias at the same index, which confirms
        // the newest-first order.
        for (int i = 0; i < list(main).getChildCount(); i++) {
            assertEquals(orders.get(i).get("alias").getAsString(), text(list(main).getChildAt(i), R.id.tv_order_name));
        }
        assertShowsNone(main.getWindow().getDecorView(), "Order empty");
        // The empty-list text is checked both by content and by its own view being hidden.
        assertTrue(!ordersPage(main).mTvOrderEmpty.isShown());
        JsonObject older = orders.get(1);
        LastOrderDetailActivity detail = openDetail(main, 1);
        assertEquals(older.get("alias").getAsString(), detail.binding.toolBar1.tvActionbarTitle.getText().toString());
        // The cart list has one row more than the order has lines.
        assertEquals(older.getAsJsonArray("cart").size(), detail.binding.lvYourCart.getAdapter().getCount() - 1);
        assertEquals("Lan Nguyen", detail.binding.layoutOrderDetail.tvOrderRecipient.getText().toString());
        assertShowsNone(detail.getWindow().getDecorView(), "Status", "Total free oos", "TvVIP", "VIP", "Brand");
        click(detail.binding.ivBillingIc);
        MoneyLayout total = ShadowDialog.getLatestDialog().findViewById(R.id.layout_money_total);
        // The billing dialog's total must match the backend billing total to within 0.5.
        assertEquals(older.getAsJsonObject("billing").get("total").getAsDouble(), total.getValue(), 0.5);

        // The newest order is not shopped yet: its lines show the ordered quantity and price (1 kg of beef).
        LastOrderDetailActivity newest = openDetail(main, 0);
        ListAdapter lines = newest.binding.lvYourCart.getAdapter();
        View beef = null;
        // Rows are built straight from the adapter, and rows without tv_product_name are skipped.
        // If no beef row exists, beef stays null and the assertion below throws.
        for (int i = 0; i < lines.getCount(); i++) {
            View line = lines.getView(i, null, newest.binding.lvYourCart);
            if (line.findViewById(R.id.tv_product_name) != null && "Beef Shank".equals(text(line, R.id.tv_product_name))) beef = line;
        }
        assertEquals(280000, ((MoneyLayout) beef.findViewById(R.id.layout_product_total)).getValue(), 0.5);
    }

    /** A delivered order is refused; a scheduled one is cancelled on the backend and the list shows it. */
    @Test
    public void cancelOrder() {
        ActMain main = openOrders();
        List<JsonObject> orders = server.state().ordersOf(LAN);
        LastOrderDetailActivity delivered = openDetail(main, 1);
        // Row 1 is completed, so after confirming the cancel the app must show the refusal screen
        // and leave the backend status as it was.
        menu(delivered, 1);
        confirm();
        ActMessageDialog refused = next(delivered, ActMessageDialog.class);
        assertEquals("An order that is completed can no longer be canceled.", text(refused.getWindow().getDecorView(), R.id.tv_message));
        assertEquals("completed", orders.get(1).get("status").getAsString());

        LastOrderDetailActivity scheduled = openDetail(main, 0);
        menu(scheduled, 1);
        confirm();
        // After the backend accepts the cancel, the detail screen finishes itself.
        waitUntil("the detail to close", scheduled::isFinishing);
        assertEquals("canceled", orders.get(0).get("status").getAsString());
        // The backend lists it with no lines now: its row still shows the order, not the row's last one.
        orders.get(0).add("cart", new JsonArray());
        // Refreshing reloads the list from the backend, whose order 0 now has an empty cart; its
        // row must still read as canceled.
        ordersPage(main).onRefresh();
        String canceled = main.getString(R.string.canceled);
        waitUntil("the list to show the cancelled order", () -> canceled.equals(text(list(main).getChildAt(0), R.id.tv_order_status)));
    }

    /** Rescheduling picks a slot in the time table sheet; the backend keeps the new slot. */
    @Test
    public void rescheduleOrder() {
        ActMain main = openOrders();
        JsonObject order = server.state().ordersOf(LAN).get(0);
        // The start time is kept so the later poll can spot the backend change.
        String before = order.getAsJsonObject("schedulingTime").get("start").getAsString();
        LastOrderDetailActivity detail = openDetail(main, 0);
        menu(detail, 0);
        RecyclerView days = detail.binding.rvHourPicker;
        // The sheet's day list must be visible and filled before a slot can be picked.
        waitUntil("the time table", () -> days.getVisibility() == View.VISIBLE && days.getChildCount() > 0);
        assertTrue(!detail.binding.btnConfirmReschedule.isEnabled());
        // Each laid-out day holds its own hour list; the first hour of the last laid-out day is
        // picked.
        RecyclerView hours = days.getChildAt(days.getChildCount() - 1).findViewById(R.id.rv_hour_list);
        click(hours.getChildAt(0).findViewById(R.id.layout_item_hour));
        assertTrue(detail.binding.btnConfirmReschedule.isEnabled());
        // Save stands whole under the slots inside the window, where a finger reaches it.
        View save = detail.binding.btnConfirmReschedule;
        // The inherited bottom gives the button's lower edge, which must lie within the decor
        // view's height. The button must also have a height above zero.
        assertTrue(save.getHeight() > 0 && bottom(save) <= detail.getWindow().getDecorView().getHeight());
        click(detail.binding.btnConfirmReschedule);
        waitUntil("the new slot on the backend", () -> !before.equals(order.getAsJsonObject("schedulingTime").get("start").getAsString()));
        // The backend start must equal the value the detail screen derived from the chosen slot.
        assertEquals(detail.getRescheduleTimeStart(), order.getAsJsonObject("schedulingTime").get("start").getAsString());
        // The success dialog's standard message view must carry reschedule_successfully.
        waitUntil("the success message", () -> ShadowDialog.getLatestDialog().isShowing()
                && main.getString(R.string.reschedule_successfully).equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message)));
    }

    /** Paying a pending ZaloPay order: the payment is created, ZaloPay answers unpaid, the app says so. */
    @Test
    public void payPendingOrderByZaloPay() throws Exception {
        // The order is placed before the list loads, so it becomes the newest order at row 0,
        // which the alias check confirms.
        JsonObject placed = placeOrder("zalopay");
        ActMain main = openOrders();
        LastOrderDetailActivity detail = openDetail(main, 0);
        assertEquals(placed.get("alias").getAsString(), detail.binding.toolBar1.tvActionbarTitle.getText().toString());
        // Item 2 starts the payment; the backend answers unpaid, so the failure screen opens.
        menu(detail, 2);
        ActMessageDialog failed = next(detail, ActMessageDialog.class);
        assertEquals(main.getString(R.string.zalo_payment_fail), text(failed.getWindow().getDecorView(), R.id.tv_message));
        JsonObject billing = server.state().order(placed.get("id").getAsString()).getAsJsonObject("billing");
        // Both the billing status and the first paid-detail entry must still read pending.
        assertEquals("pending", billing.get("paymentStatus").getAsString());
        assertEquals("pending", billing.getAsJsonArray("paidDetail").get(0).getAsJsonObject().get("status").getAsString());
    }

    /** Re-ordering a past order checks its items on the backend, puts them in the cart and opens the cart. */
    @Test
    public void reorderPastOrder() {
        ActMain main = openOrders();
        LastOrderDetailActivity detail = openDetail(main, 1);
        // Re-adding first asks for confirmation, which confirm() answers.
        click(detail.binding.btnReadd);
        confirm();
        // The completed order has two distinct products, so the cart is polled until both lines
        // are stored.
        waitUntil("the items in the cart", () -> CartItemDao.getAll().size() == 2);
        CartItemModel tomato = CartItemDao.getCartByProductId("recProdTomato");
        assertEquals(2, tomato.getQuantity(), 0);
        // A second dialog reports that the items were added; its positive button starts the cart.
        waitUntil("the done message", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        confirm();
        Intent cart = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActYourCart.class.getName(), cart.getComponent().getClassName());
        assertTrue(cart.getBooleanExtra(ExtraDefine.EXTRA_CART_CHECKOUT, false));
    }

    /** When the last placed order is completed, the main screen's review sheet saves stars and comment on it. */
    @Test
    public void rateCompletedOrder() throws Exception {
        launch();
        signIn("lan.nguyen@example.com", "secret123");
        JsonObject placed = placeOrder("cod");
        String id = placed.get("id").getAsString();
        TempDataDao.setLastOrderJson(placed.toString()); // what the checkout keeps after placing an order
        server.state().setOrderStatus(id, "completed");
        // A new ActMain is built after the stored order and the completed status are in place, so
        // its startup sees both.
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        waitUntil("the review sheet", () -> placed.get("alias").getAsString().equals(main.binding.tvReviewOrderAlias.getText().toString())
                && BottomSheetBehavior.from(main.binding.flReviewOrder).getState() == BottomSheetBehavior.STATE_EXPANDED);
        // Submit stays disabled until a star is chosen.
        assertTrue(!main.binding.btnReviewSubmit.isEnabled());
        // A finger on the middle of the 3rd star (a star is as wide as the bar's drawable) gives 3.
        RatingBar bar = main.binding.reviewRatingBar;
        // Padding plus 2.5 star widths lands on the middle of the third star. For example, padding
        // 0 and 40-pixel stars give x = 100, inside the third star's 80–120 span.
        float x = bar.getPaddingLeft() + 2.5f * bar.getProgressDrawable().getIntrinsicWidth();
        // A down event and an up event 50 ms later at the same point make a tap, which the
        // RatingBar turns into a rating.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        main.binding.edtReviewComment.setText("Sweet mangoes");
        click(main.binding.btnReviewSubmit);
        waitUntil("the rating on the backend", () -> server.state().order(id).has("rating"));
        JsonObject rating = server.state().order(id).getAsJsonObject("rating");
        assertEquals(3, rating.get("serviceRate").getAsInt());
        assertEquals("Sweet mangoes", rating.get("comment").getAsString());
        waitUntil("the sheet to close", () -> BottomSheetBehavior.from(main.binding.flReviewOrder).getState() == BottomSheetBehavior.STATE_HIDDEN);
        // After the rating is saved, the stored last order is cleared to an empty string.
        assertEquals("", TempDataDao.getLastOrderJson());
    }

    /** On the older screen, ActRatingOrder shows when the order was completed and saves the stars and comment. */
    @Test
    public void rateOrderOnOlderScreen() throws Exception {
        launch();
        signIn("lan.nguyen@example.com", "secret123");
        String id = placeOrder("cod").get("id").getAsString();
        server.state().setOrderStatus(id, "completed");
        // The order is read back after setOrderStatus so that it carries completedAt.
        JsonObject completed = server.state().order(id);
        ActRatingOrder rating = Robolectric.buildActivity(ActRatingOrder.class,
                new Intent().putExtra("EXTRA_ORDER", completed.toString())).setup().get();
        String completedAt = completed.get("completedAt").getAsString();
        // completedAt is read by position as yyyy-MM-ddTHH:mm:ss. Characters 8–10 give the day,
        // 5–7 the month and 0–4 the year, and they are joined as dd/MM/yyyy.
        String date = completedAt.substring(8, 10) + "/" + completedAt.substring(5, 7) + "/" + completedAt.substring(0, 4);
        // The time part is shifted seven hours on a LocalTime, which wraps at midnight without
        // touching the date. For example, 03:15:00 becomes 10:15 AM.
        String time = java.time.LocalTime.parse(completedAt.substring(11, 19)).plusHours(7)
                .format(DateTimeFormatter.ofPattern("hh:mm a"));
        assertEquals(String.format(rating.getString(R.string.rating_order_screen_description), date, time),
                text(rating.getWindow().getDecorView(), R.id.tv_order_time));
        // The fifth star button gives a serviceRate of 5, which the backend check confirms.
        click(rating.findViewById(R.id.btn_star_5));
        ((TextView) rating.findViewById(R.id.edt_comment)).setText("On time");
        click(rating.findViewById(R.id.btn_submit));
        waitUntil("the rating on the backend", () -> server.state().order(id).has("rating"));
        assertEquals(5, server.state().order(id).getAsJsonObject("rating").get("serviceRate").getAsInt());
        waitUntil("the screen to close", rating::isFinishing);
    }

    /** The tracking screen that the profile screen opens shows the agent's name and photo from the realtime database. */
    @Test
    public void trackDeliveryAgent() {
        launch();
        signIn("lan.nguyen@example.com", "secret123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // EXTRA_IS_OPEN_LIST_ODER opens the profile screen on its order list, which the title
        // check confirms.
        ActProfile profile = Robolectric.buildActivity(ActProfile.class,
                new Intent().putExtra(ExtraDefine.EXTRA_IS_OPEN_LIST_ODER, true)).setup().get();
        assertEquals(profile.getString(R.string.order), text(profile.getWindow().getDecorView(), R.id.tv_actionbar_title));
        // The tracking screen is opened directly with the agent's id rather than through a list
        // row.
        profile.openShowMapAgentScreen("agtTuan");
        ActTrackingAgent tracking = next(profile, ActTrackingAgent.class);
        // The agent's name and panel arrive from the realtime database after the screen starts, so
        // both are polled.
        waitUntil("the agent's name", () -> "Tuan Pham".equals(text(tracking.getWindow().getDecorView(), R.id.tv_name_agent)));
        waitUntil("the agent panel", () -> tracking.findViewById(R.id.chopper_info).getVisibility() == View.VISIBLE);
    }
}
