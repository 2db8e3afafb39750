/*
 * Gives typed, non-null handles to the views of the activity_main layout so callers avoid repeated
 * lookups. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or pass an already inflated root straight to bind. bind resolves every required id
 * under the root in a fixed order, wraps three included sub-layouts in their own binding classes,
 * and passes everything to the private constructor. If any id is absent, no binding is built and a
 * NullPointerException naming that resource is thrown instead.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.FontTextView;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.lorvefen.choppvn.gui.customview.layout.CustomViewPager;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from; a freshly inflated layout needs a new binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the view it receives to
   * CoordinatorLayout, so a root of another type fails with ClassCastException before this field
   * is ever set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFontLato btnReviewSubmit;

  @NonNull
  public final ButtonFontLato buttonClose;

  @NonNull
  public final ButtonFontLato buttonRewardClose;

  @NonNull
  public final ButtonFontLato buttonRewardContinue;

  @NonNull
  public final ConstraintLayout ctInfo;

  @NonNull
  public final ConstraintLayout ctReviewCashback;

  @NonNull
  public final ConstraintLayout ctReviewCashbackBottom;

  @NonNull
  public final ConstraintLayout ctReviewCashbackTop;

  @NonNull
  public final ConstraintLayout ctReviewComment;

  @NonNull
  public final EditText edtReviewComment;

  @NonNull
  public final FrameLayout flConfirmOrder;

  @NonNull
  public final FrameLayout flOtp;

  @NonNull
  public final FrameLayout flRedeemRice;

  @NonNull
  public final FrameLayout flReviewOrder;

  @NonNull
  public final FrameLayout flRewardList;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final FrameLayout frameFragmentMain;

  @NonNull
  public final TVFontLato giftBrand;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ProgressBar giftImageProgressBar;

  @NonNull
  public final TVFontLato giftName;

  @NonNull
  public final TVFontLato giftOrigin;

  @NonNull
  public final ImageView ivReviewClose;

  @NonNull
  public final ImageView ivReviewTearing;

  @NonNull
  public final ImageView ivReviewTearing2;

  @NonNull
  public final ImageView ivReviewTearing3;

  @NonNull
  public final LinearLayout layoutGiftBrand;

  @NonNull
  public final LinearLayout layoutGiftOrigin;

  /**
   * Binding for the included view with id layout_otp, built in bind by passing that view to
   * LayoutVerifyOtpBinding.bind; the views inside it are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final LayoutVerifyOtpBinding layoutOtp;

  /**
   * Built the same way as layoutOtp, from the view with id layout_reward.
   */
  @NonNull
  public final LayoutRewardListBinding layoutReward;

  @NonNull
  public final LinearLayout llRedeemRice;

  @NonNull
  public final LinearLayout llReviewCashback;

  @NonNull
  public final LinearLayout llReviewNext;

  @NonNull
  public final LinearLayout llReward;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by an id lookup, so
   * it exists whenever the binding exists.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FrameLayout mainNavigation;

  @NonNull
  public final ImageView randomBag1;

  @NonNull
  public final ImageView randomBag2;

  @NonNull
  public final ImageView randomBag3;

  @NonNull
  public final BaseRatingBar reviewRatingBar;

  @NonNull
  public final TVFontLato rewardDescription;

  @NonNull
  public final RecyclerView rvConfirmOrder;

  @NonNull
  public final RecyclerView rvReviewImages;

  /**
   * Nested binding for the included tabs_main view, built the same way as layoutOtp.
   */
  @NonNull
  public final LayoutTabsMainBinding tabsMain;

  @NonNull
  public final TextView tokenCount;

  @NonNull
  public final TextView tokenRewardCount;

  @NonNull
  public final FontTextView tvReviewAnyComment;

  @NonNull
  public final FontTextView tvReviewAtAndViewDetail;

  @NonNull
  public final FontTextView tvReviewCashback;

  @NonNull
  public final FontTextView tvReviewEarnedCashback;

  @NonNull
  public final FontTextView tvReviewOrderAlias;

  @NonNull
  public final FontTextView tvReviewOrderRating;

  @NonNull
  public final FontTextView tvReviewTitle;

  /**
   * Typed as plain View, so callers must cast it themselves to use any subclass methods.
   */
  @NonNull
  public final View vNode;

  @NonNull
  public final CustomViewPager viewPagerMain;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFontLato btnReviewSubmit, @NonNull ButtonFontLato buttonClose,
      @NonNull ButtonFontLato buttonRewardClose, @NonNull ButtonFontLato buttonRewardContinue,
      @NonNull ConstraintLayout ctInfo, @NonNull ConstraintLayout ctReviewCashback,
      @NonNull ConstraintLayout ctReviewCashbackBottom,
      @NonNull ConstraintLayout ctReviewCashbackTop, @NonNull ConstraintLayout ctReviewComment,
      @NonNull EditText edtReviewComment, @NonNull FrameLayout flConfirmOrder,
      @NonNull FrameLayout flOtp, @NonNull FrameLayout flRedeemRice,
      @NonNull FrameLayout flReviewOrder, @NonNull FrameLayout flRewardList,
      @NonNull FrameLayout fragmentHolder, @NonNull FrameLayout frameFragmentMain,
      @NonNull TVFontLato giftBrand, @NonNull ImageView giftImage,
      @NonNull ProgressBar giftImageProgressBar, @NonNull TVFontLato giftName,
      @NonNull TVFontLato giftOrigin, @NonNull ImageView ivReviewClose,
      @NonNull ImageView ivReviewTearing, @NonNull ImageView ivReviewTearing2,
      @NonNull ImageView ivReviewTearing3, @NonNull LinearLayout layoutGiftBrand,
      @NonNull LinearLayout layoutGiftOrigin, @NonNull LayoutVerifyOtpBinding layoutOtp,
      @NonNull LayoutRewardListBinding layoutReward, @NonNull LinearLayout llRedeemRice,
      @NonNull LinearLayout llReviewCashback, @NonNull LinearLayout llReviewNext,
      @NonNull LinearLayout llReward, @NonNull CoordinatorLayout mainContent,
      @NonNull FrameLayout mainNavigation, @NonNull ImageView randomBag1,
      @NonNull ImageView randomBag2, @NonNull ImageView randomBag3,
      @NonNull BaseRatingBar reviewRatingBar, @NonNull TVFontLato rewardDescription,
      @NonNull RecyclerView rvConfirmOrder, @NonNull RecyclerView rvReviewImages,
      @NonNull LayoutTabsMainBinding tabsMain, @NonNull TextView tokenCount,
      @NonNull TextView tokenRewardCount, @NonNull FontTextView tvReviewAnyComment,
      @NonNull FontTextView tvReviewAtAndViewDetail, @NonNull FontTextView tvReviewCashback,
      @NonNull FontTextView tvReviewEarnedCashback, @NonNull FontTextView tvReviewOrderAlias,
      @NonNull FontTextView tvReviewOrderRating, @NonNull FontTextView tvReviewTitle,
      @NonNull View vNode, @NonNull CustomViewPager viewPagerMain) {
    // Fields are assigned with no checks of their own; all validation happens in bind.
    this.rootView = rootView;
    this.btnReviewSubmit = btnReviewSubmit;
    this.buttonClose = buttonClose;
    this.buttonRewardClose = buttonRewardClose;
    this.buttonRewardContinue = buttonRewardContinue;
    this.ctInfo = ctInfo;
    this.ctReviewCashback = ctReviewCashback;
    this.ctReviewCashbackBottom = ctReviewCashbackBottom;
    this.ctReviewCashbackTop = ctReviewCashbackTop;
    this.ctReviewComment = ctReviewComment;
    this.edtReviewComment = edtReviewComment;
    this.flConfirmOrder = flConfirmOrder;
    this.flOtp = flOtp;
    this.flRedeemRice = flRedeemRice;
    this.flReviewOrder = flReviewOrder;
    this.flRewardList = flRewardList;
    this.fragmentHolder = fragmentHolder;
    this.frameFragmentMain = frameFragmentMain;
    this.giftBrand = giftBrand;
    this.giftImage = giftImage;
    this.giftImageProgressBar = giftImageProgressBar;
    this.giftName = giftName;
    this.giftOrigin = giftOrigin;
    this.ivReviewClose = ivReviewClose;
    this.ivReviewTearing = ivReviewTearing;
    this.ivReviewTearing2 = ivReviewTearing2;
    this.ivReviewTearing3 = ivReviewTearing3;
    this.layoutGiftBrand = layoutGiftBrand;
    this.layoutGiftOrigin = layoutGiftOrigin;
    this.layoutOtp = layoutOtp;
    this.layoutReward = layoutReward;
    this.llRedeemRice = llRedeemRice;
    this.llReviewCashback = llReviewCashback;
    this.llReviewNext = llReviewNext;
    this.llReward = llReward;
    this.mainContent = mainContent;
    this.mainNavigation = mainNavigation;
    this.randomBag1 = randomBag1;
    this.randomBag2 = randomBag2;
    this.randomBag3 = randomBag3;
    this.reviewRatingBar = reviewRatingBar;
    this.rewardDescription = rewardDescription;
    this.rvConfirmOrder = rvConfirmOrder;
    this.rvReviewImages = rvReviewImages;
    this.tabsMain = tabsMain;
    this.tokenCount = tokenCount;
    this.tokenRewardCount = tokenRewardCount;
    this.tvReviewAnyComment = tvReviewAnyComment;
    this.tvReviewAtAndViewDetail = tvReviewAtAndViewDetail;
    this.tvReviewCashback = tvReviewCashback;
    this.tvReviewEarnedCashback = tvReviewEarnedCashback;
    this.tvReviewOrderAlias = tvReviewOrderAlias;
    this.tvReviewOrderRating = tvReviewOrderRating;
    this.tvReviewTitle = tvReviewTitle;
    this.vNode = vNode;
    this.viewPagerMain = viewPagerMain;
  }

  /**
   * Returns the same CoordinatorLayout instance on every call; nothing here re-inflates it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so layout_*
   * attributes on the root element of activity_main are not applied.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build matching LayoutParams. Attaching is
   * always deferred (attachToRoot false), so the inflater returns the new root rather than the
   * parent, and the root is then added by hand. With attachToParent true the parent must be
   * non-null, otherwise addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the view is already added to the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required id with findViewById, which searches rootView and all its descendants.
   * A labeled block lets any failed lookup jump straight to the error path. Example: if
   * btn_review_submit is found but button_close is not, checking stops at the second lookup, id
   * equals R.id.button_close, and the message names that resource. Only the first missing id in
   * this order is reported, even when several are absent.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved; declared outside the labeled block so the error path
    // after it can still read the id that failed.
    int id;
    // Leaving this block by break means a lookup returned null; leaving it by return means every
    // view was found.
    missingId: {
      id = R.id.btn_review_submit;
      ButtonFontLato btnReviewSubmit = rootView.findViewById(id);
      if (btnReviewSubmit == null) {
        break missingId;
      }

      id = R.id.button_close;
      ButtonFontLato buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_reward_close;
      ButtonFontLato buttonRewardClose = rootView.findViewById(id);
      if (buttonRewardClose == null) {
        break missingId;
      }

      id = R.id.button_reward_continue;
      ButtonFontLato buttonRewardContinue = rootView.findViewById(id);
      if (buttonRewardContinue == null) {
        break missingId;
      }

      id = R.id.ct_info;
      ConstraintLayout ctInfo = rootView.findViewById(id);
      if (ctInfo == null) {
        break missingId;
      }

      id = R.id.ct_review_cashback;
      ConstraintLayout ctReviewCashback = rootView.findViewById(id);
      if (ctReviewCashback == null) {
        break missingId;
      }

      id = R.id.ct_review_cashback_bottom;
      ConstraintLayout ctReviewCashbackBottom = rootView.findViewById(id);
      if (ctReviewCashbackBottom == null) {
        break missingId;
      }

      id = R.id.ct_review_cashback_top;
      ConstraintLayout ctReviewCashbackTop = rootView.findViewById(id);
      if (ctReviewCashbackTop == null) {
        break missingId;
      }

      id = R.id.ct_review_comment;
      ConstraintLayout ctReviewComment = rootView.findViewById(id);
      if (ctReviewComment == null) {
        break missingId;
      }

      id = R.id.edt_review_comment;
      EditText edtReviewComment = rootView.findViewById(id);
      if (edtReviewComment == null) {
        break missingId;
      }

      id = R.id.fl_confirm_order;
      FrameLayout flConfirmOrder = rootView.findViewById(id);
      if (flConfirmOrder == null) {
        break missingId;
      }

      id = R.id.fl_otp;
      FrameLayout flOtp = rootView.findViewById(id);
      if (flOtp == null) {
        break missingId;
      }

      id = R.id.fl_redeem_rice;
      FrameLayout flRedeemRice = rootView.findViewById(id);
      if (flRedeemRice == null) {
        break missingId;
      }

      id = R.id.fl_review_order;
      FrameLayout flReviewOrder = rootView.findViewById(id);
      if (flReviewOrder == null) {
        break missingId;
      }

      id = R.id.fl_reward_list;
      FrameLayout flRewardList = rootView.findViewById(id);
      if (flRewardList == null) {
        break missingId;
      }

      id = R.id.fragment_holder;
      FrameLayout fragmentHolder = rootView.findViewById(id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.frame_fragment_main;
      FrameLayout frameFragmentMain = rootView.findViewById(id);
      if (frameFragmentMain == null) {
        break missingId;
      }

      id = R.id.gift_brand;
      TVFontLato giftBrand = rootView.findViewById(id);
      if (giftBrand == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = rootView.findViewById(id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_image_progress_bar;
      ProgressBar giftImageProgressBar = rootView.findViewById(id);
      if (giftImageProgressBar == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TVFontLato giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_origin;
      TVFontLato giftOrigin = rootView.findViewById(id);
      if (giftOrigin == null) {
        break missingId;
      }

      id = R.id.iv_review_close;
      ImageView ivReviewClose = rootView.findViewById(id);
      if (ivReviewClose == null) {
        break missingId;
      }

      id = R.id.iv_review_tearing;
      ImageView ivReviewTearing = rootView.findViewById(id);
      if (ivReviewTearing == null) {
        break missingId;
      }

      id = R.id.iv_review_tearing_2;
      ImageView ivReviewTearing2 = rootView.findViewById(id);
      if (ivReviewTearing2 == null) {
        break missingId;
      }

      id = R.id.iv_review_tearing_3;
      ImageView ivReviewTearing3 = rootView.findViewById(id);
      if (ivReviewTearing3 == null) {
        break missingId;
      }

      id = R.id.layout_gift_brand;
      LinearLayout layoutGiftBrand = rootView.findViewById(id);
      if (layoutGiftBrand == null) {
        break missingId;
      }

      id = R.id.layout_gift_origin;
      LinearLayout layoutGiftOrigin = rootView.findViewById(id);
      if (layoutGiftOrigin == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      View layoutOtp = rootView.findViewById(id);
      if (layoutOtp == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so the nested bind never receives
      // null; it is looked up as a plain View because only its binding is kept.
      LayoutVerifyOtpBinding binding_layoutOtp = LayoutVerifyOtpBinding.bind(layoutOtp);

      id = R.id.layout_reward;
      View layoutReward = rootView.findViewById(id);
      if (layoutReward == null) {
        break missingId;
      }
      LayoutRewardListBinding binding_layoutReward = LayoutRewardListBinding.bind(layoutReward);

      id = R.id.ll_redeem_rice;
      LinearLayout llRedeemRice = rootView.findViewById(id);
      if (llRedeemRice == null) {
        break missingId;
      }

      id = R.id.ll_review_cashback;
      LinearLayout llReviewCashback = rootView.findViewById(id);
      if (llReviewCashback == null) {
        break missingId;
      }

      id = R.id.ll_review_next;
      LinearLayout llReviewNext = rootView.findViewById(id);
      if (llReviewNext == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = rootView.findViewById(id);
      if (llReward == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself; the cast throws
      // ClassCastException if rootView is not a CoordinatorLayout, which would surface here, after
      // the earlier ids were already resolved.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.main_navigation;
      FrameLayout mainNavigation = rootView.findViewById(id);
      if (mainNavigation == null) {
        break missingId;
      }

      id = R.id.random_bag_1;
      ImageView randomBag1 = rootView.findViewById(id);
      if (randomBag1 == null) {
        break missingId;
      }

      id = R.id.random_bag_2;
      ImageView randomBag2 = rootView.findViewById(id);
      if (randomBag2 == null) {
        break missingId;
      }

      id = R.id.random_bag_3;
      ImageView randomBag3 = rootView.findViewById(id);
      if (randomBag3 == null) {
        break missingId;
      }

      id = R.id.review_rating_bar;
      BaseRatingBar reviewRatingBar = rootView.findViewById(id);
      if (reviewRatingBar == null) {
        break missingId;
      }

      id = R.id.reward_description;
      TVFontLato rewardDescription = rootView.findViewById(id);
      if (rewardDescription == null) {
        break missingId;
      }

      id = R.id.rv_confirm_order;
      RecyclerView rvConfirmOrder = rootView.findViewById(id);
      if (rvConfirmOrder == null) {
        break missingId;
      }

      id = R.id.rv_review_images;
      RecyclerView rvReviewImages = rootView.findViewById(id);
      if (rvReviewImages == null) {
        break missingId;
      }

      id = R.id.tabs_main;
      View tabsMain = rootView.findViewById(id);
      if (tabsMain == null) {
        break missingId;
      }
      // Same pattern as layoutOtp: checked for null first, then wrapped in its own binding before
      // the remaining ids are resolved.
      LayoutTabsMainBinding binding_tabsMain = LayoutTabsMainBinding.bind(tabsMain);

      id = R.id.token_count;
      TextView tokenCount = rootView.findViewById(id);
      if (tokenCount == null) {
        break missingId;
      }

      id = R.id.token_reward_count;
      TextView tokenRewardCount = rootView.findViewById(id);
      if (tokenRewardCount == null) {
        break missingId;
      }

      id = R.id.tv_review_any_comment;
      FontTextView tvReviewAnyComment = rootView.findViewById(id);
      if (tvReviewAnyComment == null) {
        break missingId;
      }

      id = R.id.tv_review_at_and_view_detail;
      FontTextView tvReviewAtAndViewDetail = rootView.findViewById(id);
      if (tvReviewAtAndViewDetail == null) {
        break missingId;
      }

      id = R.id.tv_review_cashback;
      FontTextView tvReviewCashback = rootView.findViewById(id);
      if (tvReviewCashback == null) {
        break missingId;
      }

      id = R.id.tv_review_earned_cashback;
      FontTextView tvReviewEarnedCashback = rootView.findViewById(id);
      if (tvReviewEarnedCashback == null) {
        break missingId;
      }

      id = R.id.tv_review_order_alias;
      FontTextView tvReviewOrderAlias = rootView.findViewById(id);
      if (tvReviewOrderAlias == null) {
        break missingId;
      }

      id = R.id.tv_review_order_rating;
      FontTextView tvReviewOrderRating = rootView.findViewById(id);
      if (tvReviewOrderRating == null) {
        break missingId;
      }

      id = R.id.tv_review_title;
      FontTextView tvReviewTitle = rootView.findViewById(id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.v_node;
      View vNode = rootView.findViewById(id);
      if (vNode == null) {
        break missingId;
      }

      // Last required id; reaching the return below means every lookup succeeded.
      id = R.id.view_pager_main;
      CustomViewPager viewPagerMain = rootView.findViewById(id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and mainContent are one
      // object. The arguments follow the constructor's parameter order exactly.
      return new ActivityMainBinding((CoordinatorLayout) rootView, btnReviewSubmit, buttonClose,
          buttonRewardClose, buttonRewardContinue, ctInfo, ctReviewCashback,
          ctReviewCashbackBottom, ctReviewCashbackTop, ctReviewComment, edtReviewComment,
          flConfirmOrder, flOtp, flRedeemRice, flReviewOrder, flRewardList, fragmentHolder,
          frameFragmentMain, giftBrand, giftImage, giftImageProgressBar, giftName, giftOrigin,
          ivReviewClose, ivReviewTearing, ivReviewTearing2, ivReviewTearing3, layoutGiftBrand,
          layoutGiftOrigin, binding_layoutOtp, binding_layoutReward, llRedeemRice,
          llReviewCashback, llReviewNext, llReward, mainContent, mainNavigation, randomBag1,
          randomBag2, randomBag3, reviewRatingBar, rewardDescription, rvConfirmOrder,
          rvReviewImages, binding_tabsMain, tokenCount, tokenRewardCount, tvReviewAnyComment,
          tvReviewAtAndViewDetail, tvReviewCashback, tvReviewEarnedCashback, tvReviewOrderAlias,
          tvReviewOrderRating, tvReviewTitle, vNode, viewPagerMain);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view rather than a bare number; in the button_close example it ends in
    // com.lorvefen.choppvn:id/button_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never get a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
