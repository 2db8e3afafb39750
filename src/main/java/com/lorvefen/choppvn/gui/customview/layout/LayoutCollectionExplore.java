/*
 * Shows one titled group of collections inside the explore list as a two-column grid. setup stores
 * the activity and group id, refills the display list, fills the title and optional description,
 * wires the title tap to the heading listener and then binds the grid. Tapping a collection opens
 * a product or recipe screen; tapping the null placeholder shows the loading overlay the adapter
 * passes in.
 */
package com.lorvefen.choppvn.gui.customview.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.databinding.LayoutCollectionExploreBinding;
import com.lorvefen.choppvn.gui.activity.ActCollectionProduct;
import com.lorvefen.choppvn.gui.activity.ActCollectionRecipe;
import com.lorvefen.choppvn.gui.adapter.AdapterCollectionExplores;
import com.lorvefen.choppvn.gui.adapter.explore.OnGroupHeadingClickListener;
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.ArrayList;

public class LayoutCollectionExplore extends RecyclerView.ViewHolder {

    private static final int GRID_SPAN = 2;
    public LayoutCollectionExploreBinding binding;
    private Context context;
    private OnGroupHeadingClickListener listener;
    private Activity activity;
    /**
     * setup hands this instance to the adapter and clears and refills it in place rather than
     * replacing it.
     */
    private ArrayList<CollectionJsonModel> lstCollectionExplore = new ArrayList<>();
    public String groupId;
    public AdapterCollectionExplores adapterCollectionExplores;
    private ArrayList<CollectionJsonModel> fullData = new ArrayList<>();

    public LayoutCollectionExplore(LayoutCollectionExploreBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        context = binding.getRoot().getContext();
    }

    /**
     * The first call creates the grid manager, adapter and click handler; later calls, as when a
     * recycled holder is set up again, only push the refilled list.
     */
    public void initListExploreProduct() {
        if (adapterCollectionExplores != null) {
            adapterCollectionExplores.updateData(lstCollectionExplore);
        } else {
            binding.rvCollection.setLayoutManager(new GridLayoutManager(context, GRID_SPAN));
            adapterCollectionExplores = new AdapterCollectionExplores(lstCollectionExplore, context);
            binding.rvCollection.setAdapter(adapterCollectionExplores);
            adapterCollectionExplores.setOnCollectionItemClickListener(new AdapterCollectionExplores.OnItemClickCollection() {
                @Override
                public void onItemClickCollection(CollectionJsonModel item, FrameLayout viewLoading) {
                    // A null item is the placeholder in the last slot of a twelve-item group.
                    if (item == null) {
                        viewLoading.setVisibility(View.VISIBLE);
                    } else {
                        try {
                            openCollectionDetail(item);
                        } catch (Exception e) {
                            // Failures while opening, such as a null fields or type value, are
                            // printed and the tap is ignored.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    public void setup(final Activity act, ArrayList<CollectionJsonModel> data, String groupName, String desc, final String groupId, final boolean isShowAll) {

        try {
            this.activity = act;
            this.groupId = groupId;
            // Clearing both lists first keeps a reused holder from showing the previous group's
            // items.
            this.fullData.clear();
            this.lstCollectionExplore.clear();
            this.fullData.addAll(data);
            // a full group of 12 shows 11 items plus a null placeholder in the last slot
            if (this.fullData.size() == 12) {
                // With 12 items, data.size() - 1 is 11, so indexes 0 to 10 are copied before the
                // null; 11 or 13 items take the else branch and are all shown.
                for (int i = 0; i < data.size() - 1; i++) {
                    lstCollectionExplore.add(data.get(i));
                }
                lstCollectionExplore.add(null);
            } else {
                this.lstCollectionExplore.addAll(data);
            }

            binding.tvGroupName.setText(groupName);

            // show description
            if (desc == null || desc.isEmpty()) {
                binding.tvDescription.setVisibility(View.GONE);
            } else {
                binding.tvDescription.setText(desc);
                binding.tvDescription.setVisibility(View.VISIBLE);
            }

            binding.ctTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The tap is dropped when MyUtils.handleClickBlock returns true; the
                        // listener is read at tap time, so setListener may come before or after
                        // setup.
                        if (MyUtils.handleClickBlock(binding.ctTitle)) {
                            return;
                        }
                        listener.onHeadingClicked(groupId);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try so the grid is bound even when setup fails partway; null data, for
        // example, leaves an empty list.
        initListExploreProduct();
    }

    public void setListener(OnGroupHeadingClickListener linstener) {
        this.listener = linstener;
    }

    /**
     * Type "product" opens ActCollectionProduct under extra key "COLLECTION", type "recipe" opens
     * ActCollectionRecipe under key "recipe", and any other type does nothing. It needs the
     * activity stored by setup.
     */
    private void openCollectionDetail(CollectionJsonModel item) {
        if (item.fields.type.equals("product")) {
            Intent mIntent = new Intent(activity, ActCollectionProduct.class);
            mIntent.putExtra("COLLECTION", item);
            activity.startActivity(mIntent);
            activity.overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
        }
        if (item.fields.type.equals("recipe")) {
            Intent mIntent = new Intent(activity, ActCollectionRecipe.class);
            mIntent.putExtra("recipe", item);
            activity.startActivity(mIntent);
            activity.overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
        }
    }

}
