/*
 * Base activity that the app's screens extend to share lifecycle handling, fragment navigation,
 * launching of product and content screens, phone calls and a click throttle. Static flags shared
 * by every instance (isBackPressed, isWindowFocused, isAppWentToBg) are set in onBackPressed,
 * onWindowFocusChanged and onStop. They are read in onStart and onResume to detect a return from
 * the background, which triggers a blacklist check for a logged-in user. Between onResume and
 * onPause each instance registers a NetworkChangeReceiver, which opens an offline dialog when no
 * network is connected and sends a local broadcast when a connection comes back. Product detail
 * screens are started with request code 102, and onActivityResult uses that code and
 * mLastProductSelected to mark the cart as changed.
 */
package com.lorvefen.choppvn.gui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.GetSingleProductsApiRequest;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.app.AbstractAppPauseActivity;
import com.lorvefen.choppvn.app.MainApplication;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.deeplink.DeepLinkDefine;
import com.lorvefen.choppvn.gui.activity.product_detail.ActProductDetail;
import com.lorvefen.choppvn.gui.eventhandle.ICartItemChangedListener;
import com.lorvefen.choppvn.gui.eventhandle.MyOnBackPressedListener;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.StatusBlackListModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.AppLogger;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base Activity cho cac Activity de dua vao : co ActionBar, Back.
 *
 */

public class ActBase extends AbstractAppPauseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ExtraDefine, DeepLinkDefine {

    /**
     * Static, so a back press in any screen other than the main one is seen by whichever instance
     * next gets onWindowFocusChanged.
     */
    public static boolean isBackPressed;
    public static boolean isMenuOpened;
    /**
     * Last focus state reported to any instance; applicationdidenterbackground reads it in onStop
     * to tell a trip to the background from a move between screens.
     */
    public static boolean isWindowFocused;
    /**
     * Set each time a product detail screen is opened; onActivityResult only flags a cart change
     * when this is non-null.
     */
    public ProductDbModel mLastProductSelected;
    public OrderBaseModel mOrderModel;
    public HashMap<String, Double> mMapListProductIdChanged = new HashMap<String, Double>();
    /**
     * Filled through addCartItemChangedListener, which skips a listener already present, so each
     * listener appears at most once.
     */
    public ArrayList<ICartItemChangedListener> mListCartItemChangedListener = new ArrayList<ICartItemChangedListener>();
    /**
     * Set to true by onActivityResult when the product detail screen returns a quantity; nothing
     * in this class sets it back to false.
     */
    public boolean mIsCartHasChanged = false;
    protected Context mContext;
    protected Toolbar mActionBar;
    protected TextView mActionBarTitle;
    protected FrameLayout mActionBack;
    protected String mPhoneNumber;
    protected MyOnBackPressedListener onBackPressedListener;
    /**
     * The one outstanding single-product request; getProductById cancels it before replacing it,
     * and finish cancels it as well.
     */
    private GetSingleProductsApiRequest mGetSingleProductsApiRequest;
    /**
     * Minimum gap in milliseconds between two accepted clicks, compared against
     * SystemClock.elapsedRealtime in canClickView.
     */
    private final long THRESHOLD_CLICK = 680;
    private long mLastClickTime = 0;
    /**
     * Created afresh on every onResume and unregistered in onPause.
     */
    private NetworkChangeReceiver receiver;
    private static final String LOG_TAG = "CheckNetworkStatus";
    /**
     * Per-instance memory of the last network state the receiver saw, starting as false; it keeps
     * the reconnect broadcast from being sent again while the connection stays up.
     */
    private boolean isConnected = false;
    /**
     * Starts true, so the first onStart in the process runs the blacklist check; onStop sets it
     * back to true only when the window had lost focus.
     */
    public static boolean isAppWentToBg = true;

    /**
     * A local broadcast stays inside this app's process; receivers of this action are told that
     * the connection is back.
     */
    private void sendMyBroadcast() {
        Intent intent = new Intent("KEY_TURN_OFF_NO_INTERNET");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called here and again from onResume; the flag is cleared on the first call, so the
        // second call does nothing.
        applicationWillEnterForeground();
    }

    private void applicationWillEnterForeground() {

        if (isAppWentToBg) {
            // The flag is cleared before the network call, so further onStart or onResume calls
            // made while the check is in flight do not start a second one.
            isAppWentToBg = false;
            UserProfileModel userProfile = UserProfileDao.getUserProfile();
            if (userProfile != null && UserProfileDao.isUserLoggedIn()) {
                // The reply arrives through a Handler bound to the calling thread's looper; only a
                // status equal to "blocked" leads to the blacklist screen, and a null or any other
                // status is ignored.
                RestfulController.checkBlackList(this, "ActBase.class", "applicationWillEnterForeground", userProfile.getLorvefenId(), new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg != null && msg.obj != null) {
                            try {
                                StatusBlackListModel statusBlackList = (StatusBlackListModel) msg.obj;
                                if (statusBlackList.status == null || !statusBlackList.status.equals("blocked")) {
                                    return true;
                                }
                                Intent mintent = new Intent(ActBase.this, ActMessageBlackList.class);
                                // SINGLE_TOP with CLEAR_TOP reuses a blacklist screen already in
                                // the task and closes the screens above it rather than stacking a
                                // second copy.
                                mintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mintent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                        // A message without an object returns false, leaving it unhandled by this
                        // callback.
                        return false;
                    }
                }));
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every screen is locked to portrait except on Android 8.0 (API level 26), where the
        // requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mContext = this;
        setTitle(" ");
    }

    @Override
    protected void onResume() {


        super.onResume();
        applicationWillEnterForeground();

        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // A new receiver object is built each time because onPause unregistered the previous one;
        // a failed registration is printed and leaves the screen without network monitoring until
        // the next resume.
        receiver = new NetworkChangeReceiver();

        // Register the receiver to listen for broadcasts

        try {
            registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Records this screen as the current activity in MainApplication each time it comes to the
        // front.
        MainApplication.getInstance().setCurrentActivity(this);

    }

    @Override
    protected void onPause() {
        try {
            // Pairs with the registration in onResume; if that registration had failed, the
            // exception thrown by unregistering is caught and printed.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Huy tat ca cac request dang chay
     */
    private void cancelAllBackground() {

        // The single-product request is the only request this class keeps a handle to, so it is
        // the one cancelled here.
        ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest);

    }

    @Override
    public void onBackPressed() {
        // The main screen never sets the flag, so leaving it with back is treated like any other
        // loss of focus and can mark the app as gone to the background.
        if (!(this instanceof ActMain)) {
            isBackPressed = true;
        }
        // Default back handling runs first, so the listener sees the state after the fragment pop
        // or finish, not before it.
        super.onBackPressed();
        try {
            if (onBackPressedListener != null) {
                onBackPressedListener.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        isWindowFocused = hasFocus;
        // When focus is lost right after a back press, the flag is forced to true so the following
        // onStop does not mark the app as backgrounded; pressing back on a detail screen therefore
        // returns without a blacklist check, while pressing Home leaves isWindowFocused false and
        // the next onStart runs the check.
        if (isBackPressed && !hasFocus) {
            isBackPressed = false;
            isWindowFocused = true;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {

    }

    /**
     * set Listener cho su kien back
     *
     * @param listener
     */
    public void setOnBackPressedListener(MyOnBackPressedListener listener) {
        onBackPressedListener = listener;
    }

    /**
     * hien thi ActionBar Back
     *
     * @param isViewing
     */
    public void enableBackActionBar(boolean isViewing) {
        // Does nothing until a subclass assigns mActionBar; GONE also frees the space the toolbar
        // took in the layout.
        if (mActionBar != null) {
            mActionBar.setVisibility(isViewing ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * set title cho ActionBar background
     *
     * @param text
     */
    public void setActionBarTitle(String text) {
        try {
            if (mActionBarTitle != null) {
                mActionBarTitle.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();

        // finish only queues the close, so the keyboard can still be hidden and the pending
        // product request cancelled on the live activity.
        MyUtils.hideSoftKeyboard(this);
        cancelAllBackground();

    }

    public void startFragment(int target, Fragment fm, boolean isDialog) {
        // Uses the custom "stay" animation by default for the enter, exit, pop enter and pop exit
        // slots.
        startFragment(target, fm, isDialog, true);
    }

    /**
     * Replace swaps out whatever fragment is in the target container; with isDialog the
     * transaction goes on the back stack under the fragment's class name, which removeFragment
     * later uses to find it.
     */
    public void startFragment(int target, Fragment fm, boolean isDialog, boolean isCustomAnim) {
        try {
            FragmentManager fm1 = getSupportFragmentManager();
            FragmentTransaction transaction = fm1.beginTransaction();
            if (isCustomAnim)
                transaction.setCustomAnimations(R.anim.stay, R.anim.stay, R.anim.stay, R.anim.stay);
            transaction.replace(target, fm);
            if (isDialog) {
                transaction.addToBackStack(fm.getClass().getName());
            }
            // commitAllowingStateLoss lets the call succeed after the activity's state has been
            // saved, at the cost that this change may be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as startFragment but with no custom animations, so the default transition is used.
     */
    public void startFragmentNoAnimation(int target, Fragment fm, boolean isDialog) {
        try {
            FragmentManager fm1 = getSupportFragmentManager();
            FragmentTransaction transaction = fm1.beginTransaction();
            transaction.replace(target, fm);
            if (isDialog) {
                transaction.addToBackStack(fm.getClass().getName());
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startFragment(int target, Fragment fm) {

        // This two-argument form always adds to the back stack and uses the custom animations.
        startFragment(target, fm, true);
    }

    public boolean removeTopFragment() {
        // Returns true only when there was an entry to pop; the pop is queued rather than run at
        // once, so countFragment called right after may still count it.
        boolean isPopBackStack = false;
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                isPopBackStack = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPopBackStack;
    }

    public void removeFragment(Fragment fm) {
        if (fm == null) {
            return;
        }
        try {
            // Pops back stack entries down to and including the one named after the fragment's
            // class, and runs at once rather than being queued; nothing is popped when no entry
            // has that name.
            getSupportFragmentManager().popBackStackImmediate(fm.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearAllFragment() {

        try {
            // A null name together with the inclusive flag empties the whole back stack.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int countFragment() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    public void startFragmentRemoveTop(int target, Fragment fm) {
        // Both operations are queued in order, so the pop is applied before the new fragment
        // replaces the container and adds its own entry; with an empty stack only the replace
        // happens.
        removeTopFragment();
        startFragment(target, fm, true);
    }

    public void slideInToRight(View view) {
        // Animates to zero horizontal offset and full opacity, so the caller must have shifted or
        // faded the view beforehand for any motion to show; the animation starts by itself on the
        // next frame.
        ViewPropertyAnimator anim = view.animate();
        anim.translationX(0);
        anim.alpha(1);
        anim.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
    }

    public Fragment getFragment(int i) {
        try {
            // Indexes the fragment manager's current fragment list; an index out of range is
            // caught and yields null.
            List<Fragment> listFragment = getSupportFragmentManager().getFragments();
            return listFragment.get(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // checking whether new language is same as current one
        if (!newConfig.locale.equals(getResources().getConfiguration().locale)) {
            // kill app and restart -> to get resources switch language
            MainApplication.killApp();

        }
    }

    /**
     * ham thuc hien cuoc goi
     */

    private void makeACall(String phoneNumber) {
        try {
            // Returns silently without CALL_PHONE; ACTION_CALL dials the number directly instead
            // of opening the dialer, which is why the permission is needed.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                return;

            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Neu da cho phep su dung chuc nang goi dien thi tao cuoc goi
     * Neu chua thi yeu cau quyen
     */
    public void callPhone(String phoneNumber) {
        // Kept so onRequestPermissionsResult can place the call once the user grants the
        // permission.
        mPhoneNumber = phoneNumber;
        try {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                // Both branches make the same request with code 30, the code
                // onRequestPermissionsResult checks; no rationale is shown in either case.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CALL_PHONE)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            30);
                } else {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            30);
                }
            } else {
                makeACall(mPhoneNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only code 30 is handled, and only a grant of the first permission leads to a call with
        // the number kept by callPhone; a denial does nothing.
        switch (requestCode) {
            case 30: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {

                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        makeACall(mPhoneNumber);
                    }
                }
            }
        }
    }

    /*
     * Mo chi tiet cua san pham
     */
    public void openProductDetail(final ProductDbModel product, ICartItemChangedListener listener, String type) {
        try {

            openProductDetail(product, type);
            // The listener is registered after the detail screen has been started, and
            // addCartItemChangedListener ignores one already in the list.
            if (listener != null) {
                addCartItemChangedListener(listener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so it can start activities and read and write isConnected through the enclosing
     * activity.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The boolean result is not used; the method acts only through its side effects.
            isNetworkAvailable(context);
        }

        private boolean isNetworkAvailable(Context context) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        // The first network reported as CONNECTED ends the scan; the broadcast
                        // goes out only on the change from not connected to connected, so repeated
                        // change events while online send nothing.
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            if(!isConnected){
                                sendMyBroadcast();
                                isConnected = true;
                            }
                            return true;
                        }
                    }
                }
            }

            // With no connected network, the offline dialog is opened while MainApplication
            // reports a visible activity. isConnected is then reset so the next connection sends
            // the broadcast again.
            if (MainApplication.isActivityVisible()){
                Intent dialogIntent = new Intent(ActBase.this, ActMessageNotConnectDialog.class);
                dialogIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dialogIntent);
            }

            isConnected = false;

            return false;
        }
    }

    public void openProductDetail(ProductDbModel product, String type) {
        AppLogger.verbose("open Product Detail "+product);
        try {

            // The model goes both into the intent and into MyGlobal, and request code 102 is the
            // code onActivityResult looks for.
            mLastProductSelected = product;
            Intent intent = new Intent(this, ActProductDetail.class);
            intent.putExtra("EXTRA_PRODUCT_MODEL_SELECTED", product);
            // This path marks the product as shown normally and passes the caller's type unchanged
            // as PRODUCT_TYPE.
            intent.putExtra("EXTRA_IS_SHOW_PRODUCT_NORMALLY", true);
            intent.putExtra("PRODUCT_TYPE", type);
            MyGlobal.getInstance().setSelectedProduct(product);
            startActivityForResult(intent, 102);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openRecipe(RecipeJsonModel recipe){
        AppLogger.verbose("openRecipe, recipe "+recipe);
        Intent intent = new Intent(this, ActRecipeDetail.class);
        intent.putExtra("recipe", recipe);
        // SINGLE_TOP with CLEAR_TOP reuses a recipe screen already in the task and closes the
        // screens above it instead of opening another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
    }

    public void openCollection(CollectionJsonModel collection){
        Intent intent;
        // Only the exact type "recipe" opens the recipe collection, under the extra key "recipe";
        // every other type opens the product collection under "COLLECTION".
        if(collection.fields.type.equals("recipe")){
            intent = new Intent(this, ActCollectionRecipe.class);
            intent.putExtra("recipe", collection);
        }else{
            intent = new Intent(this, ActCollectionProduct.class);
            intent.putExtra("COLLECTION", collection);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
    }


    /*
     * Mo chi tiet cua san pham duoc chon tu don hang gan day
     */
    public void openProductDetailFromRecentOrder(final ProductDbModel product) {
        try {
            openProductDetailSpecialKey(product, "EXTRA_IS_FROM_RECENT_ORDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Mo chi tiet cua san pham duoc chon de show ra gift
     */
    public void openProductDetailToShowGift(final ProductDbModel product) {
        try {
            // The type is set before the shared method runs, so that method's final check puts
            // "gift" in PRODUCT_TYPE.
            product.setType("gift");
            openProductDetailSpecialKey(product, "EXTRA_IS_TO_SHOW_GIFT");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Mo chi tiet cua san pham duoc chon tu mon yeu thich UI
     */
    public void openProductDetailFromFavorite(final ProductDbModel product) {
        try {
            openProductDetailSpecialKey(product, "EXTRA_IS_FROM_FAVORTIE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openProductDetailSpecialKey(ProductDbModel product, String specialExtra) {
        AppLogger.verbose("open Product Detail Special Key"+product);
        try {

            mLastProductSelected = product;
            Intent intent = new Intent(this, ActProductDetail.class);
            intent.putExtra("EXTRA_PRODUCT_MODEL_SELECTED", product);
            // The special key itself is also set to true, so the detail screen can read the source
            // either from this flag or from PRODUCT_TYPE.
            intent.putExtra(specialExtra, true);
            int intType = -1;
            // Maps the key to a number and the number to a PRODUCT_TYPE; for example
            // "EXTRA_IS_FROM_FAVORTIE" gives 1 and then "favorite", while an unknown key stays at
            // -1 and sets no PRODUCT_TYPE.
            switch (specialExtra){
                case "EXTRA_IS_FROM_SEARCH":
                    intType = 0;
                    break;
                case "EXTRA_IS_FROM_FAVORTIE":
                    intType = 1;
                    break;
                case "EXTRA_IS_FROM_RECENT_ORDER":
                    intType = 2;
                    break;
                case "EXTRA_IS_TO_SHOW_GIFT":
                    intType = 3;
                    break;
            }
            switch (intType){
                case 0:
                    intent.putExtra("PRODUCT_TYPE", "search");
                    break;
                case 1:
                    intent.putExtra("PRODUCT_TYPE", "favorite");
                    break;
                case 2:
                    intent.putExtra("PRODUCT_TYPE", "recent");
                    break;
                case 3:
                    intent.putExtra("PRODUCT_TYPE", "gift");
                    break;
            }

            // A product whose own type is "gift" always ends up with PRODUCT_TYPE "gift",
            // replacing the value picked from the key.
            if(product.getType().equals("gift")){
                intent.putExtra("PRODUCT_TYPE", "gift");
            }

            MyGlobal.getInstance().setSelectedProduct(product);
            startActivityForResult(intent, 102);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ham an progress dialog
     */
    private void hideProgressDialog() {
        try {
            // Dismissal is posted to the UI thread so this can be called from a background
            // callback.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    MyDialogUtils.dismissProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Callback khi lay xong san pham theo ID
     */
    public interface OnGettingProductByIdListener {
        /**
         * Receives null when the response data is not a ProductDbModel.
         */
        public void OnGettingDone(ProductDbModel product);
    }

    /**
     * Add listener for cart item
     *
     * @param listener
     */
    public void addCartItemChangedListener(ICartItemChangedListener listener) {
        try {
            // Skips a listener already present, so registering again through openProductDetail
            // does not lead to duplicate notifications.
            if (!mListCartItemChangedListener.contains(listener)) {
                mListCartItemChangedListener.add(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remove listener for cart item
     *
     * @param listener
     */
    public void removeCartItemChangedListener(ICartItemChangedListener listener) {
        try {
            mListCartItemChangedListener.remove(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tim TP trong gio hang
     *
     * @param productId
     * @return
     */
    public ProductDbModel searchProductInCachedData(String productId) {

        // Returns null in this class, so getProductById goes to the network unless a subclass
        // overrides this lookup.
        return null;
    }

    /**
     * get product by ID
     *
     * @param productId
     */
    public void getProductById(final String productId, final OnGettingProductByIdListener onGettingProductByIdListener) {
        try {
            // A null or empty id returns without calling the listener.
            if (TextUtils.isEmpty(productId))
                return;

            ProductDbModel product = searchProductInCachedData(productId);
            // A cache hit calls the listener synchronously on the caller's thread and starts no
            // request.
            if (product != null) {
                if (onGettingProductByIdListener != null) {
                    onGettingProductByIdListener.OnGettingDone(product);
                }
                return;
            }

            // Cancels any earlier request so only one lookup is in flight and a stale reply cannot
            // reach its listener.
            ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest);


            // Cancelling the progress dialog also cancels the request, so neither of its callbacks
            // runs afterwards.
            MyDialogUtils.showProgressDialog(this,
                    getString(R.string.msg_cho_chut_nha), new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest);
                        }
                    });
            mGetSingleProductsApiRequest = new GetSingleProductsApiRequest(this, productId,
                    new Response.Listener<ApiRequestBase.MyApiResponse>() {

                        @Override
                        public void onResponse(ApiRequestBase.MyApiResponse response) {
                            MyLog.d("GetSingleProductsApiRequest done from UI: response: " + response.data);
                            ProductDbModel product = null;
                            try {
                                // A failed cast leaves product as null, and the listener is still
                                // called with that null.
                                product = (ProductDbModel) response.data;
                            } catch (Exception e) {
                                e.printStackTrace();
                                product = null;
                            }
                            onGettingProductByIdListener.OnGettingDone(product);
                            // The dialog is dismissed only after the listener has run.
                            MyDialogUtils.dismissProgressDialog();
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(final VolleyError e) {
                            // On error the listener is not called; the failure is tracked, the
                            // dialog dismissed and the error passed to MyErrorHandle.
                            LorvefenTracking.trackServerError(ActBase.this,
                                    Util.getIdUser(),
                                    getString(R.string.error_get_single_products),
                                   "ActBase.this",
                                    "searchProductInCachedData");
                            try {

                                MyDialogUtils.dismissProgressDialog();
                                MyLog.e("GetSingleProductsApiRequest error: " + e);
                                MyErrorHandle.handleVolleyError(e, ActBase.this);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    });
            // The request is sent only once it is added to the shared queue held by MyGlobal.
            MyGlobal.getInstance().getRequestQueue().add(mGetSingleProductsApiRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.e("ActBase", "onActivityResult1 from actBase");
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.e("ActBase", "onActivityResult2 from actBase");
            // Only a successful return from the product detail screen (request code 102) that
            // carries EXTRA_PRODUCT_QUANTITY, after a product was selected here, marks the cart as
            // changed; the quantity value itself is not read.
            if (resultCode == RESULT_OK && requestCode == 102) {
                if (data != null) {
                    try {
                        if (data.hasExtra("EXTRA_PRODUCT_QUANTITY")) {
                            if (mLastProductSelected != null) {
                                mIsCartHasChanged = true;
                            }
                        }
                    } catch (Exception e) {
                        Log.e("ActBase", "onActivityResult");
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ActBase", "onActivityResult", e);
        }
    }

    @Override
    protected void onStop() {

        super.onStop();
        applicationdidenterbackground();
    }

    public void applicationdidenterbackground() {
        // The background flag is set only when the window had lost focus without a preceding back
        // press being absorbed in onWindowFocusChanged.
        if (!isWindowFocused) {
            isAppWentToBg = true;
        }
    }

    public String getCompanyId(String storeId) {
        // Only each company's first store is compared, and the first matching company wins; for
        // example, with companies A holding stores [s1, s2] and B holding [s2], storeId "s2"
        // returns B's id because A's first store is s1. An empty string comes back when the list
        // is null or empty or nothing matches.
        try {
            ArrayList<CompanyDbModel> mListCompany = MyGlobal.getInstance().getListCompany();
            if (mListCompany != null && mListCompany.size() > 0) {
                int size = mListCompany.size();
                for (int i = 0; i < size; i++) {
                    CompanyDbModel model = mListCompany.get(i);
                    if (model != null) {
                        // A company whose store list is null, or a null storeId, throws inside
                        // this try; the error is printed and the loop moves on to the next
                        // company.
                        try {
                            if (model.getStores().size() > 0) {
                                if (storeId.equals(model.getStores().get(0))) {
                                    return model.getCompanyId();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * check if user click too fast
     *
     * @return
     */
    public boolean canClickView() {
        // Example: a click accepted at 1000 ms; a click at 1500 ms comes 500 ms later, under 680,
        // so false is returned and the stored time stays 1000; a click at 1700 ms comes 700 ms
        // later, so it is accepted and becomes the new reference.
        if (SystemClock.elapsedRealtime() - mLastClickTime < THRESHOLD_CLICK) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

}
