/*
 * Static helpers that start asynchronous Glide loads from a URL into an ImageView. They differ in
 * decode type (bitmap or GIF) and in transform (fit center, center crop or rounded corners). Each
 * call first counts the image through MyGlobal.logTotalImage, even when the URL turns out to be
 * empty, and then does nothing more for a null or empty URL. The progress-bar variants show the
 * bar before the request and hide it when the load succeeds or fails. Exceptions thrown while the
 * request is built are printed and never reach the caller.
 */
package com.lorvefen.choppvn.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvefen.choppvn.app.MyGlobal;

public class GlideImageLoader {

    /**
     * Loads a bitmap with fitCenter and no progress indicator. An empty URL leaves the view
     * showing whatever it already had.
     */
    public static void loadImage(Context context, ImageView imageView, String urlImage) {
        MyGlobal.logTotalImage();
        try {
            // TextUtils.isEmpty treats null and "" the same way, so both skip the request.
            if (!TextUtils.isEmpty(urlImage)) {
                // encodeFormat PNG with quality 100 sets how Glide writes the transformed bitmap
                // into its disk cache.
                Glide.with(context)
                        .asBitmap()
                        .encodeFormat(Bitmap.CompressFormat.PNG)
                        .encodeQuality(100)
                        .load(urlImage)
                        .fitCenter()
                        .into(imageView);
            }
        } catch (Exception e) {
            // Glide.with throws for a destroyed activity; such errors end here instead of reaching
            // the caller.
            e.printStackTrace();
        }
    }

    /**
     * progressBar may be null, and every use of it is guarded, so the load works without one.
     */
    public static void loadImageHasProgressBar(final Context context,
                                               ImageView imageView,
                                               String url,
                                               final ProgressBar progressBar) {

        MyGlobal.logTotalImage();

        try {
            if (!TextUtils.isEmpty(url)) {
                if (progressBar != null) {
                    // The bar is shown only once a request will really be made, so an empty URL
                    // leaves it in its current state.
                    progressBar.setVisibility(View.VISIBLE);
                }
                // progressBar is captured by the listener, whose callbacks arrive after this
                // method has returned.
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .encodeFormat(Bitmap.CompressFormat.PNG)
                        .encodeQuality(100)
                        .fitCenter()
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // The bar is also hidden on failure, so it does not stay visible
                                // when the URL cannot be loaded.
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                // Returning false lets Glide continue with its own failure
                                // handling on the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                // Returning false lets Glide go on and set the bitmap into the
                                // ImageView; true would leave the view untouched.
                                return false;
                            }
                        })
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as the fitCenter progress variant, but centerCrop fills the whole view
     * and cuts off whatever overflows.
     */
    public static void loadImageCenterCropHasProgressBar(final Context context,
                                                         ImageView imageView,
                                                         String url,
                                                         final ProgressBar progressBar) {

        MyGlobal.logTotalImage();

        try {
            if (!TextUtils.isEmpty(url)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // The bar handling and the listener return values match the fitCenter variant;
                // only the transform differs.
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .encodeFormat(Bitmap.CompressFormat.PNG)
                        .encodeQuality(100)
                        .centerCrop()
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        })
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the URL as an animated GIF, so the listener is typed on GifDrawable and no PNG
     * encoding is set. A resource that Glide cannot decode as a GIF goes to onLoadFailed.
     */
    public static void loadGifHasProgressBar(final Context context,
                                             ImageView imageView,
                                             String url,
                                             final ProgressBar progressBar) {

        MyGlobal.logTotalImage();

        try {
            if (!TextUtils.isEmpty(url)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .fitCenter()
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        })
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * size is passed to RoundedCorners as the corner radius in pixels; for example, 16 rounds each
     * corner with a 16-pixel radius. No fit or crop transform is added next to it.
     */
    public static void loadRoundedImageHasProgressBar(final Context context,
                                                      ImageView imageView,
                                                      String url,
                                                      final ProgressBar progressBar,
                                                      int size) {

        MyGlobal.logTotalImage();
        try {
            if (!TextUtils.isEmpty(url)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .encodeFormat(Bitmap.CompressFormat.PNG)
                        .encodeQuality(100)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        })
                        .transform(new RoundedCorners(size));
                // into() starts the request and ties it to the view, replacing any earlier request
                // still pending on that view.
                requestBuilder.into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads highQualityUrl when it is present, and otherwise falls back to the four-argument
     * overload with lowQualityUrl. That overload counts again, so one call that falls back is
     * counted twice by logTotalImage.
     */
    public static void loadImageHasProgressBar(Context context,
                                               ImageView imageView,
                                               String highQualityUrl,
                                               String lowQualityUrl,
                                               ProgressBar progressBar) {

        MyGlobal.logTotalImage();

        try {
            // Only highQualityUrl decides the branch; lowQualityUrl is not tried after a
            // high-quality load fails.
            if (!TextUtils.isEmpty(highQualityUrl)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                Glide.with(context)
                        .asBitmap()
                        .encodeFormat(Bitmap.CompressFormat.PNG)
                        .encodeQuality(100)
                        .load(highQualityUrl)
                        .fitCenter()
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        })
                        .into(imageView);
            } else {
                // If lowQualityUrl is empty too, nothing loads and the bar keeps its current
                // state.
                loadImageHasProgressBar(context, imageView, lowQualityUrl, progressBar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
