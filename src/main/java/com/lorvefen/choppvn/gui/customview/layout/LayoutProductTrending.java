/*
 * Binds one trending-products group inside a scrolling list. setup splits the given products into
 * a visible list and a one-item holdback, sets the heading, then initListExploreProduct creates or
 * refreshes the two-column product grid. The lists and the page counter are shared with the grid's
 * click callback. For a real product, the callback opens its detail screen. For the null footer
 * item, it fetches the next page and rebuilds the visible list from the held item plus the new
 * page.
 */
package com.lorvefen.choppvn.gui.customview.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.databinding.LayoutProductExploreBinding;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.adapter.explore.OnGroupHeadingClickListener;
import com.lorvefen.choppvn.gui.adapter.in_store.AdapterProductExplores;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class LayoutProductTrending extends RecyclerView.ViewHolder {
    private static final String TAG = "LayoutProductTrending";
    public LayoutProductExploreBinding binding;
    public String groupId;
    private Context context;

    // List product
    public AdapterProductExplores adapterProductExplores;
    /**
     * Copy of the whole list given to setup; only its first twelve entries are split into the two
     * lists below.
     */
    private ArrayList<ProductDbModel> lstAllTrendingProduct = new ArrayList<>();
    /**
     * Data handed to the adapter; a trailing null is the footer, and a click that delivers a null
     * product is taken as a request for the next page.
     */
    private ArrayList<ProductDbModel> lstTrendingProductShow = new ArrayList<>();
    /**
     * Holds at most one product, the twelfth of a batch, kept out of the grid and placed first in
     * the visible list when the next page arrives.
     */
    private ArrayList<ProductDbModel> lstTrendingProductRemain = new ArrayList<>();

    private OnGroupHeadingClickListener listener;

    // The page counter is reset by setup. It starts at 1 because the list given to setup counts
    // as page 1.
    private int currentPageTrendingProduct = 1;

    public LayoutProductTrending(LayoutProductExploreBinding _binding) {
        super(_binding.getRoot());
        this.binding = _binding;
        this.context = binding.getRoot().getContext();
    }

    /**
     * Reuses the adapter when present and gives it the show list again; otherwise builds the grid
     * and its click handling once, so later setup calls on a recycled holder only refresh the
     * data.
     */
    public void initListExploreProduct() {
        if (adapterProductExplores != null) {
            adapterProductExplores.updateData(lstTrendingProductShow);
        } else {
            binding.rvProduct.setLayoutManager(new GridLayoutManager(context, 2));
            adapterProductExplores = new AdapterProductExplores(lstTrendingProductShow, context, binding.rvProduct);
            binding.rvProduct.setAdapter(adapterProductExplores);
            adapterProductExplores.setOnProductItemClickListener(new AdapterProductExplores.OnItemClickProduct() {
                @Override
                public void onItemClickProduct(ProductDbModel productDbModel, FrameLayout layoutProgress, LinearLayout footerProgress) {
                    try {
                        if (productDbModel != null) {
                            try {
                                // A product matching the last stored gift product id is marked as
                                // type gift before its detail opens; if this lookup throws, the
                                // error is printed and the detail still opens.
                                String gift_product_id = TempDataDao.getLastGiftProductId();
                                if (!TextUtils.isEmpty(gift_product_id) &&
                                        gift_product_id.equals(productDbModel.getProductId())) {
                                    productDbModel.setType("gift");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Open product detail
                            try {
                                ((ActMain) context).openProductDetail(productDbModel, "trending");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Get more trending product
                            try {
                                // The counter moves on only when the requested page arrives, so a
                                // failed request can be retried.
                                final int nextPage = currentPageTrendingProduct + 1;
                                // Show progress
                                layoutProgress.setVisibility(View.VISIBLE);
                                // The Handler is built on the thread handling the click, so
                                // handleMessage runs on that thread's looper.
                                RestfulController.getMoreTrendingProduct(context, TAG, "initListTrendingProducts", nextPage, new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        // A null message or payload counts as failure: the counter
                                        // stays, only the progress is hidden, and the next footer
                                        // tap asks for the same page again.
                                        if (msg != null && msg.obj != null) {
                                            currentPageTrendingProduct = nextPage;
                                            // The visible list is rebuilt, not appended: it starts
                                            // with the held-back product, then takes the new page.
                                            lstTrendingProductShow.clear();
                                            lstTrendingProductShow.addAll(lstTrendingProductRemain);
                                            lstTrendingProductRemain.clear();
                                            List<ProductToParseJsonModel> _list = (List<ProductToParseJsonModel>) msg.obj;
                                            for (int j = 0; j < _list.size(); j++) {
                                                ProductToParseJsonModel productToParseJsonModel = _list.get(j);
                                                ProductDbModel productDbModel = new ProductDbModel(productToParseJsonModel);

                                                // Every item except index 11 is shown, and index 11
                                                // is held back. A 12-item page gives 1 held + 11 new
                                                // + footer = 13 entries and a new held item. A
                                                // 5-item page gives 6 entries and no footer, which
                                                // ends loading more.
                                                if (j != 11) {
                                                    lstTrendingProductShow.add(productDbModel);
                                                } else {
                                                    lstTrendingProductRemain.add(productDbModel);
                                                }
                                            }
                                            // The footer comes back only when an item was held
                                            // back, that is, when the page had at least 12 items.
                                            if (lstTrendingProductRemain.size() > 0) {
                                                // Footer loading Progress bar
                                                lstTrendingProductShow.add(null);
                                            }
                                            if (adapterProductExplores != null) {
                                                adapterProductExplores.newSeeAll(lstTrendingProductShow);
                                            }
                                            // Hide progress load more
                                            layoutProgress.setVisibility(View.GONE);
                                            return true;
                                        } else {
                                            // Hide progress load more
                                            layoutProgress.setVisibility(View.GONE);
                                            return false;
                                        }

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

    public void setup(ArrayList<ProductDbModel> _listTrendingProduct,
                      String groupName,
                      String groupDescription,
                      final String groupId,
                      boolean showSubTitle) {
        try {
            // The lists are cleared and refilled rather than replaced, because the adapter was
            // given these list objects; a recycled holder starts again at page 1.
            lstAllTrendingProduct.clear();
            lstAllTrendingProduct.addAll(_listTrendingProduct);
            lstTrendingProductShow.clear();
            lstTrendingProductRemain.clear();
            currentPageTrendingProduct = 1;
            // With 12 or more products, indices 0-10 are shown and index 11 is held back, then a
            // footer follows; 20 products give 11 visible items plus the footer. With 1-11
            // products, all are shown with no footer, and an empty list shows nothing.
            if (lstAllTrendingProduct.size() >= 12) {
                for (int i = 0; i < 12; i++) {
                    if (i != 11) {
                        lstTrendingProductShow.add(lstAllTrendingProduct.get(i));
                    } else {
                        lstTrendingProductRemain.add(lstAllTrendingProduct.get(i));
                    }
                }
                // Footer loading Progress bar
                lstTrendingProductShow.add(null);
            } else if (lstAllTrendingProduct.size() > 0) {
                lstTrendingProductShow.addAll(lstAllTrendingProduct);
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
        // Called outside the try, so the grid is built or refreshed even when a step above throws.
        initListExploreProduct();
    }

    public void setListener(OnGroupHeadingClickListener listener) {
        this.listener = listener;
    }
}
