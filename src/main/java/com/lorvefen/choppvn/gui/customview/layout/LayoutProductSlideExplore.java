/*
 * Binds one explore-feed section that shows products in a single horizontal row. setup fills the
 * heading and description, fixes the row height, and wires the heading tap. updateProductsData
 * sends the product ids to the check-products API. Only the products in a successful, non-empty
 * response are shown. A newer request cancels the pending one, and the section is hidden when
 * there are no ids to check.
 */
package com.lorvefen.choppvn.gui.customview.layout;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.PostCheckProductsApiRequest;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.databinding.LayoutSlideExploreBinding;
import com.lorvefen.choppvn.gui.activity.ActBase;
import com.lorvefen.choppvn.gui.adapter.AdapterProductSlide;
import com.lorvefen.choppvn.gui.adapter.explore.OnGroupHeadingClickListener;
import com.lorvefen.choppvn.gui.customview.layout.adapter.AdapterRelatedProduct;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;
import com.lorvefen.choppvn.utility.dd;

import java.util.ArrayList;

public class LayoutProductSlideExplore extends RecyclerView.ViewHolder {
    public LayoutSlideExploreBinding binding;
    private Context context;
    private AdapterProductSlide adapter;
    private OnGroupHeadingClickListener listener;
    /**
     * The in-flight check request, kept so a rebind can cancel it.
     */
    private PostCheckProductsApiRequest mPostCheckProductsApiRequest;

    public LayoutProductSlideExplore(LayoutSlideExploreBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    /**
     * The heading tap reports the groupId passed to the latest call, and only when a listener is
     * set and handleClickBlock returns false.
     */
    public void setup(final Activity activity, ArrayList<ProductDbModel> listSlides, String groupTitle, String description, final String groupId, boolean isExpandHorizontal) {
        try {
            binding.tvGroupName.setText(groupTitle);
            if (description != null && !description.isEmpty()) {
                binding.tvDescription.setText(description);
                binding.tvDescription.setVisibility(View.VISIBLE);
            } else {
                binding.tvDescription.setVisibility(View.GONE);
            }

            updateProductsData(activity, listSlides, groupTitle, groupId);
            // The row height is fixed at 170dp converted to pixels, for example 340 px at density
            // 2.0, and its margins are zeroed.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.rvSlide.getLayoutParams();
            marginLayoutParams.height = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    170,
                    context.getResources().getDisplayMetrics());
            marginLayoutParams.setMargins(0, 0, 0, 0);
            binding.rvSlide.setLayoutParams(marginLayoutParams);

            binding.ctTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (!MyUtils.handleClickBlock(binding.ctTitle)) {
                            listener.onHeadingClicked(groupId);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnGroupHeadingClickListener listener) {
        this.listener = listener;
    }

    /**
     * Ids are collected in order until the first gift product, whose id is recorded before the
     * loop stops. For example, [A, B, gift G, C] sends ids [A, B] with gift id G, and C is never
     * checked. If the first product is a gift, no ids are collected and the section is hidden.
     */
    private void updateProductsData(final Activity activity, final ArrayList<ProductDbModel> lstProduct, final String groupTitle, final String groupId) {
        String lastGiftProductId = "";
        ArrayList<String> lstIdProductAll = new ArrayList<>();
        for (ProductDbModel product : lstProduct) {
            if (product.isGiftProduct()) {   // check for gift product id
                lastGiftProductId = product.getProductId();
                break;
            } else {
                lstIdProductAll.add(product.getProductId());
            }
        }

        if (lstIdProductAll.size() > 0) {
            // Cancelling stops Volley from delivering the earlier response, so it cannot overwrite
            // this group's data.
            if (mPostCheckProductsApiRequest != null) {
                mPostCheckProductsApiRequest.cancel();
            }

            // The old products are cleared while the new check is pending.
            if (adapter != null) {
                adapter.setListProducts(new ArrayList<>());
            }

            mPostCheckProductsApiRequest = new PostCheckProductsApiRequest(
                    lstIdProductAll,
                    lastGiftProductId,
                    context,
                    new Response.Listener<ApiRequestBase.MyApiResponse>() {
                        @Override
                        public void onResponse(ApiRequestBase.MyApiResponse response) {
                            // Only code 1 updates the list; any other code just dismisses the
                            // progress dialog, leaving the row empty.
                            if (response.code == 1) {
                                try {
                                    final PostCheckProductsApiRequest.ReturnData returnData = (PostCheckProductsApiRequest.ReturnData) response.data;
                                    // An empty product list leaves the cleared row as it is.
                                    if (returnData.listProduct.size() > 0) {
                                        // Adapter and view changes are posted to the UI thread.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (adapter != null) {
                                                    adapter.setListProducts(returnData.listProduct);
                                                    binding.getRoot().setVisibility(View.VISIBLE);
                                                } else {
                                                    // The first successful response creates the adapter
                                                    // with a single-row horizontal staggered layout;
                                                    // later responses only swap its list.
                                                    adapter = new AdapterProductSlide(context, returnData.listProduct, groupId);
                                                    final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                                                            1, StaggeredGridLayoutManager.HORIZONTAL);
                                                    adapter.setOnProductItemClickListener(new AdapterRelatedProduct.OnProductItemClickListener() {
                                                        @Override
                                                        public void onProductItemClick(ProductDbModel productOnClick, int position) {
                                                            // A tapped product opens its detail screen only when
                                                            // the hosting activity is an ActBase.
                                                            if (activity instanceof ActBase) {
                                                                ((ActBase) activity).openProductDetailSpecialKey(productOnClick, "EXTRA_IS_FROM_RECENT_ORDER");
                                                            }
                                                        }
                                                    });
                                                    binding.rvSlide.setAdapter(adapter);
                                                    binding.rvSlide.setLayoutManager(staggeredGridLayoutManager);
                                                    binding.rvSlide.setVisibility(View.VISIBLE);
                                                    binding.getRoot().setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // A response payload that is not the expected type lands here
                                    // and goes to the generic error handler.
                                    e.printStackTrace();
                                    dd.v("Error inside Product Slide response, message " + e.getMessage() + " " + e.toString());
                                    MyErrorHandle.handleUnKnownError(activity, false);
                                }
                            }
                            // Runs for every delivered response, whatever its code.
                            MyDialogUtils.dismissProgressDialog();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or server error the failure is tracked and logged, the
                            // progress dialog is closed, and the error is passed to the shared
                            // handler. The list stays cleared.
                            LorvefenTracking.trackServerError(
                                    activity,
                                    Util.getIdUser(),
                                    context.getString(R.string.error_post_check_products),
                                    "LayoutProductSlideExplore",
                                    "callApiCheckProductList");
                            dd.e("PostGetServiceFeeApiRequest error: " + error);
                            MyDialogUtils.dismissProgressDialog();
                            dd.v("Error inside Product Slide Error");
                            MyErrorHandle.handleVolleyError(error, activity);
                        }
                    });
            // The request is sent on the app-wide Volley queue; its callbacks arrive later.
            MyGlobal.getInstance().getRequestQueue().add(mPostCheckProductsApiRequest);
        } else {
            // With no ids to check, the whole section is hidden.
            binding.getRoot().setVisibility(View.GONE);
        }
    }
}
