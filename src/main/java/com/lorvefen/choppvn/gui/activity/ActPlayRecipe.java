package com.lorvefen.choppvn.gui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.constant.Def;
import com.lorvefen.choppvn.databinding.ActPlayRecipeBinding;
import com.lorvefen.choppvn.gui.customview.MyToast;
import com.lorvefen.choppvn.utility.MyLog;

/**
 * Plays one recipe video. The YouTube id comes in ID_YOUTUBE and the recipe name, when the starter
 * has one, in NAME_RECIPE.
 */
public class ActPlayRecipe extends ActBase implements YouTubePlayer.OnInitializedListener {

    /**
     * The player API key; the app names none, so the player is started without one.
     */
    private static final String DEVELOPER_KEY = "";

    private ActPlayRecipeBinding binding;
    private String mYoutubeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActPlayRecipeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mYoutubeId = getIntent().getStringExtra(Def.ID_YOUTUBE);

        // The app bar may hold a title and a back button; both are optional in the layout.
        mActionBarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        setActionBarTitle(getIntent().getStringExtra(Def.NAME_RECIPE));
        mActionBack = (FrameLayout) findViewById(R.id.action_back);
        if (mActionBack != null) {
            mActionBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        binding.youtubeRecipe.initialize(DEVELOPER_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own video; a new one gets the recipe video ready to play.
        if (!wasRestored && !TextUtils.isEmpty(mYoutubeId)) {
            player.cueVideo(mYoutubeId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        MyLog.e("ActPlayRecipe player init failed: " + result);
        MyToast.showToast(this, getString(R.string.msg_unknown_error));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.come_from_behind, R.anim.slide_out_right);
    }
}
