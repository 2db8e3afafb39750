// Stand-in for the YouTube player's YouTubeInitializationResult (no YouTube service here): why a player could not start.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
