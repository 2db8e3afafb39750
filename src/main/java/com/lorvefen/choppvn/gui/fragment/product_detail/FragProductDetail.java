/*
 * Shows one product's details, working on either a catalogue product passed in the intent or an
 * existing cart row looked up by product id, and lets the user choose a quantity, see the total
 * price, add, update or delete the cart entry, toggle the favorite and share a link. onCreateView
 * binds the views and then wires listeners in initView. parseIntent then picks the cart or product
 * path, which fills the model fields, the quantity bounds and the footer state, and only after
 * that is the detail layout set up. Quantity is shared state: every change is written into
 * tvProductQuantity, whose text watcher recalculates the total and the cashback. Outcomes go back
 * to the host activity through setResult followed by finish, so newInstance must have supplied the
 * intent and activity before the view is created.
 */
package com.lorvefen.choppvn.gui.fragment.product_detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.PostFavoriteApiRequest;
import com.lorvefen.choppvn.api.model.retrofit.RFBranchLinkModelBody;
import com.lorvefen.choppvn.api.model.retrofit.RFBranchLinkModelResponse;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.app.MainApplication;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.FavoriteProductDao;
import com.lorvefen.choppvn.database.SettingDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActLoginFacebook;
import com.lorvefen.choppvn.gui.activity.product_detail.ActProductDetail;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TutorialToolTip;
import com.lorvefen.choppvn.gui.customview.layout.LayoutProductDetail;
import com.lorvefen.choppvn.gui.customview.layout.ObservableScrollView;
import com.lorvefen.choppvn.gui.customview.layout.ScrollViewListener;
import com.lorvefen.choppvn.gui.eventhandle.PressAndHoldListener;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.FavoriteProductModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.BadgeUtils;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.RewardUtil;
import com.lorvefen.choppvn.utility.ShareUtils;
import com.lorvefen.choppvn.utility.Util;
import com.lorvefen.choppvn.utility.dd;

import java.util.ArrayList;
import java.util.List;

import tourguide.tourguide.Overlay;
import tourguide.tourguide.ToolTip;
import tourguide.tourguide.TourGuide;
import com.lorvefen.choppvn.constant.Constant;

public class FragProductDetail extends FragMainBase implements ScrollViewListener {
    /**
     * Used both as the log and tracking tag and as the source name passed to the reward calls.
     */
    protected static final String TAG = FragProductDetail.class.getSimpleName();
    @BindView(R.id.btn_share)
    ImageButton mBtnShare;

    /**
     * Stores the intent and host activity directly in fields instead of in arguments. parseIntent
     * and every result path read these fields, so this factory must be used before the view is
     * created.
     */
    public static FragProductDetail newInstance(Intent intent, ActProductDetail act) {
        FragProductDetail fragment = new FragProductDetail();
        fragment.intent = intent;
        fragment.activity = act;

        return fragment;
    }

    /**
     * Filled only on the product path, from the parcelable extra. On the cart path it stays null
     * unless assigned from outside, and several null checks depend on that.
     */
    public ProductDbModel mProductDbModel;

    @BindView(R.id.layout_root)
    FrameLayout layoutRoot;
    @BindView(R.id.layout_product_header)
    FrameLayout layoutHeader;
    @BindView(R.id.scroll_product)
    ObservableScrollView scrollProduct;
    @BindView(R.id.layout_product_detail)
    LayoutProductDetail layoutProductDetail;
    @BindView(R.id.layout_product_unit)
    LinearLayout layoutProductUnit;
    @BindView(R.id.btn_plus)
    ImageButton mBtnPLus;
    @BindView(R.id.btn_minus)
    ImageButton mBtnMinus;
    @BindView(R.id.tv_product_quantity)
    TextView tvProductQuantity;
    @BindView(R.id.btn_add_to_cart)
    Button mBtnAddToCart;
    @BindView(R.id.btn_add_to_cart_alone)
    Button mBtnAddToCartAlone;
    @BindView(R.id.btn_close)
    ImageButton mBtnClose;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.btn_favorite)
    ImageButton mBtnFavorite;
    @BindView(R.id.tv_store_status)
    TextView tvStoreStatus;
    @BindView(R.id.layout_footer)
    ViewGroup mLayoutFooter;
    @BindView(R.id.layout_root_note)
    ViewGroup mLayoutRootNote;
    @BindView(R.id.layout_delete)
    ViewGroup mLayoutDelete;
    @BindView(R.id.layout_special_note)
    ViewGroup mLayoutSpecialNote;
    @BindView(R.id.edt_note)
    EditText mEdtNote;
    @BindView(R.id.layout_footer_text_view)
    ViewGroup mLayoutFooterTextView;
    @BindView(R.id.layout_footer_button)
    ViewGroup mLayoutFooterButton;
    @BindView(R.id.tvVIP)
    TextView tvVIP;
    @BindView(R.id.tv_quantity_unit)
    TextView tvQuantityUnit;
    @BindView(R.id.tv_secondary_unit)
    TextView tvSecondaryUnit;
    @BindView(R.id.view_between_footer)
    View mViewBetweenFooter;
    @BindView(R.id.tv_estimate_sign)
    TextView tvEstimateSign;

    @BindView(R.id.layout_money_total)
    MoneyLayout mMoneyLayoutTotal;

    /**
     * Quantity rules: each plus or minus step moves by mIncrementValue, and the quantity may not
     * go below mMinQuantityValue. mMaxQuantityValue caps it only when it is above 0, so the
     * default 0 means there is no cap. All four are overwritten from the model when it supplies
     * positive values, or any value in the case of the maximum.
     */
    private double mIncrementValue = 1;
    private double mCurrentQuantity = 1;
    private double mMinQuantityValue = 1;
    private double mMaxQuantityValue = 0;
    public boolean mIsFromCart = false;
    public boolean mIsFromSplashToShowGift = false;
    private boolean mIsFromRecentOrder = false;
    private boolean mIsFromFavorite = false;
    private boolean mIsShowProductNormally = false;

    /**
     * Set by saveProductToCart so that a later addProductToCart does not send a second add-to-cart
     * tracking event for the same gift.
     */
    private boolean mIsHasTrackedAddToCart = false;
    private boolean mIsFromSearch = false;
    private String itemLocationId = "";

    private CartItemModel mCartItemModel;
    private PostFavoriteApiRequest mPostFavoriteApiRequest;
    /**
     * Thumbnail copied onto a new cart row. It is taken from the cart item's thumbnail or the
     * product's quick link only while it is still empty.
     */
    private String mThumeImageUrl;


    /**
     * Read once when the fragment is constructed and used only to choose the VIP price in
     * setTotalPriceValue, so a login during the screen's lifetime does not change the pricing.
     */
    private UserProfileModel userProfile = UserProfileDao.getUserProfile();
    private TourGuide mTourGuideHandler;
    /**
     * True while the favorite tutorial overlay is showing. It decides whether a favorite tap or an
     * overlay tap must call finishTutorial.
     */
    private boolean startTutorialFavorite = false;
    /**
     * Marks that a reward was queued in the pending list while the tutorial was running;
     * finishTutorial pushes the queue and clears this flag.
     */
    boolean hasPendingReward = false;

    ActProductDetail activity;
    private Intent intent;
    private String productId;

    /**
     * Taken from the "PRODUCT_TYPE" extra. The cart path forces it to "cart", and the product path
     * sets "product" when the extra was absent.
     */
    private String productType; //product or cart or null


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: views must be bound before initView sets listeners, and parseIntent
        // must fill productId before layoutProductDetail.setup receives it. An empty or null id
        // skips the setup.
        View view = inflater.inflate(R.layout.frag_product_detail, container, false);

        ButterKnife.bind(this, view);

        initView();
        parseIntent();
        if (productId != null && !productId.equals("")) {
            layoutProductDetail.setup(intent, productId);
        }


        // The favorite tutorial is offered only when a product model exists, it is not a gift and
        // it has not been shown before according to TempDataDao. initTutorialFavorite sets
        // startTutorialFavorite, which the cart block below reads.
        if (mProductDbModel != null && !startTutorialFavorite && !mProductDbModel.isGiftProduct()) {
            if (!TempDataDao.getKeyTutorialFavorite()) {
                initTutorialFavorite();
            }

        }

        // When editing a non-gift cart row, a reward that would pop up during the running tutorial
        // is queued instead and later pushed by finishTutorial. Otherwise the cart-edit reward is
        // granted immediately.
        if (mIsFromCart && mCartItemModel != null && !mCartItemModel.isGiftProduct()) {
            if (startTutorialFavorite) {
                RewardUtil.addPendingReward(getContext(), RewardUtil.PENDING_REWARDS_LIST, RewardUtil.REWARD_CUSTOMER_SUPPORT);
                hasPendingReward = true;
            } else {
                RewardUtil.achieveReward(getContext(), RewardUtil.REWARD_CART_EDIT, TAG);
            }

        }


        return view;
    }

    /**
     * "EXTRA_IS_FROM_CART" selects the mode. Cart editing shows the note area and relabels the
     * main button to Save, while the product view hides the note area. Any exception is only
     * printed, leaving the screen partly filled.
     */
    private void parseIntent() {
        try {
            if (intent != null) {
                mIsFromCart = intent.getBooleanExtra("EXTRA_IS_FROM_CART", false);
                productType = intent.getStringExtra("PRODUCT_TYPE");
            }

            if (mIsFromCart) {
                mLayoutRootNote.setVisibility(View.VISIBLE);
                mBtnAddToCart.setText(getString(R.string.save));
                parseIntentForCart();
            } else {
                mLayoutRootNote.setVisibility(View.GONE);

                parseIntentForProductData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the cart row for "EXTRA_PRODUCT_ID_SELECTED" and closes the activity when no row
     * exists. The remaining steps configure the favorite button, quantity bounds, footer, unit,
     * padding, store name, quantity, note, favorite state and view tracking.
     */
    private void parseIntentForCart() {
        try {
            productId = this.intent.getStringExtra("EXTRA_PRODUCT_ID_SELECTED");
            mCartItemModel = CartItemDao.getCartByProductId(productId);
            if (mCartItemModel == null) {
                activity.finish();
                return;
            }

            // Gift rows cannot be favorited, so the button is hidden but still takes up its space,
            // and it is disabled.
            if (mCartItemModel.isGiftProduct()) {
                mBtnFavorite.setVisibility(View.INVISIBLE);
                mBtnFavorite.setEnabled(false);
            }

            if (TextUtils.isEmpty(mThumeImageUrl)) {
                mThumeImageUrl = mCartItemModel.getThumbnail();
            }

            if (mCartItemModel.getIncrement() > 0)
                mIncrementValue = mCartItemModel.getIncrement();

            // At this point mMaxQuantityValue still holds its previous value (0 on a fresh
            // fragment), so updateQuantity applies no cap; the maximum is read on the next line.
            // Example: minimum 2 makes the displayed quantity 2 until the saved cart quantity
            // replaces it further down.
            if (mCartItemModel.getMinimum() > 0) {
                mMinQuantityValue = mCartItemModel.getMinimum();
                updateQuantity(mMinQuantityValue, mMaxQuantityValue);
            }
            mMaxQuantityValue = mCartItemModel.getMaximum();

            //set button to gift product
            if (mCartItemModel.isGiftProduct()) {
                mLayoutFooterTextView.setVisibility(View.GONE);
                mLayoutFooterButton.setVisibility(View.GONE);
                mViewBetweenFooter.setVisibility(View.GONE);
                mBtnAddToCartAlone.setVisibility(View.VISIBLE);
                mBtnAddToCartAlone.setText(getString(R.string.save));

                mBtnAddToCart.setEnabled(false);
            } else {
                mLayoutFooterTextView.setVisibility(View.VISIBLE);

                // Publish and stock state control the footer buttons only when a product model is
                // present. Otherwise they keep whatever visibility the layout gave them.
                if (mProductDbModel != null) {
                    if (mProductDbModel.isPublished() && mProductDbModel.getAvailableQuantity() != 0) {
                        mLayoutFooterButton.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutFooterButton.setVisibility(View.GONE);
                    }
                }
                mViewBetweenFooter.setVisibility(View.VISIBLE);
                mBtnAddToCartAlone.setVisibility(View.GONE);

                mBtnAddToCart.setEnabled(true);
            }

            String unitSelected = mCartItemModel.getUnit();
            if (!TextUtils.isEmpty(unitSelected))
                tvQuantityUnit.setText(unitSelected);

            tvSecondaryUnit.setVisibility(View.GONE);

            // This condition holds on this path because parseIntent made the note layout visible
            // just before calling here. The bottom padding is 90dp for gift rows and 170dp for
            // others.
            if (mLayoutRootNote.getVisibility() == View.VISIBLE) {
                if (mCartItemModel.isGiftProduct()) {
                    int pxFromDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());

                    scrollProduct.setPadding(0, 0, 0, pxFromDp);
                } else {
                    int pxFromDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 170, getResources().getDisplayMetrics());

                    scrollProduct.setPadding(0, 0, 0, pxFromDp);
                }
            }

            // A missing store name is resolved from the company list and written back onto the
            // cart model, so the later save and share use the resolved name.
            String storeName = mCartItemModel.getStoreName();
            if (TextUtils.isEmpty(storeName)) {
                storeName = getStoreName(mCartItemModel.getStoreId());
                mCartItemModel.setStoreName(storeName);
            }
            tvStoreName.setText(storeName);

            // This first total uses the default or minimum quantity. Setting the cart quantity
            // into tvProductQuantity right after fires the text watcher, which calculates the
            // total again with the real quantity.
            setTotalPriceValue();
            if (mCartItemModel != null) {
                mCurrentQuantity = mCartItemModel.getQuantity();
                tvProductQuantity.setText(MyTextUtils.formatQuantityFloatValue(mCurrentQuantity, activity));
            }
            mEdtNote.setText(mCartItemModel.getNote());

            scrollProduct.setScrollViewListener(this);

            // The heart's selected state comes from the local favorites table, not from the
            // server.
            ProductDbModel db = FavoriteProductDao.getProductDbModel(mCartItemModel.getProductId());
            if (db != null) {
                updateFavoriteResult(true);
            } else {
                updateFavoriteResult(false);
            }

            // Overwrites any "PRODUCT_TYPE" extra, so the cart path always reports "cart".
            productType = "cart";

            mCartItemModel.setCompanyId(getCompanyId(mCartItemModel.getStoreId()));
            LorvefenTracking.trackViewItem(activity, mCartItemModel);

        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
        }
    }

    /**
     * Reads the parcelable product and closes the activity if it is missing. It then sets the
     * source type, quantity bounds, footer and gift handling, store status, any existing cart
     * quantity, favorite state and view tracking.
     */
    private void parseIntentForProductData() {
        try {
            mProductDbModel = this.intent.getParcelableExtra("EXTRA_PRODUCT_MODEL_SELECTED");
            if (mProductDbModel == null) {
                activity.finish();
                return;
            }
            productId = mProductDbModel.getProductId();
            mIsFromSplashToShowGift = this.intent.getBooleanExtra("EXTRA_IS_TO_SHOW_GIFT", false);

            // For non-gift products the entry source is recorded as the model's type. The checks
            // run in the order search, favorite, recent, so the last matching flag wins: opened
            // from both favorites and recent orders gives "recent".
            if (!mProductDbModel.getType().equals("gift")) {
                //recent or favorite or search
                mIsFromRecentOrder = intent
                        .getBooleanExtra("EXTRA_IS_FROM_RECENT_ORDER", false);

                mIsFromFavorite = intent.getBooleanExtra("EXTRA_IS_FROM_FAVORTIE", false);
                mIsShowProductNormally = intent.getBooleanExtra("EXTRA_IS_SHOW_PRODUCT_NORMALLY", false);

                mIsFromSearch = intent.getBooleanExtra("EXTRA_IS_FROM_SEARCH", false);
                if (mIsFromSearch) {
                    mProductDbModel.setType("search");
                }

                if (mIsFromFavorite) {
                    mProductDbModel.setType("favorite");
                }

                if (mIsFromRecentOrder) {
                    mProductDbModel.setType("recent");
                }
            }
            if (mProductDbModel == null) {
                activity.finish();
                return;
            }
            boolean isGiftProduct = mProductDbModel.isGiftProduct();

            if (isGiftProduct) {
                mBtnFavorite.setVisibility(View.INVISIBLE);
                mBtnFavorite.setEnabled(false);

                // Gift products get a 60dp bottom padding.
                int pxFromDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

                scrollProduct.setPadding(0, 0, 0, pxFromDp);
            }
            if (TextUtils.isEmpty(mThumeImageUrl)) {
                mThumeImageUrl = mProductDbModel.getQuickLink();
            }

            if (mProductDbModel.getIncrement() > 0)
                mIncrementValue = mProductDbModel.getIncrement();

            if (mProductDbModel.getMinimum() > 0) {
                mMinQuantityValue = mProductDbModel.getMinimum();
                updateQuantity(mMinQuantityValue, mMaxQuantityValue);
            }
            mMaxQuantityValue = mProductDbModel.getMaximum();


            // Stays 0 for a logged-out user, which counts as having no orders.
            int ordersCount = 0;
            UserProfileModel user = UserProfileDao.getUserProfile();
            if (user != null && user.isLoggedIn()) {
                ordersCount = user.getOrdersCount();
            }

            // True only for a gift product whose user has no orders, and never when opened from
            // recent orders. Example: gift plus logged-out user gives true; gift plus 3 orders
            // gives false, and the block at the status check below then hides the footer.
            boolean isGiftOnlyAndNonOrder = mIsFromRecentOrder ? false : isGiftProduct && ordersCount <= 0;

            //set button to gift product
            if (isGiftOnlyAndNonOrder) {
                mLayoutFooterTextView.setVisibility(View.GONE);
                mLayoutFooterButton.setVisibility(View.GONE);
                mViewBetweenFooter.setVisibility(View.GONE);

                // Only when arriving from the splash gift flow does the standalone button appear;
                // otherwise a gift-only view has no action button.
                if (mIsFromSplashToShowGift)
                    mBtnAddToCartAlone.setVisibility(View.VISIBLE);
                else
                    mBtnAddToCartAlone.setVisibility(View.GONE);

            } else {
                mLayoutFooterTextView.setVisibility(View.VISIBLE);
                mLayoutFooterButton.setVisibility(View.VISIBLE);
                mViewBetweenFooter.setVisibility(View.VISIBLE);
                mBtnAddToCartAlone.setVisibility(View.GONE);
            }

            // The splash gift flow puts the gift into the cart straight away, without waiting for
            // a button press. This uses the current quantity, which is the minimum if one was set
            // above.
            if (isGiftOnlyAndNonOrder && mIsFromSplashToShowGift) {
                saveProductToCart();
            }

            String unitSelected = mProductDbModel.getUnit();
            if (!TextUtils.isEmpty(unitSelected))
                tvQuantityUnit.setText(unitSelected);

            tvSecondaryUnit.setVisibility(View.GONE);

            // The resolved store name is used in the sold-out message and stored on the model. The
            // header text itself shows the product name.
            String storeName = mProductDbModel.getStoreName();
            if (TextUtils.isEmpty(storeName)) {

                storeName = getStoreName(mProductDbModel.getStoreSelectingId());
                mProductDbModel.setStoreName(storeName);

            }

            tvStoreName.setText(mProductDbModel.getName());
            // The footer is hidden and the add button disabled when the product is unpublished,
            // has no stock, or is a gift that the user is not eligible to receive here. A status
            // text is set only for the first two causes, with unpublished taking priority over
            // sold out.
            if (!mProductDbModel.isPublished() || mProductDbModel.getAvailableQuantity() <= Constant.ZERO
                    || (isGiftProduct && !isGiftOnlyAndNonOrder)) {
                if (!mProductDbModel.isPublished()) {
                    tvStoreStatus.setVisibility(View.VISIBLE);
                    tvStoreStatus.setText(getContext().getString(R.string.unpublished));
                } else {
                    if (mProductDbModel.getAvailableQuantity() <= Constant.ZERO) {
                        tvStoreStatus.setVisibility(View.VISIBLE);
                        String soldOutFormat = getContext().getString(R.string.sold_out_at);
                        String textSoldOut = String.format(soldOutFormat, storeName);
                        tvStoreStatus.setText(textSoldOut);
                    }
                }

                tvStoreStatus.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow));
                scrollProduct.setPadding(0, 0, 0, 0);

                mLayoutFooter.setVisibility(View.GONE);

                mBtnAddToCart.setEnabled(false);

            } else {
                tvStoreStatus.setVisibility(View.GONE);
                mLayoutFooter.setVisibility(View.VISIBLE);
                mBtnAddToCart.setEnabled(true);
            }

            scrollProduct.setScrollViewListener(this);

            // An existing cart row preloads its quantity and relabels the button to "update cart";
            // saving then writes a fresh row for the same product.
            CartItemModel cartModel = CartItemDao.getCartByProductId(mProductDbModel.getProductId());
            if (cartModel != null) {
                mCurrentQuantity = cartModel.getQuantity();
                tvProductQuantity.setText(MyTextUtils.formatQuantityFloatValue(mCurrentQuantity, activity));
                // The cashback update is delayed 500 ms so that it runs after onCreateView has
                // called layoutProductDetail.setup. If the adapter is still null at that time,
                // nothing happens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (layoutProductDetail != null) {
                            if (layoutProductDetail.adapter != null) {
                                layoutProductDetail.adapter.updateCashbackOnQuantityChanged(mCurrentQuantity);
                            }
                        }
                    }
                }, 500);



                mBtnAddToCart.setText(getString(R.string.update_cart));
            } else {
                mBtnAddToCart.setText(getString(R.string.str_add_to_cart));
            }
            setTotalPriceValue();

            ProductDbModel db = FavoriteProductDao.getProductDbModel(mProductDbModel.getProductId());
            if (db != null) {
                updateFavoriteResult(true);
            } else {
                updateFavoriteResult(false);
            }

            // Tracking details are wrapped separately so that a failure here does not undo the UI
            // state set above.
            try {
                if (mProductDbModel.getStoreSelectingId() != null) {
                    itemLocationId = mProductDbModel.getStoreSelectingId();
                }

                if (productType == null)
                    productType = "product";


                mProductDbModel.setCompanyId(getCompanyId(mProductDbModel.getStoreSelectingId()));

                LorvefenTracking.trackViewItem(activity, mProductDbModel);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every click to onClick, except plus and minus, which go through press-and-hold touch
     * listeners that call plusMinusProduct.
     */
    private void initView() {
        mBtnClose.setOnClickListener(this);
        mBtnMinus.setOnTouchListener(new PressAndHoldListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plusMinusProduct(false);
            }
        }));
        mBtnPLus.setOnTouchListener(new PressAndHoldListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plusMinusProduct(true);
            }
        }));
        mBtnAddToCart.setOnClickListener(this);
        mBtnAddToCartAlone.setOnClickListener(this);

        // The central refresh point: any text written into the quantity view, whether from
        // updateQuantity or from parsing, recalculates the total and updates the cashback from
        // mCurrentQuantity. That field must therefore be assigned before the text is set.
        tvProductQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setTotalPriceValue();
                if (layoutProductDetail != null) {
                    if (layoutProductDetail.adapter != null) {
                        layoutProductDetail.adapter.updateCashbackOnQuantityChanged(mCurrentQuantity);
                    }
                }
            }

        });
        // Runs before parseIntent, so this shows the default quantity of 1.
        tvProductQuantity.setText(MyTextUtils.formatQuantityFloatValue(mCurrentQuantity, activity));

        mBtnFavorite.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
        tvStoreName.setOnClickListener(this);

        initForCartDetail();
    }

    private void initForCartDetail() {
        mLayoutDelete.setOnClickListener(this);
        mLayoutSpecialNote.setOnClickListener(this);
    }

    /**
     * Moves the quantity by one increment and applies it only if it is not below the minimum. The
     * tolerance accepts results that floating-point subtraction leaves a hair under the minimum.
     * Example: minimum 1, increment 1, current 1, then minus gives 0, which is rejected and leaves
     * the quantity unchanged. Going above the maximum is clamped in updateQuantity.
     */
    private void plusMinusProduct(boolean isPlus) {
        double value = mCurrentQuantity;

        if (isPlus) {
            value += mIncrementValue;
        } else {
            value -= mIncrementValue;
        }

        if ((value - mMinQuantityValue >= 0) || Math.abs(mMinQuantityValue - value) < 0.0001) {
            updateQuantity(value, mMaxQuantityValue);
        }


    }

    /**
     * set Total price value of product
     */
    private void setTotalPriceValue() {

        // Total is unit price times quantity, using the VIP price for VIP users. Example: quantity
        // 2.5 at price 20000 gives 50000. With no model for the current mode the total is shown as
        // 0.
        if (mIsFromCart) {
            if (mCartItemModel != null) {
                double priceOfListProduct = userProfile != null && userProfile.isVIP() ? mCartItemModel.getPriceVIP() * mCurrentQuantity : mCartItemModel.getPrice() * mCurrentQuantity;
                mMoneyLayoutTotal.setValue(priceOfListProduct);
            } else {
                mMoneyLayoutTotal.setValue(0);
            }

        } else {
            if (mProductDbModel != null) {
                double priceOfListProduct = userProfile != null && userProfile.isVIP() ? mProductDbModel.getPriceVIP() * mCurrentQuantity : mProductDbModel.getPrice() * mCurrentQuantity;
                mMoneyLayoutTotal.setValue(priceOfListProduct);
            } else {
                mMoneyLayoutTotal.setValue(0);
            }
        }
    }

    /**
     * Clamps to maxValue only when it is positive; for example, max 5 and value 6 stores and shows
     * 5, while max 0 accepts any value. Setting the text triggers the total refresh in the
     * watcher.
     */
    private void updateQuantity(double value, double maxValue) {
        if (maxValue > 0 && value > maxValue) {
            mCurrentQuantity = maxValue;
            tvProductQuantity.setText(MyTextUtils.formatQuantityFloatValue(maxValue, activity));
        } else {

            mCurrentQuantity = value;
            tvProductQuantity.setText(MyTextUtils.formatQuantityFloatValue(value, activity));
        }
    }

    /**
     * Finds the company whose first listed store id equals storeId and returns that company's
     * name. Later store ids of a company are not compared. Any failure, including a null storeId,
     * is caught per company, and the method returns "" when nothing matches.
     */
    private String getStoreName(String storeId) {

        try {
            ArrayList<CompanyDbModel> listCompany = MyGlobal.getInstance().getListCompany();
            if (listCompany != null && listCompany.size() > 0) {
                int size = listCompany.size();
                for (int i = 0; i < size; i++) {
                    CompanyDbModel companyModel = listCompany.get(i);
                    if (companyModel != null) {
                        try {
                            if (companyModel.getStores().size() > 0) {
                                if (storeId.equals(companyModel.getStores().get(0))) {
                                    return companyModel.getName();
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
     * Same match rule as getStoreName (first store id of each company), but returns the company
     * model, or null when there is no match.
     */
    private CompanyDbModel getStoreModel(String storeId) {

        try {
            ArrayList<CompanyDbModel> listCompany = MyGlobal.getInstance().getListCompany();
            if (listCompany != null && listCompany.size() > 0) {
                int size = listCompany.size();
                for (int i = 0; i < size; i++) {
                    CompanyDbModel companyModel = listCompany.get(i);
                    if (companyModel != null) {
                        try {
                            if (companyModel.getStores().size() > 0) {
                                if (storeId.equals(companyModel.getStores().get(0))) {
                                    return companyModel;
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
        return null;
    }

    /**
     * Posted to the UI thread because it is also called from the favorite request's network
     * callback. The null check covers the case where the bound button no longer exists.
     */
    public void updateFavoriteResult(final boolean isFavorite) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mBtnFavorite != null) {
                        mBtnFavorite.setSelected(isFavorite);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the cart row from the product without the single-store check and without closing the
     * screen, used by the splash gift flow. It also records that the gift was received and sets
     * the flag that keeps addProductToCart from tracking again.
     */
    private void saveProductToCart() {
        try {
            String storeName = getStoreName(mProductDbModel.getStoreSelectingId());
            mProductDbModel.setStoreName(storeName);
            if (mProductDbModel.isRecentOrdered())
                mProductDbModel.setType("recent");

            CartItemModel cartItemModel = new CartItemModel(mProductDbModel);
            cartItemModel.setQuantity(mCurrentQuantity);
            if (!TextUtils.isEmpty(mThumeImageUrl)) {
                cartItemModel.setThumbnail(mThumeImageUrl);
            }

            cartItemModel.setPublished(mProductDbModel.isPublished());

            cartItemModel.save();
            mProductDbModel.setQuantityFromCart(mCurrentQuantity);
            mProductDbModel.save();
            TempDataDao.setHasReceivedGift(true);

            try {
                mProductDbModel.setCompanyId(getCompanyId(mProductDbModel.getStoreSelectingId()));
                LorvefenTracking.trackAddToCart(activity, mProductDbModel, cartItemModel);
                mIsHasTrackedAddToCart = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // A blocked click is ignored after the base class has already seen it.
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        switch (v.getId()) {

            case R.id.btn_close:
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            case R.id.btn_plus:
                plusMinusProduct(true);
                break;
            case R.id.btn_minus:
                plusMinusProduct(false);
                break;
            // Both add buttons do the same thing: in cart mode they save the edited row, otherwise
            // they create a cart row from the product.
            case R.id.btn_add_to_cart:
            case R.id.btn_add_to_cart_alone:
                if (mIsFromCart)
                    saveCartItem();
                else
                    addProductToCart();
                break;
            case R.id.btn_favorite:
                favoriteProduct();

                // Tapping the highlighted favorite button also ends the tutorial, so the overlay
                // does not stay on screen.
                if (startTutorialFavorite) {
                    finishTutorial();
                }
                break;
            case R.id.layout_delete:
                deleteCart();
                break;
            case R.id.layout_special_note:
                toggleSpecialNoteInput();
                break;
            case R.id.btn_share:
                showDialogShareToSocialNetwork();
                break;
        }
    }

    /**
     * Writes the current quantity and note into the loaded cart row and returns to the caller. On
     * failure it still returns, with an error message that includes the exception text.
     */
    private void saveCartItem() {
        try {
            mCartItemModel.setQuantity(mCurrentQuantity);
            mCartItemModel.setNote(mEdtNote.getText().toString());

            mCartItemModel.save();

            setResultAndReturnForCart("");
        } catch (Exception e) {
            e.printStackTrace();

            setResultAndReturnForCart(getString(R.string.msg_unknown_error_and_try_again) + " " + e);
        }
    }

    /**
     * The caller receives the message (empty on success), the quantity and the note as stored on
     * the cart model.
     */
    private void setResultAndReturnForCart(String message) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_MESSAGE", message);
        intent.putExtra("EXTRA_PRODUCT_QUANTITY", mCartItemModel.getQuantity());
        intent.putExtra("EXTRA_CART_NOTE", mCartItemModel.getNote());
        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
    }

    /**
     * When the settings forbid multiple stores and the cart is not empty, the product must come
     * from the same store as the first cart row; otherwise a dialog is shown and nothing is saved.
     * Example: cart holds store A items and the product is from store B gives the dialog. If no
     * settings row exists, this check is skipped.
     */
    public void addProductToCart() {
        try {
            SettingModel settingModel = SettingDao.getSettingModel();
            if (settingModel != null && !settingModel.allowMultipleStore) {
                List<CartItemModel> list = CartItemDao.getAll();
                if (list.size() > 0) {
                    if (!list.get(0).getStoreId().equals(mProductDbModel.getStoreSelectingId())) {
                        //not allow multiple store
                        String message = getString(R.string.msg_support_mutil_store);
                        String title = getString(R.string.dialog_title);

                        MyDialogUtils.showConfirmMessageOneButton(activity, title,
                                message, null, null);

                        return;
                    }
                }
            }
            if (mProductDbModel.isRecentOrdered())
                mProductDbModel.setType("recent");
            String storeName = getStoreName(mProductDbModel.getStoreSelectingId());
            mProductDbModel.setStoreName(storeName);
            // The new row takes its quantity from the screen and the resolved store name, and it
            // copies the thumbnail only if one is known.
            CartItemModel cartItemModel = new CartItemModel(mProductDbModel);
            cartItemModel.setQuantity(mCurrentQuantity);
            if (!TextUtils.isEmpty(mThumeImageUrl)) {
                cartItemModel.setThumbnail(mThumeImageUrl);
            }

            cartItemModel.save();
            mProductDbModel.setQuantityFromCart(mCurrentQuantity);
            mProductDbModel.save();

            try {
                // Skipped when the splash gift flow already tracked the add for this fragment.
                if (!mIsHasTrackedAddToCart) {
                    mProductDbModel.setCompanyId(getCompanyId(mProductDbModel.getStoreSelectingId()));
                    LorvefenTracking.trackAddToCart(activity, mProductDbModel, cartItemModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            setResultAndReturn("");
        } catch (Exception e) {
            e.printStackTrace();

            setResultAndReturn(getString(R.string.msg_unknown_error_and_try_again) + " " + e);
        }

    }

    private void showNotificationDeliveryTimeChange() {
        Toast.makeText(getContext(), "Delivery time changed", Toast.LENGTH_LONG).show();
    }

    /**
     * "EXTRA_ADD_PRODUCT" is added only for non-gift products. The quantity sent is the on-screen
     * value, and the product id falls back to "" without a model.
     */
    private void setResultAndReturn(String message) {
        try {
            Intent intent = new Intent();

            if (!mProductDbModel.isGiftProduct())
                intent.putExtra("EXTRA_ADD_PRODUCT", true);

            intent.putExtra("EXTRA_MESSAGE", message);
            intent.putExtra("EXTRA_PRODUCT_QUANTITY", mCurrentQuantity);
            intent.putExtra("EXTRA_PRODUCT_ID_SELECTED", mProductDbModel == null ? "" : mProductDbModel.getProductId());
            activity.setResult(Activity.RESULT_OK, intent);

            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A logged-out user is sent to login with request code 105, and the favorite action is not
     * repeated afterwards; onActivityResult only grants the registration reward.
     */
    private void favoriteProduct() {
        try {
            UserProfileModel user = UserProfileDao.getUserProfile();
            if (user == null || (user != null && !user.isLoggedIn())) {
                startActivityForResult(new Intent(activity, ActLoginFacebook.class), 105);

                return;
            }

            ProductDbModel productDbModel = getProductDbModel();

            callApiFavoriteProduct(user.getLorvefenId(), productDbModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cart mode builds a new product model from the cart row. Product mode reads the parcelable
     * extra from the intent again, not the mProductDbModel field.
     */
    public ProductDbModel getProductDbModel() {
        ProductDbModel productDbModel;
        if (mIsFromCart) {
            productDbModel = new ProductDbModel(mCartItemModel);
        } else {
            productDbModel = this.intent.getParcelableExtra("EXTRA_PRODUCT_MODEL_SELECTED");
        }
        return productDbModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == Activity.RESULT_OK) {
                // Code 105 matches the login started in favoriteProduct. The register reward is
                // granted only when the login screen reports a new registration.
                if (requestCode == 105 && data != null) {
                    boolean isRegistered = data.getBooleanExtra("isRegistered", false);
                    if (isRegistered) {
                        RewardUtil.achieveReward(getContext(), RewardUtil.REWARD_REGISTER, "FragProductDetail");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a progress dialog and hides the favorite button while the request is pending. The
     * server's answer sets the button state and grants the favorited reward when the product ended
     * up favorited. Both the success and error paths dismiss the dialog and show the button again.
     */
    public void callApiFavoriteProduct(final String userId, ProductDbModel model) {
        try {
            Util.showProgressDialog(getContext());
            updateFavoriteProcess(true, true);
            mPostFavoriteApiRequest = new PostFavoriteApiRequest(userId, model, activity, new Response.Listener<ApiRequestBase.MyApiResponse>() {
                @Override
                public void onResponse(ApiRequestBase.MyApiResponse response) {
                    Util.dialog.dismiss();
                    try {

                        FavoriteProductModel result = (FavoriteProductModel) response.data;


                        // A null result leaves the heart as it was.
                        if (result != null) {

                            updateFavoriteResult(result.isFavorite());

                            if (result.isFavorite()) {
                                RewardUtil.achieveReward(getContext(), RewardUtil.REWARD_FAVORITED, "FragProductDetail");
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    updateFavoriteProcess(false, true);
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Util.dialog.dismiss();
                    // The failure is tracked with the user id before the generic error handler
                    // shows feedback.
                    LorvefenTracking.trackServerError(mActivity, Util.getIdUser(), mActivity.getString(R.string.error_post_favorite), TAG, "callApiFavoriteProduct");
                    updateFavoriteProcess(false, true);
                    MyLog.e("GetSingleProductsApiRequest error: " + error);

                    MyErrorHandle.handleVolleyError(error, activity);
                }

            });
            // Add the request to the RequestQueue.
            MyGlobal.getInstance().getRequestQueue().add(mPostFavoriteApiRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the button while a request runs and shows it again afterwards. This is posted to the
     * UI thread because it is also called from network callbacks.
     */
    private void updateFavoriteProcess(final boolean isProcessing, boolean isFavorited) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mBtnFavorite.setVisibility(isProcessing ? View.INVISIBLE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Asks for confirmation first and deletes only inside the confirm callback. After deletion it
     * updates the launcher badge to the remaining cart count, tracks the removal and returns
     * "EXTRA_IS_DELETE_CART" to the caller.
     */
    private void deleteCart() {

        try {
            String message = String.format(getString(R.string.msg_confirm_delete_cart), mCartItemModel.getName());

            Runnable deleteRun = new Runnable() {
                @Override
                public void run() {
                    try {
                        CartItemDao.deleteCartByProductId(mCartItemModel.getProductId());

                        try {
                            int size = CartItemDao.getAll().size();
                            BadgeUtils.setBadge(MainApplication.getInstance().getAppContext(), size);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Intent intent = new Intent();
                        intent.putExtra("EXTRA_IS_DELETE_CART", true);

                        try {
                            mCartItemModel.setCompanyId(getCompanyId(mCartItemModel.getStoreId()));
                            LorvefenTracking.trackRemoveFromCart(activity, mCartItemModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyLog.e("Tracking error: Removed_Product : " + e);
                        }

                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();


                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the deletion fails, the caller still gets a result with an error
                        // message instead of the delete flag.
                        setResultAndReturnForCart(getString(R.string.msg_unknown_error_and_try_again) + " " + e);
                    }
                }
            };
            MyDialogUtils.showConfirmMessage(activity, message, deleteRun);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Showing the note field focuses it and puts the cursor at the end; hiding it drops focus and
     * closes the keyboard.
     */
    private void toggleSpecialNoteInput() {
        try {
            if (mEdtNote.getVisibility() == View.VISIBLE) {
                mEdtNote.setVisibility(View.GONE);
                mEdtNote.clearFocus();
                MyUtils.hideSoftKeyboard(activity);
            } else {
                mEdtNote.setVisibility(View.VISIBLE);
                mEdtNote.requestFocus();
                mEdtNote.setSelection(mEdtNote.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCartItemChanged(Intent data) {
        super.onCartItemChanged(data);
        try {
            // Forwards the changed cart data to the base-class helper together with the detail
            // list's adapter so the list reflects the new cart state.
            updateListViewByAdapterForProductDetail(data, layoutProductDetail.adapter);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("parseDataOnAddToCart result error: " + e);
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        try {
            if (layoutHeader != null) {
                // A downward scroll of more than 5px since the last event shows the store name on
                // a white header, and coming back within 5px of the top hides it on a transparent
                // header. Other moves, such as scrolling up away from the top, keep the current
                // state.
                if (y - oldY > 5) {
                    tvStoreName.setVisibility(View.VISIBLE);
                    layoutHeader.setBackgroundColor(Color.WHITE);
                } else if (y < 5) {
                    tvStoreName.setVisibility(View.GONE);
                    layoutHeader.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places a click-through overlay with a 1s fade-in over the favorite button and sets
     * startTutorialFavorite. Tapping the overlay finishes the tutorial just as tapping the button
     * does.
     */
    private void initTutorialFavorite() {
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setInterpolator(new DecelerateInterpolator());
        enterAnimation.setDuration(1000);

        TutorialToolTip toolTipView = new TutorialToolTip(getContext(), getContext().getResources().getString(R.string.tutorial_favorite));

        mTourGuideHandler = TourGuide.init(getActivity()).with(TourGuide.Technique.Click)
                .setToolTip(new ToolTip().setCustomView(toolTipView))
                .setOverlay(new Overlay()
                        .setHoleRadius(70)
                        .setEnterAnimation(enterAnimation)
                        .setBackgroundColor(Color.parseColor("#CC000000"))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (startTutorialFavorite) {
                                    finishTutorial();
                                }
                            }
                        })).playOn(mBtnFavorite);
        startTutorialFavorite = true;
    }

    /**
     * Removes the overlay, records that the tutorial ran so onCreateView will not show it again,
     * and releases any reward queued while it was showing. It needs mTourGuideHandler, so it is
     * called only while startTutorialFavorite is true.
     */
    private void finishTutorial() {
        mTourGuideHandler.cleanUp();
        TempDataDao.setHasRunTutorialFavorite(true);
        startTutorialFavorite = false;

        if (hasPendingReward) {
            RewardUtil.pushQueuedRewards(getContext(), RewardUtil.PENDING_REWARDS_LIST, true);
            hasPendingReward = false;
        }
    }

    private void showDialogShareToSocialNetwork() {
        String name;
        String productId;
        String shortDescription;
        String bannerUrl;
        String storeName;

        // Share data comes from the product model when present, otherwise from the cart row. The
        // banner is the first 3x thumbnail's URL, or "" when there are none.
        if (mProductDbModel != null) {
            name = mProductDbModel.getName();
            productId = mProductDbModel.getProductId();
            shortDescription = mProductDbModel.getDescription();
            bannerUrl = mProductDbModel.getThumbnail3x().isEmpty() ? "" : mProductDbModel.getThumbnail3x().get(0).getUrl();
            storeName = mProductDbModel.getStoreName();
        } else {
            name = mCartItemModel.getName();
            productId = mCartItemModel.getProductId();
            shortDescription = mCartItemModel.getDescription();
            bannerUrl = mCartItemModel.getThumbnail();
            storeName = mCartItemModel.getStoreName();
        }
        // A referral code is attached only for a logged-in user; otherwise it is null.
        String referralCode = UserProfileDao.isUserLoggedIn() ? UserProfileDao.getUserProfile().getReferralCode() : null;
        final String feature = "More Options";


        RFBranchLinkModelBody padyModel = new RFBranchLinkModelBody("product", productId,
                feature, name, shortDescription, bannerUrl, storeName, referralCode);

        // The link request answers through a Handler. A message carrying a response builds the
        // share text from the name, store and returned URL and opens the system share flow, while
        // a missing response or an exception returns false and shares nothing.
        RestfulController.postBranchLink(requireContext(), TAG, "shareToSocialNetwork", padyModel, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                try {
                    if (msg != null && msg.obj != null) {
                        RFBranchLinkModelResponse result = (RFBranchLinkModelResponse) msg.obj;

                        String textShare = String.format(getString(R.string.referral_product_sms), name, storeName, result.getUrl());
                        ShareUtils.shareViaOtherApp(getActivity(), textShare);

                        return true;
                    }
                } catch (Exception e) {
                    dd.e("error post branch link " + e.getMessage());
                    e.printStackTrace();
                }
                return false;
            }
        }));

    }
}
