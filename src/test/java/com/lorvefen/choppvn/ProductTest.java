package com.lorvefen.choppvn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.activity.ActAllProductRecipe;
import com.lorvefen.choppvn.gui.activity.ActCollectionProduct;
import com.lorvefen.choppvn.gui.activity.ActCollectionRecipe;
import com.lorvefen.choppvn.gui.activity.ActLoginEmail;
import com.lorvefen.choppvn.gui.activity.ActLoginFacebook;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActMessageDialog;
import com.lorvefen.choppvn.gui.activity.ActPlayRecipe;
import com.lorvefen.choppvn.gui.activity.ActRecipeDetail;
import com.lorvefen.choppvn.gui.activity.ActSignUp;
import com.lorvefen.choppvn.gui.activity.ActViewImage;
import com.lorvefen.choppvn.gui.customview.ZoomableImageView;
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart;
import com.lorvefen.choppvn.gui.activity.product_detail.ActProductDetail;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.tiagohm.markdownview.MarkdownView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Driven by finger taps on a phone-sized screen, so what is covered or out of sight can't be tapped. */
@Config(qualifiers = "w360dp-h740dp")
public class ProductTest extends StandInTest {

    /** From the explore tab a user opens two products, picks quantities, adds both to the cart, then updates one. */
    @Test
    public void productDetailAddsAndUpdatesCart() {
        ActMain main = open();
        tap(main, "Tomatoes");
        ActProductDetail tomatoes = next(main, ActProductDetail.class);
        // The first product page shows the favourite tip over everything until it is tapped.
        tap(tomatoes, tomatoes.getString(R.string.tutorial_favorite));
        assertTrue(TempDataDao.getKeyTutorialFavorite());
        assertEquals("Ripe red tomatoes.", text(tomatoes, R.id.tv_product_description));

        tap(tomatoes.findViewById(R.id.vp_image));
        ActViewImage images = next(tomatoes, ActViewImage.class);
        waitUntil("the zoomable image", () -> images.findViewById(R.id.image) instanceof ZoomableImageView);
        images.finish();

        // Minus at one is refused; plus twice makes three.
        tap(tomatoes.findViewById(R.id.btn_minus));
        assertEquals("1", text(tomatoes, R.id.tv_product_quantity));
        tap(tomatoes.findViewById(R.id.btn_plus));
        tap(tomatoes.findViewById(R.id.btn_plus));
        assertEquals("3", text(tomatoes, R.id.tv_product_quantity));
        assertEquals("75,000", money(tomatoes, R.id.layout_money_total));

        // A similar product, added as it is.
        tap(waitFor(tomatoes, "Carrots"));
        ActProductDetail carrots = next(tomatoes, ActProductDetail.class);
        tap(carrots.findViewById(R.id.btn_add_to_cart));
        assertTrue(carrots.isFinishing());
        tap(tomatoes.findViewById(R.id.btn_add_to_cart));
        returnTo(main, tomatoes);
        assertEquals(3.0, CartItemDao.getCartByProductId("recProdTomato").getQuantity(), 0.001);
        assertEquals(1.0, CartItemDao.getCartByProductId("recProdCarrot").getQuantity(), 0.001);

        // Opened again, the product offers an update of the quantity in the cart.
        tap(main, "Tomatoes");
        ActProductDetail again = next(main, ActProductDetail.class);
        assertEquals(again.getString(R.string.update_cart), text(again, R.id.btn_add_to_cart));
        assertEquals("3", text(again, R.id.tv_product_quantity));
        tap(again.findViewById(R.id.btn_minus));
        tap(again.findViewById(R.id.btn_add_to_cart));
        returnTo(main, again);
        assertEquals(2.0, CartItemDao.getCartByProductId("recProdTomato").getQuantity(), 0.001);
        assertEquals(2, CartItemDao.getAll().size());
    }

    /** Quantity rules: holding plus repeats but stops at the product's maximum; a sold-out product offers no way to add it. */
    @Test
    public void heldPlusStopsAtMaximumAndSoldOutCannotBeAdded() {
        ActMain main = open();
        tap(main, "Mixed herbs");
        ActProductDetail herbs = next(main, ActProductDetail.class);
        tap(herbs, herbs.getString(R.string.tutorial_favorite));
        assertTrue(text(herbs, R.id.tv_store_status).startsWith("Sold out"));
        assertFalse(herbs.findViewById(R.id.btn_add_to_cart).isShown());
        herbs.finish();

        tap(main, "Weekend barbecue");
        ActCollectionProduct barbecue = next(main, ActCollectionProduct.class);
        tap(barbecue, "Tiger prawns");
        ActProductDetail prawns = next(barbecue, ActProductDetail.class);
        hold(prawns.findViewById(R.id.btn_plus), 1500);
        assertEquals("3", text(prawns, R.id.tv_product_quantity));
        tap(prawns.findViewById(R.id.btn_add_to_cart));
        assertEquals(3.0, CartItemDao.getCartByProductId("recProdPrawns").getQuantity(), 0.001);
    }

    /** From the cart: an item opened there gets a note and a new quantity, another is deleted after a confirmation. */
    @Test
    public void cartItemEditedAndDeleted() {
        ActMain main = open();
        tap(main, "Tomatoes");
        ActProductDetail tomatoes = next(main, ActProductDetail.class);
        tap(tomatoes, tomatoes.getString(R.string.tutorial_favorite));
        tap(tomatoes.findViewById(R.id.btn_add_to_cart));
        returnTo(main, tomatoes);
        tap(main, "Carrots");
        ActProductDetail carrots = next(main, ActProductDetail.class);
        tap(carrots.findViewById(R.id.btn_add_to_cart));
        returnTo(main, carrots);

        tap(main.findViewById(R.id.action_cart));
        ActYourCart cart = next(main, ActYourCart.class);
        tap(cart, "Tomatoes");
        ActProductDetail item = next(cart, ActProductDetail.class);
        tap(item.findViewById(R.id.layout_special_note));
        type(item, R.id.edt_note, "Ripe ones, please");
        tap(item.findViewById(R.id.btn_plus));
        assertEquals(item.getString(R.string.save), text(item, R.id.btn_add_to_cart));
        tap(item.findViewById(R.id.btn_add_to_cart));
        returnTo(cart, item);
        assertEquals(2.0, CartItemDao.getCartByProductId("recProdTomato").getQuantity(), 0.001);
        assertEquals("Ripe ones, please", CartItemDao.getCartByProductId("recProdTomato").getNote());

        tap(cart, "Carrots");
        ActProductDetail doomed = next(cart, ActProductDetail.class);
        tap(doomed.findViewById(R.id.layout_delete));
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        returnTo(cart, doomed);
        assertNull(CartItemDao.getCartByProductId("recProdCarrot"));
        assertEquals(1, CartItemDao.getAll().size());
    }

    /** A logged-out user taps the heart, logs in, then favourites two products and drops one; the account tab lists them. */
    @Test
    public void favouritesAfterLogIn() {
        ActMain main = open();
        tap(main, "Carrots");
        ActProductDetail carrots = next(main, ActProductDetail.class);
        // The heart shows through the favourite tip; logged out, it asks for a log-in first.
        tap(carrots.findViewById(R.id.btn_favorite));
        ActLoginFacebook login = next(carrots, ActLoginFacebook.class);
        logIn(login, "lan.nguyen@example.com", "secret123");
        returnTo(carrots, login);

        tap(carrots.findViewById(R.id.btn_favorite));
        waitUntil("the heart to fill", () -> carrots.findViewById(R.id.btn_favorite).isSelected());
        carrots.finish();
        tap(main, "Morning glory");
        ActProductDetail greens = next(main, ActProductDetail.class);
        tap(greens.findViewById(R.id.btn_favorite));
        waitUntil("the heart to fill", () -> greens.findViewById(R.id.btn_favorite).isSelected());
        greens.finish();
        // Tomatoes were a favourite already: the heart is full, and a tap empties it.
        tap(main, "Tomatoes");
        ActProductDetail tomatoes = next(main, ActProductDetail.class);
        assertTrue(tomatoes.findViewById(R.id.btn_favorite).isSelected());
        tap(tomatoes.findViewById(R.id.btn_favorite));
        waitUntil("the heart to empty", () -> !tomatoes.findViewById(R.id.btn_favorite).isSelected());
        tomatoes.finish();
        assertEquals(Set.of("recProdMango", "recProdCarrot", "recProdMorningGlory"),
                server.state().favoritesOf("usr1001"));

        tap(((TabLayout) main.findViewById(R.id.tabs_main)).getTabAt(ExtraDefine.MENU_ACCOUNT_POSITION).view);
        tap(main, main.getString(R.string.account_tab_favorite));
        waitFor(main, "Morning glory");
        waitFor(main, "Carrots");
        waitFor(main, "Cat Chu mango");
    }

    /** A product collection and a recipe collection from the explore tab; a recipe's video; all its ingredients into the cart. */
    @Test
    public void recipesAndCollections() {
        ActMain main = open();
        tap(main, "Weekend barbecue");
        ActCollectionProduct barbecue = next(main, ActCollectionProduct.class);
        waitFor(barbecue, "Tiger prawns");
        waitFor(barbecue, "Pork belly");
        MarkdownView header = barbecue.findViewById(R.id.tv_collection_markdown);
        assertTrue(shadowOf(header).getLastLoadDataWithBaseURL().data.contains("<strong>Everything</strong> for a grill party."));
        // The cart icon of the toolbar is not covered by the share button.
        tap(barbecue.findViewById(R.id.action_cart));
        next(barbecue, ActYourCart.class).finish();
        barbecue.finish();

        tap(main, "Family dinners");
        ActCollectionRecipe dinners = next(main, ActCollectionRecipe.class);
        tap(waitFor(dinners, "Beef pho at home"));
        ActRecipeDetail pho = next(dinners, ActRecipeDetail.class);
        waitFor(pho, "Beef shank, 1 kg");
        // An ingredient reads as a recipe writes it, its quantity beside it.
        View carrots = (View) waitFor(pho, "Carrots, 500 g").getParent();
        assertEquals("0.5", ((TextView) carrots.findViewById(R.id.tv_product_unit)).getText().toString());
        // On screen the tabs stand over the ingredients, and the Instructions heading over the steps, below the ingredients.
        int[] ids = {R.id.rv_name_recipe, R.id.rv_ingredient, R.id.view_instruction, R.id.rv_instruction};
        for (int i = 1; i < ids.length; i++) {
            assertTrue(bottom(pho.findViewById(ids[i - 1])) <= top(pho.findViewById(ids[i])));
        }
        tap(pho.findViewById(R.id.pager_image_recipe));
        ActPlayRecipe video = next(pho, ActPlayRecipe.class);
        waitFor(video, "Video phoBoAtHome (ready)\nhttps://www.youtube.com/watch?v=phoBoAtHome");
        video.finish();

        tap(pho.findViewById(R.id.add_all_product));
        ActAllProductRecipe all = next(pho, ActAllProductRecipe.class);
        // All in stock are picked: 1 kg beef and 0.5 kg carrots; the herbs are sold out.
        assertEquals("290,000", money(all, R.id.layout_money_total));
        assertNotNull("the carrots' quantity and unit", findText(all.getWindow().getDecorView(), "0.5 kg"));
        // Fewer than one batch is refused; two batches double it; carrots are left out.
        tap(all.findViewById(R.id.btn_minus));
        assertEquals("1", text(all, R.id.tv_product_quantity));
        tap(all.findViewById(R.id.btn_plus));
        assertEquals("580,000", money(all, R.id.layout_money_total));
        tap(all, "Carrots");
        assertEquals("560,000", money(all, R.id.layout_money_total));
        tap(all.findViewById(R.id.btn_add_to_cart));
        returnTo(pho, all);
        assertEquals(2.0, CartItemDao.getCartByProductId("recProdBeef").getQuantity(), 0.001);
        assertEquals(1, CartItemDao.getAll().size());
        assertEquals(View.VISIBLE, pho.findViewById(R.id.img_cart_oval).getVisibility());
    }

    /** A product no one sells is requested from a search that found nothing, then one from the profile after an empty try. */
    @Test
    public void requestProductsNotSold() {
        ActMain main = open();
        signIn("lan.nguyen@example.com", "secret123");
        tap(main.findViewById(R.id.iv_search));
        type(main, main.searchEditext.getId(), "durian");
        tap(main.btnSearch);
        waitUntil("nothing found", () -> main.findViewById(R.id.btn_request_product).isShown());
        tap(main.findViewById(R.id.btn_request_product));
        assertEquals("durian", text(main, R.id.edt_content));
        tap(main.findViewById(R.id.btn_request));
        ActMessageDialog thanks = next(main, ActMessageDialog.class);
        assertEquals(main.getString(R.string.request_product_thank_you_message), text(thanks, R.id.tv_message));
        thanks.finish();

        tap(((TabLayout) main.findViewById(R.id.tabs_main)).getTabAt(ExtraDefine.MENU_ACCOUNT_POSITION).view);
        tap(main, main.getString(R.string.account_tab_profile));
        waitUntil("the profile", () -> main.findViewById(R.id.tv_request_product).isShown());
        tap(main.findViewById(R.id.tv_request_product));
        // An empty request is refused on the spot.
        tap(main.findViewById(R.id.btn_request));
        // The field shows its error mark.
        assertNotNull(((EditText) main.findViewById(R.id.edt_content)).getCompoundDrawables()[2]);
        assertEquals(1, server.state().productRequests().size());
        type(main, R.id.edt_content, "jackfruit");
        tap(main.findViewById(R.id.btn_request));
        next(main, ActMessageDialog.class);

        List<JsonObject> requests = server.state().productRequests();
        assertEquals(2, requests.size());
        assertEquals("durian", requests.get(0).get("requestProduct").getAsString());
        assertEquals("jackfruit", requests.get(1).get("requestProduct").getAsString());
        assertEquals("usr1001", requests.get(1).get("owner").getAsString());
    }

    /** From the log-in hub, through the sign-up screen's "log in" link, to the e-mail log-in. */
    static void logIn(ActLoginFacebook hub, String address, String password) {
        tap(hub.findViewById(R.id.tv_login));
        ActSignUp signUp = next(hub, ActSignUp.class);
        tap(signUp.findViewById(R.id.tv_more_info_login));
        ActLoginEmail email = next(signUp, ActLoginEmail.class);
        type(email, R.id.edt_email, address);
        type(email, R.id.edt_pass, password);
        tap(email.findViewById(R.id.btn_login));
        waitUntil("the log-in", email::isFinishing);
        returnTo(signUp, email);
        returnTo(hub, signUp);
    }

    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        tap(field);
        field.setText(text);
        // The typist pauses, and what the app does on a pause in typing (suggestions) happens.
        long end = System.currentTimeMillis() + 800;
        waitUntil("a pause", () -> System.currentTimeMillis() > end);
    }

    /** The app from its launcher, with the welcome message that greets a first start put away. */
    static ActMain open() {
        ActMain main = launch();
        waitUntil("the welcome message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The amount a MoneyLayout shows. */
    static String money(Activity activity, int id) {
        return ((TextView) activity.findViewById(id).findViewById(R.id.tv_money_value)).getText().toString();
    }

    /** Waits until some view of the activity shows the text. */
    static TextView waitFor(Activity activity, String text) {
        waitUntil(text, () -> findText(activity.getWindow().getDecorView(), text) != null);
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** The finished activity's result reaches the one that started it, as Android delivers it. */
    static void returnTo(Activity parent, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        returnResult(child, parent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing the text on screen, scrolling lists down until it shows. */
    static TextView find(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 40; i++) {
            TextView found = findText(root, text);
            if (found != null) {
                found.requestRectangleOnScreen(new Rect(0, 0, found.getWidth(), found.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
                if (found.getGlobalVisibleRect(new Rect())) {
                    centre(found);
                    return found;
                }
            }
            scrollDown(root);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Scrolls the list holding the view until the view sits in its middle, clear of headers stuck to its top. */
    static void centre(View view) {
        for (View parent = (View) view.getParent(); parent != null && parent.getParent() instanceof View; parent = (View) parent.getParent()) {
            if (parent.canScrollVertically(1) || parent.canScrollVertically(-1)) {
                int[] at = new int[2];
                int[] list = new int[2];
                view.getLocationInWindow(at);
                parent.getLocationInWindow(list);
                scroll(parent, at[1] + view.getHeight() / 2 - list[1] - parent.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    /** A finger tap on the text where the screen shows it, looked for again if a list redraws its rows meanwhile. */
    static void tap(Activity activity, String text) {
        for (int i = 0; i < 10; i++) {
            if (press(find(activity, text))) {
                return;
            }
        }
        throw new AssertionError(text + " never stayed on screen");
    }

    static void tap(View view) {
        if (!press(view)) {
            throw new AssertionError(view + " left the screen");
        }
    }

    /**
     * A finger tap on the middle of the view, after scrolling it into sight: the window decides who gets it. False,
     * with no touch, when the view has left the window before the finger lands.
     */
    static boolean press(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitUntil("no dialog in front of " + view, () -> !covered(view));
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isAttachedToWindow()) {
            return false;
        }
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        redraw(root);
        return true;
    }

    /** Whether a dialog of the view's screen stands in front of it. */
    static boolean covered(View view) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.getWindow().getDecorView() != view.getRootView()
                && activityOf(dialog.getContext()) == activityOf(view.getContext());
    }

    static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** A finger kept on the view for a while. */
    static void hold(View view, long millis) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window frame by frame for a while, as the screen does, so that scroll animations run to their end. */
    static void redraw(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** A shown text view with the text, preferring one in sight. */
    static TextView findText(View view, String text) {
        TextView any = null;
        for (TextView found : allTexts(view, text, new ArrayList<>())) {
            if (found.getGlobalVisibleRect(new Rect())) {
                return found;
            }
            any = any == null ? found : any;
        }
        return any;
    }

    static List<TextView> allTexts(View view, String text, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // A list row it took off the screen (to reuse it) can stay among its children for a while: not on screen.
        if (view instanceof TextView && view.isAttachedToWindow() && text.contentEquals(((TextView) view).getText())) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                allTexts(group.getChildAt(i), text, out);
            }
        }
        return out;
    }

    static void scrollDown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if ((view instanceof RecyclerView || view instanceof AbsListView) && view.canScrollVertically(1)) {
            scroll(view, 300);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scrollDown(group.getChildAt(i));
            }
        }
    }

    /** A swipe moving the content of a scrolling view up by dy pixels. */
    static void scroll(View view, int dy) {
        if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(dy);
        } else {
            view.scrollBy(0, dy);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
