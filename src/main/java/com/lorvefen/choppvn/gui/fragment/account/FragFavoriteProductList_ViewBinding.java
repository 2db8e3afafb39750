/*
 * ButterKnife binding for FragFavoriteProductList. The constructor looks up the recycler view, the
 * root layout and the swipe layout in the source view and assigns them to the fragment. No
 * listeners are wired here; unbind nulls the three fields and throws if called a second time.
 */
package com.lorvefen.choppvn.gui.fragment.account;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragFavoriteProductList_ViewBinding implements Unbinder
{
    private FragFavoriteProductList target;

    public FragFavoriteProductList_ViewBinding(FragFavoriteProductList target, View source)
    {
        this.target = target;

        // Each lookup throws at once when its id is missing or has another type, so a layout
        // without any of the three views fails during binding.
        target.mRecycleViewProduct = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_product, "field 'mRecycleViewProduct'", RecyclerView.class);
        target.mLayoutRootFrag = Utils.findRequiredViewAsType(source, R.id.layout_root_frag, "field 'mLayoutRootFrag'", ViewGroup.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        FragFavoriteProductList target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the IllegalStateException above.
        this.target = null;

        target.mRecycleViewProduct = null;
        target.mLayoutRootFrag = null;
        target.mSwipeRefreshLayout = null;

    }
}
