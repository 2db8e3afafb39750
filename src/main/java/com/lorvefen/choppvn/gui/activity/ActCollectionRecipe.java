/*
 * Shows one recipe collection. The collection comes from the intent or from saved state; it is
 * reported to tracking, titles the toolbar, and is handed to a FragCollectionRecipe placed in
 * main_fragment. The toolbar's back, cart and share buttons are routed through onClick. The cart
 * badge follows the cart contents on resume and after cart results, when refreshCartData merges
 * current cart quantities into the result intent and forwards it to the registered cart listeners.
 * Sharing first asks the server for a link, then passes a formatted message to another app.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.model.retrofit.RFBranchLinkModelBody;
import com.lorvefen.choppvn.api.model.retrofit.RFBranchLinkModelResponse;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart;
import com.lorvefen.choppvn.gui.eventhandle.ICartItemChangedListener;
import com.lorvefen.choppvn.gui.fragment.FragCollectionRecipe;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.ShareUtils;

import java.util.HashMap;
import java.util.List;

public class ActCollectionRecipe extends ActBase {
    /**
     * Milliseconds per pass of the badge pulse. With three repeats in reverse mode the badge
     * grows, shrinks, grows and shrinks: four passes, or 800 ms, ending at its normal size.
     */
    private final static int OVAL_ANIMATE_TIME = 200;
    private CollectionJsonModel collection;

    @BindView(R.id.action_back)
    FrameLayout mActionBack;
    @BindView(R.id.action_cart)
    FrameLayout mActionCart;
    @BindView(R.id.btn_share)
    ImageButton mBtnShare;
    @BindView(R.id.tv_collection_title)
    TextView tvActionbarTitle;
    @BindView(R.id.img_cart_oval)
    ImageView mImgCartOval;
    /**
     * Doubles the badge in both directions around its own centre.
     */
    private Animation mOvalAnim = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /**
     * This field is static, so it is shared by every instance and holds the fragment created by
     * the most recent onCreate. It is cleared when the screen that created it is destroyed.
     */
    public static FragCollectionRecipe mFragCollectionRecipe;
    /**
     * The fragment this instance made, kept so onDestroy can tell whether the shared static field
     * still points at it.
     */
    private FragCollectionRecipe mOwnFragCollectionRecipe;


    @Override
    protected void onCreate(Bundle inSavedInstance) {
        super.onCreate(inSavedInstance);
        setContentView(R.layout.activity_collection_recipe);
        ButterKnife.bind(this);
        // parseIntent must come first, because initToolBar reads collection for the title and the
        // fragment is built from it.
        parseIntent(inSavedInstance);
        initView();
        openCollectionRecipeDetailScreen();

    }

    private void openCollectionRecipeDetailScreen() {
        try {
            // onCreate already runs on the UI thread, so the runnable runs at once; any exception
            // while building or adding the fragment is only logged.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mFragCollectionRecipe =
                                FragCollectionRecipe.newInstance(collection, ActCollectionRecipe.this);
                        mOwnFragCollectionRecipe = mFragCollectionRecipe;
                        startFragment(R.id.main_fragment, mFragCollectionRecipe);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    protected void onDestroy() {
        // Clears the shared field only when it still holds this instance's fragment. If a second
        // collection screen was created later, destroying the first leaves the second one's
        // fragment in place.
        if (mFragCollectionRecipe == mOwnFragCollectionRecipe) {
            mFragCollectionRecipe = null;
        }
        mOwnFragCollectionRecipe = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets parseIntent restore the collection from the bundle when the intent does not carry
        // it.
        outState.putSerializable("recipe", collection);
    }


    private void parseIntent(Bundle savedInstanceState) {
        collection = (CollectionJsonModel) getIntent().getSerializableExtra("recipe");
        if (collection == null && savedInstanceState != null) {
            collection = (CollectionJsonModel) savedInstanceState.get("recipe");
        }
        // Tracking runs only when id, name and type are all non-null and non-empty.
        if(collection!= null && collection.id != null && !collection.id.equals("")
                && collection.fields != null && collection.fields.name != null && !collection.fields.name.equals("")
                && collection.fields.type != null && !collection.fields.type.equals("") ) {
            LorvefenTracking.screenCollection(this, collection.id, collection.fields.name, collection.fields.type);
        }
    }

    private void initView() {
        initToolBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cart each time the screen returns to the foreground and sets the badge
        // without animation.
        refreshCartIcon(false);
    }

    private void initToolBar() {
        Toolbar toolBar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolBar);
        toolBar.setContentInsetsAbsolute(0, 0);
        refreshCartIcon(false);
        mActionCart.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
        mActionBack.setOnClickListener(this);
        if (collection != null && collection.fields != null) {
            tvActionbarTitle.setText(collection.fields.name);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.action_cart:
                openYourCart();
                break;
            case R.id.btn_share:
                showDialogShareToSocialNetwork();
                break;
        }
    }

    private void openYourCart() {
        Intent intent = new Intent(this, ActYourCart.class);
        // Request code 107 is matched in onActivityResult, which refreshes the cart data from this
        // screen's result.
        startActivityForResult(intent, 107);
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
    }

    /**
     * Shows the cart badge when the cart has items, optionally animating it.
     */
    private void refreshCartIcon(boolean animate) {
        List<CartItemModel> _items = CartItemDao.getAll();
        if (mImgCartOval != null) {
            // The badge is visible exactly when the cart holds at least one item; with animate
            // false, only its visibility changes.
            mImgCartOval.setVisibility(_items.size() > 0 ? View.VISIBLE : View.GONE);
            if (_items.size() > 0 && animate) {
                mOvalAnim.setRepeatCount(3);
                mOvalAnim.setRepeatMode(Animation.REVERSE);
                mOvalAnim.setDuration(OVAL_ANIMATE_TIME);
                mImgCartOval.startAnimation(mOvalAnim);
            }
        }
    }

    /**
     * Needs a non-null result intent. After pulsing the badge, it starts from the intent's
     * EXTRA_LIST_PRODUCT_ID_CHANGED map and writes each cart item's product id and quantity into
     * it, so cart values win: a map {A: 1, B: 0} with A at 3 in the cart becomes {A: 3, B: 0}. The
     * map is written back only when the cart is non-empty. Every non-null listener then gets the
     * intent.
     */
    private void refreshCartData(Intent data) {
        if (data != null) {
            try {
                refreshCartIcon(true);
                List<CartItemModel> _items = CartItemDao.getAll();
                if (_items != null && _items.size() > 0) {
                    HashMap<String, Double> _listProductIdChanged = new HashMap<>();
                    if (data.hasExtra("EXTRA_LIST_PRODUCT_ID_CHANGED")) {
                        _listProductIdChanged = (HashMap<String, Double>) data.getSerializableExtra("EXTRA_LIST_PRODUCT_ID_CHANGED");
                    }
                    for (int i = 0, l = _items.size(); i < l; i++) {
                        CartItemModel item = _items.get(i);
                        if (item != null) {
                            _listProductIdChanged.put(item.getProductId(), item.getQuantity());
                        }
                    }
                    if (_listProductIdChanged.size() > 0) {
                        data.putExtra("EXTRA_LIST_PRODUCT_ID_CHANGED", _listProductIdChanged);
                    }
                }
                try {
                    // An exception from a listener ends this loop, so later listeners are not
                    // called; it is logged here instead of reaching the outer catch.
                    for (ICartItemChangedListener iterator : mListCartItemChangedListener) {
                        if (iterator != null) {
                            iterator.onCartItemChanged(data);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                // Exceptions from the badge refresh or the merge are logged here, and the
                // listeners are not notified.
                ex.printStackTrace();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            MyLog.e("onActivityResult from actMain");
            // Returning here skips the super call at the end, so results other than RESULT_OK
            // never reach super.onActivityResult.
            if (resultCode != RESULT_OK) {
                return;
            }
            switch (requestCode) {
                // Request codes 102 and 107 both refresh the cart data; refreshCartData itself
                // ignores a null intent.
                case 102:
                    if (resultCode == RESULT_OK) {
                        try {
                            refreshCartData(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 107:
                    if (data != null) {
                        refreshCartData(data);
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached for every RESULT_OK result, including request codes not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Creates a share link for the collection and shares it via another app.
     */
    private void showDialogShareToSocialNetwork() {
        // This requires collection and its fields. The first image's URL, if any, becomes the
        // link image.
        if (collection == null || collection.fields == null) {
            return;
        }
        final String collectionName = collection.fields.name;
        final String collectionId = collection.id;
        final String collectionContent = collection.fields.description;
        final String collectionLink = (collection.fields.images != null && !collection.fields.images.isEmpty())
                ? collection.fields.images.get(0).url : null;

        // A referral code goes into the link only for a logged-in user; otherwise null is sent.
        String referralCode = UserProfileDao.isUserLoggedIn() ? UserProfileDao.getUserProfile().getReferralCode() : null;

        final RFBranchLinkModelBody rfCreateBranchLink = new RFBranchLinkModelBody("collection",
                collectionId, "More Options", collectionName, collectionContent, collectionLink, null, referralCode);


        RestfulController.postBranchLink(this, "ActCollectionRecipe", "shareToSocialNetwork", rfCreateBranchLink, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The reply's obj is taken as an RFBranchLinkModelResponse. With no message or no
                // obj, nothing is shared and the callback reports the message as unhandled.
                if (msg != null && msg.obj != null) {
                    RFBranchLinkModelResponse rfBranchLinkModelResponse = (RFBranchLinkModelResponse) msg.obj;
                    // The referral_collection_sms string is filled with the collection name first
                    // and the link URL second.
                    final String shareMessage = String.format(getString(R.string.referral_collection_sms), collectionName, rfBranchLinkModelResponse.getUrl());
                    ShareUtils.shareViaOtherApp(ActCollectionRecipe.this, shareMessage);
                    return true;
                } else
                    return false;
            }
        }));


    }
}
