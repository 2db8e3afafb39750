/*
 * Shows one recipe, passed in through the launching intent, as a detail screen: an image and video
 * pager, name, author and description, a tab bar that scrolls to the ingredients or instructions
 * section, an ingredient list that opens product details, and a step list. onCreate binds views,
 * then parseIntent loads the recipe, and initView builds every section from it, so the recipe must
 * be set before any init method runs. The recipe is kept in saved state so a recreated screen can
 * rebuild itself. Result codes from the cart and add-all screens refresh the cart badge and pass
 * merged cart quantities to the cart listeners held by the base activity. Sharing asks the server
 * for a link and hands the resulting text to another app.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.model.retrofit.RFBranchLinkModelBody;
import com.lorvefen.choppvn.api.model.retrofit.RFBranchLinkModelResponse;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart;
import com.lorvefen.choppvn.gui.adapter.AdapterIngredientInRecipeDetail;
import com.lorvefen.choppvn.gui.adapter.AdapterInstruction;
import com.lorvefen.choppvn.gui.adapter.AdapterProductImagePager;
import com.lorvefen.choppvn.gui.adapter.in_store.AdapterNameGroup;
import com.lorvefen.choppvn.gui.adapter.in_store.OnNameGroupClickListener;
import com.lorvefen.choppvn.gui.customview.layout.MyStickyScrollView;
import com.lorvefen.choppvn.gui.adapter.store.AdapterGroupStoreList.DividerItemDecoration;
import com.lorvefen.choppvn.gui.eventhandle.ICartItemChangedListener;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.GroupNameModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.ProductRecipeModel;
import com.lorvefen.choppvn.model.toparsejson.Ingredient;
import com.lorvefen.choppvn.model.toparsejson.Preparation;
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.RewardUtil;
import com.lorvefen.choppvn.utility.ShareUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActRecipeDetail extends ActBase {

    @BindView(R.id.action_back)
    FrameLayout mActionBack;
    @BindView(R.id.action_cart)
    FrameLayout mActionCart;
    @BindView(R.id.tv_collection_title)
    TextView tvActionbarTitle;
    @BindView(R.id.img_cart_oval)
    ImageView mImgCartOval;
    @BindView(R.id.rv_name_recipe)
    RecyclerView rvNameRecipe;
    @BindView(R.id.rv_instruction)
    RecyclerView rvInstruction;
    @BindView(R.id.rv_ingredient)
    RecyclerView rvIngredient;
    @BindView(R.id.sticky_scroll)
    MyStickyScrollView stickyScroll;
    @BindView(R.id.pager_image_recipe)
    ViewPager mViewPagerImageRecipe;
    @BindView(R.id.tv_collection_name)
    TextView tvRecipeName;
    @BindView(R.id.tv_recipe_author)
    TextView tvRecipeAuthor;
    @BindView(R.id.view_instruction)
    TextView viewInstruction;
    @BindView(R.id.view_ingredients)
    FrameLayout viewIngredients;
    @BindView(R.id.add_all_product)
    ImageButton addAllProduct;
    @BindView(R.id.tv_collection_description)
    TextView tvCollectionDescription;
    @BindView(R.id.btn_share)
    ImageButton mBtnShare;

    /**
     * Two tab entries, Ingredients then Instruction; their isFocus flags tell the tab adapter
     * which one is highlighted, and exactly one is true after any click.
     */
    private ArrayList<GroupNameModel> lstNameRecipe;
    /**
     * One row per non-null ingredient, built in initLstIngredient and shared with the ingredient
     * adapter.
     */
    private ArrayList<ProductRecipeModel> productRecipeModels;
    /**
     * Last target top written by focusOnView; it is passed as the first argument of the next
     * smoothScrollTo.
     */
    private int currentPositionScroll = 0;
    private AdapterNameGroup adapterNameGroup;  //Name of group in RecipeDetail act
    private AdapterIngredientInRecipeDetail adapterIngredientInRecipeDetail;
    private AdapterInstruction adapterInstruction;
    private ArrayList<Preparation> preparations;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.LayoutManager mLayoutManagerProductIngredient;
    private RecyclerView.LayoutManager mLayoutManagerInstruction;

    private static final int OVAL_ANIMATE_TIME = 200;
    /**
     * One shared animation instance that scales the cart dot from 1x to 2x about its own centre;
     * refreshCartIcon sets its repeat settings on each use.
     */
    private Animation mOvalAnim = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    /**
     * Set only in parseIntent; every init method and the share action read it.
     */
    private RecipeJsonModel recipe;
    private AdapterProductImagePager mAdapterProductImagePager;
    private ArrayList<String> mListProductImageUrl;
    /**
     * URL of the first recipe image, or null when the recipe has no images; given to the pager
     * adapter.
     */
    private String mThumeImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_detail);
        ButterKnife.bind(this);
        // Must run before initView, because every section is built from the recipe it loads.
        parseIntent(savedInstanceState);
        initView();
    }

    private void initView() {
        // If the recipe is null, the tab bar is hidden and the pager is skipped, then reading
        // recipe.name throws; the catch prints the trace and the ingredient and instruction setup
        // is skipped.
        try {
            // Both lists sit inside the sticky scroll view, so their own nested scrolling is
            // turned off and the outer view scrolls the whole page.
            rvInstruction.setNestedScrollingEnabled(false);
            rvIngredient.setNestedScrollingEnabled(false);
            addAllProduct.setOnClickListener(this);

            initToolBar();
            initLstNameRecipe();
            initProductImagePager();

            tvRecipeName.setText(recipe.name);
            tvRecipeAuthor.setText(recipe.author);
            tvCollectionDescription.setText(recipe.description);

            initLstIngredient();
            initInstruction();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the cart dot only while the stored cart has at least one item, and pulses it when
     * asked.
     */
    private void refreshCartIcon(boolean needAnimate) {
        // update cart icon status
        List<CartItemModel> lstItemCart = CartItemDao.getAll();
        if (mImgCartOval != null) {
            mImgCartOval.setVisibility((lstItemCart.size() > 0) ? View.VISIBLE : View.GONE);
            if (lstItemCart.size() > 0 && needAnimate) {
                // Three reversed repeats play the animation four times, grow, shrink, grow,
                // shrink, so the dot ends at its normal size after 4 × 200 = 800 ms.
                mOvalAnim.setRepeatCount(3);
                mOvalAnim.setRepeatMode(Animation.REVERSE);
                mOvalAnim.setDuration(OVAL_ANIMATE_TIME);
                mImgCartOval.startAnimation(mOvalAnim);
            }
        }
    }

    private void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // No pulse on first display; the pulse is kept for changes that come back from other
        // screens.
        refreshCartIcon(false);

        mActionCart.setOnClickListener(this);
        mActionBack.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
        try {
            if (tvActionbarTitle != null && recipe != null && recipe.name != null) {
                tvActionbarTitle.setText(recipe.name);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the pager with every recipe image URL and passes the first image as a thumbnail
     * together with the count of video entries.
     */
    private void initProductImagePager() {
        mListProductImageUrl = new ArrayList<>();
        if (recipe != null) {
            for (PhotoModel res : recipe.images) {
                mListProductImageUrl.add(res.getUrl());
            }
            if (recipe.images.size() > 0) {
                mThumeImageUrl = recipe.images.get(0).getUrl();
            }

            // The count is 0 unless videoUrls is non-null and non-empty, in which case it is the
            // size of getVideoUrlList().
            int videoUrls = (recipe.videoUrls != null && !recipe.videoUrls.isEmpty()) ? recipe.getVideoUrlList().size() : 0;
            mAdapterProductImagePager = new AdapterProductImagePager(ActRecipeDetail.this, mListProductImageUrl, mThumeImageUrl, videoUrls);

            mViewPagerImageRecipe.setAdapter(mAdapterProductImagePager);

            CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
            indicator.setViewPager(mViewPagerImageRecipe);
            // getDimension returns the resource size in pixels, so the indicator radius and stroke
            // follow screen density.
            float density = getResources().getDimension(R.dimen.indicator_size);
            indicator.setRadius(density);
            float inside_width = getResources().getDimension(R.dimen.indicator_stroke_size);
            indicator.setStrokeWidth(inside_width);

            mAdapterProductImagePager.setOnItemClickListener(new AdapterProductImagePager.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only positions below the video entry count open the player, e.g. with 2
                    // entries positions 0 and 1 open entries 0 and 1, while position 2 and above
                    // do nothing.
                    if (recipe.videoUrls != null && recipe.getVideoUrlList().size() > 0
                            && position <= recipe.getVideoUrlList().size() - 1) {
                        Intent mIntent = new Intent(ActRecipeDetail.this, ActPlayRecipe.class);
                        mIntent.putExtra("ID_YOUTUBE", recipe.getVideoUrlList().get(position));
                        mIntent.putExtra("NAME_RECIPE", recipe.name);
                        startActivity(mIntent);
                        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
                    }
                }
            });
        }
    }

    /**
     * The intent extra wins; the saved bundle is used only when the intent lacks the recipe, which
     * onSaveInstanceState makes possible.
     */
    private void parseIntent(Bundle savedInstanceState) {
        recipe = (RecipeJsonModel) getIntent().getSerializableExtra("recipe");
        if (recipe == null && savedInstanceState != null) {
            recipe = (RecipeJsonModel) savedInstanceState.get("recipe");
        }

        if (recipe != null) {
            // The screen view is tracked only when both id and name are non-null and non-empty.
            if (recipe.id != null && recipe.name != null) {
                if (!recipe.id.equals("") && !recipe.name.equals("")) {
                    LorvefenTracking.screenRecipe(ActRecipeDetail.this, recipe.id, recipe.name);
                }
            }
        }
    }

    /**
     * Turns each recipe ingredient into a row model and wires row clicks to the product detail
     * screen.
     */
    private void initLstIngredient() {
        productRecipeModels = new ArrayList<ProductRecipeModel>();
        for (Ingredient ingredient : recipe.ingredients) {
            // Null ingredients are skipped, so row positions can differ from the ingredient
            // positions in the recipe.
            if (ingredient != null) {
                ProductRecipeModel productRecipeModel = new ProductRecipeModel();
                // Without a product id the row has no product, and its clicks are ignored in the
                // listener below.
                if (ingredient.product.productId != null) {
                    productRecipeModel.productDbModel = new ProductDbModel(ingredient.product);
                } else {
                    productRecipeModel.productDbModel = null;
                }
                productRecipeModel.statusCheck = 1;
                // The Vietnamese text is used only when the display language is "vi" and that text
                // is non-empty; otherwise the default text is shown.
                if (TempDataDao.getDisplayLanguage().equals("vi") && !ingredient.text_vn.equals("")) {
                    productRecipeModel.nameIngredient = ingredient.text_vn;
                } else {
                    productRecipeModel.nameIngredient = ingredient.text;
                }
                productRecipeModel.displayQuantity = ingredient.displayQuantity;
                productRecipeModels.add(productRecipeModel);
            }
        }
        adapterIngredientInRecipeDetail = new AdapterIngredientInRecipeDetail(this, productRecipeModels);
        mLayoutManagerProductIngredient = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvIngredient.setLayoutManager(mLayoutManagerProductIngredient);
        rvIngredient.setAdapter(adapterIngredientInRecipeDetail);
        rvIngredient.addItemDecoration(new DividerItemDecoration(this));
        adapterIngredientInRecipeDetail.setOnProductItemClickListener(new AdapterIngredientInRecipeDetail.OnProductItemClickListener() {

            @Override
            public void onProductItemClick(ProductRecipeModel object, int position) {
                if (object != null) {
                    try {
                        ProductDbModel productDbModel = object.productDbModel;
                        // Opens details only for a product with a non-empty id.
                        if (productDbModel != null && productDbModel.getProductId() != null
                                && !productDbModel.getProductId().equals("")) {

                            try {
                                String lastGiftProductId = TempDataDao.getLastGiftProductId();
                                // When the tapped product matches the last gift product id stored
                                // in TempDataDao, it is marked "gift" before opening, and a
                                // failure in that check still lets the detail open.
                                if (!TextUtils.isEmpty(lastGiftProductId) &&
                                        lastGiftProductId.equals(productDbModel.getProductId())) {
                                    productDbModel.setType("gift");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            openProductDetail(productDbModel, "recipe");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * With at least one step, fills the list from a copy of the recipe's steps; with none, it
     * hides the heading.
     */
    private void initInstruction() {
        if (recipe.preparations.size() > 0) {
            preparations = new ArrayList<>();
            preparations.addAll(recipe.preparations);

            adapterInstruction = new AdapterInstruction(preparations, this);
            mLayoutManagerInstruction = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvInstruction.setLayoutManager(mLayoutManagerInstruction);
            rvInstruction.setAdapter(adapterInstruction);
        } else {
            Log.e("Instruction", "No instruction");
            // INVISIBLE rather than GONE, so the heading keeps its space in the layout.
            viewInstruction.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The tab bar appears only when the recipe has steps; with no steps there is nothing to switch
     * to, so it is hidden.
     */
    private void initLstNameRecipe() {
        if (recipe != null && recipe.preparations != null && recipe.preparations.size() > 0) {
            lstNameRecipe = new ArrayList<GroupNameModel>();
            GroupNameModel groupNameModel;
            groupNameModel = new GroupNameModel();
            // Ingredients starts focused because that section comes first on the page.
            groupNameModel.isFocus = true;
            groupNameModel.nameGroup = getString(R.string.ingredients);
            lstNameRecipe.add(groupNameModel);

            groupNameModel = new GroupNameModel();
            groupNameModel.isFocus = false;
            groupNameModel.nameGroup = getString(R.string.instruction);
            lstNameRecipe.add(groupNameModel);

            adapterNameGroup = new AdapterNameGroup(lstNameRecipe, this);
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rvNameRecipe.setLayoutManager(mLayoutManager);
            rvNameRecipe.setAdapter(adapterNameGroup);
            adapterNameGroup.setListener(new OnNameGroupClickListener() {
                @Override
                public void onNameClicked(GroupNameModel object, int position) {
                    // Clears every flag except the clicked one, so exactly one tab is highlighted.
                    for (int i = 0; i < lstNameRecipe.size(); i++) {
                        if (i == position) {
                            lstNameRecipe.get(i).isFocus = true;
                        } else {
                            lstNameRecipe.get(i).isFocus = false;
                        }
                    }
                    // The target section is picked by comparing the tab name with the localized
                    // strings used to build it above.
                    if (lstNameRecipe.get(position).nameGroup.equals(getString(R.string.instruction))) {
                        focusOnView(viewInstruction);
                    }
                    if (lstNameRecipe.get(position).nameGroup.equals(getString(R.string.ingredients))) {
                        focusOnView(viewIngredients);
                    }
                    // Hands the updated flags back to the adapter so the highlight is redrawn.
                    adapterNameGroup.setNameList(lstNameRecipe);
                }
            });
        } else {
            rvNameRecipe.setVisibility(View.GONE);
        }

    }

    /**
     * Scrolls the page so the given section header comes into view.
     */
    private void focusOnView(View view) {
        final View fView = view;
        // Posted so the scroll runs after pending layout, when getTop and getHeight hold real
        // values.
        stickyScroll.post(new Runnable() {
            @Override
            public void run() {
                // The vertical target is the view's top minus its own height, e.g. top 1200 and
                // height 60 give y = 1140, leaving a header-sized gap above the section.
                stickyScroll.smoothScrollTo(currentPositionScroll, fView.getTop() - fView.getHeight());
                currentPositionScroll = fView.getTop();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Lets parseIntent restore the recipe after the activity is recreated.
        savedInstanceState.putSerializable("recipe", recipe);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then covers this screen's own
        // buttons.
        super.onClick(v);
        switch (v.getId()) {
            //=====ACTION BAR=======
            case R.id.action_cart:
                openYourCart();
                break;
            case R.id.action_back:
                finish();
                break;
            case R.id.add_all_product:
                openAddAllProduct();
                break;
            case R.id.btn_share:
                showDialogShareToSocialNetwork();
                break;
            default:
                break;
        }
    }

    private void openAddAllProduct() {
        Intent intent = new Intent(this, ActAllProductRecipe.class);
        intent.putExtra("recipe", recipe);
        // Request code 1000 is handled in onActivityResult by granting the recipe reward and
        // pulsing the cart dot.
        startActivityForResult(intent, 1000);
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);

    }

    private void openYourCart() {
        Intent intent = new Intent(ActRecipeDetail.this, ActYourCart.class);
        // Request code 107 is handled in onActivityResult by refreshing cart data from the
        // returned intent.
        startActivityForResult(intent, 107);
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent lIntent) {
        try {
            MyLog.e("onActivityResult from actMain");

            // Only RESULT_OK results are acted on; any other result just reaches super.
            switch (resultCode) {
                case RESULT_OK: {
                    switch (requestCode) {
                        case 1000:
                            // Returning OK from the add-all screen grants the recipe reward, then
                            // pulses the cart dot.
                            RewardUtil.achieveReward(mContext, RewardUtil.REWARD_RECIPE, "ActRecipeDetail");
                            refreshCartIcon(true);
                            break;
                        case 107:
                            if (lIntent != null) {
                                refreshCartData(lIntent);
                            }
                            break;
                        case 102:
                            if (resultCode == RESULT_OK) {
                                try {
                                    // refreshCartData returns at once when the intent is null.
                                    refreshCartData(lIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the switch even when the handling above throws, because that exception is
        // caught.
        super.onActivityResult(requestCode, resultCode, lIntent);
    }

    /**
     * Merges current cart quantities into the changed-products map carried by the result intent,
     * then forwards the intent to every registered cart listener.
     */
    private void refreshCartData(Intent lIntent) {
        if (lIntent == null) {
            return;
        }
        try {
            // The cart dot is refreshed and pulsed before the merge, whether or not the cart still
            // has items.
            refreshCartIcon(true);

            List<CartItemModel> lListCartItem = CartItemDao.getAll();
            if (lListCartItem != null && lListCartItem.size() > 0) {
                HashMap lListProductIdChanged;

                if (lIntent.hasExtra("EXTRA_LIST_PRODUCT_ID_CHANGED")) {
                    // A map already in the result is reused, so entries it holds for products no
                    // longer in the cart are kept.
                    lListProductIdChanged = (HashMap) lIntent.getSerializableExtra("EXTRA_LIST_PRODUCT_ID_CHANGED");
                } else {
                    lListProductIdChanged = new HashMap<>();
                }

                for (CartItemModel item : lListCartItem) {
                    if (item != null) {
                        // Cart quantities overwrite returned values by product id, e.g. a returned
                        // {A:1} with cart items A×3 and B×2 becomes {A:3, B:2}.
                        lListProductIdChanged.put(item.getProductId(), item.getQuantity());
                    }
                }
                // With a non-empty cart the map always has at least one entry here, so the merged
                // map is written back to the intent.
                if (lListProductIdChanged.size() > 0) {
                    lIntent.putExtra("EXTRA_LIST_PRODUCT_ID_CHANGED", lListProductIdChanged);
                }
            }

            try {
                // Listeners receive the intent even when the cart is empty, in which case it
                // carries only what the returned screen put in.
                for (ICartItemChangedListener lListener : mListCartItemChangedListener) {
                    if (lListener != null) {
                        lListener.onCartItemChanged(lIntent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a share link for this recipe and, on success, opens another app with a message
     * built from the recipe name and that link.
     */
    private void showDialogShareToSocialNetwork() {
        final String name = recipe.name;
        final String id = recipe.id;
        final String desc = recipe.description;
        // With no images the link body gets a null image URL.
        final String imageUrl = recipe.images.isEmpty() ? null : recipe.images.get(0).getUrl();

        String referralCode = null;
        // A referral code is attached only for a logged-in user; otherwise it stays null.
        if (UserProfileDao.isUserLoggedIn()) {
            referralCode = UserProfileDao.getUserProfile().getReferralCode();
        }

        RestfulController.postBranchLink(this, "ActRecipeDetail", "shareToSocialNetwork",
                new RFBranchLinkModelBody("recipe", id, "More Options", name, desc, imageUrl, null, referralCode),
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // A message without a response object returns false and nothing is shared.
                        if (msg != null && msg.obj != null) {
                            RFBranchLinkModelResponse res = (RFBranchLinkModelResponse) msg.obj;
                            // The localized template receives the recipe name first and the link
                            // URL second.
                            String sms = String.format(getString(R.string.referral_collection_sms), name, res.getUrl());
                            ShareUtils.shareViaOtherApp(ActRecipeDetail.this, sms);
                            return true;
                        }
                        return false;
                    }
                }));
    }
}
