/*
 * Binds one recipe group inside a scrolling list as a two-column grid with paging. setup resets
 * the page to 1 and records the activity and group id. It shows the given recipes, and when
 * exactly twelve arrive it holds back the last one behind a null load-more footer.
 * initListExploreProduct then builds or refreshes the grid, whose click callback opens the recipe
 * detail for a real item. For the footer it fetches this group's next page, dropping the reply if
 * setup has since bound another group. The activity is set only by setup, so opening a recipe
 * needs setup to have run first.
 */
package com.lorvefen.choppvn.gui.customview.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.databinding.LayoutRecipeExploreBinding;
import com.lorvefen.choppvn.gui.activity.ActRecipeDetail;
import com.lorvefen.choppvn.gui.adapter.AdapterRecipe;
import com.lorvefen.choppvn.gui.adapter.explore.OnGroupHeadingClickListener;
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.ArrayList;

public class LayoutRecipeExplore extends RecyclerView.ViewHolder {
    private static final int GRID_SPAN = 2;
    public LayoutRecipeExploreBinding binding;
    public String groupId;
    private Activity activity;
    private Context context;

    // List product
    private AdapterRecipe adapterRecipe;
    /**
     * Holds only the latest batch: setup's list, then each fetched page, each one replacing the
     * one before.
     */
    private ArrayList<RecipeJsonModel> lstRecipeJsonModel = new ArrayList<>();
    /**
     * Adapter data; a trailing null is the footer whose click loads the next page.
     */
    private ArrayList<RecipeJsonModel> lstRecipeShow = new ArrayList<>();
    /**
     * At most one recipe, the twelfth of a full batch, shown first when the next page arrives.
     */
    private ArrayList<RecipeJsonModel> lstRecipeRemain = new ArrayList<>();

    private OnGroupHeadingClickListener listener;
    /**
     * Page 1 is the list given to setup; each footer click asks for the next page. It is reset
     * by setup.
     */
    private int page;

    public LayoutRecipeExplore(LayoutRecipeExploreBinding _binding) {
        super(_binding.getRoot());
        this.binding = _binding;
        this.context = binding.getRoot().getContext();
        this.page = 1;
    }

    public void initListExploreProduct() {
        if (adapterRecipe != null) {
            adapterRecipe.updateData(lstRecipeShow);
        } else {
            binding.rvRecipe.setLayoutManager(new GridLayoutManager(context, GRID_SPAN));
            adapterRecipe = new AdapterRecipe(lstRecipeShow, context);
            binding.rvRecipe.setAdapter(adapterRecipe);
            // Nested scrolling is turned off for this grid, which is itself an item of the outer
            // explore list.
            binding.rvRecipe.setNestedScrollingEnabled(false);

            adapterRecipe.setOnCollectionItemClickListener(new AdapterRecipe.OnItemClickCollection() {
                @Override
                public void onItemClickCollection(RecipeJsonModel recipeJsonModel, FrameLayout layoutProgress) {
                    try {
                        if (recipeJsonModel != null) {
                            // If setup never ran, activity is null; the resulting
                            // NullPointerException is caught by the outer try and printed, so
                            // nothing opens.
                            final Intent intent = new Intent(activity, ActRecipeDetail.class);
                            intent.putExtra("recipe", recipeJsonModel);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
                        } else {
                            try {
                                // page moves on only when the requested page arrives, so a failed
                                // request can be retried.
                                final int nextPage = page + 1;
                                // Captures the group shown at request time so the reply can be
                                // checked against groupId when it returns, since setup on a
                                // recycled holder replaces groupId.
                                final String requestGroupId = groupId;
                                // Show progress
                                layoutProgress.setVisibility(View.VISIBLE);
                                RestfulController.getMoreGroupExplore(context, "LayoutRecipeExplore.class", "initListTrendingProducts", groupId, nextPage, new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        // TextUtils.equals also counts two null ids as equal, so a
                                        // holder that never had a group still accepts the reply.
                                        if (!TextUtils.equals(requestGroupId, groupId)) {
                                            // The holder now shows another group; ignore this response.
                                            layoutProgress.setVisibility(View.GONE);
                                            return false;
                                        }
                                        // A null message or payload leaves page unchanged and only
                                        // hides the progress, so the next footer tap asks for the
                                        // same page.
                                        if (msg != null && msg.obj != null) {
                                            page = nextPage;
                                            lstRecipeShow.clear();
                                            lstRecipeJsonModel.clear();
                                            // The list is rebuilt, not appended: the held recipe
                                            // comes first, then the new page.
                                            lstRecipeShow.addAll(lstRecipeRemain);
                                            lstRecipeRemain.clear();
                                            GroupExploreJsonModel groupExploreJsonModel = (GroupExploreJsonModel) msg.obj;
                                            lstRecipeJsonModel.addAll(groupExploreJsonModel.fields.recipes);
                                            // Only a batch of exactly 12 keeps a footer. 12
                                            // recipes give held + 11 + footer = 13 entries, with
                                            // the 12th held back. 7 recipes give 8 entries and no
                                            // footer, which ends paging.
                                            if (lstRecipeJsonModel.size() == 12) {
                                                for (int i = 0; i < lstRecipeJsonModel.size() - 1; i++) {
                                                    lstRecipeShow.add(lstRecipeJsonModel.get(i));
                                                }
                                                // Add footer load
                                                lstRecipeShow.add(null);
                                                // Keep the last item for the next page
                                                lstRecipeRemain.add(lstRecipeJsonModel.get(lstRecipeJsonModel.size() - 1));
                                            } else {
                                                lstRecipeShow.addAll(lstRecipeJsonModel);
                                            }
                                            if (adapterRecipe != null) {
                                                adapterRecipe.refresh(lstRecipeShow);
                                            }
                                            // Hide progress load more
                                            layoutProgress.setVisibility(View.GONE);
                                        } else {
                                            // Hide progress load more
                                            layoutProgress.setVisibility(View.GONE);
                                        }
                                        // Returns false in every case, so the Handler then also
                                        // calls its own handleMessage, which does nothing for a
                                        // plain Handler.
                                        return false;
                                    }
                                }));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void setup(Activity activity, ArrayList<RecipeJsonModel> _listTrendingProduct,
                      String groupName, String groupDescription, final String groupId, boolean showSubTitle) {

        try {
            this.activity = activity;
            this.groupId = groupId;
            // All per-group state is reset before the new data arrives, so a recycled holder
            // carries no page, held item or batch from its previous group.
            this.page = 1;
            this.lstRecipeJsonModel.clear();
            this.lstRecipeShow.clear();
            this.lstRecipeRemain.clear();
            this.lstRecipeJsonModel.addAll(_listTrendingProduct);
            // Exactly 12 recipes are split: indices 0-10 are shown, then a null footer, and index
            // 11 is held. Any other count, larger or smaller, is shown in full with no footer.
            if (this.lstRecipeJsonModel.size() == 12) {
                for (int i = 0; i < _listTrendingProduct.size() - 1; i++) {
                    this.lstRecipeShow.add(_listTrendingProduct.get(i));

                }
                // Add footer progress
                this.lstRecipeShow.add(null);
                this.lstRecipeRemain.add(_listTrendingProduct.get(_listTrendingProduct.size() - 1));
            } else {
                this.lstRecipeShow.addAll(_listTrendingProduct);
            }
            binding.tvGroupName.setText(groupName);
            if (groupDescription != null && !groupDescription.isEmpty()) {
                binding.tvDescription.setText(groupDescription);
                binding.tvDescription.setVisibility(View.VISIBLE);
            } else {
                binding.tvDescription.setVisibility(View.GONE);
            }
            // Open see all group
            binding.ctTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && !MyUtils.handleClickBlock(binding.ctTitle)) {
                        listener.onHeadingClicked(groupId);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try, so the grid is built or refreshed even if a step above throws.
        initListExploreProduct();
    }

    public void setListener(OnGroupHeadingClickListener listener) {
        this.listener = listener;
    }
}
