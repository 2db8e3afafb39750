/*
 * Loads remote images into an ImageView with Picasso, showing an optional ProgressBar while the
 * request runs and hiding it when the request finishes either way. The four-argument overload does
 * a single load. The five-argument overload tries a first URL and then always moves on to a second
 * one, reusing the four-argument overload for that step. After a successful load, a
 * ZoomableImageView gets its zoom re-applied so it redraws with the new bitmap. Every failure is
 * caught and printed, and none reaches the caller.
 */
package com.lorvefen.choppvn.utility;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorvefen.choppvn.gui.customview.ZoomableImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PicassoCaller {

    /**
     * Shows the spinner, loads url into imageView, and on completion hides the spinner again. A
     * null or empty url does nothing at all, so the spinner keeps whatever visibility it already
     * had.
     */
    public static void loadImageZoomableInViewPager(final Context context,
                                                    final ImageView imageView, String url,
                                                    final ProgressBar progressBar) {
        try {
            if (!TextUtils.isEmpty(url)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Tagging the request with the context lets Picasso pause, resume or cancel all
                // requests for that screen by the same tag.
                Picasso.get()
                        .load(url)
                        .tag(context)
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                try {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    imageView.setVisibility(View.VISIBLE);
                                    // Called only after the view is made visible, so the zoom
                                    // refresh works on a view that will actually be drawn.
                                    refreshImageViewAfterSuccess(imageView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                try {
                                    MyLog.e("Picasso loadImage error");
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tries url first and then secondImageUrl in the same imageView, so the second image ends up
     * replacing the first. If url is empty, only the second URL is loaded. Because secondImageUrl
     * goes to the four-argument overload, the chain stops after two steps.
     */
    public static void loadImageZoomableInViewPager(final Context context,
                                                    final ImageView imageView, String url,
                                                    final String secondImageUrl,
                                                    final ProgressBar progressBar) {
        try {
            if (!TextUtils.isEmpty(url)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                Picasso.get()
                        .load(url)
                        .tag(context)
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                try {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    imageView.setVisibility(View.VISIBLE);
                                    refreshImageViewAfterSuccess(imageView);
                                    // Passes null for the ProgressBar so the spinner stays hidden
                                    // while the second image replaces the one already on screen.
                                    loadImageZoomableInViewPager(context, imageView, secondImageUrl, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                try {
                                    MyLog.e("Picasso loadImage error");
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    // After a failed first load, the spinner is passed on again
                                    // and reappears while the second URL loads.
                                    loadImageZoomableInViewPager(context, imageView, secondImageUrl, progressBar);

                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        });
            } else {
                // A null or empty secondImageUrl here also ends in a no-op inside the
                // four-argument overload.
                loadImageZoomableInViewPager(context, imageView, secondImageUrl, progressBar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Views that are not a ZoomableImageView are left untouched.
     */
    private static void refreshImageViewAfterSuccess(ImageView imageView) {
        try {
            if (imageView instanceof ZoomableImageView) {
                MyLog.d("PicassoCaller refreshImageViewAfterSuccess");
                ZoomableImageView zoomableImageView = (ZoomableImageView) imageView;
                float currentZoom = zoomableImageView.getCurrentZoom();
                // A zoom that is zero or negative is replaced by 1. postInvalidate then schedules
                // a redraw through the view's UI thread, so it can be called from any thread.
                zoomableImageView.setZoom(currentZoom > 0 ? currentZoom : 1);
                imageView.postInvalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
