/*
 * Shows one explore group as a two-column product grid and loads more products when the see-all
 * callback fires. setup resets the shared state from the bound group, builds displayList from
 * fullList and wires the adapter callbacks. The Handler reply appends the new page to fullList and
 * rebuilds displayList with the same trimming rule. fullList, displayList, page and currentGroupId
 * are shared between setup and that callback, so a rebind changes what a pending reply sees.
 */
package com.lorvefen.choppvn.gui.holder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.databinding.ItemProductExploreBinding
import com.lorvefen.choppvn.gui.adapter.in_store.ProductExploresAdapter
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible

class ProductExploreHolderV2(val binding: ItemProductExploreBinding) :
	RecyclerView.ViewHolder(binding.root) {

	private val context: Context by lazy { binding.root.context }

	private val lm by lazy { GridLayoutManager(binding.root.context, GRID_SPAN) }
	private val adapter: ProductExploresAdapter by lazy { ProductExploresAdapter() }

	/**
	 * Holds every product loaded for the current group across pages, including any product that
	 * displayList holds back.
	 */
	private val fullList = mutableListOf<ProductDbModel>()
	private val displayList = mutableListOf<ProductDbModel?>()
	private var page = 1
	/**
	 * Set on every bind so that a late reply can be matched against the group this holder
	 * currently shows.
	 */
	private var currentGroupId: String? = null

	init {
		binding.rvProduct.layoutManager = lm
		binding.rvProduct.adapter = adapter
		// With nested scrolling off, the inner grid does not take scroll gestures from the
		// enclosing list.
		binding.rvProduct.isNestedScrollingEnabled = false
	}

	fun setup(
		item: GroupExploreModel,
		productClickListener: (position: Int, ProductDbModel?) -> Unit,
	) {
		// Only list building and the title are guarded; on an exception the trace is printed and
		// the listeners below are still wired.
		try {
			fullList.clear()
			displayList.clear()
			// Reset to 1 so that the first see-all tap after a rebind asks for page 2.
			page = 1
			currentGroupId = item.idGroupExplore

			val name = item.name
			val productDbModels = item.productDbModels
			fullList.addAll(productDbModels)
			// For example, 12 products give 11 shown plus null, so 12 entries; 10 products are all
			// shown with no null.
			if (fullList.size == 12) {
				// Show all but the last product and end with a null entry
				for (index in 0 until fullList.lastIndex) {
					displayList.add(fullList[index])
				}
				displayList.add(null)
			} else {
				displayList.addAll(fullList)
			}
			binding.tvGroupTitle.apply {
				text = binding.root.context.getString(R.string.type_group_title_format).format(name)
				ReuseCodeUtils.setLetterSpacing(
					this,
					binding.root.context.resources.getDimensionPixelSize(R.dimen.company_list_title_letters_spacing)
				)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

		binding.flCategoryMenu.makeGone()
		dd.v("setUp ProductExploreHolder after parse list ${displayList.size} ${displayList}")
		adapter.productClickListener = { position, product ->
			productClickListener(
				position,
				product
			)
		}
		adapter.seeAllClickListener = { position, progressBar ->
			progressBar.makeVisible()
			// Page is advanced before the request, so the first tap asks for page 2. A null reply
			// steps it back.
			page++
			RestfulController.getMoreGroupExplore(
				context,
				"ProductExploreHolder.class",
				"initListProducts",
				item.idGroupExplore,
				page,
				object : Handler(Looper.getMainLooper()) {

					// The Handler is built on the main looper, so the lists and views are changed
					// on the UI thread.
					override fun handleMessage(msg: Message) {
						super.handleMessage(msg)

						// A reply for a group no longer bound to this holder is ignored.
						if (item.idGroupExplore != currentGroupId) return

						// No data: the page is stepped back, the progress bar is hidden and the
						// shown list is kept.
						if (msg.obj == null) {
							page--
							progressBar.makeGone()
							return
						}
						val jsonModel = msg.obj as GroupExploreJsonModel

						dd.v(
							"getMoreGroup groupId ${jsonModel.idGroupExplore} productsSize ${jsonModel.fields.products.size}"
						)

						// Only productDbModels of this model is read afterwards; it collects the
						// converted products of the reply.
						val moreGroupExplore = GroupExploreModel()
						moreGroupExplore.apply {
							idGroupExplore = jsonModel.idGroupExplore
							name = jsonModel.fields.name
							type = jsonModel.fields.type
							productDbModels = ArrayList()
						}

						jsonModel.fields.products.forEach { productJsonModel ->
							val productDbModel = ProductDbModel(productJsonModel)
							moreGroupExplore.productDbModels.add(productDbModel)
						}

						with(moreGroupExplore.productDbModels) {
							fullList.addAll(this)
							displayList.clear()
							// The test uses the size of the new page, but the trimming runs over
							// all of fullList. With 12 earlier products and 12 new ones, 23 are
							// shown plus null. With 5 new ones, all 17 are shown with no null.
							if (this.size == 12) {
								// Show all but the last product and end with a null entry
								for (index in 0 until fullList.lastIndex) {
									displayList.add(fullList[index])
								}
								displayList.add(null)
							} else {
								displayList.addAll(fullList)
							}

							adapter.list = displayList
							progressBar.makeGone()
						}
					}
				}
			)
		}
		adapter.list = displayList
	}

	companion object {

		private const val GRID_SPAN = 2

		/**
		 * The binding is inflated with attachToRoot false, because the RecyclerView attaches the
		 * item view itself.
		 */
		fun create(parent: ViewGroup) =
			ItemProductExploreBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false,
			).let { ProductExploreHolderV2(it) }
	}
}
