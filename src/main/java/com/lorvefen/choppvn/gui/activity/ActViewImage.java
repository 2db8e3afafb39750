/*
 * Full-screen pager of zoomable images whose URL list and start page arrive as intent extras.
 * parseIntent fills imageUrls before the adapter is set, falling back to an empty list so getCount
 * never sees null. Each page is inflated on demand, its image loaded through PicassoCaller with
 * the page's own progress bar, and removed again when the pager discards it. The close button
 * finishes the activity.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ExtendedViewPager;
import com.lorvefen.choppvn.gui.customview.ZoomableImageView;
import com.lorvefen.choppvn.utility.PicassoCaller;
import com.lorvefen.choppvn.utility.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ActViewImage extends ActBase {

    @BindView(R.id.view_pager)
    ExtendedViewPager mViewPager;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    /**
     * Page sources, one page per URL; never null once parseIntent has run without error.
     */
    ArrayList<String> imageUrls;

    /**
     * Page shown first; stays 0 when the extra is missing.
     */
    private int mInitPosition = 0;
    /**
     * Image view of the page instantiated most recently; each new page overwrites it, so onDestroy
     * cancels only that page's request.
     */
    private ZoomableImageView imageView;
    /**
     * Used by instantiateItem to build pages; it is set at the end of onCreate, after the adapter
     * is attached.
     */
    private LayoutInflater inflater;
    private String mCachedImageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.changeSystemStatusBar(R.color.white, this);
        setContentView(R.layout.act_view_image);
        parseIntent();
        ButterKnife.bind(this);
        initView();
        inflater = LayoutInflater.from(this);
    }

    private void initView() {
        btnClose.setOnClickListener(this);
        mViewPager.setAdapter(new ZoomableImageAdapter());
        mViewPager.setCurrentItem(mInitPosition);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
        }
    }

    private void parseIntent() {
        try {
            Intent intent = getIntent();
            mInitPosition = intent.getIntExtra("EXTRA_CURRENT_IMAGE_POSITION", 0);
            mCachedImageUrl = intent.getStringExtra("EXTRA_IMAGE_URL_CACHED");
            this.imageUrls = intent.getStringArrayListExtra("EXTRA_IMAGE_URL_ARRAY");
            // A missing list extra yields an empty list, which gives a pager with zero pages.
            if (this.imageUrls == null) {
                this.imageUrls = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // no page may have been created, e.g. for an empty image list
        if (imageView != null) {
            Picasso.get().cancelRequest(imageView);
        }
        super.onDestroy();

    }

    class ZoomableImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by their own root view, which instantiateItem returns as the
            // page key.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup parent, int pos) {
            View zoomableLayout = inflater.inflate(R.layout.item_image_product_zoom, parent, false);
            ProgressBar progressBar = (ProgressBar) zoomableLayout.findViewById(R.id.progress_bar);
            imageView = (ZoomableImageView) zoomableLayout.findViewById(R.id.image);
            // Clears any bitmap first so the view shows nothing until the new image arrives.
            imageView.setImageBitmap(null);
            PicassoCaller.loadImageZoomableInViewPager(mContext, imageView, imageUrls.get(pos), progressBar);
            // The page is added to the container by hand because it was inflated with attachToRoot
            // false.
            parent.addView(zoomableLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return zoomableLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the page's root view, so removing it takes the whole page away.
            container.removeView((View) object);
        }
    }
}
