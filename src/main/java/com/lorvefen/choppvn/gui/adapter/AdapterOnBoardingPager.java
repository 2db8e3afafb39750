/*
 * Supplies ViewPager pages for onboarding images, one page per TutorialImage, each loaded into its
 * image view with Glide, either from a URL or from a resource id. instantiateItem inflates a page,
 * adds it to the container and returns the view itself as the page key, which isViewFromObject
 * matches and destroyItem removes. getItemPosition marks every page as gone, so
 * notifyDataSetChanged rebuilds all pages, and no state is saved or restored.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.TutorialImage;

import java.util.List;

public class AdapterOnBoardingPager extends PagerAdapter {

    private List<TutorialImage> mImageList;
    private LayoutInflater mInflater;
    private Context mContext;

    public AdapterOnBoardingPager(Context context, List<TutorialImage> imageList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mImageList = imageList;
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View layout = mInflater.inflate(R.layout.item_onboarding_image, container, false);

        try {
            ImageView image = layout.findViewById(R.id.img_onboarding);

            TutorialImage model = mImageList.get(position);
            String imageUrl = model.getImageUrl();
            int resId = model.getImageRes();

            // Only a null URL selects the resource id; any non-null string, an empty one included,
            // is loaded as a URL.
            if (imageUrl != null) {
                Glide.with(mContext)
                        .load(imageUrl)
                        .fitCenter()
                        .into(image);
            } else {
                Glide.with(mContext)
                        .load(resId)
                        .fitCenter()
                        .into(image);
            }
        } catch (Exception e) {
            // If the lookup or load fails, the page is still added to the container, without an
            // image.
            e.printStackTrace();
        }

        // The view itself serves as the key object, so isViewFromObject can compare it by
        // equality.
        container.addView(layout, 0);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // trick to reload all pagor view
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        //No states.
    }

    @Override
    public Parcelable saveState() {
        //No states.
        return null;
    }
}
