/*
 * Grants in-app rewards for user actions and runs the token-spending "random redeem" flow.
 * achieveReward finds a reward by action type in SingleTon.rewardsList. For a logged-in user it
 * posts the reward through RestfulController, and the main-thread reply goes to
 * handleRewardCallBack. For a logged-out user it queues the reward in a PendingRewardList, flags
 * it in TempDataDao and adds to a local token tally. A reward is shown as a full-screen info
 * dialog or a system notification, depending on its size field. showRandomRedeemDialog spends
 * tokens on a product that the server picks and puts it in the cart, then showRewardGiftDialog
 * shows the gift and can reopen the redeem dialog.
 */
package com.lorvefen.choppvn.utility;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.model.retrofit.RFRandomRedeem;
import com.lorvefen.choppvn.api.model.retrofit.RFRewardModel;
import com.lorvefen.choppvn.api.model.retrofit.RFRewardModelUnpopulated;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.SettingDao;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.checkout.ActCheckOut;
import com.lorvefen.choppvn.gui.adapter.AdapterRewardTokens;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.PendingRewardList;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.RewardModel;
import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.RewardFields;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RewardUtil {

    /**
     * Action-type keys. searchForRewardFromList matches them against RewardFields.getActionType,
     * and TempDataDao uses the same keys for its per-type "already achieved" flag.
     */
    public static String REWARD_REGISTER = "register";
    public static String REWARD_FACEBOOK_SHARED = "facebook-shared";
    public static String REWARD_LOCATION_ALLOWED = "location-allowed";
    public static String REWARD_PUSH_ALLOWED = "push-allowed";
    public static String REWARD_PRODUCT_ADDED = "product-added";
    public static String REWARD_SEARCH_VISITED = "search-visited";
    public static String REWARD_STORE_VISITED = "stores-visited";
    public static String REWARD_FAVORITED = "product-favorited";
    public static String REWARD_DAILY = "app-launched";
    public static String REWARD_CART_EDIT = "cart-edit";
    public static String REWARD_ORDER_COMPLETED = "order-completed";
    public static String REWARD_ORDER_REVIEWED = "order-reviewed";
    public static String REWARD_CUSTOMER_SUPPORT = "customer-support";
    public static String REWARD_PRODUCT_REQUESTED = "product-requested";
    public static String REWARD_RECIPE = "recipe-added";

    /**
     * Size values that choose how a reward is shown: "normal" opens the info dialog and "small"
     * posts a notification. Any other value, an empty one or null shows nothing.
     */
    public static String REWARD_SIZE_NORMAL = "normal";
    public static String REWARD_SIZE_SMALL = "small";

    /**
     * List id handed to PendingRewardList for rewards earned while logged out; this is the only id
     * achieveReward uses.
     */
    public static String QUEUED_REWARDS_LIST = "QUEUED_REWARDS_LIST";

    /**
     * Second list id for PendingRewardList. Within this class it is only reachable through callers
     * of addPendingReward and pushQueuedRewards.
     */
    public static String PENDING_REWARDS_LIST = "PENDING_REWARDS_LIST";

    private ArrayList<RFRewardModel> incompleteRewardsList;

    /**
     * Entry point for granting a reward. Once the TempDataDao flag for rewardType is set, every
     * later call for that type does nothing on either branch. If rewardType has no entry in the
     * cached reward list, nothing happens either. requestTag is passed straight to
     * RestfulController.postReward.
     */
    public static void achieveReward(Context context, String rewardType, String requestTag) {
        // Login decides between a server grant now and a local queue that is pushed later through
        // pushQueuedRewards.
        if (UserProfileDao.isUserLoggedIn()) {
            if (!TempDataDao.getKeyReward(rewardType)) {
                final UserProfileModel userProfile = UserProfileDao.getUserProfile();
                final RewardModel reward = searchForRewardFromList(rewardType);
                String userLorvefenId = userProfile.getLorvefenId();
                if (reward != null) {
                    // The handler is bound to the main looper, so handleRewardCallBack can touch
                    // dialogs and fragments directly.
                    RestfulController.postReward(context, requestTag, "achieveReward " +  rewardType, reward, null, userLorvefenId, new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            // A reply without obj is dropped and the flag stays unset, so a later
                            // call for the same type posts again.
                            if (msg != null && msg.obj != null) {
                                RFRewardModelUnpopulated rewardModel = (RFRewardModelUnpopulated) msg.obj;

                                handleRewardCallBack(context, reward, rewardModel, rewardType, userProfile);
                            }
                        }
                    });
                }
            }
        } else {
            if (!TempDataDao.getKeyReward(rewardType)) {
                RewardModel reward = searchForRewardFromList(rewardType);
                // A reward with no action interval is ignored while logged out; only "once" and
                // "daily" lead anywhere.
                if (reward != null && reward.getFields().getActionInterval() != null) {
                    if (reward.getFields().getActionInterval().equals("once")) {
                        // add to local queue
                        getPendingRewardList(context, QUEUED_REWARDS_LIST).addToQueuedRewardsList(context, rewardType);

                        // Check to prevent achieving same reward multiple times when not logged in yet
                        SingleTon.rewardsList.get(SingleTon.rewardsList.indexOf(reward)).getFields().setComplete(true);

                        // mark as done for now
                        TempDataDao.setKeyReward(rewardType, true);

                        // still show the reward and update token locally
                        displayReward(context, reward);
                        // Credits the local tally, not the user profile, because no profile exists
                        // yet.
                        addTokenForUnregisteredUser(reward);
                    } else if (reward.getFields().getActionInterval().equals("daily")) {
                        // A daily reward is only shown here. It is not queued, flagged or
                        // credited, so it appears on every call while logged out.
                        displayReward(context, reward);
                    }
                }
            }
        }
    }

    /**
     * Applies the server's answer to a logged-in grant. The flag check and the completion check
     * are independent, so a "once" reward can be flagged without being shown or credited. Any
     * exception, including a failed cast or lookup, is caught and printed, and that stops the
     * remaining steps.
     */
    private static void handleRewardCallBack(Context context, RewardModel reward, RFRewardModelUnpopulated response, String rewardType, UserProfileModel userProfile) {
        try {
            RewardFields rewardFields = reward.getFields();
            // An error object carrying code 200 or 201 counts as "already recorded": a "once"
            // reward is flagged even when the response is not completed.
            if (response.getError() != null && (response.getError().getCode() == 200 || response.getError().getCode() == 201)) {
                // tag this reward has been achieved
                if (rewardFields.getActionInterval() != null && rewardFields.getActionInterval().equals("once")) {
                    TempDataDao.setKeyReward(rewardType, true);
                }
            }
            // Only a completed response shows the reward, credits its tokens and marks it
            // complete.
            if (response.isCompleted()) {
                if (rewardFields.getSize() != null && !rewardFields.getSize().equals("")) {
                    if (rewardFields.getSize().equals(REWARD_SIZE_NORMAL)) {
                        showRewardInfoDialog(context, reward, true);
                    } else if (rewardFields.getSize().equals(REWARD_SIZE_SMALL)) {
                        showRewardNotification(context, reward);
                    }
                }
                // Re-reads the stored profile to get the current count and adds the reward's
                // tokens, for example 40 stored plus 5 gives 45. The result is written to the
                // profile captured when achieveReward ran, which is then saved.
                userProfile.setCommonTokenCount(UserProfileDao.getUserProfile().getCommonTokenCount() + rewardFields.getToken());
                userProfile.save();
                // The profile screen is refreshed only when the context is ActMain; other screens
                // just get the saved value.
                if (context instanceof ActMain) {
                    ((ActMain) context).getAccountMenuFragment().getProfileFragment().drawProfileLayout();
                    ((ActMain) context).getAccountMenuFragment().getProfileFragment().setupTokenAnimation();
                    // A profile reload answered between the grant and this answer already holds
                    // these tokens, so the backend's count is loaded again.
                    ((ActMain) context).getAccountMenuFragment().updateUserProfile();
                }
                // Flags "once" rewards for completed answers too, covering responses without the
                // 200 or 201 error code.
                if (rewardFields.getActionInterval() != null && rewardFields.getActionInterval().equals("once")) {
                    TempDataDao.setKeyReward(rewardType, true);
                }
                // indexOf relies on reward being an element of the current shared list; if it is
                // not found, get throws and the catch below takes it. Marking it complete makes
                // later info dialogs show it in color with its description.
                SingleTon.rewardsList.get(SingleTon.rewardsList.indexOf(reward)).getFields().setComplete(true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same size rule as handleRewardCallBack but leaves tokens and flags alone; it is
     * used for logged-out grants.
     */
    private static void displayReward(Context context, RewardModel reward) {
        if (reward.getFields().getSize() != null && !reward.getFields().getSize().equals("")) {
            if (reward.getFields().getSize().equals(REWARD_SIZE_NORMAL)) {
                showRewardInfoDialog(context, reward, true);
            } else if (reward.getFields().getSize().equals(REWARD_SIZE_SMALL)) {
                showRewardNotification(context, reward);
            }
        }
    }

    /**
     * Adds to the logged-out tally kept in TempDataDao, for example 10 stored plus a 5-token
     * reward gives 15. The user profile's count is not touched.
     */
    private static void addTokenForUnregisteredUser(RewardModel reward) {
        int token = reward.getFields().getToken();
        int currentToken = TempDataDao.getUnregisteredCommonTokens();
        token += currentToken;
        TempDataDao.setUnregisteredCommonTokens(token);
    }

    /**
     * Linear scan of the shared reward list. The first entry whose action type equals actionType
     * exactly is returned. A null or empty list, or no match, gives null, and callers treat null
     * as "no such reward".
     */
    public static RewardModel searchForRewardFromList(String actionType) {
        ArrayList<RewardModel> rewards = SingleTon.rewardsList;

        if (rewards == null || rewards.size() <= 0) {
            return null;
        } else {
            for (RewardModel _item : rewards) {
                if (_item.getFields().getActionType().equals(actionType)) {
                    //reward has been found with same action type;
                    return _item;
                }
            }
            return null;
        }


    }

    private static void showRewardCompleteDialog(Context context, RewardModel reward) {
        try {
            View layoutView = ((Activity) context).getLayoutInflater().inflate(R.layout.reward_complete_dialog, null);
            final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogFullScreen).setView(layoutView).create();

            TextView tvRewardName = layoutView.findViewById(R.id.reward_name);
            tvRewardName.setText(reward.getFields().getTitle());

            TextView tvRewardDesc = layoutView.findViewById(R.id.reward_description);
            tvRewardDesc.setText(reward.getFields().getDescription());

            ButtonFontLato btnClose = layoutView.findViewById(R.id.button_close);

            TextView tvTokenCount = layoutView.findViewById(R.id.token_count);
            int tokenCount = reward.getFields().getToken();
            if (tokenCount > 1) {
                tvTokenCount.setText(tokenCount + "");
                tvTokenCount.setVisibility(View.VISIBLE);
            } else {
                tvTokenCount.setVisibility(View.GONE);
            }

            ImageView ivRewardImg = layoutView.findViewById(R.id.reward_badge);
            ProgressBar progressBar = layoutView.findViewById(R.id.reward_badge_progress_bar);
            try {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int density = displayMetrics.densityDpi;
                String rewardImgUrl;
                if (density != DisplayMetrics.DENSITY_XXXHIGH) {
                    rewardImgUrl = reward.getFields().getPhoto2x().get(0).getUrl();
                } else {
                    rewardImgUrl = reward.getFields().getPhoto3x().get(0).getUrl();
                }
                GlideImageLoader.loadImageHasProgressBar(context, ivRewardImg, rewardImgUrl, progressBar);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a reward as a system notification once its badge image is loaded. The XXXHIGH density
     * bucket takes the first photo3x entry, and every other density takes the first photo2x entry.
     * notify runs only in onResourceReady, so if the image never loads, no notification appears.
     */
    public static void showRewardNotification(Context context, RewardModel reward) {
        NotificationCompat.Builder notificationBuilder = NotificationHelper.INSTANCE.getLocalNotification(context,
                reward.getFields().getTitle(), reward.getFields().getDescription());

        String rewardImgUrl;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int density = displayMetrics.densityDpi;
        if (density != DisplayMetrics.DENSITY_XXXHIGH) {
            rewardImgUrl = reward.getFields().getPhoto2x().get(0).getUrl();
        } else {
            rewardImgUrl = reward.getFields().getPhoto3x().get(0).getUrl();
        }

        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // notificationBuilder is captured from the enclosing method, so the icon, intent
                // and flags are all set on the builder made from the reward's title and
                // description.
                notificationBuilder.setLargeIcon(resource);

                Intent resultIntent = new Intent(context, ActMain.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The tap intent carries a marker extra and the whole reward as JSON, serialized
                // with the app's shared Gson from MyGlobal.
                resultIntent.putExtra("EXTRA_IS_FROM_REWARD", true);
                Gson gson = MyGlobal.getGson();
                String jsonReward = gson.toJson(reward);
                AppLogger.verbose("rewardJson in show " + jsonReward);
                resultIntent.putExtra("EXTRA_REWARD", jsonReward);
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                PendingIntent resultPendingIntent;
                // From Android 12 a mutability flag is required, hence FLAG_IMMUTABLE. Request
                // code 0 and an intent that differs only in extras make every reward notification
                // share one PendingIntent. Below S, UPDATE_CURRENT swaps in the newest reward's
                // extras. On S and up, UPDATE_CURRENT does the same alongside FLAG_IMMUTABLE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    resultPendingIntent = PendingIntent.getActivity(context, 0,
                            resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    resultPendingIntent = PendingIntent.getActivity(context, 0,
                            resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                notificationBuilder.setContentIntent(resultPendingIntent);


                Random rnd = new Random();
                // nextInt(8999) gives 0 to 8998, so ids fall in 1000 to 9998. Different rewards
                // therefore usually get separate notifications; an id collision replaces the
                // earlier one.
                int notiId = 1000 + rnd.nextInt(8999);
                Notification notification = notificationBuilder.build();
                // Assigning the field, rather than OR-ing into it, replaces whatever flags build()
                // set, leaving only auto-cancel so that a tap removes the notification.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(notiId, notification);
            }

            // Nothing is held besides the builder, so there is nothing to release when Glide
            // clears the target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

        };
        // Glide ties the load to the lifecycle of context. If that context finishes first, the
        // load can be cleared and no notification is posted.
        Glide.with(context).asBitmap()
                .load(rewardImgUrl)
                .into(target);
    }

    private void getUserRewardsList(Context context) {
        if (UserProfileDao.isUserLoggedIn()){
            String userLorvefenId = UserProfileDao.getUserProfile().getLorvefenId();
            RestfulController.getUserRewards(context, RewardUtil.class.getSimpleName(), "getUserRewardsList", userLorvefenId, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    if (null == incompleteRewardsList) {
                        incompleteRewardsList = new ArrayList<>();
                    } else {
                        incompleteRewardsList.clear();
                    }
                    ArrayList<RFRewardModel> tempList = (ArrayList<RFRewardModel>) msg.obj;
                    for (RFRewardModel _item : tempList) {
                    }
                }
            });
        }

    }

    /**
     * Builds a new PendingRewardList from context and listId on each call; this class keeps no
     * reference to it.
     */
    private static PendingRewardList getPendingRewardList(Context context, String listId) {
        return new PendingRewardList(context, listId);
    }

    /**
     * Adds actionType to the named pending list without any login check, flag check or display.
     */
    public static void addPendingReward(Context context, String listId, String actionType) {
        getPendingRewardList(context, listId).addToQueuedRewardsList(context, actionType);
    }

    /**
     * Hands the named list's queued rewards to PendingRewardList.pushQueuedRewards, passing
     * isUserSignUp through unchanged.
     */
    public static void pushQueuedRewards(Context context, String listId, boolean isUserSignUp) {
        getPendingRewardList(context, listId).pushQueuedRewards(context, isUserSignUp);
    }

    /**
     * All three bags share one listener, so the bag picked does not change the request. The first
     * tap disables every bag until a reply comes. With too few tokens only the close button is left
     * to leave the dialog; a reply without obj shows the error and enables the bags again.
     */
    public static void showRandomRedeemDialog(Context context, boolean isCheckout) {
        // The context must be an Activity to inflate the dialog. Any exception during setup is
        // caught, and in checkout mode the order flow then goes on as if the dialog had been
        // closed.
        try {
            View layoutView = ((Activity) context).getLayoutInflater().inflate(R.layout.random_redeem_dialog, null);
            final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogFullScreen).setView(layoutView).create();

            ButtonFontLato btnClose = layoutView.findViewById(R.id.button_close);

            TextView tvTokenCount = layoutView.findViewById(R.id.token_count);

            ImageView ivBag1 = layoutView.findViewById(R.id.random_bag_1);
            ImageView ivBag2 = layoutView.findViewById(R.id.random_bag_2);
            ImageView ivBag3 = layoutView.findViewById(R.id.random_bag_3);

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    // In checkout mode, closing reloads the cart, which redeemed gifts may have
                    // changed, and continues to placing the order.
                    if (isCheckout) {
                        if (context instanceof ActCheckOut) {
                            ((ActCheckOut) context).refreshCartItem();
                            ((ActCheckOut) context).onOrderNowClicked();
                        }
                    }
                }
            });

            // The profile is read once. Both the displayed count and every later cost check use
            // this object, and a successful redeem lowers its count in place.
            final UserProfileModel user = UserProfileDao.getUserProfile();
            tvTokenCount.setText("" + user.getCommonTokenCount());

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivBag1.setClickable(false);
                    ivBag2.setClickable(false);
                    ivBag3.setClickable(false);

                    // For example, 30 tokens against a cost of 25 sends the request; with 20
                    // tokens nothing is sent and the bags stay disabled.
                    if (user.getCommonTokenCount() >= SingleTon.randomRedeemCost) {
                        // Handler(Callback) binds to the looper of the thread running the click,
                        // which is the main thread, so the reply can change views and dialogs.
                        RestfulController.postRandomRedeem(context, "FragProfile", "showRandomRedeemDialog", user.getLorvefenId(), new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                if (msg != null && msg.obj != null) {

                                    RFRandomRedeem redeem = (RFRandomRedeem) msg.obj;
                                    // Only the first product in the reply is used as the gift.
                                    ProductToParseJsonModel parsedProduct = redeem.getFields().getProduct().get(0);

                                    ProductDbModel product = new ProductDbModel(parsedProduct);

                                    String productId = product.getProductId();
                                    CartItemModel cartItem = CartItemDao.getCartByProductId(productId);

                                    // A product already in the cart gets its quantity raised by
                                    // one; otherwise a new line with quantity 1 is added.
                                    if (cartItem != null) {
                                        updateCartItem(cartItem);
                                    } else {
                                        addProductToCart(product, context);
                                    }
                                    alertDialog.dismiss();

                                    // The cost is subtracted locally from the captured profile and
                                    // saved, for example 30 minus 25 leaves 5. That same number is
                                    // what the gift dialog shows.
                                    int newTokenCount = user.getCommonTokenCount() - SingleTon.randomRedeemCost;
                                    user.setCommonTokenCount(newTokenCount);
                                    user.save();

                                    if (context instanceof ActMain) {
                                        ((ActMain) context).getAccountMenuFragment().updateProfile();
                                    }
                                    showRewardGiftDialog(context, redeem, product, isCheckout, newTokenCount);

                                    return true;
                                }
                                // A reply without obj enables the bags again so the user can
                                // retry.
                                ivBag1.setClickable(true);
                                ivBag2.setClickable(true);
                                ivBag3.setClickable(true);
                                MyDialogUtils.showConfirmMessageOneButton(context, context.getString(R.string.error_redeem_rewards), null);
                                return false;
                            }
                        }));
                    }
                }
            };
            ivBag1.setOnClickListener(clickListener);
            ivBag2.setOnClickListener(clickListener);
            ivBag3.setOnClickListener(clickListener);

            // One decoded bitmap is reused for bags 2 and 3, rotated -16 and 22 degrees. Bag 1
            // keeps the image set by the layout. The filter flag smooths the rotated copies, which
            // have larger bounding boxes than the source.
            Bitmap bag1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.random_redeem_bag);
            Matrix matrix = new Matrix();
            matrix.postRotate(-16);

            ivBag2.setImageBitmap(Bitmap.createBitmap(bag1, 0, 0, bag1.getWidth(), bag1.getHeight(), matrix, true));

            Matrix matrix2 = new Matrix();
            matrix2.postRotate(22);

            ivBag3.setImageBitmap(Bitmap.createBitmap(bag1, 0, 0, bag1.getWidth(), bag1.getHeight(), matrix2, true));

            alertDialog.show();

        } catch (
                Exception e) {
            // Failure to build the dialog must not stall checkout, so it goes straight on to
            // placing the order.
            if (isCheckout) {
                if (context instanceof ActCheckOut) {
                    ((ActCheckOut) context).refreshCartItem();
                    ((ActCheckOut) context).onOrderNowClicked();
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * Adds a single unit of productCart to the cart. When settings forbid mixing stores and the
     * cart is not empty, a product from a different store is refused with a dialog and nothing is
     * saved. If there is no settings record, the store check is skipped. Exceptions are caught and
     * printed.
     */
    public static void addProductToCart(ProductDbModel productCart, Context context) {
        try {
            SettingModel settingDb = SettingDao.getSettingModel();
            if (null != settingDb && !settingDb.allowMultipleStore) {
                //check cart khac store
                List<CartItemModel> listCartItem = CartItemDao.getAll();
                if (listCartItem.size() > 0) {
                    // The first cart item's store stands for the whole cart, because this rule
                    // keeps the cart to a single store.
                    String idStoreCart = listCartItem.get(0).getStoreId();
                    if (!idStoreCart.equals(productCart.getStoreSelectingId())) {
                        String msg = context.getString(R.string.msg_support_mutil_store);

                        MyDialogUtils.showConfirmMessageOneButton(context, context.getString(R.string.dialog_title), msg, null, null);
                        return;
                    }
                }
            }
            // A product from a recent order is tagged "recent" before being copied into the cart
            // item.
            if (productCart.isRecentOrdered()) {
                productCart.setType("recent");
            }
            productCart.setStoreName(ReuseCodeUtils.getStoreName(productCart.getStoreSelectingId()));

            CartItemModel cartItem = new CartItemModel(productCart);
            String quickLink = productCart.getQuickLink();

            double quantity = 1;

            cartItem.setQuantity(quantity);
            // The quick link, when present, becomes the cart thumbnail instead of whatever
            // CartItemModel took from the product.
            if (!TextUtils.isEmpty(quickLink)) {
                cartItem.setThumbnail(quickLink);
            }
            cartItem.save();
            // The product record also stores quantity 1, so product screens reflect the new cart
            // line.
            productCart.setQuantityFromCart(quantity);
            productCart.save();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Raises an existing cart line by one unit, for example 2 to 3, and saves it. Only the cart
     * item is written here.
     */
    public static void updateCartItem(CartItemModel cartItem) {
        try {
            cartItem.setQuantity(cartItem.getQuantity() + 1);
            cartItem.save();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the product won by a random redeem. newTokenCount is the balance after the cost was
     * deducted. Close in checkout mode reloads the cart and opens the schedule step, while a setup
     * failure in checkout mode continues to ordering instead.
     */
    public static void showRewardGiftDialog(Context context, RFRandomRedeem redeem, ProductDbModel product, boolean isCheckout, int newTokenCount) {
        try {
            View layoutView = ((Activity) context).getLayoutInflater().inflate(R.layout.reward_gift_dialog, null);
            final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogFullScreen).setView(layoutView).create();

            ButtonFontLato btnClose = layoutView.findViewById(R.id.button_close);
            ButtonFontLato btnContinue = layoutView.findViewById(R.id.button_continue);

            TextView tvTokenCount = layoutView.findViewById(R.id.token_count);
            TextView tvGiftName = layoutView.findViewById(R.id.gift_name);
            TextView tvGiftOrigin = layoutView.findViewById(R.id.gift_origin);
            TextView tvGiftBrand = layoutView.findViewById(R.id.gift_brand);
            LinearLayout layoutOrigin = layoutView.findViewById(R.id.layout_gift_origin);
            LinearLayout layoutBrand = layoutView.findViewById(R.id.layout_gift_brand);

            ImageView ivGiftImg = layoutView.findViewById(R.id.gift_image);
            ProgressBar progressBar = layoutView.findViewById(R.id.gift_image_progress_bar);

            tvTokenCount.setText(newTokenCount + "");
            tvGiftName.setText(product.getName());

            // The brand and origin rows are hidden when their text is empty, so the layout
            // collapses around missing details.
            if (TextUtils.isEmpty(product.getBrand())) {
                layoutBrand.setVisibility(View.GONE);
            } else {
                tvGiftBrand.setText(product.getBrand());
                layoutBrand.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(product.getOrigin())) {
                layoutOrigin.setVisibility(View.GONE);
            } else {
                tvGiftOrigin.setText(product.getOrigin());
                layoutOrigin.setVisibility(View.VISIBLE);
            }

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    if (isCheckout) {
                        if (context instanceof ActCheckOut) {
                            ((ActCheckOut) context).refreshCartItem();
                            ((ActCheckOut) context).openScheduleFragment();
                        }
                    }
                }
            });

            // Reads the stored profile, which showRandomRedeemDialog saved before calling here.
            // "Continue" is offered only when another redeem is affordable, and it goes back to
            // the redeem dialog.
            int commonTokenCount = UserProfileDao.getUserProfile().getCommonTokenCount();

            if (commonTokenCount >= SingleTon.randomRedeemCost) {
                btnContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        showRandomRedeemDialog(context, isCheckout);
                    }
                });
                btnContinue.setVisibility(View.VISIBLE);
            } else {
                btnContinue.setVisibility(View.GONE);
            }

            try {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int density = displayMetrics.densityDpi;
                String giftImgUrl;
                // The gift image comes from the redeem reply's photos, not from the product model,
                // using the same density rule as the reward badges.
                if (density != DisplayMetrics.DENSITY_XXXHIGH) {
                    giftImgUrl = redeem.getFields().getPhoto2x().get(0).getUrl();
                } else {
                    giftImgUrl = redeem.getFields().getPhoto3x().get(0).getUrl();
                }
                GlideImageLoader.loadImageHasProgressBar(context, ivGiftImg, giftImgUrl, progressBar);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            alertDialog.show();

        } catch (
                Exception e) {
            if (isCheckout) {
                if (context instanceof ActCheckOut) {
                    ((ActCheckOut) context).refreshCartItem();
                    ((ActCheckOut) context).onOrderNowClicked();
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * Shows a reward's badge, text and token strip. When completeReward is true, the passed model
     * is marked complete before rendering, so it shows as earned. The daily launch reward always
     * renders as earned. Other rewards that are not complete are grayed out and show their
     * instruction text instead of the description.
     */
    public static void showRewardInfoDialog(Context context, RewardModel reward, boolean completeReward) {
        try {
            if (completeReward) {
                reward.getFields().setComplete(true);
            }
            View layoutView = ((Activity) context).getLayoutInflater().inflate(R.layout.reward_info_dialog, null);
            final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogFullScreen).setView(layoutView).create();

            TextView tvRewardName = layoutView.findViewById(R.id.reward_name);
            tvRewardName.setText(reward.getFields().getTitle());

            TextView tvRewardDesc = layoutView.findViewById(R.id.reward_description);
            TextView tvTokenCount = layoutView.findViewById(R.id.token_count);

            ButtonFontLato btnClose = layoutView.findViewById(R.id.button_close);

            RecyclerView rcReward = layoutView.findViewById(R.id.reward_tokens);

            ColorMatrix matrix = new ColorMatrix();
            // Saturation 1 keeps the badge's own colors; saturation 0 turns it grayscale for
            // rewards not yet earned.
            if (reward.getFields().isComplete() || reward.getFields().getActionType().equals(REWARD_DAILY)) {
                matrix.setSaturation(1);
                tvRewardDesc.setText(reward.getFields().getDescription());
            } else {
                matrix.setSaturation(0);
                tvRewardDesc.setText(reward.getFields().getInstruction());

            }

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

            int numToken = reward.getFields().getToken();
            // The adapter receives the token count and the same earned state, so the token icons
            // match the badge.
            AdapterRewardTokens adapterItemRewardSub = new AdapterRewardTokens(context, numToken, reward.getFields().isComplete() || reward.getFields().getActionType().equals(REWARD_DAILY));

            // At 7 or more tokens, a decorator with a -40 margin is added so the items overlap
            // instead of spreading wider.
            if (numToken >= 7) {
                int margin = -40;
                AdapterRewardTokens.ItemDecorator itemDecorator = new AdapterRewardTokens.ItemDecorator(margin);
                rcReward.addItemDecoration(itemDecorator);
            }

            // A reversed horizontal layout with stack-from-end fills the strip from the right
            // edge.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
            linearLayoutManager.setStackFromEnd(true);
            rcReward.setLayoutManager(linearLayoutManager);

            rcReward.setAdapter(adapterItemRewardSub);

            tvTokenCount.setText(numToken + "");

            ImageView ivRewardImg = layoutView.findViewById(R.id.reward_badge);
            ProgressBar progressBar = layoutView.findViewById(R.id.reward_badge_progress_bar);
            try {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int density = displayMetrics.densityDpi;
                String rewardImgUrl;
                if (density != DisplayMetrics.DENSITY_XXXHIGH) {
                    rewardImgUrl = reward.getFields().getPhoto2x().get(0).getUrl();
                } else {
                    rewardImgUrl = reward.getFields().getPhoto3x().get(0).getUrl();
                }
                GlideImageLoader.loadImageHasProgressBar(context, ivRewardImg, rewardImgUrl, progressBar);
                // The color filter is set on the ImageView, so it applies to whatever image Glide
                // later puts there. It is skipped if choosing the URL throws first.
                ivRewardImg.setColorFilter(filter);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }
}
