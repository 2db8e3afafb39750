/*
 * Shows one recipe's ingredients as a checklist, totals the price of the checked ones and adds
 * them to the cart as a batch. The recipe comes from the launching intent or from saved state, and
 * the ingredient list and running total are built from it. Tapping a row toggles whether its price
 * counts, and the plus and minus buttons scale the whole recipe. On add-to-cart, each checked row
 * becomes a saved cart item. The activity then returns RESULT_OK and closes. The row status codes
 * are 1 for unpublished (never toggled), 2 for counted and 3 for not counted or out of stock.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.SettingDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.adapter.AdapterIngredientInAddCard;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.adapter.store.AdapterGroupStoreList.DividerItemDecoration;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.ProductRecipeModel;
import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.model.toparsejson.Ingredient;
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyDialogUtils;

import java.util.ArrayList;
import java.util.List;
import com.lorvefen.choppvn.constant.Constant;

public class ActAllProductRecipe extends ActBase {
    @BindView(R.id.action_back)
    FrameLayout actionBack;
    @BindView(R.id.tv_collection_name)
    TextView tvCollectionName;
    @BindView(R.id.rv_ingredient)
    RecyclerView rvIngredient;
    @BindView(R.id.layout_money_total)
    MoneyLayout mMoneyLayoutTotal;
    @BindView(R.id.tv_product_quantity)
    TextView tvProductQuantity;
    @BindView(R.id.btn_minus)
    ImageButton mBtnMinus;
    @BindView(R.id.btn_plus)
    ImageButton mBtnPLus;

    @BindView(R.id.btn_add_to_cart)
    ButtonFontLato mBtnAddToCart;
    /**
     * Multiplier for the whole recipe. It never drops below 1 and scales both the shown total and
     * each cart quantity.
     */
    private int mCurrentQuantity = 1;
    /**
     * Price of one recipe's worth of counted rows, before the multiplier. Rows change it when
     * toggled.
     */
    private Double mBaseTotal = 0.0;


    private RecyclerView.LayoutManager mLayoutManagerProductIngredient;
    private AdapterIngredientInAddCard adapterIngredientInAddCard;
    /**
     * Collects the products saved to the cart during addProductToCart.
     */
    private ArrayList<ProductDbModel> productDbModels;
    private ArrayList<ProductRecipeModel> productRecipeModels;
    private ArrayList<String> lstProductId;
    private RecipeJsonModel recipe;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before parseIntent and initView because initView reads both the bound
        // views and the parsed recipe.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_all_product_recipe);
        ButterKnife.bind(this);
        parseIntent(savedInstanceState);
        initView();
    }

    private void initView() {
        mBtnAddToCart.setOnClickListener(this);
        // Quantity starts at 1, so the minus button starts disabled; updateQuantity re-enables it
        // above 1.
        mBtnMinus.setEnabled(false);
        actionBack.setOnClickListener(this);
        mBtnPLus.setOnClickListener(this);
        mBtnMinus.setOnClickListener(this);
        if(recipe != null){
            tvCollectionName.setText(recipe.name);
        }
        initLstIngredient();
        setTotalPriceValue();
    }

    /**
     * Builds one row per ingredient that has a non-empty product id and sums the starting total.
     * For example, ingredients of 2 × 15000 and 1 × 30000, both published and in stock, give
     * mBaseTotal 60000.
     */
    private void initLstIngredient() {
        productDbModels = new ArrayList<>();
        productRecipeModels = new ArrayList<>();
        if (recipe != null){
            if(recipe.ingredients.size() > 0){
                for (Ingredient ingredient: recipe.ingredients) {
                    if(ingredient.product != null && ingredient.product.productId != null && !ingredient.product.productId.equals("")){
                        ProductDbModel productDbModel = new ProductDbModel(ingredient.product);
                        ProductRecipeModel productRecipeModel = new ProductRecipeModel();
                        productRecipeModel.statusCheck = 2;
                        productRecipeModel.productDbModel = productDbModel;
                        // Only published products in stock add to the starting total. Unpublished
                        // ones are still listed, with status 1.
                        if(ingredient.product.published && productDbModel.getAvailableQuantity() > Constant.ZERO){
                            mBaseTotal += (ingredient.quantity * productDbModel.getPrice());
                        } else if(!ingredient.product.published){
                            productRecipeModel.statusCheck = 1;
                        }
                        productRecipeModel.quantity = ingredient.quantity;
                        productRecipeModel.displayQuantity = ingredient.displayQuantity + " " + ingredient.product.unit;
                        productRecipeModels.add(productRecipeModel);
                        // treat (near) zero stock as out of stock
                        if(productDbModel.getAvailableQuantity() <= Constant.ZERO){
                            productRecipeModel.statusCheck = 3;
                        }

                    }
                }
            }
        }
        setTotalPriceValue();
        // The button is enabled only when at least one row is counted, even if setTotalPriceValue
        // just set it otherwise.
        if(mBaseTotal == 0){
            mBtnAddToCart.setEnabled(false);
        }else {
            mBtnAddToCart.setEnabled(true);
        }
        adapterIngredientInAddCard = new AdapterIngredientInAddCard(this, productRecipeModels);
        mLayoutManagerProductIngredient = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLayoutManagerProductIngredient.setAutoMeasureEnabled(false);
        rvIngredient.setLayoutManager(mLayoutManagerProductIngredient);
        rvIngredient.setAdapter(adapterIngredientInAddCard);
        rvIngredient.addItemDecoration(new DividerItemDecoration(this));
        adapterIngredientInAddCard.setOnProductItemClickListener(new AdapterIngredientInAddCard.OnProductItemClickListener() {
            @Override
            public void onProductItemClick(ProductRecipeModel productItem, int position) {
                try {
                    // Unpublished rows and null items ignore taps and stay out of the total.
                    if(productItem == null || productItem.statusCheck == 1) {
                        return;
                    }
                    ProductDbModel productDbModel = productItem.productDbModel;
                    if (TextUtils.isEmpty(productDbModel.getName())) return;
                    try {
                        // If the product matches the last gift product id, it is retyped as "gift"
                        // before toggling. A failed lookup is only logged, so the tap still goes
                        // through.
                        String productGiftId = TempDataDao.getLastGiftProductId();

                        if (!TextUtils.isEmpty(productGiftId) && productGiftId.equals(productDbModel.getProductId())) {

                            productDbModel.setType("gift");
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Out-of-stock rows stay at status 3 and can never be counted.
                    if(productDbModel.getAvailableQuantity() <= Constant.ZERO){
                        return;
                    }
                    // Toggles between counted and not counted. For example, unchecking a row with
                    // quantity 2 and price 15000 takes 30000 off mBaseTotal.
                    if(productItem.statusCheck == 2){
                        mBaseTotal -= (productDbModel.getPrice() * productItem.quantity);
                        setTotalPriceValue();
                        productItem.statusCheck = 3;

                    }else {
                        mBaseTotal += (productDbModel.getPrice() * productItem.quantity);
                        setTotalPriceValue();
                        productItem.statusCheck = 2;
                    }
                   setTotalPriceValue();
                   adapterIngredientInAddCard.notifyDataSetChanged();

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

    }

    private void parseIntent(Bundle savedInstanceState) {
        // Takes the recipe from the intent first and falls back to saved state. The key is the
        // same one onSaveInstanceState writes, so a recreated activity gets its recipe back.
        recipe = (RecipeJsonModel) this.getIntent().getSerializableExtra("recipe");
        if(recipe == null && savedInstanceState != null){
            recipe = (RecipeJsonModel) savedInstanceState.get("recipe");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("recipe", recipe);
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_add_to_cart:
                addProductToCart();
                break;
            case R.id.action_back:
                finish();
                break;
            case R.id.btn_minus:
                plusMinusProduct(false);
                break;
            case R.id.btn_plus:
                plusMinusProduct(true);
                break;

        }
    }

    /**
     * Resets a total whose magnitude is under Constant.ZERO to 0 and disables adding in that case.
     * The shown value is the base times the multiplier, for example 60000 × 3 = 180000.
     */
    private void setTotalPriceValue() {
        if(Math.abs(mBaseTotal) < Constant.ZERO){
            mBaseTotal = 0.0;
            mBtnAddToCart.setEnabled(false);
        }else {
            mBtnAddToCart.setEnabled(true);
        }
        mMoneyLayoutTotal.setValue(mBaseTotal * mCurrentQuantity);
    }

    /**
     * Computes the new quantity first and drops any step below 1, so pressing minus at 1 changes
     * nothing.
     */
    private void plusMinusProduct(boolean isAdd) {
        int quantityProduct = mCurrentQuantity;
        if(isAdd){
            quantityProduct++;
        }else {
            quantityProduct--;
        }
        if (quantityProduct < 1) return;
        updateQuantity(quantityProduct);
    }

    private void updateQuantity(int quantityProduct) {
        if(quantityProduct == 1){
            mBtnMinus.setEnabled(false);
        }else {
            mBtnMinus.setEnabled(true);
        }
        mCurrentQuantity = quantityProduct;
        tvProductQuantity.setText("" + mCurrentQuantity);
        setTotalPriceValue();
    }


    /**
     * Saves every counted row as a cart item. No row is saved if the multi-store check finds a
     * mismatch.
     */
    public void addProductToCart() {
        try {
            SettingModel setting = SettingDao.getSettingModel();
            // With a null setting this check is skipped. Otherwise, when only one store is allowed
            // and the cart is not empty, each listed product (checked or not) must match the store
            // of the first cart item.
            if (setting != null && !setting.allowMultipleStore) {
                List<CartItemModel> lstProductInCart = CartItemDao.getAll();
                if (lstProductInCart.size() > 0) {
                    for (ProductRecipeModel productItem : productRecipeModels) {
                        ProductDbModel productDbModel = productItem.productDbModel;
                        String storeId = lstProductInCart.get(0).getStoreId();
                        if (!storeId.equals(productDbModel.getStoreSelectingId())) {
                            String message = this.getString(R.string.msg_support_mutil_store);
                            MyDialogUtils.showConfirmMessageOneButton(this, this.getString(R.string.dialog_title), message, null, null);

                            return;
                        }
                    }
                }

            }

            for (ProductRecipeModel productItem : productRecipeModels) {
                // Only status 2 rows are saved. The cart quantity is the row quantity times the
                // multiplier, for example 2 × 3 = 6.
                if(productItem != null && productItem.statusCheck == 2 ){
                    ProductDbModel productDbModel = productItem.productDbModel;
                    productDbModel.setStoreName(this.getStoreName(productDbModel.getStoreSelectingId()));
                    CartItemModel cartItem = new CartItemModel(productDbModel);
                    cartItem.setQuantity(productItem.quantity * mCurrentQuantity);
                    cartItem.setThumbnail(productDbModel.getQuickLink());
                    cartItem.save();
                    productDbModel.setQuantityFromCart(mCurrentQuantity);
                    productDbModel.save();
                    productDbModels.add(productDbModel);
                    // Tracking failures are only logged, so the item stays saved and the loop goes
                    // on.
                    try {
                        String storeId = productDbModel.getStoreSelectingId();
                        String companyId = this.getCompanyId(storeId);
                        productDbModel.setCompanyId(companyId);
                        LorvefenTracking.trackAddToCart(this, productDbModel, cartItem);
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                }
            }

            setResultAndReturn("");

        } catch (Exception ex) {
            ex.printStackTrace();
            // Even after an error, the activity still returns RESULT_OK and finishes.
            setResultAndReturn(this.getString(R.string.msg_unknown_error_and_try_again) + " " + ex);
        }
    }


    private void setResultAndReturn(String errorMsg) {
        try {
            // The result intent carries no extras.
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the name of the first company whose first store id equals the given id. It returns
     * "" when no company matches, when the list is empty, or when every lookup throws. An error in
     * one company is logged and the loop moves on to the next one.
     */
    private String getStoreName(String pStoreSelectionId) {
        try {
            ArrayList<CompanyDbModel> listCompany = MyGlobal.getInstance().getListCompany();
            if (listCompany != null && listCompany.size() > 0) {
                int numCompany = listCompany.size();
                for (int i = 0; i < numCompany; i++) {
                    CompanyDbModel companyDbModel = listCompany.get(i);
                    if (companyDbModel != null) {
                        try {
                            if (companyDbModel.getStores().size() > 0) {
                                if (pStoreSelectionId.equals(companyDbModel.getStores().get(0))) {
                                    return companyDbModel.getName();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }



}
