package com.lorvefen.choppvn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActMessageBlackList;
import com.lorvefen.choppvn.gui.activity.ActMessageDialog;
import com.lorvefen.choppvn.gui.activity.ActMessageNotConnectDialog;
import com.lorvefen.choppvn.gui.activity.ActOnBoarding;
import com.lorvefen.choppvn.gui.activity.ActSelectSegment;
import com.lorvefen.choppvn.gui.activity.splash.ActSplash;
import com.lorvefen.choppvn.gui.adapter.main.MainPagerAdapter;
import com.lorvefen.choppvn.gui.fragment.account.AccountMenuFragment;
import com.lorvefen.choppvn.gui.fragment.category.FragTabCategory;
import com.lorvefen.choppvn.gui.fragment.explore.FragTabExplore;
import com.lorvefen.choppvn.gui.fragment.search.SearchMenuFragment;
import com.lorvefen.choppvn.gui.fragment.store.FragTabStores;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.CompanyGroupModel;
import com.lorvefen.choppvn.utility.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandInServer;

public class StartTest extends StandInTest {
    /**
     * The first-run prompt names the two languages and English is kept; the splash loads the catalogue and
     * opens the main screen; its five tabs show their pages, titled after the tab.
     */
    @Test
    public void splashOpensMainWithItsTabs() {
        ActMain main = launch();
        ListAdapter languages = ((AlertDialog) ShadowDialog.getShownDialogs().get(0)).getListView().getAdapter();
        assertEquals("Tiếng Việt", languages.getItem(0));
        assertEquals("English", languages.getItem(1));
        assertEquals("en", PrefUtils.getStringFromPrefs(main, "KEY_LANGUAGE", ""));
        List<Class<?>> tabs = Arrays.asList(FragTabExplore.class, FragTabStores.class, SearchMenuFragment.class,
                FragTabCategory.class, AccountMenuFragment.class);
        MainPagerAdapter adapter = (MainPagerAdapter) main.binding.viewPagerMain.getAdapter();
        TextView title = main.findViewById(R.id.tv_actionbar_title);
        // The stores page, built in advance beside the explore tab, leaves the title alone.
        FragTabStores stores = (FragTabStores) adapter.getItem(1);
        waitUntil("the stores list", () -> stores.mFragStoreList != null && stores.mFragStoreList.isResumed());
        assertTrue(title.getText().toString().equalsIgnoreCase("Explore"));
        for (int i = 0; i < tabs.size(); i++) {
            main.binding.viewPagerMain.setCurrentItem(i);
            int tab = i;
            waitUntil("tab " + i, () -> adapter.getItem(tab).isResumed());
            assertEquals(tabs.get(i), adapter.getItem(i).getClass());
            assertTrue(!title.isShown() || title.getText().toString().equalsIgnoreCase(adapter.getPageTitle(i).toString()));
        }
        // The current segment is the first (Groceries): its store type and categories only, each with products.
        assertEquals(Arrays.asList("Hot", "grocery", "Vegetables", "Fruit", "Meat & fish", "Drinks"), storeTypesAndCategories());
    }

    /** What the stores tab groups its stores under, then the categories the categories tab lists. */
    private static List<String> storeTypesAndCategories() {
        List<String> shown = new ArrayList<>();
        for (CompanyGroupModel group : MyGlobal.getInstance().getListCompanyGroup()) shown.add(group.getTypeStore());
        for (CategoryDbModel category : MyGlobal.getInstance().getListCategory()) shown.add(category.getName());
        return shown;
    }

    /** When the settings carry a tutorial, its pages show first, and "Let's shop" goes on to the main screen. */
    @Test
    public void tutorialShowsBeforeMain() {
        JsonArray tutorial = new JsonArray();
        tutorial.add(new JsonPrimitive("http://127.0.0.1:" + server.port() + "/images/tutorial-1.png"));
        tutorial.add(new JsonPrimitive("http://127.0.0.1:" + server.port() + "/images/tutorial-2.png"));
        server.state().settings().add("tutorial", tutorial);
        ActSplash splash = startSplash();
        ActOnBoarding onBoarding = next(splash, ActOnBoarding.class);
        assertEquals(2, ((ViewPager) onBoarding.findViewById(R.id.pager_onboarding)).getAdapter().getCount());
        assertShowsNone(onBoarding.getWindow().getDecorView(), "Description", "Lets shop");
        click(onBoarding.findViewById(R.id.btn_lets_shop));
        assertTrue(onBoarding.isFinishing());
        returnResult(onBoarding, splash);
        next(splash, ActMain.class);
    }

    /** The segment chooser in the toolbar restarts the app on the chosen segment. */
    @Test
    public void choosingAnotherSegment() {
        ActMain main = launch();
        click(main.findViewById(R.id.tv_select_segment));
        ActSelectSegment chooser = next(main, ActSelectSegment.class);
        RecyclerView list = chooser.findViewById(R.id.segment_list);
        waitUntil("the segments", () -> list.findViewHolderForAdapterPosition(1) != null);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.segmentImage));
        ActMain again = next(next(chooser, ActSplash.class), ActMain.class);
        assertEquals("recSegFood", SingleTon.currentSegment.getId());
        assertEquals("Restaurants", ((TextView) again.findViewById(R.id.tv_select_segment)).getText().toString());
        assertEquals(Arrays.asList("Hot", "restaurant", "Drinks", "Dishes"), storeTypesAndCategories());
    }

    /**
     * A user whom the shop has blocked sees the blocked-account screen instead of the main screen. The returning
     * user's splash goes on once all its data is in: the shop's newer version, set since the last start, is offered
     * first, and "later" goes on.
     */
    @Test
    public void blockedUserSeesTheBlockedScreen() {
        launch();
        signIn("lan.nguyen@example.com", "secret123");
        server.state().user("usr1001").addProperty("status", "blocked");
        server.state().settings().addProperty("appVersion", "2.12.0");
        Dialog before = ShadowDialog.getLatestDialog();
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        waitUntil("the update offer", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        ActMessageBlackList blocked = next(splash, ActMessageBlackList.class);
        assertTrue(((TextView) blocked.findViewById(R.id.tv_message)).getText().length() > 0);
    }

    /** With the backend down the splash offers a retry, which goes on once the backend is back. */
    @Test
    public void backendDownOffersRetry() throws Exception {
        int port = server.port();
        server.stop();
        ActSplash splash = startSplash();
        ActMessageDialog dialog = next(splash, ActMessageDialog.class);
        server = StandInServer.start(port);
        click(dialog.findViewById(R.id.btn_login));
        returnResult(dialog, splash);
        next(splash, ActMain.class);
    }

    /** Losing the network shows the not-connected notice; getting it back closes the notice. */
    @Test
    public void offlineNoticeComesAndGoes() {
        ActMain main = launch();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Activity.CONNECTIVITY_SERVICE);
        setNetwork(connectivity, NetworkInfo.State.DISCONNECTED);
        ActMessageNotConnectDialog notice = next(main, ActMessageNotConnectDialog.class);
        assertShowsNone(notice.getWindow().getDecorView(), "Title not connect", "Message", "Login");
        setNetwork(connectivity, NetworkInfo.State.CONNECTED);
        waitUntil("the notice to close", notice::isFinishing);
    }

    private static void setNetwork(ConnectivityManager connectivity, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()),
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        shadowOf(connectivity).setActiveNetworkInfo(info);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
