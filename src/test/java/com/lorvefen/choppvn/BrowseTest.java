/*
 * Robolectric tests of the browsing screens of the main activity: the explore feed with its groups
 * and banners, the stores tab and a store's own search, the categories tab with its per-store
 * groups and paged lists, the search tab with store filtering, and the start-up in-app messages.
 * Each test launches the main screen against the server state it prepares first. It then walks the
 * view tree with the helpers at the bottom: seek waits and scrolls lists until a text appears,
 * find waits for an id, and ancestor climbs to the clickable container. Time moves in 100 ms steps
 * of the main looper, except where the app's timer needs real time.
 */
package com.lorvefen.choppvn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.activity.ActCollectionRecipe;
import com.lorvefen.choppvn.gui.activity.ActLoginFacebook;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActSelectStore;
import com.lorvefen.choppvn.gui.activity.group.ActGroupExplore;
import com.lorvefen.choppvn.gui.activity.in_store.StoreActivity;
import com.lorvefen.choppvn.gui.activity.product_detail.ActProductDetail;
import com.lorvefen.choppvn.gui.fragment.category.FragTabCategory;
import com.lorvefen.choppvn.gui.fragment.explore.FragTabExplore;
import com.lorvefen.choppvn.gui.fragment.search.SearchMenuFragment;
import com.lorvefen.choppvn.gui.fragment.store.FragTabStores;
import com.lorvefen.choppvn.gui.holder.ProductExploreHolderV3;
import com.lorvefen.choppvn.model.ProductDbModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class BrowseTest extends StandInTest {

    /** The explore feed shows the segment's groups; a heading opens the whole group, a banner its link. */
    @Test
    public void exploreShowsGroupsAndOpensThem() {
        // Empties the collection's image list before launch, so the collections group must fall
        // back to showing this collection by its name.
        server.state().collection("recColDinners").getAsJsonObject("fields").add("images", new JsonArray());
        ActMain main = launch();
        FragTabExplore tab = fragment(main, FragTabExplore.class);
        // The explore tab holds its feed in an inner fragment that is created later, so the test
        // waits for both the field and its view.
        waitUntil("the explore feed", () -> tab.mFragExplore != null && tab.mFragExplore.getView() != null);
        RecyclerView feed = tab.mFragExplore.getView().findViewById(R.id.rv_explore_group);
        assertNotNull(seek(feed, R.id.tv_group_name, "Cook tonight"));
        // A null from seek comes only after its 8-second deadline, so this negative check always
        // costs the full wait.
        assertNull("a group of the other segment", seek(feed, R.id.tv_group_name, "Popular dishes"));

        View fresh = seek(feed, R.id.tv_group_name, "Fresh today");
        // The group name itself is not the tap target; the header container around it carries the
        // click.
        click(ancestor(fresh, R.id.ct_title));
        ActGroupExplore group = next(main, ActGroupExplore.class);
        assertNotNull(seek(group.getWindow().getDecorView(), R.id.tv_product_name, "Tomatoes"));
        // The collections' group shows a collection without pictures by its name, and it opens.
        click(ancestor(seek(feed, R.id.tv_group_name, "Collections"), R.id.ct_title));
        ActGroupExplore collections = next(main, ActGroupExplore.class);
        click(ancestor(seek(collections.getWindow().getDecorView(), R.id.tv_collection_name, "Family dinners"), R.id.item_root));
        next(collections, ActCollectionRecipe.class);

        // The first banner carries "category::recCatFruit": the categories tab opens on fruit.
        feed.scrollToPosition(0);
        idle();
        ViewPager2 banners = (ViewPager2) find(feed, R.id.vp_image);
        banners.setCurrentItem(0, false);
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, which is the
        // only way here to get at a page's view holder.
        RecyclerView pages = (RecyclerView) banners.getChildAt(0);
        waitUntil("the first banner", () -> pages.findViewHolderForAdapterPosition(0) != null);
        click(pages.findViewHolderForAdapterPosition(0).itemView);
        // The banner's link switches the main pager rather than starting an activity, so the test
        // checks the pager's position.
        waitUntil("the categories tab", () -> main.binding.viewPagerMain.getCurrentItem() == ExtraDefine.MENU_CATEGORIES_POSITION);
        assertNotNull(seek(fragment(main, FragTabCategory.class).getView(), R.id.tv_product_name, "Cat Chu mango"));
    }

    /** The stores tab lists the stores by type; a store shows its groups and searches its own products. */
    @Test
    public void storeShowsItsGroupsAndSearchesInside() {
        ActMain main = launch();
        main.mTabLayoutMain.getTabAt(ExtraDefine.MENU_STORES_POSITION).select();
        FragTabStores tab = fragment(main, FragTabStores.class);
        waitUntil("the store list", () -> tab.mFragStoreList != null && tab.mFragStoreList.getView() != null);
        RecyclerView groups = tab.mFragStoreList.getView().findViewById(R.id.rv_group_store_list);
        // Looks up the "grocery" type heading, then climbs to its row in the list and taps the
        // store item inside that row.
        View grocery = seek(groups, R.id.tv_group_name, "grocery");
        View row = ancestorRow(grocery, groups);
        click(find(row, R.id.layout_store_item));

        StoreActivity store = next(main, StoreActivity.class);
        assertEquals("Green Farm", store.binding.toolBarMain.tvActionbarTitle.getText().toString());
        // A category group asks /groups/{category id} for its next page: Green Farm has no more vegetables.
        View vegetables = seek(store.binding.rvProductGroup, R.id.tv_group_title, "Vegetables");
        ProductExploreHolderV3 holder = (ProductExploreHolderV3) store.binding.rvProductGroup.findContainingViewHolder(vegetables);
        // Waits until the holder reports that every page of the group has been loaded, after the
        // follow-up request has returned nothing more.
        waitUntil("the vegetables' next page", holder::isLoadAll);
        // The group's grid stands whole in its row: a cell of its second row lies inside it.
        View secondRow = ((RecyclerView) holder.itemView.findViewById(R.id.rv_product)).getLayoutManager().findViewByPosition(2);
        assertNotNull(secondRow);
        // Compares the edges of the cell with those of the group's row: the cell's top and bottom
        // must lie within the row's.
        assertTrue(top(secondRow) >= top(holder.itemView) && bottom(secondRow) <= bottom(holder.itemView));
        RecyclerView names = store.binding.rvNameGroup;
        // An id of -1 lets seek match the chip text whatever view holds it.
        assertNotNull(seek(names, -1, "Vegetables"));
        assertNotNull(seek(names, -1, "Meat & fish"));
        assertNotNull(seek(store.binding.rvProductGroup, R.id.tv_product_name, "Tiger prawns"));
        // The store's banner is followed at once by its first group.
        store.binding.rvProductGroup.scrollToPosition(0);
        idle();
        RecyclerView.LayoutManager rows = store.binding.rvProductGroup.getLayoutManager();
        View banner = rows.findViewByPosition(0), first = rows.findViewByPosition(1);
        // The first group's top may sit no lower than the feature pager's bottom plus the banner
        // row's bottom padding, so no gap is left between them.
        assertTrue(first != null && top(first) <= bottom(banner.findViewById(R.id.view_pager_feature)) + banner.getPaddingBottom());
        // A chip scrolls the list to its group, past the store's slide show.
        click(seek(names, R.id.tv_name_group, "Meat & fish"));
        // Both conditions are needed: position 0 (the banner) must have no holder, meaning it
        // scrolled off, and the meat group's title must be visible.
        waitUntil("the meat group on top", () -> store.binding.rvProductGroup.findViewHolderForAdapterPosition(0) == null
                && findText(store.binding.rvProductGroup, R.id.tv_group_title, "Meat & fish") != null);

        // Search within the store: an empty box searches nothing, a known word lists it; after that, typing
        // suggests again and an unknown word says so.
        click(store.binding.toolBarMain.actionSearch);
        EditText box = store.binding.toolBarMain.layoutSearchToolbarInclude.edtSearchToolbar;
        // Searching with the box still empty must leave the suggestions up and show neither
        // results nor the not-found message.
        click(store.binding.toolBarMain.layoutSearchToolbarInclude.btnSearchToolbar);
        idle();
        assertTrue(store.binding.rvSuggestions.isShown());
        assertTrue(!store.binding.layoutSearchNotFound.getRoot().isShown() && !store.binding.ctGroup.isShown());
        box.setText("mango");
        click(store.binding.toolBarMain.layoutSearchToolbarInclude.btnSearchToolbar);
        waitUntil("the results", () -> store.binding.ctGroup.isShown());
        assertNotNull(seek(store.binding.rvProductGroup, R.id.tv_product_name, "Cat Chu mango"));
        assertNull(seek(store.binding.rvProductGroup, R.id.tv_product_name, "Tomatoes"));
        // type sleeps in real time so that the app's suggestion timer fires after the earlier
        // search.
        type(box, "mang");
        assertNotNull(seek(store.binding.rvSuggestions, R.id.tv_search_child, "Cat Chu mango"));
        box.setText("durian");
        click(store.binding.toolBarMain.layoutSearchToolbarInclude.btnSearchToolbar);
        TextView notFound = store.binding.layoutSearchNotFound.tvSearchNotFoundMessage;
        waitUntil("the not-found message", () -> notFound.isShown() && notFound.getText().toString().contains("durian"));
        // A search with no matches hides the result groups as well as showing the message.
        assertTrue(!store.binding.ctGroup.isShown());
    }

    /** A category lists its products per store; a full group opens its paged list, where a product opens its detail. */
    @Test
    public void categoryListsProductsPerStore() {
        ActMain main = launch();
        main.mTabLayoutMain.getTabAt(ExtraDefine.MENU_CATEGORIES_POSITION).select();
        View tab = fragment(main, FragTabCategory.class).getView();
        // The category name is not clickable itself; its root layout takes the tap.
        click(ancestor(seek(tab, R.id.item_category_name, "Vegetables"), R.id.item_category_layout_root));
        assertNotNull(seek(tab, R.id.tv_group_title, "Green Farm"));
        assertNotNull(seek(tab, R.id.tv_product_name, "Carrots"));
        // Fresh Mart District 1 has 13 vegetables: its group shows 11 of them and a "see all" cell.
        View freshMart = ancestor(seek(tab, R.id.tv_group_title, "Fresh Mart"), R.id.layout_list_data);
        List<String> shown = texts(freshMart, R.id.tv_product_name);
        // texts counts every shown product name in the group's row, so 11 cells means the
        // remaining 2 of the 13 vegetables sit only behind "see all".
        assertEquals(11, shown.size());

        click(find(freshMart, R.id.item_see_all));
        View list = find(tab, R.id.layout_root_frag);
        assertNotNull(seek(list, R.id.tv_product_name, "Bitter melon"));
        // A null here again waits out seek's full deadline.
        assertNull("only Fresh Mart's products", seek(list, R.id.tv_product_name, "Carrots"));
        String hidden = null;
        // Keeps the last of three known products that the group's cells did not show, so the
        // detail is opened from a product reached only through the paged list.
        for (String name : new String[]{"Bitter melon", "Sweet potato", "Pumpkin"}) {
            if (!shown.contains(name)) hidden = name;
        }
        View cell = ancestor(seek(list, R.id.tv_product_name, hidden), R.id.layout_root_product_item);
        // findId does not wait, which is enough because the cell was already found on screen.
        click(findId(cell, R.id.layout_click_effect));
        Intent detail = started(main, ActProductDetail.class);
        // The detail screen gets the chosen product as a parcelable under this extra key, and its
        // name must match the tapped cell.
        ProductDbModel product = detail.getParcelableExtra("EXTRA_PRODUCT_MODEL_SELECTED");
        assertEquals(hidden, product.getName());
    }

    /** Search suggests keywords, groups results by store, narrows to one store, and says when nothing is found. */
    @Test
    public void searchGroupsResultsAndFiltersByStore() {
        ActMain main = launch();
        main.mTabLayoutMain.getTabAt(ExtraDefine.MENU_SEARCH_POSITION).select();
        waitUntil("the search tab", () -> fragment(main, SearchMenuFragment.class).getView() != null);
        View tab = fragment(main, SearchMenuFragment.class).getView();
        // The trending keywords are on screen before anything is typed.
        assertNotNull(seek(tab, R.id.tv_trending_search, "xoài"));

        // An empty search asks nothing.
        click(main.btnSearch);
        idle();
        assertTrue(find(tab, R.id.trending_search).isShown());
        // findId returns at once instead of waiting, so this checks that no not-found message
        // appeared during the idle step.
        assertNull(findId(tab, R.id.tv_search_not_found_message));

        // Live suggestions, then a search grouped by store.
        type(main.searchEditext, "mang");
        // Suggestions show after the app's timer fires, a real-time wait that type covers.
        assertNotNull(seek(tab, R.id.tv_search_child, "Cat Chu mango"));
        type(main.searchEditext, "mango");
        click(main.btnSearch);
        assertNotNull(seek(tab, R.id.tv_group_title, "Fresh Mart"));
        assertNotNull(seek(tab, R.id.tv_group_title, "Green Farm"));

        // The store filter narrows the same search to one store.
        click(find(tab, R.id.layout_store_selection));
        ActSelectStore select = next(main, ActSelectStore.class);
        click(ancestor(seek(select.getWindow().getDecorView(), R.id.tv_store_name, "Green Farm"), R.id.layout_search_store_item));
        // The store picker closes itself after the tap, and back passes its result to the main
        // screen.
        back(select, main);
        assertNotNull(seek(tab, R.id.tv_store_selected, "Green Farm"));
        // Once one store is chosen, results are grouped under a category title and the other
        // store's group is gone.
        assertNotNull(seek(tab, R.id.tv_group_title, "Fruit"));
        assertNull(seek(tab, R.id.tv_group_title, "Fresh Mart"));

        // A word nothing matches shows the not-found message with the way to request it.
        type(main.searchEditext, "durian");
        click(main.btnSearch);
        TextView notFound = (TextView) find(tab, R.id.tv_search_not_found_message);
        waitUntil("the not-found message", () -> notFound.isShown() && notFound.getText().toString().contains("durian"));
        click(find(tab, R.id.btn_request_product));
        // Requesting a missing product starts the login screen, which started checks by the
        // component class name.
        started(main, ActLoginFacebook.class);
    }

    /** The start-up in-app messages show once each, a repeating one again only after its interval. */
    @Test
    public void inAppMessagesFollowTheirTimeline() {
        ActMain main = launch();
        // Passing null accepts any dialog that is showing and has a title.
        AlertDialog welcome = waitForDialog(null);
        assertEquals("Welcome!", shadowOf(welcome).getTitle().toString());
        welcome.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The welcome message's positive button switches the main pager to the categories tab.
        waitUntil("the fruit category", () -> main.binding.viewPagerMain.getCurrentItem() == ExtraDefine.MENU_CATEGORIES_POSITION);

        // A second main activity acts as the next app start: the welcome message must not return,
        // so the next dialog is the weekend one.
        Robolectric.buildActivity(ActMain.class).setup();
        AlertDialog weekend = waitForDialog(welcome);
        assertEquals("Weekend deals", shadowOf(weekend).getTitle().toString());
        weekend.dismiss();
        // The third start must show no new dialog, so the latest dialog stays the dismissed
        // weekend one, whose interval has not passed.
        Robolectric.buildActivity(ActMain.class).setup();
        idle();
        assertEquals(weekend, ShadowAlertDialog.getLatestAlertDialog());
    }

    // ------------------------------------------------------------------ helpers

    /** Types into the box and lets the app's 300 ms suggestion timer (a real-time timer) go off. */
    private static void type(EditText box, String text) {
        box.setText(text);
        try {
            // Real sleep is needed because the looper's fake clock does not move that timer; 500
            // ms leaves room beyond its 300 ms.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within the next 100 ms of fake time, without
        // running tasks scheduled further ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Waits for a dialog that differs by identity from the one passed in, is showing and has a
     * title, so an earlier or untitled dialog is not taken.
     */
    private static AlertDialog waitForDialog(AlertDialog after) {
        waitUntil("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog() != after
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Scans only the fragments added directly to the activity's fragment manager, returning the
     * first of the type; nested fragments are reached through fields instead.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(ActMain main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The intent the activity started for the given screen. */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        // The peek waits without consuming; the following get removes the intent, so a later call
        // sees the next started screen.
        waitUntil(type.getSimpleName() + " to be started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands a closed screen's result back to the one that started it, as Android does. */
    private static void back(Activity child, Activity parent) {
        // The child is expected to finish on its own; only then is its result handed over.
        waitUntil(child.getClass().getSimpleName() + " to close", child::isFinishing);
        returnResult(child, parent);
    }

    /**
     * Waits for a view with the id (-1: any) showing the text, scrolling every list under root through
     * its rows; null when it never shows.
     */
    private static View seek(View root, int id, String text) {
        // The 8-second deadline is wall-clock time, so each pass repeats the idle, direct search
        // and full scroll of every list until then.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            idle();
            View v = findText(root, id, text);
            if (v != null) return v;
            // The lists are collected once per pass, so a list that appears only after scrolling
            // is picked up on the next pass.
            for (RecyclerView list : lists(root)) {
                RecyclerView.Adapter<?> adapter = list.getAdapter();
                int n = adapter == null ? 0 : adapter.getItemCount();
                // Stops scrolling a list as soon as it is detached, for example when a tap
                // elsewhere replaced the screen.
                for (int i = 0; i < n && list.isAttachedToWindow(); i++) {
                    list.scrollToPosition(i);
                    idle();
                    v = findText(root, id, text);
                    if (v != null) return v;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first from root itself; only shown TextViews with exactly equal text count, and -1
     * matches any id.
     */
    private static View findText(View root, int id, String text) {
        if (root instanceof TextView && root.isShown() && (id == -1 || root.getId() == id)
                && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = findText(group.getChildAt(i), id, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Gathers the texts in depth-first order, keeping duplicates, from every shown TextView with
     * the id, including those in nested lists.
     */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && root.getId() == id) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i), id));
        }
        return out;
    }

    /**
     * Includes root itself and lists nested inside other lists; a hidden list is skipped, as are
     * its children, since they cannot be shown either.
     */
    private static List<RecyclerView> lists(View root) {
        List<RecyclerView> out = new ArrayList<>();
        if (root instanceof RecyclerView && root.isShown()) out.add((RecyclerView) root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(lists(group.getChildAt(i)));
        }
        return out;
    }

    /** The shown view with the id under root. */
    private static View find(View root, int id) {
        // Relies on waitUntil to fail the test when the view never shows, so the result is not
        // null.
        waitUntil("view " + id, () -> findId(root, id) != null);
        return findId(root, id);
    }

    /**
     * Returns the first shown view with the id, depth first, root included, or null at once
     * without waiting.
     */
    private static View findId(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = findId(group.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Starts at v itself, so a view that already has the id is returned unchanged; the first
     * assertion makes a failed seek fail here.
     */
    private static View ancestor(View v, int id) {
        assertNotNull(v);
        while (v != null && v.getId() != id) v = (View) v.getParent();
        assertNotNull("no ancestor " + id, v);
        return v;
    }

    /** The row of the list that holds the view. */
    private static View ancestorRow(View v, RecyclerView list) {
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }
}
