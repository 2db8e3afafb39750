/*
 * Backs a ViewPager image slider with one page per photo. GIFs are loaded as animations, MP4
 * entries are skipped, and any other type is loaded as a still image. Photos and features are
 * matched by index, so tapping page i reports feature i to the OnFeatureClick listener. No page
 * state is saved, and getItemPosition makes the pager rebuild every page whenever the adapter is
 * notified.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;

import java.util.ArrayList;

public class AdapterFeatureImagePager extends PagerAdapter {

    private Context mContext;
    private ArrayList<PhotoModel> listPhotoModels;
    private ArrayList<FeatureDbModel> listFeatureDbModels;
    private LayoutInflater inflater;
    private OnFeatureClick mOnFeatureClick;

    public AdapterFeatureImagePager(Context context, ArrayList<PhotoModel> listPhotoModels, ArrayList<FeatureDbModel> listFeatureDbModels) {
        this.mContext = context;
        this.listPhotoModels = listPhotoModels;
        this.inflater = LayoutInflater.from(mContext);
        this.listFeatureDbModels = listFeatureDbModels;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count comes from the photo list only; the feature list is not checked here.
        return listPhotoModels.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View imageLayout = inflater.inflate(R.layout.item_image_slider, container, false);
        imageLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If the feature list is shorter than the photo list, get throws, the error is
                // printed and no callback is made.
                try {
                    FeatureDbModel feature =
                            AdapterFeatureImagePager.this.listFeatureDbModels
                                    .get(position);
                    if (mOnFeatureClick != null) {
                        mOnFeatureClick.onClicked(position, feature);
                    }

                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        });
        final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.progress_bar);
        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        imageView.setImageBitmap(null);
        PhotoModel photoModel = listPhotoModels.get(position);
        if (photoModel != null) {
            String type = photoModel.getType();
            // An MP4 entry gets no load, so its page keeps an empty image.
            if (type.equals("image/gif")) {
                GlideImageLoader.loadGifHasProgressBar(mContext, imageView, photoModel.getUrl(), spinner);
            } else if (!type.equals("video/mp4")) {
                GlideImageLoader.loadImageHasProgressBar(mContext, imageView, photoModel.getUrl(), spinner);
            }
        }


        (container).addView(imageLayout, 0);
        // The inflated view is both added to the container and returned as the page key, which
        // isViewFromObject and destroyItem rely on.
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved or restored.
        return null;
    }

    public interface OnFeatureClick {
        void onClicked(int position, FeatureDbModel feature);
    }

    public void setOnFeatureClick(OnFeatureClick onFeatureClick) {
        mOnFeatureClick = onFeatureClick;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every existing page is stale, so notifyDataSetChanged
        // destroys the pages and re-creates them from the current lists.
        return POSITION_NONE;
    }

}
