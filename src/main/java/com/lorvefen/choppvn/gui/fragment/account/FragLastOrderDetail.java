/*
 * Shows one past order and lets the user put its items back into the cart. The order comes from
 * the host activity on the first resume. onCreateView turns the order summary into the cart list's
 * header, and loadOrderInfo fills the list, the text fields and the billing summary from
 * mOrderModel. When the order list tab delivers fresh data through getDataDone, the matching order
 * replaces mOrderModel and the screen is redrawn. The re-add button asks for confirmation, sends
 * the order's product ids to a check API, and saves returned products that are not yet in the cart
 * to the local cart database.
 */
package com.lorvefen.choppvn.gui.fragment.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.PostCheckProductsApiRequest;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.gui.activity.ActBase;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.adapter.AdapterCartList2;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.fragment.FragBase;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.AppLogger;
import com.lorvefen.choppvn.utility.MoneyDetailUtils;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.ReuseCodeUtils;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.List;

import tourguide.tourguide.TourGuide;

@Deprecated
public class FragLastOrderDetail extends FragBase implements OrderListTabFragment.OnGetDataDone {

    private static final String TAG = FragLastOrderDetail.class.getSimpleName();

    /**
     * Arguments stay empty because the order is not passed in; parseIntent takes it from the host
     * activity instead.
     */
    public static FragLastOrderDetail newInstance(){
        FragLastOrderDetail fragment =  new FragLastOrderDetail();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.layout_money_subtotal)
    MoneyLayout mMoneyLayoutSubTotal;
    @BindView(R.id.layout_money_total)
    MoneyLayout mMoneyLayoutTotal;
    @BindView(R.id.layout_money_estimate_fee)
    MoneyLayout mMoneyLayoutEstimateFee;
    @BindView(R.id.layout_money_credit)
    MoneyLayout mMoneyLayoutCredit;

    @BindView(R.id.layout_credit)
    ViewGroup mLayoutCredit;

    @BindView(R.id.tv_estimate_fee)
    TextView mTvFREEEstimateFee;
    @BindView(R.id.layout_value_estimate_fee)
    ViewGroup mLayoutValueEstimateFee;

    @BindView(R.id.layout_total)
    ViewGroup mLayoutTotal;

    @BindView(R.id.iv_billing_ic)
    ImageView ivBillingIcon;

    @BindView(R.id.tv_order_status)
    TextView mTvStatus;
    @BindView(R.id.tv_order_estimated_delivery_time)
    TextView mTvEstimateTime;
    @BindView(R.id.tv_order_recipient)
    TextView mTvRecipient;
    @BindView(R.id.tv_order_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_order_address)
    TextView mTvAddress;

    @BindView(R.id.layout_data)
    ViewGroup mLayoutData;
    @BindView(R.id.layout_root)
    ViewGroup mLayoutRoot;
    @BindView(R.id.root_money_summary)
    ViewGroup mLayoutRootSummary;

    @BindView(R.id.lv_your_cart)
    ListView mLvCart;

    @BindView(R.id.btn_readd)
    Button btnReadd;

    // The List of product which user selected to purchase
    private ArrayList<CartItemModel> mListCart = new ArrayList<>();

    // Adapters
    private AdapterCartList2 mAdapterCartList;

    /**
     * Set in each onCreateView from the host. It is null when the host is not ActMain, and then
     * updateActionBar falls back to the base behaviour.
     */
    private ActMain mActMain;

    /**
     * The order on display. It is read from the host activity once per fragment instance, then
     * swapped by getDataDone for a newer copy with the same order id.
     */
    private OrderBaseModel mOrderModel;
    /**
     * isInited lives on the fragment, not the view, so it survives view recreation. isLoaded is
     * reset in onCreateView and limits initialize to one load per view.
     */
    private boolean isLoaded = false;
    private boolean isInited = false;

    /**
     * Copies the host activity's current order. If that lookup throws, the exception is printed
     * and mOrderModel keeps its previous value.
     */
    private void parseIntent(){
        try {
            mOrderModel = mActivity.mOrderModel;
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binding must happen before bindComponentViews, which uses the bound views. Resetting
     * isLoaded lets a recreated view be filled again on the next onResume, even though isInited is
     * already true.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_last_order_detail, container, false);
        ButterKnife.bind(this, v);
        isLoaded = false;
        mActMain = getActMain();
        updateActionBar();
        bindComponentViews();
        AppLogger.verbose("FragLastOrderDetail Order detail onCreateView");
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The isInited guard means the order is read and the screen view tracked once per fragment
        // instance. Later resumes keep whatever getDataDone stored instead of reading the activity
        // again.
        if (!isInited) {
            isInited = true;
            parseIntent();
            LorvefenTracking.screenOrderDetails(getContext(), mOrderModel);
        }

        // Called on every resume; initialize itself skips the load when this view has already been
        // filled.
        initialize();
    }

    /**
     * Returns true only when an ActMain host took the toolbar state, title and cart icon.
     * Otherwise, or if any of those calls throws, the base result is returned.
     */
    @Override
    public boolean updateActionBar() {
        try{
            if(mActMain != null) {
                mActMain.updateActionBarState(ExtraDefine.MainTabToolBarState.ORDER_DETAIL);
                // Title
                mActMain.setActionBarTitle(getString(R.string.order_detail_actionbar_title));
                mActMain.refreshCartIcon(false);
                AppLogger.verbose("FragLastOrderDetail updateActionBar");
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.updateActionBar();
    }

    private void openTrackingAgent() {
    }

    /**
     * Returns null when the fragment is detached or its host is another activity type.
     */
    public ActMain getActMain(){
        try{
            if(getActivity() instanceof ActMain){
                return (ActMain) getActivity();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both click listeners route to onClick. mLayoutData is detached from mLayoutRoot first
     * because a view can have only one parent. It then becomes a non-selectable header of the cart
     * list, so the order details scroll together with the items.
     */
    private void bindComponentViews(){
        try {
            btnReadd.setOnClickListener(this);
            ivBillingIcon.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


        mLayoutRoot.removeView(mLayoutData);
        // ListView children use AbsListView.LayoutParams, so the header's params from the layout
        // file are rebuilt as that type.
        mLayoutData.setLayoutParams(createListViewLayoutParams(mLayoutData));
        mLvCart.addHeaderView(mLayoutData, null, false);

        initListViewCart();
    }

    /**
     * The adapter wraps mListCart itself, so loadOrderInfo only has to refill that list and call
     * notifyDataSetChanged.
     */
    private void initListViewCart() {
        try {
            mAdapterCartList = new AdapterCartList2(getActivity(), mListCart);
            mAdapterCartList.setScreenFrom(AdapterCartList2.ScreenFrom.ORDER_HISTORY);
            mLvCart.setAdapter(mAdapterCartList);

            // Tapping an item looks up the product by id through the host activity. The answer is
            // handled on the UI thread because it shows a dialog or opens a screen.
            mAdapterCartList.setOnItemClickListener(new AdapterCartList2.OnItemClickListener() {
                @Override
                public void onItemClick(final int position, final CartItemModel model) {

                    if(MyUtils.handleClickBlock(null)){
                        return;
                    }
                    try {
                        if (getActivity() instanceof ActMain) {
                            final ActMain actMain = (ActMain) getActivity();
                            actMain.getProductById(model.getProductId(), new ActBase.OnGettingProductByIdListener() {
                                @Override
                                public void OnGettingDone(final ProductDbModel productDbModel) {
                                    try {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // A null product means the item can no longer be
                                                    // found, so a one-button notice is shown instead of
                                                    // the detail screen.
                                                    if (productDbModel == null) {
                                                        String msg = getString(R.string.msg_product_re_order_not_available);
                                                        MyDialogUtils.
                                                                showConfirmMessageOneButton(getActivity(), msg, null);
                                                    } else {
                                                        // The product takes the type from the order item and
                                                        // is flagged as recently ordered before the detail
                                                        // screen opens.
                                                        productDbModel.setType(model.getType());
                                                        productDbModel.setRecentOrdered(true);
                                                        actMain.openProductDetailFromRecentOrder(productDbModel);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only width and height; margins and any other fields of the original params are
     * dropped. Example: a header declared match_parent by wrap_content keeps exactly those two
     * values.
     */
    private AbsListView.LayoutParams createListViewLayoutParams(View view){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return new AbsListView.LayoutParams(params.width, params.height);
    }

    /**
     * Runs on every resume but loads only once per view. Later updates come through getDataDone.
     */
    private void initialize(){
        if (!isLoaded) {
            isLoaded = true;

            // With no order the fragment asks the host to go back. loadOrderInfo is still called,
            // and any exception it meets is caught inside it.
            if(mOrderModel == null){
                mActivity.onBackPressed();
            }

            loadOrderInfo();
        }
    }

    // For billing
    private TourGuide mTourGuideHandler;

    /**
     * Removes the tour guide overlay when a handler is present; without one nothing happens.
     */
    public void hideBillingDetailsFocus() {
        if (mTourGuideHandler != null) {
            mTourGuideHandler.cleanUp();
        }
    }

    /**
     * Back first collapses the money summary if it is showing, clearing the tour guide with it.
     * Only when the summary is already hidden does back leave the screen.
     */
    @Override
    public void onBackPressed() {
        if(mLayoutRootSummary.getVisibility() == View.VISIBLE){
            if (mTourGuideHandler != null) {
                mTourGuideHandler.cleanUp();
            }
            mLayoutRootSummary.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tour guide is also cleaned up here, so an overlay does not outlive the fragment.
        if(mTourGuideHandler != null){
            mTourGuideHandler.cleanUp();
        }
    }

    /**
     * Rebuilds the screen from mOrderModel, both for the first load and for each refresh from
     * getDataDone. All steps share one try, so an exception, for example a missing recipient,
     * stops the remaining fields from updating and leaves them as they were.
     */
    private void loadOrderInfo() {
        try {
            // Cleared first so a reload replaces the items rather than appending to them.
            mListCart.clear();

            // Skip manually added items that have no actual quantity
            ArrayList<CartItemModel> listCart = new ArrayList<>();
            List<CartItemModel> arr = mOrderModel.getCart();
            for(CartItemModel item : arr){
                // Example: an order with items A, B and C, where C was manually added and has
                // actual quantity 0, shows only A and B. A manually added item with quantity 2
                // stays.
                if(item.isManuallyAdded() && item.getActualQuantity() == 0){

                }else{
                    listCart.add(item);
                }
            }
            mListCart.addAll(listCart);

            mAdapterCartList.notifyDataSetChanged();
            mTvStatus.setText(mOrderModel.getDisplayStatus(getContext()));
            mTvEstimateTime.setText(mOrderModel.getDisplayTime(getContext()));
            mTvRecipient.setText(mOrderModel.getRecipient().getName());
            mTvPhone.setText(mOrderModel.getRecipient().getPhone());
            mTvAddress.setText(mOrderModel.getDestination().getAddress());

            // Load billing details
            MoneyDetailUtils moneyDetailUtils = new MoneyDetailUtils(getActivity());
            // Billing is computed from the unfiltered cart arr, while the billing dialog opened
            // from the icon receives the filtered mListCart.
            moneyDetailUtils.updateBillingDetails(getContext(), mOrderModel.getBilling(), arr);
            // Hiding the summary after each load collapses it again when a refresh arrives.
            mLayoutRootSummary.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The base class sees the click first; handleClickBlock may then swallow it before the switch
     * runs.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_readd: {
                onAddAllItem();
            }
            break;
            case R.id.iv_billing_ic:{
                // The dialog reads the billing of the current mOrderModel, so it reflects the
                // latest order stored by getDataDone.
                MyDialogUtils.showBillingDetails(getActivity(), mOrderModel.getBilling(), mListCart);
            }
            break;

        }
    }

    /**
     * Called by the order list tab with fresh orders, and a null list is ignored. Only the first
     * order whose id equals the displayed one is used. The model is replaced even when the
     * fragment is hidden or detached; nothing is redrawn then, and the newer data shows when a new
     * view loads it in initialize.
     */
    @Override
    public void getDataDone(ArrayList<OrderBaseModel> list) {
        if (list != null){
            try {
                // Update order info to newest order
                for (OrderBaseModel model : list){
                    if(model.getOrderId().equals(mOrderModel.getOrderId())){
                        mOrderModel = model;
                        if(!isVisible()){
                            return;
                        }
                        if(getActivity() == null){
                            return;
                        }
                        try{
                            // The reload is posted to the UI thread because loadOrderInfo changes
                            // views.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadOrderInfo();
                                }
                            });
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }

        }
    }

    private PostCheckProductsApiRequest mPostCheckProductsApiRequest;

    /**
     * Nothing is sent until the user confirms. The confirmation callback starts the product check,
     * and any exception from starting it is logged.
     */
    public void onAddAllItem() {
        String msg = getString(R.string.msg_add_all_old_oder_to_cart_confirm);
        Runnable callBack = new Runnable() {
            @Override
            public void run() {
                try {
                    callApiCheckProductList();
                } catch (Exception e) {
                    e.printStackTrace();
                    MyLog.e("onAddAllItem error: " + e);
                }
            }
        };
        MyDialogUtils.showConfirmMessage(getActivity(), msg, callBack);

    }

    /**
     * Sends the ids of the order's regular items, and the response lists the products that
     * addProductsToCart then puts in the cart. Gift items and manually added items are left out;
     * if every item is one of those, the request goes out with an empty id list.
     */
    public void callApiCheckProductList() {
        try {
            ArrayList<String> listProductIds = new ArrayList<>();
            for (CartItemModel model : mListCart) {
                if (!model.isGiftProduct() && !model.isManuallyAdded()) {
                    listProductIds.add(model.getProductId());
                }
            }

            String message = getString(R.string.msg_cho_chut_nha);
            // Cancelling the progress dialog cancels whatever request the field holds at that
            // moment, which is the one created just below.
            MyDialogUtils.showProgressDialog(getActivity(), message, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    ApiCaller.cancelApiRequest(mPostCheckProductsApiRequest);
                }
            });

            // Any earlier check still in flight is cancelled, so only one response can add items.
            ApiCaller.cancelApiRequest(mPostCheckProductsApiRequest);
            mPostCheckProductsApiRequest = new PostCheckProductsApiRequest(listProductIds, "", getContext(),
                    new Response.Listener<ApiRequestBase.MyApiResponse>() {
                        @Override
                        public void onResponse(ApiRequestBase.MyApiResponse response) {
                            MyLog.d("PostCheckProductsApiRequest done from UI: response: " + response.data);
                            // Only code 1 is handled as success. Any other code, or a success with
                            // an empty product list, just closes the progress dialog.
                            if (response.code == 1) {
                                try {
                                    PostCheckProductsApiRequest.ReturnData data = (PostCheckProductsApiRequest.ReturnData) response.data;

                                    // Add all item to cart
                                    if (data.listProduct.size() > 0) {
                                        if (addProductsToCart(data.listProduct)) {

                                            // Notify user
                                            try {
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // set flag to update new cart list when user open cart
                                                        if (getActivity() instanceof ActMain) {
                                                            getActMain().mIsCartHasChanged = true;
                                                        }

                                                        // The done message appears only after
                                                        // addProductsToCart has finished its loop.
                                                        String msg = getString(R.string.msg_add_all_old_oder_to_cart_done);
                                                        MyDialogUtils.showConfirmMessageOneButton(getActivity(), msg, null);

                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    MyErrorHandle.handleUnKnownError(getActivity(), false);
                                }
                            }

                            // Dismiss dialog anyway
                            MyDialogUtils.dismissProgressDialog();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed request is reported to tracking with the user id and this
                            // method's name. The progress dialog is then closed before the error
                            // is shown.
                            LorvefenTracking.trackServerError(mActivity,
                                    Util.getIdUser(),
                                    getString(R.string.error_post_check_products),
                                    TAG,
                                    "callApiCheckProductList");
                            MyLog.e("PostGetServiceFeeApiRequest error: " + error);
                            MyDialogUtils.dismissProgressDialog();
                            MyErrorHandle.handleVolleyError(error, getActivity());
                        }
                    });
            // Queued on the shared Volley request queue; the listeners above run when the request
            // completes.
            MyGlobal.getInstance().getRequestQueue().add(mPostCheckProductsApiRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each product the server returned, skips it when the local cart already holds that
     * product id. Otherwise it saves a new cart row built from the first old order item with the
     * same id. An error for one product is printed and the loop goes on, and the method returns
     * true once the loop ends. Example: old items A (qty 2) and B (qty 1), server returns A and B,
     * cart already holds A: only B is saved, with quantity 1.
     */
    private boolean addProductsToCart(List<ProductDbModel> listProducts) {
        try {
            CartItemModel cartDb = null;
            for (ProductDbModel model : listProducts) {
                try {
                    // Only add products that are not in the cart yet
                    cartDb = CartItemDao.getCartByProductId(model.getProductId());
                    if (cartDb == null) {

                        // Copy quantity and thumbnail from the matching old order item
                        for (CartItemModel itemOld : mListCart) {
                            try {
                                if (itemOld.getProductId().equals(model.getProductId())) {
                                    saveItemToDb(model, itemOld);
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The cart icon is refreshed after each product, including products that were
                    // already in the cart.
                    mActMain.refreshCartIcon(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Builds the cart row from the server's product, with its store name looked up from the
     * selected store id, and takes the quantity from the old order item. The old thumbnail
     * replaces the row's own only when it is non-empty, and save persists the row.
     */
    private void saveItemToDb(ProductDbModel model, CartItemModel itemOld) {
        try {
            model.setStoreName(ReuseCodeUtils.getStoreName(model.getStoreSelectingId()));
            CartItemModel cart = new CartItemModel(model);
            cart.setQuantity(itemOld.getQuantity());
            if (!TextUtils.isEmpty(itemOld.getThumbnail())) {
                cart.setThumbnail(itemOld.getThumbnail());
            }
            cart.save();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
