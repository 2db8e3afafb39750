/*
 * Binds one explore group as a horizontal product slider row. setup writes the group title, sends
 * the group's products to updateProductsData and sets the slider height to 170dp.
 * updateProductsData checks the products through RestfulController.checkProducts and fills the
 * slider only from a 200 reply. requestToken is shared between binds and callbacks, so only the
 * reply to the latest bind is applied. adapter and adapterGroupId outlive binds, so a new adapter
 * is built only when the group id changes.
 */
package com.lorvefen.choppvn.gui.holder

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.PostCheckProductsApiRequest
import com.lorvefen.choppvn.api.model.response.CheckProductsResponse
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.databinding.ItemSlideExploreBinding
import com.lorvefen.choppvn.gui.adapter.in_store.ProductSlideAdapter
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.makeVisible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductSlideExploreHolder(
    val binding: ItemSlideExploreBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context by lazy { binding.root.context }

    private var adapter: ProductSlideAdapter? = null

    /**
     * Group id the current adapter was built for. A different id on a later reply causes a new
     * adapter to be built.
     */
    private var adapterGroupId: String? = null

    /**
     * Raised by each updateProductsData call. Each callback keeps its own copy and compares it
     * with this field.
     */
    private var requestToken = 0

    companion object {
        fun create(parent: ViewGroup): ProductSlideExploreHolder {
            val binding = ItemSlideExploreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ProductSlideExploreHolder(binding)
        }
    }

    fun setup(
        item: GroupExploreModel,
        clickListener: (viewIndex: Int, group: GroupExploreModel, product: ProductDbModel) -> Unit
    ) {
        try {
            val groupTitle = item.name
            val groupId: String = item.idGroupExplore
            val listProducts: List<ProductDbModel> = item.productDbModels

            val formattedTitle =
                context.getString(R.string.type_group_title_format)
                    .format(groupTitle)

            binding.tvSlideName.text = formattedTitle
            ReuseCodeUtils.setLetterSpacing(
                binding.tvSlideName,
                context.resources.getDimensionPixelSize(R.dimen.company_list_title_letters_spacing)
            )
            // The lambda adds the bound group, so the adapter's two-argument listener reaches the
            // caller's three-argument one.
            updateProductsData(
                groupId,
                listProducts,
            ) { viewIndex, product ->
                clickListener(viewIndex, item, product)
            }


            val rooViewLayoutParams = binding.rvSlide.layoutParams as ViewGroup.MarginLayoutParams
            // Converts 170dp to pixels using the screen density. For example, at density 2.0 this
            // gives 340 px, and toInt drops any fraction.
            val itemHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                170f, context.resources.displayMetrics
            ).toInt()
            rooViewLayoutParams.height = itemHeight
            rooViewLayoutParams.setMargins(0, 0, 0, 0)
            binding.rvSlide.layoutParams = rooViewLayoutParams

        } catch (ex: Exception) {
            // Any exception here is printed and swallowed, so a failed step leaves the rest of the
            // row as the previous bind left it.
            ex.printStackTrace()
        }
    }

    private fun updateProductsData(
        groupId: String,
        list: List<ProductDbModel>,
        clickListener: (viewIndex: Int, product: ProductDbModel) -> Unit
    ) {
        // For example, bind A takes token 1 and a rebind B takes token 2. When A's reply arrives,
        // requestToken is 2, so A's reply is ignored.
        val token = ++requestToken
        RestfulController.checkProducts(
            list,
            object : Callback<CheckProductsResponse> {
                override fun onResponse(
                    call: Call<CheckProductsResponse>,
                    response: Response<CheckProductsResponse>
                ) {
                    // A reply to an earlier bind is dropped.
                    if (token != requestToken) return
                    // Other status codes change nothing. The row keeps its previous list, or stays
                    // hidden if no reply has filled it yet.
                    if (response.code() != 200) return

                    try {
                        // A null body throws here. The catch below absorbs it, and the slider is
                        // left unchanged.
                        val data = getReturnDataForCheckProducts(response.body()!!)

                        // The adapter, layout manager and visibility are set up on the first
                        // successful response for a group. Later responses only replace the
                        // click listener and the list, so the slider and root stay hidden until a
                        // 200 arrives.
                        if (adapter == null || adapterGroupId != groupId) {
                            adapter = ProductSlideAdapter(context, groupId)
                            adapterGroupId = groupId
                            val layoutManager = StaggeredGridLayoutManager(
                                1,
                                RecyclerView.HORIZONTAL
                            )
                            binding.rvSlide.adapter = adapter
                            binding.rvSlide.layoutManager = layoutManager
                            binding.rvSlide.makeVisible()
                            binding.layoutRootSlideExplore.makeVisible()
                        }

                        // The listener is set again on every accepted reply, so a reused adapter
                        // calls back with the current bind's group.
                        adapter!!.clickListener = clickListener
                        adapter!!.list = data?.listProduct ?: arrayListOf()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A failed call is only printed, and the view keeps whatever state it already had.
                override fun onFailure(call: Call<CheckProductsResponse>, t: Throwable) {
                    t.printStackTrace()
                }
            }
        )
    }

    /**
     * Builds ReturnData by wrapping each response product in ProductDbModel, keeping their order.
     * A null products list or null ignoreGift throws a NullPointerException, which the caller
     * catches.
     */
    private fun getReturnDataForCheckProducts(response: CheckProductsResponse): PostCheckProductsApiRequest.ReturnData {
        val products = arrayListOf<ProductDbModel>()
        for (model in response.products!!) {
            products.add(ProductDbModel(model))
        }

        val data = PostCheckProductsApiRequest.ReturnData()
        data.ignoreGift = response.ignoreGift!!
        data.listProduct = products
        return data
    }

}
