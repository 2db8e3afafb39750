/*
 * Supplies ViewPager pages for a product's media, one per URL in mListUrl, each page passing its
 * progress bar to GlideImageLoader along with the image. The first sizeUrl positions show a play
 * icon, and page 0 is loaded with the cached URL plus its list URL when a cached URL is set. Each
 * page's view is its key, taps report the position to an optional listener, and POSITION_NONE
 * makes notifyDataSetChanged rebuild every page, for example after setListUrl or setCachedUrl.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.GlideImageLoader;

import java.util.ArrayList;

public class AdapterProductImagePager extends PagerAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<String> mListUrl;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Number of leading positions that show the play icon, taken from the constructor's last
     * argument.
     */
    private int sizeUrl;

    private String mCachedUrl;

    public AdapterProductImagePager(Context context, ArrayList<String> list, String url,
                                    int imaVideo) {
        mContext = context;
        mListUrl = list;
        inflater = LayoutInflater.from(context);
        mCachedUrl = url;
        sizeUrl = imaVideo;
    }

    public String getCachedUrl() {
        return mCachedUrl;
    }

    public void setCachedUrl(String url) {
        mCachedUrl = url;
    }

    public ArrayList<String> getListUrl() {
        return mListUrl;
    }

    /**
     * Replaces only the list reference; pages follow the new list once notifyDataSetChanged is
     * called.
     */
    public void setListUrl(ArrayList<String> list) {
        mListUrl = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mListUrl.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View layout = inflater.inflate(R.layout.item_image_slider, container, false);
        ProgressBar progress_bar = layout.findViewById(R.id.progress_bar);
        ImageView image = layout.findViewById(R.id.image);
        ImageView ivPlay = layout.findViewById(R.id.iv_play);
        image.setImageBitmap(null);
        // Positions 0 to sizeUrl - 1 show the play icon. For example, with sizeUrl 2, pages 0 and
        // 1 show it and page 2 hides it, while a sizeUrl of 0 hides it on every page.
        if(position > sizeUrl - 1) {
            ivPlay.setVisibility(View.GONE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
        }
        // Only page 0 uses the cached URL, and only when that URL is non-empty; the list URL is
        // passed along with it to the four-argument loader.
        if(position == 0 && !TextUtils.isEmpty(mCachedUrl)) {
            GlideImageLoader.loadImageHasProgressBar(mContext, image, mCachedUrl, mListUrl.get(position), progress_bar);
        } else {
            GlideImageLoader.loadImageHasProgressBar(mContext, image, mListUrl.get(position), progress_bar);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        container.addView(layout, 0);
        return layout;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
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
    public void restoreState(Parcelable state, ClassLoader loader) {
        //No states.
    }

    @Override
    public Parcelable saveState() {
        //No states.
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
