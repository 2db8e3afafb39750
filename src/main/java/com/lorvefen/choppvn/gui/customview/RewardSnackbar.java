/*
 * Snackbar-style bar built on BaseTransientBottomBar that shows the reward_notification layout
 * instead of the standard snackbar view. make inflates that layout, wraps it in a callback that
 * animates it in and out by vertical scale, and sets the duration. setText and setAction then fill
 * in the inflated views and return the same bar, so calls chain before show.
 */
package com.lorvefen.choppvn.gui.customview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.lorvefen.choppvn.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;

public class RewardSnackbar extends BaseTransientBottomBar<RewardSnackbar> {

    protected RewardSnackbar(@NonNull ViewGroup parent, @NonNull View content, @NonNull ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    public static RewardSnackbar make(@NonNull ViewGroup parent, @NonNull String message, int duration) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflate our content, which is just a regular layout
        View content = inflater.inflate(R.layout.reward_notification, parent, false);
        final ContentViewCallback contentViewCallback = new ContentViewCallback(content);

        // We then create the Snackbar
        RewardSnackbar rewardSnackbar = new RewardSnackbar(parent, content, contentViewCallback);
        rewardSnackbar.setDuration(duration);

        return rewardSnackbar;
    }

    public RewardSnackbar setText(CharSequence text) {
        // getView is the bar's root view, which holds the inflated content, so the description
        // TextView is found there.
        TextView tvDescription = getView().findViewById(R.id.reward_description);
        tvDescription.setText(text);
        return this;
    }

    public RewardSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        // The image is the action target and is made visible only once an action is set.
        ImageView imageView = getView().findViewById(R.id.image);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, then the bar dismisses itself.
                listener.onClick(v);
                dismiss();
            }
        });

        return this;
    }

    private static class ContentViewCallback implements BaseTransientBottomBar.ContentViewCallback {
        private View content;

        public ContentViewCallback(View content) {
            this.content = content;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            // The content grows from zero to full height over the given duration after the delay;
            // animateContentOut does the reverse.
            ViewCompat.setScaleY(content, 0f);
            ViewCompat.animate(content).scaleY(1f).setDuration(duration).setStartDelay(delay);
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            ViewCompat.setScaleY(content, 1f);
            ViewCompat.animate(content).scaleY(0f).setDuration(duration).setStartDelay(delay);
        }
    }
}
