/*
 * Shows explore collections in a RecyclerView: items come from the list setter or the constructor,
 * and each row is drawn by CollectionHolder. Click and load-more callbacks go to the holder
 * untouched on every bind. The context saved when a holder is created is later used by
 * openCollectionDetail to start an activity chosen by the collection's fields.type.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.gui.activity.ActCollectionProduct
import com.lorvefen.choppvn.gui.activity.ActCollectionRecipe
import com.lorvefen.choppvn.gui.holder.CollectionHolder
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel
import java.io.Serializable

/**
 * Has two constructors: the no-argument one starts with an empty list, and the list one fills it
 * afterwards.
 */
class CollectionExploresAdapter : RecyclerView.Adapter<CollectionHolder> {

    lateinit var context: Context
    var clickListener: ((CollectionJsonModel) -> Unit)? = null// Lắng nghe sự kiện click tới từng item
    var loadMoreCollectionListener: (() -> Unit)? = null // Lắng nghe sự kiện gọi api load more

    // Khởi tạo danh sách chứa các model JSON và tạo setter để xử lý logic riêng cho nó
    var list: List<CollectionJsonModel?> = mutableListOf()
        set(value) {
            // Replacing the whole list always redraws every row, with no per-item diff.
            field = value
            this.notifyDataSetChanged()
        }

    constructor() : super()
    constructor(list: List<CollectionJsonModel>) : this() {
        // Assigning through the setter copies the input into a new mutable list and runs
        // notifyDataSetChanged.
        this.list = list.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionHolder {
        // Khởi tạo context để mở activity mới
        context = parent.context
        // The context must be saved first: openCollectionDetail reads the lateinit context and
        // would throw if no holder had been created yet.
        return CollectionHolder.create(parent)
    }

    override fun onBindViewHolder(holder: CollectionHolder, position: Int) {
        // The list allows nulls, and getOrNull turns a missing index into null too, so the holder
        // must handle a null model.
        holder.bind(list.getOrNull(position), clickListener, loadMoreCollectionListener)
    }

    override fun getItemCount() = list.size

    /* Handle open collection with source: (Product, Recipe) */
    private fun openCollectionDetail(item: CollectionJsonModel) {

        // Only "product" and "recipe" start an activity, and they use different extra keys
        // ("COLLECTION" vs "recipe"). Any other type does nothing. The slide animation runs only
        // when the stored context is an Activity.
        if (item.fields.type == "product") {
            val intent = Intent(context, ActCollectionProduct::class.java)
            intent.putExtra("COLLECTION", item as Serializable)
            context.startActivity(intent)
            if (context is Activity) {
                (context as Activity).overridePendingTransition(
                    R.anim.come_from_right,
                    R.anim.out_to_behind
                )
            }
        }

        if (item.fields.type == "recipe") {
            val intent = Intent(context, ActCollectionRecipe::class.java)
            intent.putExtra("recipe", item as Serializable)
            context.startActivity(intent)
            if (context is Activity) {
                (context as Activity).overridePendingTransition(
                    R.anim.come_from_right,
                    R.anim.out_to_behind
                )
            }
        }
    }
}
