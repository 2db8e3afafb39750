// Stand-in for the YouTube player interface (no YouTube service here): what a player screen asks of the player it is given.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Shows the video ready to play. */
    void cueVideo(String videoId);

    /** Shows the video and starts it. */
    void loadVideo(String videoId);
}
