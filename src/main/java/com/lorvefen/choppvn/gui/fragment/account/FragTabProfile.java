/*
 * Shows the signed-in user's profile tab: name, credits, common token count, avatar, a two-column
 * rewards grid and a horizontal token progress strip. On view creation it binds the views, wires
 * the edit and redeem clicks and asks the server for the user's rewards. The reply arrives in a
 * Handler callback that copies the shared reward catalogue from SingleTon, marks the entries the
 * user has completed and installs the grid. Each onResume re-reads the stored profile, redraws the
 * header, builds or updates the token progress with its highlight animation, and refreshes the
 * reward adapter. The user field is set in drawProfileLayout, which onResume calls before
 * setupProgressBar.
 */
package com.lorvefen.choppvn.gui.fragment.account;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.model.retrofit.RFRewardModelUnpopulated;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActProfile;
import com.lorvefen.choppvn.gui.adapter.RewardsListAdapter;
import com.lorvefen.choppvn.gui.adapter.TokenProgressAdapter;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.lorvefen.choppvn.gui.customview.layout.ObservableScrollView;
import com.lorvefen.choppvn.gui.customview.layout.ScrollViewListener;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.model.RewardModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.AppLogger;
import com.lorvefen.choppvn.utility.LanguageSupport;
import com.lorvefen.choppvn.utility.MyFacebookUtils;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.RewardUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class FragTabProfile extends FragMainBase implements ScrollViewListener {

    @BindView(R.id.layout_logged_in)
    ViewGroup mLayoutLoggedIn;

    @BindView(R.id.rv_rewards_list)
    RecyclerView rvRewardList;

    @BindView(R.id.reward_list_scroll)
    ObservableScrollView scrollRewardList;

    @BindView(R.id.rv_token_progress)
    RecyclerView rvTokenProgress;

    @BindView(R.id.common_token_count)
    TVFontLato commonTokenCount;

    @BindView(R.id.token_highlight)
    ImageView ivTokenHighlight;

    @BindView(R.id.redeem)
    ImageView ivRedeem;

    @BindView(R.id.fragment_profile_avatar)
    ImageView avatarCircleImageView;

    @BindView(R.id.fragment_profile_name)
    TextView nameTvFontLato;


    @BindView(R.id.fragment_profile_credits)
    TextView creditsTvFontLato;

    @BindView(R.id.fragment_profile_edit)
    TextView editImageView;
    @BindView(R.id.layout_frag_rewards)
    LinearLayout layoutFrag;


    /**
     * Stays null until the first rewards reply is handled, and resync does nothing while it is
     * null.
     */
    private RewardsListAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private TokenProgressAdapter tokenProgressAdapter;
    /**
     * Keeps the fade-in and fade-out chain going while true. setupProgressBar sets it, and once it
     * is false the chain stops at the end of the current fade.
     */
    private boolean animateTokenHighlight = false;
    private UserProfileModel user;
    /**
     * The user's per-reward status from the server. It is reused and cleared on each reply, so
     * entries never pile up across replies.
     */
    private List<RFRewardModelUnpopulated> userRewardsList;
    /**
     * A new list, but it holds the same RewardModel objects as SingleTon.rewardsList, so marking
     * one complete also changes the shared catalogue entry.
     */
    private ArrayList<RewardModel> displayRewardsList;

    public FragTabProfile() {

    }

    public static FragTabProfile newInstance() {
        return new FragTabProfile();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tab_profile, container, false);
        // Binding must come first, because setListeners attaches to the bound views.
        ButterKnife.bind(this, v);
        setListeners();
        getAndSyncUserReward();
        return v;
    }


    /**
     * Does nothing when no profile is stored. The Handler is created on the calling thread's
     * looper, so the callback runs there and may touch views. It returns true when a reply is
     * applied, and false for a null message, a null payload or a caught NullPointerException.
     */
    private void getAndSyncUserReward() {
        UserProfileModel user = UserProfileDao.getUserProfile();
        if (user != null) {
            RestfulController.getUserRewards(getContext(), "FragRewardList", "getUserReward", user.getLorvefenId(), new Handler(new Handler.Callback() {

                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        if (msg != null && msg.obj != null) {
                            if (userRewardsList == null) {
                                userRewardsList = new ArrayList<>();
                            } else {
                                userRewardsList.clear();
                            }

                            // msg.obj must be a List of RFRewardModelUnpopulated. Only
                            // NullPointerException is caught below.
                            List<RFRewardModelUnpopulated> l = (List<RFRewardModelUnpopulated>) msg.obj;
                            for (RFRewardModelUnpopulated r : l) {
                                userRewardsList.add(r);
                            }
                            displayRewardsList = new ArrayList<>(SingleTon.rewardsList);

                            // With no user rewards the catalogue copy is shown unchanged.
                            if (userRewardsList.size() > 0) {
                                sync(userRewardsList);
                            }
                            // The adapter and layout manager are rebuilt on every reply, replacing
                            // whatever the grid showed before.
                            adapter = new RewardsListAdapter(getContext(), displayRewardsList);
                            // grid inside a scroll view, so the list itself never scrolls
                            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }

                                @Override
                                public boolean canScrollHorizontally() {
                                    return false;
                                }
                            };
                            rvRewardList.setLayoutManager(layoutManager);
                            rvRewardList.setAdapter(adapter);
                            return true;
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            }));
        }

    }

    /**
     * For each user reward, finds the first catalogue entry with the same action type. It marks
     * that entry complete if the user reward is completed, then stops searching. For example, a
     * completed reward of type A sets complete on the first A entry only; a later A entry keeps
     * its flag. Completion is only ever set here, never cleared. A null action type on a user
     * reward throws, and the caller's catch handles it.
     */
    private void sync(List<RFRewardModelUnpopulated> rews) {
        for (RFRewardModelUnpopulated r : rews) {
            for (RewardModel rew : displayRewardsList) {
                if (r.getActionType().equals(rew.getFields().getActionType())) {
                    if (r.isCompleted()) {
                        rew.getFields().setComplete(true);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Lets the existing adapter reload its data, which includes completion flags set by sync on
     * the shared entries.
     */
    public void resync() {
        if (adapter != null) {
            adapter.updateData();
        }
    }

    /**
     * Two alpha animations restart each other from their end listeners. Each waits 300 ms and then
     * fades for 500 ms, so one on/off cycle takes 1600 ms. When the flag is false at the end of a
     * fade, the highlight is made invisible and no further animation is started.
     */
    private void animateTokenHighlight() {
        try {
            final Animation fadein = new AlphaAnimation(0.0f, 1.0f);
            fadein.setDuration(500);
            fadein.setStartOffset(300);
            final Animation fadeout = new AlphaAnimation(1.0f, 0.0f);
            fadeout.setDuration(500);
            fadeout.setStartOffset(300);

            fadein.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (animateTokenHighlight) {
                        ivTokenHighlight.setVisibility(View.VISIBLE);
                        ivTokenHighlight.startAnimation(fadeout);
                    } else {
                        ivTokenHighlight.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            fadeout.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (animateTokenHighlight) {
                        ivTokenHighlight.setVisibility(View.VISIBLE);
                        ivTokenHighlight.startAnimation(fadein);
                    } else {
                        ivTokenHighlight.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            ivTokenHighlight.startAnimation(fadein);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saturation 1 leaves the redeem icon in full color and 0 turns it grey. For example, with a
     * cost of 10, a count of 12 gives full color, progress 10 and the highlight loop, while a
     * count of 7 gives grey, progress 7 and no loop. The progress adapter is created once with the
     * cost as its total, and later calls pass only the new progress. A null user or any other
     * exception is caught and printed.
     */
    public void setupProgressBar() {
        try {
            ColorMatrix matrix = new ColorMatrix();
            // A count equal to the cost already qualifies, the same test onClick uses for redeem.
            if (user.getCommonTokenCount() >= SingleTon.randomRedeemCost) {
                animateTokenHighlight = true;
                matrix.setSaturation(1);
            } else {
                animateTokenHighlight = false;
                matrix.setSaturation(0);
            }
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            ivRedeem.setColorFilter(filter);

            if (tokenProgressAdapter == null) {
                tokenProgressAdapter = new TokenProgressAdapter(getContext(), SingleTon.randomRedeemCost, calculateTokenProgress());
                rvTokenProgress.setAdapter(tokenProgressAdapter);
                LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                rvTokenProgress.setLayoutManager(llm);
            } else {
                tokenProgressAdapter.updateProgress(calculateTokenProgress());
            }

            if (animateTokenHighlight) {
                animateTokenHighlight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clamps the token count to the redeem cost. For example, with a cost of 10, a count of 15
     * gives 10 and 4 gives 4. Needs user to be set.
     */
    public int calculateTokenProgress() {
        int t = user.getCommonTokenCount();
        return t > SingleTon.randomRedeemCost ? SingleTon.randomRedeemCost : t;
    }

    /**
     * this function updates the layout of the fragment
     */
    public void drawProfileLayout() {
        // Re-reads the stored profile on every call. If it is null, the first dereference throws
        // into the outer catch and the header keeps its previous values.
        user = UserProfileDao.getUserProfile();
        String name;
        try {
            name = String.format("%1$s %2$s", user.getFirstName(), user.getLastName());
            nameTvFontLato.setText(name);

            double credits = user.getCredits();
            // Positive credits are divided by 1000 and get a "k" suffix, so 25000 is formatted
            // from 25.0 and then "k" is appended. Zero or negative credits are formatted as they
            // are. The language value comes from the activity, falling back to 2 when mActivity is
            // null.
            String str = credits > 0 ? MyTextUtils.formatMoneyFloatValue(credits / 1000, (mActivity != null) ? LanguageSupport.getCurrentLanguageInt(mActivity) : 2) + "k" : MyTextUtils.formatMoneyFloatValue(credits, (mActivity != null) ? LanguageSupport.getCurrentLanguageInt(mActivity) : 2);
            creditsTvFontLato.setText(str);

            int count = user.getCommonTokenCount();
            AppLogger.verbose("commonCount int " + count);
            // Counts 1 to 9 get a leading zero, so 7 becomes "07". Zero stays "0", and 10 or more,
            // or negatives, are shown as they are.
            String commonCount = count > 0 && count < 10 ? "0" + count : "" + count;
            AppLogger.verbose("commonCount " + commonCount);
            commonTokenCount.setText(commonCount);
            // Avatar errors are caught here, so the name, credits and count already set stay on
            // screen.
            try {
                String avatarUrl = user.getAvatar();
                // A Facebook user with no stored avatar gets one derived from the Facebook id. It
                // is sent to the server and saved locally, so later calls find it stored and skip
                // this branch.
                if (TextUtils.isEmpty(avatarUrl) && user.isFacebook()) {
                    avatarUrl = MyFacebookUtils.getAvatarUrl(user.getFacebookId());
                    Map<String, String> map = new HashMap<>();
                    map.put("avatar", avatarUrl);
                    RestfulController.updateUserProfile(getContext(), "FragTabProfile", "drawProfileLayout",
                            user.getLorvefenId(), user.getFirstName(), user.getLastName(), map);
                    user.setAvatar(avatarUrl);
                    user.save();
                }
                if (!TextUtils.isEmpty(avatarUrl)) {
                    Picasso.get().load(avatarUrl).into(avatarCircleImageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isLogged() {
        return user != null && user.isLoggedIn();
    }

    /**
     * The fragment itself is the click listener, and onClick dispatches on the view id.
     */
    private void setListeners() {
        editImageView.setOnClickListener(this);
        ivRedeem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // When MyUtils.handleClickBlock returns true, the click is dropped before any action.
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        try {
            switch (v.getId()) {

                case R.id.redeem: {
                    // Opens the redeem dialog only for a logged-in user whose count meets the
                    // cost. Otherwise the tap does nothing.
                    if (isLogged() && user.getCommonTokenCount() >= SingleTon.randomRedeemCost) {
                        RewardUtil.showRandomRedeemDialog(getContext(), false);
                    }
                    break;
                }
                case R.id.fragment_profile_edit: {
                    openProfile();
                    break;
                }

                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * Which edit screen opens depends on the hosting activity. Any other host does nothing.
     */
    private void openProfile() {
        try {

            if (getActivity() instanceof ActMain) {
                getActMain().openEditProfileScreen();
            } else if (getActivity() instanceof ActProfile) {
                ((ActProfile) getActivity()).openEditProfileFragment(true, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Redraws the header differently from drawProfileLayout. It always loads the Facebook-derived
     * avatar, formats credits with grouping and two decimals (1234.5 gives "1,234.50" under
     * comma-grouping locales) and shows the token count without padding.
     */
    private void refreshUserProfileInfo() {
        try {
            user = UserProfileDao.getUserProfile();
            String avatar = "https://graph.facebook.com/" + user.getFacebookId() + "/picture?type=large";
            Picasso.get().load(avatar).into(avatarCircleImageView);
            String name = String.format("%1$s %2$s", user.getFirstName(), user.getLastName());
            nameTvFontLato.setText(name);
            String str = String.format("%1$,.2f", user.getCredits());
            creditsTvFontLato.setText(str);
            commonTokenCount.setText(user.getCommonTokenCount() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // drawProfileLayout must run before setupProgressBar, because it loads the user that the
        // progress code reads.
        drawProfileLayout();
        setupProgressBar();
        resync();
        super.onResume();
        mActMain.checkVIP();
    }

}
