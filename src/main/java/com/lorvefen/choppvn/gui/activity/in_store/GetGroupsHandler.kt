/*
 * Turns one page of group data, delivered as a Message on the given looper, into the display lists
 * held by StoreActivity. On the first page (getMore false) it clears the activity's lists and
 * seeds groupList with a slideShow item, and on later pages it appends. Each entry is converted
 * according to its type, and a group and its name are added only when the group has at least one
 * item. A full page makes it ask the activity for page + 1 with getMore true; otherwise the
 * activity combines and displays what has been gathered.
 */
package com.lorvefen.choppvn.gui.activity.in_store

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.GroupNameModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel

@SuppressLint("HandlerLeak")
class GetGroupsHandler(private val storeActivity : StoreActivity, private val getMore: Boolean, private val page : Int, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // A null payload ends handling with no list changes, no next-page request and no call to
        // combineAndDisplayGroups.
        if (msg.obj == null) {
            return
        }
        if (!getMore) {
            storeActivity.groupIdListFromGroupAPI.clear()
            storeActivity. groupList.clear()
            storeActivity.groupJsonList.clear()
            storeActivity.nameList.clear()
            // The slideShow item has no nameList entry, so group i in nameList sits at index i + 1
            // in groupList.
            val groupItem = GroupExploreModel()
            groupItem.type = "slideShow"
            storeActivity.groupList.add(groupItem)
        }

        // This replaces rather than appends, so groupJsonList holds only this page and the size
        // check below counts this page alone.
        storeActivity.groupJsonList = (msg.obj as List<GroupExploreJsonModel>).toMutableList()
        for (data in storeActivity.groupJsonList) {
            // Entries with no type are skipped, and types not matched by the when are ignored as
            // well.
            data.fields.type ?: continue
            when (data.fields.type) {
                "product" -> {
                    val collectionGroupNameItem = GroupNameModel()
                    collectionGroupNameItem.isFocus = false
                    // The id is recorded before the empty check, so it is kept even when the group
                    // has no products and is not shown.
                    storeActivity.groupIdListFromGroupAPI.add(data.idGroupExplore)

                    val mainList = GroupExploreModel()
                    mainList.idGroupExplore = data.idGroupExplore
                    mainList.name = (data.fields.name)
                    collectionGroupNameItem.nameGroup = (data.fields.name)
                    mainList.type = data.fields.type


                    mainList.productDbModels = ArrayList()
                    for (model in data.fields.products) {
                        val productDbModel =
                            ProductDbModel(model)
                        mainList.productDbModels.add(productDbModel)
                    }

                    // Dropping an empty group together with its name keeps nameList and groupList
                    // in step.
                    if (mainList.productDbModels != null && mainList.productDbModels.size > 0) {
                        storeActivity.nameList.add(collectionGroupNameItem)
                        storeActivity.groupList.add(mainList)
                    }
                }
                "collection" -> {
                    val collections: MutableList<CollectionJsonModel> = mutableListOf()

                    if (data.fields.collections != null && data.fields.collections.size > 0) {
                        collections.addAll(data.fields.collections)
                        val collectionGroupNameItem = GroupNameModel()
                        collectionGroupNameItem.isFocus = false
                        collectionGroupNameItem.nameGroup = (data.fields.name)

                        val mainList = GroupExploreModel()
                        mainList.collectionModels = ArrayList()
                        mainList.idGroupExplore = data.idGroupExplore
                        mainList.name = (data.fields.name)
                        mainList.type = data.fields.type

                        for (collection in collections) {
                            // Collections lacking fields or a type are left out; for example,
                            // three collections with one null type leave two, and if none remain
                            // the group is not added.
                            if (collection.fields == null) {
                                continue
                            }
                            if (collection.fields.type == null) {
                                continue
                            }
                            mainList.collectionModels.add(collection)
                        }

                        if (mainList.collectionModels != null && mainList.collectionModels.size > 0) {
                            storeActivity.nameList.add(collectionGroupNameItem)
                            storeActivity.groupList.add(mainList)
                        }
                    }

                }
                "grid", "slide" -> {
                    // grid and slide groups are built the same way and differ only in the type
                    // string they keep.
                    val collectionGroupNameItem = GroupNameModel()
                    collectionGroupNameItem.isFocus = false

                    val mainList = GroupExploreModel()
                    mainList.idGroupExplore = data.idGroupExplore
                    mainList.name = (data.fields.name)
                    collectionGroupNameItem.nameGroup = (data.fields.name)
                    mainList.type = data.fields.type

                    mainList.featuredSlides = ArrayList()
                    mainList.featuredSlides.addAll(data.fields.slides)


                    if (mainList.featuredSlides != null && mainList.featuredSlides.size > 0) {
                        storeActivity.nameList.add(collectionGroupNameItem)
                        storeActivity.groupList.add(mainList)
                    }
                }
                "recipe" -> {
                    val collectionGroupItem = GroupNameModel()
                    collectionGroupItem.isFocus = false
                    collectionGroupItem.nameGroup = (data.fields.name)

                    val recipeList = GroupExploreModel()
                    recipeList.idGroupExplore = data.idGroupExplore
                    recipeList.name = (data.fields.name)
                    recipeList.type = data.fields.type

                    recipeList.recipes = ArrayList()
                    recipeList.recipes.addAll(data.fields.recipes)

                    if (recipeList.recipes != null && recipeList.recipes.size > 0) {
                        storeActivity.nameList.add(collectionGroupItem)
                        storeActivity.groupList.add(recipeList)
                    }
                }
                "productSlide" -> {
                    // This is built like the product branch, except that its id is not added to
                    // groupIdListFromGroupAPI.
                    val collectionGroupNameItem = GroupNameModel()
                    collectionGroupNameItem.isFocus = false
                    collectionGroupNameItem.nameGroup = (data.fields.name)

                    val mainList = GroupExploreModel()
                    mainList.idGroupExplore = data.idGroupExplore
                    mainList.name = (data.fields.name)
                    mainList.type = data.fields.type

                    mainList.productDbModels = ArrayList()
                    for (model in data.fields.products) {
                        val productDbModel =
                            ProductDbModel(model)
                        mainList.productDbModels.add(productDbModel)
                    }

                    if (mainList.productDbModels != null && mainList.productDbModels.size > 0) {
                        storeActivity.nameList.add(collectionGroupNameItem)
                        storeActivity.groupList.add(mainList)
                    }
                }
            }
        }

        // A full page means more groups may follow, so fetch the next page first
        if (storeActivity.groupJsonList.size == storeActivity.GROUP_LIMIT) {
            // For example, with GROUP_LIMIT 20, pages of 20, 20 and 7 entries lead to two more
            // requests and then one display; only an exact match counts as full.
            storeActivity.getGroups(page + 1, true)

        } else {
            storeActivity.combineAndDisplayGroups()
        }
    }
}
