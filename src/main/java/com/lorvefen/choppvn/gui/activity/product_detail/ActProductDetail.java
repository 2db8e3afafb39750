/*
 * Hosts the product detail fragment for one screen. onCreate inflates and binds the layout, builds
 * the fragment from the launching intent and mounts it, then tints the status bar white. The
 * static reference is pointed back at this screen's fragment on each resume and released on
 * destroy only if it still points here. Back handling and the finish animation depend on the
 * fragment's cart, gift and splash flags. A successful registration result triggers the favourite
 * API call or a favourite update.
 */
package com.lorvefen.choppvn.gui.activity.product_detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.FavoriteProductDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActBase;
import com.lorvefen.choppvn.gui.fragment.product_detail.FragProductDetail;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.AppLogger;
import com.lorvefen.choppvn.utility.RewardUtil;
import com.lorvefen.choppvn.utility.Util;

/**
 * Each activity instance keeps its own fragment. The static field points to the fragment of the
 * screen in the foreground and is cleared when that screen is destroyed.
 */
public class ActProductDetail extends ActBase {
    /**
     * Captured in onCreate before the fragment is built, because the Runnable in
     * openProductDetailScreen reads it.
     */
    private Intent intent;
    public static FragProductDetail mFragProductDetail;
    private FragProductDetail mOwnFragProductDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.changeSystemStatusBar(R.color.white, this);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        intent = getIntent();
        openProductDetailScreen();
        // A translucent status bar ignores a set colour, so translucency is cleared and system bar
        // backgrounds are enabled before the colour is applied.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    public void openProductDetailScreen() {
        try {
            // Called from onCreate on the UI thread, runOnUiThread runs the action at once, so the
            // fragment exists before onCreate returns.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mOwnFragProductDetail = FragProductDetail.newInstance(intent, ActProductDetail.this);
                        mFragProductDetail = mOwnFragProductDetail;
                        // If building or starting the fragment throws, the error is only printed
                        // and both fields may stay null, which the null checks later in this class
                        // allow for.
                        startFragment(R.id.main_fragment, mOwnFragProductDetail);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When another instance of this screen has taken the static field, resuming this one
        // points it back here. The null check skips a screen whose fragment was never created.
        if (mOwnFragProductDetail != null) {
            mFragProductDetail = mOwnFragProductDetail;
        }
        MyGlobal.setGiftProduct(null);
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer screen's fragment in place. For example, A opens B and
        // B takes the field; when A is later destroyed, the field still points to B's fragment.
        if (mFragProductDetail == mOwnFragProductDetail) {
            mFragProductDetail = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            // For a gift product opened from splash and not from the cart, back adds it to the
            // cart instead of closing the screen here.
            if (mOwnFragProductDetail != null && mOwnFragProductDetail.mIsFromCart == false && mOwnFragProductDetail.mProductDbModel.isGiftProduct() && mOwnFragProductDetail.mIsFromSplashToShowGift) {
                AppLogger.verbose("ActProductDetail addProductToCart");
                mOwnFragProductDetail.addProductToCart();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Any exception in the checks above, such as a null product model, falls back to the
            // default back behaviour.
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        try {
            // overridePendingTransition is called right after super.finish so the gift-from-splash
            // case slides out downward. A null fragment throws into the catch, and the default
            // animation stays.
            if (mOwnFragProductDetail.mIsFromCart == false && mOwnFragProductDetail.mProductDbModel.isGiftProduct() && mOwnFragProductDetail.mIsFromSplashToShowGift)
                overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Handles only an OK result for request code 105 whose data carries isRegistered set
            // to true. Every other result goes straight to super.
            if (resultCode == RESULT_OK && requestCode == 105 && data != null && data.getBooleanExtra("isRegistered", false)) {
                RewardUtil.achieveReward(this, RewardUtil.REWARD_REGISTER, "ActProductDetail");
                // A product not yet stored locally as a favourite is sent to the API with the
                // profile's id. Otherwise the fragment is only told the favourite result is true.
                if(FavoriteProductDao.getProductDbModel(mOwnFragProductDetail.getProductDbModel().getProductId()) == null){
                    UserProfileModel userProfileModel = UserProfileDao.getUserProfile();
                    mOwnFragProductDetail.callApiFavoriteProduct(userProfileModel.getLorvefenId(), mOwnFragProductDetail.getProductDbModel());
                }else{
                    mOwnFragProductDetail.updateFavoriteResult(true);
                }
                RewardUtil.achieveReward(this, RewardUtil.REWARD_REGISTER, "ActProductDetail");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs in every case, after the handling above, even when that handling threw.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
