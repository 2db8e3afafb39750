/*
 * Shows one explore group that arrives as JSON. init rebuilds it and copies the part that matches
 * its type into a GroupExploreModel, then showGroupExplore chooses the layout manager, adapter and
 * click handling for that type on the single RecyclerView. Taps on grid or slide items go to
 * onFeatureClicked, which reads the item's deep link and routes to main, collection, recipe,
 * product, cart, web, store or video screens. Product and cart links share
 * mGetSingleProductsApiRequest when the product is not cached, so a new lookup cancels any earlier
 * one. onResume redraws the cart badge from the cart table each time the screen returns.
 */
package com.lorvefen.choppvn.gui.activity.group

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiCaller
import com.lorvefen.choppvn.api.GetSingleProductsApiRequest
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.SettingDao
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.databinding.ActivityActGroupExploreBinding
import com.lorvefen.choppvn.deeplink.DeepLinkHelper
import com.lorvefen.choppvn.gui.activity.ActBase
import com.lorvefen.choppvn.gui.activity.ActCollectionProduct
import com.lorvefen.choppvn.gui.activity.ActCollectionRecipe
import com.lorvefen.choppvn.gui.activity.ActMain
import com.lorvefen.choppvn.gui.activity.ActPlayRecipe
import com.lorvefen.choppvn.gui.activity.ActRecipeDetail
import com.lorvefen.choppvn.gui.activity.ActSingleWebView
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart
import com.lorvefen.choppvn.gui.activity.in_store.StoreActivity
import com.lorvefen.choppvn.gui.activity.product_detail.ActProductDetail
import com.lorvefen.choppvn.gui.adapter.in_store.CollectionExploresAdapter
import com.lorvefen.choppvn.gui.adapter.in_store.GridExploreAdapter
import com.lorvefen.choppvn.gui.adapter.in_store.GroupAdapter
import com.lorvefen.choppvn.gui.adapter.in_store.ProductExploresAdapter2
import com.lorvefen.choppvn.gui.adapter.in_store.RecipeAdapter
import com.lorvefen.choppvn.gui.adapter.in_store.SlideExploreAdapter
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.FeatureDbModel
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.GroupNameModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyErrorHandle
import com.lorvefen.choppvn.utility.MyLog
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemSpanLookup

/**
 * Activity opened through the companion's startActivity. It needs the EXTRA_GROUP_EXPLORE extra,
 * because init parses that extra before anything else reads the lateinit group.
 */
class ActGroupExplore : ActBase() {
    private lateinit var binding: ActivityActGroupExploreBinding

    companion object {
        /**
         * Serializes the group with the app's shared Gson so that init can rebuild it from a
         * string extra. The key must match the one init reads.
         */
        fun startActivity(context: Context, group: GroupExploreJsonModel) {
            val intent = Intent(context, ActGroupExplore::class.java)
            intent.putExtra("EXTRA_GROUP_EXPLORE", MyGlobal.getGson().toJson(group))
            context.startActivity(intent)
        }
    }

    /**
     * Passed as the tag argument to the RestfulController recipe and collection lookups.
     */
    private val TAG = javaClass.simpleName
    private lateinit var group: GroupExploreJsonModel
    private var mainAdapter: GroupAdapter? = null
    /**
     * At or above this count, showGroupExplore replaces the last collection or recipe with a null
     * slot, which the adapters receive as a placeholder. For example, 12 recipes become 11 recipes
     * plus the null slot.
     */
    private val GROUP_LIMIT = 12
    /**
     * Length in milliseconds of each grow or shrink pass of the cart badge pulse in
     * refreshCartIcon.
     */
    private val OVAL_ANIMATE_TIME = 200
    /**
     * Scales the badge from its own size to double, pivoting on its centre: 0.5 of its width and
     * height relative to itself. refreshCartIcon sets repeat and duration every time it starts the
     * animation.
     */
    private val ovalAnim: Animation = ScaleAnimation(
        1f, 2f,
        1f, 2f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
    /**
     * The single-product lookup in flight, if any. It is set when a product or cart deep link
     * misses the cache and cleared on success. It is cancelled before a new lookup starts and from
     * the progress dialog's callback.
     */
    private var mGetSingleProductsApiRequest: GetSingleProductsApiRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActGroupExploreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run first, because it sets group and fills the list. initListeners touches
        // only the toolbar buttons.
        init()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, for example after the cart opened with request code
        // 107 closes, so the badge matches the cart table again. The pulse plays whenever the cart
        // has items.
        refreshCartIcon(true)
    }

    /**
     * Rebuilds group from the intent and copies only the data that matches fields.type into a
     * fresh GroupExploreModel. Every branch ends in showGroupExplore, so a type not listed here
     * still gets its title set.
     */
    private fun init() {
        val groupStr = intent.getStringExtra("EXTRA_GROUP_EXPLORE")
        group = MyGlobal.getGson().fromJson(groupStr, GroupExploreJsonModel::class.java)
        dd.v("init groupId $group")
        // updateActionBarState reads group.fields.name, so it must run after group is assigned
        // above.
        updateActionBarState()
        val exploreModel = GroupExploreModel()
        exploreModel.idGroupExplore = group.idGroupExplore
        exploreModel.name = group.fields.name
        exploreModel.type = group.fields.type

        // Reports the screen to tracking with the group's id and name before any list is bound.
        LorvefenTracking.screenDeeplinkGroup(
            this,
            exploreModel.idGroupExplore,
            exploreModel.name
        )
        when (group.fields.type) {
            "collection" -> {
                // Only collections whose fields and fields.type are both present are kept, because
                // the click handler in showGroupExplore reads collection.fields.type. For example,
                // three collections with one missing fields leave two.
                val collections: MutableList<CollectionJsonModel> = ArrayList()
                if (group.fields.collections != null) {
                    if (group.fields.collections.size > 0) {
                        collections.addAll(group.fields.collections)
                        exploreModel.collectionModels = ArrayList()
                        for (collection in collections) {
                            val fields = collection.fields
                            if (fields == null) continue
                            if (fields.type == null) continue
                            exploreModel.collectionModels.add(collection)
                        }
                        if (exploreModel.collectionModels.size > 0) {
                            val groupName = GroupNameModel()
                            groupName.isFocus = false
                            groupName.nameGroup = group.fields.name
                        }
                    }
                }
                showGroupExplore(exploreModel)
            }
            "recipe" -> {
                exploreModel.recipes = ArrayList()
                // Copies the group's recipes into the model. showGroupExplore copies them again,
                // so its held-back list and placeholder never change group.fields.recipes.
                exploreModel.recipes.addAll(group.fields.recipes)
                showGroupExplore(exploreModel)
            }
            "grid", "slide" -> {
                // grid and slide both carry their items in fields.slides. showGroupExplore tells
                // them apart by type.
                exploreModel.featuredSlides = ArrayList()
                exploreModel.featuredSlides.addAll(group.fields.slides)
                showGroupExplore(exploreModel)
            }
            "product", "productSlide" -> {
                // Each product JSON is wrapped in a ProductDbModel. That is the type
                // ProductExploresAdapter2 lists and ActProductDetail receives.
                exploreModel.productDbModels = ArrayList()
                for (productJson in group.fields.products) {
                    val productDbModel = ProductDbModel(productJson)
                    exploreModel.productDbModels.add(productDbModel)
                }
                showGroupExplore(exploreModel)
            }
            else -> {
                showGroupExplore(exploreModel)
            }
        }
    }

    private fun initListeners() {
        binding.toolBarMain.actionBack.setOnClickListener { v: View? ->
            onBackPressed()
        }
        binding.toolBarMain.actionCart.setOnClickListener { v: View? ->
            val actCartIntent = Intent(this, ActYourCart::class.java)
            // Request code 107 is the same one openYourCart uses.
            startActivityForResult(actCartIntent, 107)
            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
        }
    }

    /**
     * Sets the title, then binds rvProductGroup for the given type. Each branch builds its own
     * adapter and keeps its own local state in closures. The slideShow type and any unlisted type
     * set only the title and leave the list unbound.
     */
    private fun showGroupExplore(groupExploreModel: GroupExploreModel) {
        dd.v("showGroupExplore $groupExploreModel")
        val name: String = groupExploreModel.name
        setGroupName(name)
        when (groupExploreModel.type) {
            "collection" -> {
                val gridLayoutManager = GridLayoutManager(this, 2)
                val collectionExploresAdapter = CollectionExploresAdapter()
                val collectionModels: List<CollectionJsonModel> = groupExploreModel.collectionModels
                val collectionsExpore: MutableList<CollectionJsonModel?> = ArrayList()
                binding.rvProductGroup.layoutManager = gridLayoutManager
                binding.rvProductGroup.adapter = collectionExploresAdapter
                try {
                    // With 12 or more collections, all but the last are copied and a null is
                    // appended as the final slot. For example, 15 collections become 14 plus null.
                    // Below 12, the whole list is used as it is.
                    if (collectionModels.size >= GROUP_LIMIT) {
                        for (i in 0 until collectionModels.size - 1) {
                            collectionsExpore.add(collectionModels[i])
                        }
                        collectionsExpore.add(null)
                    } else {
                        collectionsExpore.addAll(collectionModels)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                collectionExploresAdapter.list = collectionsExpore
                // Product collections go to ActCollectionProduct under the key COLLECTION, and
                // recipe collections go to ActCollectionRecipe under the key recipe. Any other
                // type does nothing when tapped.
                collectionExploresAdapter.clickListener = { collection: CollectionJsonModel ->
                    dd.v("onCollectionClicked group $collection")
                    if (collection.fields.type == "product") {
                        val intent = Intent(this, ActCollectionProduct::class.java)
                        intent.putExtra("COLLECTION", collection)
                        startActivity(intent)
                        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
                    }
                    if (collection.fields.type == "recipe") {
                        val intent = Intent(this, ActCollectionRecipe::class.java)
                        intent.putExtra("recipe", collection)
                        startActivity(intent)
                        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
                    }
                }
            }
            "recipe" -> {
                val recipes = groupExploreModel.recipes
                val allRecipeList: MutableList<RecipeJsonModel> = ArrayList()
                val recipeList: MutableList<RecipeJsonModel?> = ArrayList()
                val recipeItemMore: MutableList<RecipeJsonModel?> = ArrayList()
                allRecipeList.addAll(recipes)
                // Same cut as for collections, but the dropped last recipe goes into
                // recipeItemMore so the see-all tap can bring it back. For example, 20 recipes
                // show 19 plus null, with the 20th held back.
                if (allRecipeList.size >= GROUP_LIMIT) {
                    for (i in 0 until allRecipeList.size - 1) {
                        recipeList.add(allRecipeList[i])
                    }
                    recipeList.add(null)
                    recipeItemMore.add(allRecipeList[allRecipeList.size - 1])
                } else {
                    recipeList.addAll(allRecipeList)
                }
                binding.rvProductGroup.layoutManager = GridLayoutManager(this, 2)
                val recipeGroupAdapter = RecipeAdapter(recipeList)
                binding.rvProductGroup.adapter = recipeGroupAdapter
                binding.rvProductGroup.isNestedScrollingEnabled = false
                recipeGroupAdapter.clickListener = { recipe: RecipeJsonModel ->
                    dd.v("onRecipeClicked $recipe")
                    val intent = Intent(this, ActRecipeDetail::class.java)
                    intent.putExtra("recipe", recipe)
                    startActivity(intent)
                    overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
                }
                var page = 1
                // After the first tap, null has been removed and recipeItemMore is empty, so later
                // taps only refresh the adapter with an unchanged list.
                recipeGroupAdapter.seeAllClickListener = {
                    page++
                    // replace the "see all" placeholder with the held-back recipes
                    recipeList.remove(null)
                    recipeList.addAll(recipeItemMore)
                    recipeItemMore.clear()
                    recipeGroupAdapter.notifyDataSetChanged()
                }
            }
            "slideShow" -> {}
            "grid" -> {
                val featuredSlides: MutableList<FeaturedSlideJsonModel> =
                    groupExploreModel.featuredSlides
                val gridExploreAdapter = GridExploreAdapter()
                // The column count is taken from SingleTon.maxSlidePerRow each time this branch
                // runs.
                val columns = SingleTon.maxSlidePerRow
                val staggeredGridLayoutManager =
                    StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL)
                binding.rvProductGroup.layoutManager = staggeredGridLayoutManager
                binding.rvProductGroup.adapter = gridExploreAdapter
                gridExploreAdapter.list = featuredSlides
                // The adapter reports a position. The slide is read from
                // groupExploreModel.featuredSlides, which is the same list object handed to the
                // adapter above, so positions line up. It is then wrapped in a FeatureDbModel
                // whose type onFeatureClicked reads as the deep link.
                gridExploreAdapter.clickListener = { position: Int ->
                    dd.v(
                        "onFeatureGridClicked position " + position + ", group " + groupExploreModel.featuredSlides[position].fields.name
                    )
                    val featureDbModel = FeatureDbModel(groupExploreModel.featuredSlides[position])
                    onFeatureClicked(featureDbModel, "EXTRA_DEEP_LINK_ORIGIN_IN_STORE")
                }
            }
            "slide" -> {
                val featuredSlides2: MutableList<FeaturedSlideJsonModel> =
                    groupExploreModel.featuredSlides
                // One slide per row, vertical by LinearLayoutManager's default orientation. Taps
                // follow the same path as the grid branch.
                val linearLayoutManager = LinearLayoutManager(this)
                val slideExploreAdapter = SlideExploreAdapter()
                binding.rvProductGroup.adapter = slideExploreAdapter
                binding.rvProductGroup.layoutManager = linearLayoutManager
                slideExploreAdapter.list = featuredSlides2
                slideExploreAdapter.clickListener = { position: Int ->
                    dd.v(
                        "onFeatureSlideClicked position " + position + ", group " + groupExploreModel.featuredSlides[position].fields.name
                    )
                    val featureDbModel = FeatureDbModel(groupExploreModel.featuredSlides[position])
                    onFeatureClicked(featureDbModel, "EXTRA_DEEP_LINK_ORIGIN_IN_STORE")
                }
            }
            "product", "productSlide" -> {
                val latestProductDbModels: MutableList<ProductDbModel> =
                    groupExploreModel.productDbModels
                dd.v("setUp V3 ProductExploreHolder after parse list " + latestProductDbModels.size)
                val adapter = ProductExploresAdapter2()
                adapter.list = latestProductDbModels
                adapter.productClickListener = { position: Int, productDbModel: ProductDbModel ->
                    // Show product Detail
                    try {
                        // If the tapped product is the last gift product stored in TempDataDao,
                        // its type is set to gift before it is sent. The model in the list is
                        // changed in place, so it stays marked.
                        val giftId = TempDataDao.getLastGiftProductId()
                        if (!TextUtils.isEmpty(giftId)) {
                            if (giftId == productDbModel.productId) {
                                productDbModel.type = "gift"
                            }
                        }
                        val actProductDetailIntent = Intent(this, ActProductDetail::class.java)
                        actProductDetailIntent.putExtra(
                            "EXTRA_PRODUCT_MODEL_SELECTED",
                            productDbModel
                        )
                        actProductDetailIntent.putExtra(
                            "EXTRA_IS_SHOW_PRODUCT_NORMALLY",
                            true
                        )
                        actProductDetailIntent.putExtra(
                            "PRODUCT_TYPE",
                            "product_type"
                        )
                        // If ActProductDetail is already in the task, CLEAR_TOP with SINGLE_TOP
                        // closes the activities above it and delivers this intent to it, instead
                        // of stacking a second copy.
                        actProductDetailIntent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivityForResult(
                            actProductDetailIntent,
                            102
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                val context = binding.root.context
                binding.rvProductGroup.layoutManager = GridLayoutManager(context, 2)
                binding.rvProductGroup.adapter = adapter

                //setup paginate
                var isLoadingProduct = false
                // Paginate asks for more whenever the list nears its end. isLoadedAllProduct turns
                // true once page times LIMIT_PRODUCT reaches the product count. With 30 products:
                // the first call checks 30 <= 12 (false) and page becomes 2; the second checks 30
                // <= 24 (false) and page becomes 3; the third checks 30 <= 36 (true), so Paginate
                // stops calling.
                var isLoadedAllProduct = false
                var page = 1
                val LIMIT_PRODUCT = 12
                val pagingCallback = object : Paginate.Callbacks {
                    override fun onLoadMore() {
                        // The flag is set and cleared within the same call, so isLoading reports
                        // false whenever Paginate checks between calls.
                        isLoadingProduct = true
                        // the group's products are all held locally; stop once the pages cover them
                        isLoadedAllProduct = groupExploreModel.productDbModels.size <= LIMIT_PRODUCT * page
                        page++
                        adapter.notifyDataSetChanged()
                        isLoadingProduct = false
                    }

                    override fun isLoading(): Boolean = isLoadingProduct

                    override fun hasLoadedAllItems(): Boolean = isLoadedAllProduct
                }
                // A threshold of 4 makes onLoadMore fire once the last visible item is within four
                // of the end. No loading row is added, and the span lookup would give such a row
                // both of the grid's two columns.
                Paginate.with(binding.rvProductGroup, pagingCallback)
                    .setLoadingTriggerThreshold(4)
                    .addLoadingListItem(false)
                    .setLoadingListItemSpanSizeLookup(object : LoadingListItemSpanLookup {
                        override fun getSpanSize(): Int = 2
                    })
                    .build()
            }
            else -> {}
        }
    }

    private fun setGroupName(name: String) {
        // Fills the title format string with the group name, then applies the letter spacing
        // dimension, read as whole pixels, through ReuseCodeUtils.
        val groupTitle = String.format(getString(R.string.type_group_title_format), name)
        binding.tvGroupTitle.text = groupTitle
        val letterSpacing =
            resources.getDimensionPixelSize(R.dimen.company_list_title_letters_spacing)
        ReuseCodeUtils.setLetterSpacing(binding.tvGroupTitle, letterSpacing)
    }

    /**
     * Shows back, title and the right-side area, and hides search, segment, chat and the search
     * action. Any exception is only printed, so a failure partway leaves the steps before it
     * applied.
     */
    private fun updateActionBarState() {
        try {
            binding.toolBarMain.tvActionbarTitle.text = group.fields.name
            binding.toolBarMain.layoutLeftToolbar.makeVisible()
            setMarginLeftForTitle(0)
            binding.toolBarMain.actionBack.makeVisible()
            binding.toolBarMain.layoutTitleToolbar.makeVisible()
            binding.toolBarMain.layoutSearchToolbar.makeGone()
            binding.toolBarMain.tvSelectSegment.makeGone()
            binding.toolBarMain.tvActionbarTitle.makeVisible()
            binding.toolBarMain.layoutRightToolbar.makeVisible()
            binding.toolBarMain.actionChat.makeGone()
            binding.toolBarMain.actionSearch.makeGone()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sets only the left margin and zeroes the other three. It acts only when the title layout
     * uses margin params. requestLayout makes the new margin take effect.
     */
    private fun setMarginLeftForTitle(left: Int) {
        try {
            if (binding.toolBarMain.layoutTitleToolbar.layoutParams is ViewGroup.MarginLayoutParams) {
                val p =
                    binding.toolBarMain.layoutTitleToolbar.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(left, 0, 0, 0)
                binding.toolBarMain.layoutTitleToolbar.requestLayout()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The badge and the cart icon both follow whether CartItemDao returns any rows. With items,
     * the badge is visible, the happy icon is used, and the pulse can run: repeatCount 3 with
     * REVERSE gives four 200 ms passes (grow, shrink, grow, shrink), ending at normal size. An
     * empty cart hides the badge and shows the plain icon.
     */
    private fun refreshCartIcon(isAnimation: Boolean) {
        val cartItemModels: List<CartItemModel> = CartItemDao.getAll()
        binding.toolBarMain.imgCartOval.visibility =
            if (cartItemModels.size > 0) View.VISIBLE else View.GONE
        if (cartItemModels.isNotEmpty()) {
            if (isAnimation) {
                ovalAnim.repeatCount = 3
                ovalAnim.repeatMode = Animation.REVERSE
                ovalAnim.duration = OVAL_ANIMATE_TIME.toLong()
                binding.toolBarMain.imgCartOval.startAnimation(ovalAnim)
            }
        }
        // Checked after the visibility is set above, so the icon reflects the same cart state as
        // the badge.
        if (binding.toolBarMain.imgCartOval.visibility == View.VISIBLE) {
            binding.toolBarMain.imgCart.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_cart_happy
                )
            )
        } else {
            binding.toolBarMain.imgCart.setImageDrawable(resources.getDrawable(R.drawable.ic_cart))
        }
    }


    /**
     * Routes the deep link stored in a feature's type to the matching screen.
     *
     * @param featureDbModel
     */
    private fun onFeatureClicked(featureDbModel: FeatureDbModel, origin: String) {
        dd.v("Act Store onFeatureClicked model $featureDbModel origin $origin")
        try {
            // An empty link returns at once. parseDeepLink returns a list whose first entry is
            // used as the host and whose second, if present, is the payload; otherwise the payload
            // is an empty string. Hosts that need a payload do nothing when only the host is
            // present.
            val deeplinkData = featureDbModel.type
            if (TextUtils.isEmpty(deeplinkData)) return
            val data = DeepLinkHelper.parseDeepLink(deeplinkData)
            if (data.isEmpty()) return
            val host = data[0]
            val deepLinkData = if (data.size > 1) data[1] else ""
            dd.v("data size " + data.size + " host " + host + " deepLinkData " + deepLinkData)
            // The inner catch covers routing and the outer one covers parsing, so the logged
            // message shows which stage failed.
            try {
                var intent: Intent? = null
                // open and any host not listed below do nothing.
                when (host) {
                    "open" -> {}
                    "group", "order", "storecategory" -> if (data.size > 1) {
                        // These hosts, the search hosts and the account-style list below are all
                        // handed to ActMain with the fixed in-store origin string rather than the
                        // origin argument. The account-style hosts go even without a payload, in
                        // which case EXTRA_DATA is empty.
                        finishAndReturnMainActivityDataForDeepLink(
                            "EXTRA_DEEP_LINK_ORIGIN_IN_STORE",
                            host,
                            deepLinkData
                        )
                    }

                    "collection", "collections" -> if (data.size > 1) {
                        openCollectionFromDeepLink(deepLinkData, origin)
                    }

                    "recipe", "recipes" -> if (data.size > 1) {
                        openRecipeFromDeepLink(deepLinkData, origin)
                    }

                    "product", "products" -> if (data.size > 1) {
                        openProductDetailFromDeepLink(deepLinkData, origin)
                    }

                    "cart", "productInCart", "checkout" -> if (data.size > 1) {
                        // For cart hosts the payload is taken as a product id.
                        val productId = data[1]
                        // Cart
                        openCartFromDeepLink(productId)
                    }

                    "search", "keyword" -> if (data.size > 1) {
                        finishAndReturnMainActivityDataForDeepLink(
                            "EXTRA_DEEP_LINK_ORIGIN_IN_STORE",
                            host,
                            deepLinkData
                        )
                    }

                    "account", "orders", "stores", "referral", "redeem-rice-random", "profile", "accountProducts", "menu", "favorite", "redeem-rice", "category", "categories" -> finishAndReturnMainActivityDataForDeepLink(
                        "EXTRA_DEEP_LINK_ORIGIN_IN_STORE",
                        host,
                        deepLinkData
                    )

                    "web" -> if (data.size > 1) {
                        // The URL travels in a fresh Intent under EXTRA_URL, which
                        // openSingleWebAct reads back.
                        intent = Intent()
                        intent.putExtra("EXTRA_URL", data[1])
                        openSingleWebAct(intent, origin)
                    }

                    "flash" -> if (data.size > 1) {
                        // The payload is matched against store aliases, and isFromSearch is passed
                        // as false.
                        openStoreFromDeepLink(deepLinkData, false, origin)
                    }

                    "promo" -> if (data.size > 1) {
                        // The promo payload is saved through TempDataDao and a short toast is
                        // shown. This screen does nothing else with it.
                        TempDataDao.setKeyDeepLinkPromo(deepLinkData)
                        val toast =
                            Toast.makeText(
                                this,
                                resources.getString(R.string.applied_to_cart),
                                Toast.LENGTH_SHORT
                            )
                        toast.show()
                    }

                    "video" -> if (data.size > 1) {
                        // The payload is passed on as the video id.
                        openVideoFromDeepLink(deepLinkData, origin)
                    }
                }
            } catch (ex: Exception) {
                dd.e("onFeatureClicked inside Error msg" + ex.message + " error " + ex)
                ex.printStackTrace()
            }
        } catch (ex: java.lang.Exception) {
            dd.e("onFeatureClicked outside Error msg" + ex.message + " error " + ex)
            ex.printStackTrace()
        }
    }

    /**
     * Sends origin, host and payload to ActMain. CLEAR_TOP with SINGLE_TOP brings an existing
     * ActMain forward, closes the activities above it (this one included) and hands it the intent.
     */
    private fun finishAndReturnMainActivityDataForDeepLink(origin: String, host: String, data: String) {
        val intent = Intent(this, ActMain::class.java)
        intent.putExtra("EXTRA_ORIGIN", origin)
        intent.putExtra("EXTRA_HOST", host)
        intent.putExtra("EXTRA_DATA", data)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    /**
     * Copies the URL to the clipboard under the label Web URL and opens ActSingleWebView with it.
     * A null intent opens the web view with no URL extra.
     */
    private fun openSingleWebAct(data: Intent?, deeplinkOrigin: String) {
        try {
            val intent = Intent(this, ActSingleWebView::class.java)
            if (data != null) {
                val url = data.getStringExtra("EXTRA_URL")
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Web URL", url)
                clipboard.setPrimaryClip(clip)
                intent.putExtra("EXTRA_URL", url)
            }
            startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * An empty id does nothing. A product found by searchProductInCachedData opens at once.
     * Otherwise any earlier lookup is cancelled, a progress dialog whose callback cancels this
     * lookup is shown, and a GetSingleProductsApiRequest is queued.
     */
    private fun openProductDetailFromDeepLink(productId: String, deeplinkOrigin: String) {
        dd.v("openProductDetail from productId $productId")
        try {
            if (TextUtils.isEmpty(productId)) return
            val productDbModel =
                searchProductInCachedData(productId)
            if (productDbModel != null) {
                openProductDetail(productDbModel, "product")
                return
            }

            // Call API get Products
            ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest)
            MyDialogUtils.showProgressDialog(
                this,
                getString(R.string.msg_cho_chut_nha)
            ) {
                ApiCaller.cancelApiRequest(
                    mGetSingleProductsApiRequest
                )
            }
            mGetSingleProductsApiRequest = GetSingleProductsApiRequest(
                this,
                productId,
                Response.Listener { response ->
                    MyDialogUtils.dismissProgressDialog()
                    mGetSingleProductsApiRequest = null
                    // Only a ProductDbModel response opens the detail screen. Any other response
                    // closes the dialog and nothing more happens.
                    val product = response as? ProductDbModel
                    if (product != null) {
                        openProductDetail(product, "product")
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    LorvefenTracking.trackServerError(
                        this,
                        Util.getIdUser(),
                        getString(R.string.error_get_single_products),
                        "ActMain.this",
                        "parseDeepLinkForProduct"
                    )
                    // On error the field is left set. The dialog closes and the error goes to
                    // MyErrorHandle after tracking and logging.
                    MyDialogUtils.dismissProgressDialog()
                    MyLog.e("GetSingleProductsApiRequest error: $error")
                    MyErrorHandle.handleVolleyError(error, this@ActGroupExplore)
                }
            )
            val instance = MyGlobal.getInstance()
            // Queued on the app-wide Volley queue, whose listeners are delivered on the main
            // thread by default, so they may touch views and dialogs.
            instance.requestQueue.add(mGetSingleProductsApiRequest)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * An empty id does nothing. RestfulController.getRecipe answers through a main-looper Handler.
     * A message with a null obj opens nothing; otherwise the RecipeJsonModel goes to openRecipe.
     */
    private fun openRecipeFromDeepLink(recipeId: String, deeplinkOrigin: String) {
        if (TextUtils.isEmpty(recipeId)) return
        RestfulController.getRecipe(
            this,
            TAG,
            "parseDeepLinkForRecipe",
            recipeId,
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.obj == null) return
                    openRecipe(msg.obj as RecipeJsonModel)
                }
            }
        )
    }

    /**
     * Same flow as openRecipeFromDeepLink, but for collections. A non-null result is cast to
     * CollectionJsonModel and passed to openCollection.
     */
    private fun openCollectionFromDeepLink(collectionId: String, deeplinkOrigin: String) {
        dd.v("parseDeeplinkForCollection, collectionId $collectionId origin $deeplinkOrigin")
        if (TextUtils.isEmpty(collectionId)) return
        RestfulController.getCollection(
            this,
            TAG,
            "parseDeepLinkForCollection",
            collectionId,
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.obj == null) return
                    openCollection(msg.obj as CollectionJsonModel)
                }
            }
        )
    }


    private fun openVideoFromDeepLink(youtubeId: String, deeplinkOrigin: String) {
        // Passes the payload unchanged as ID_YOUTUBE to ActPlayRecipe, with the same slide-in
        // transition used elsewhere.
        val intent = Intent(this, ActPlayRecipe::class.java)
        intent.putExtra("ID_YOUTUBE", youtubeId)
        startActivity(intent)
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
    }


    /**
     * Scans MyGlobal's company list, skipping null entries, and opens StoreActivity for each
     * company whose alias equals storeAlias, with empty strings for the last two arguments. No
     * match, or a null or empty list, does nothing.
     */
    private fun openStoreFromDeepLink(
        storeAlias: String,
        isFromSearch: Boolean,
        deeplinkOrigin: String
    ) {
        dd.v("openStoreFromDeepLink storeAlias $storeAlias")
        try {
            val instance = MyGlobal.getInstance()
            val listCompany = instance.listCompany
            if (listCompany != null && listCompany.size > 0) {
                val size = listCompany.size
                for (i in 0 until size) {
                    val company = listCompany[i]
                    if (company == null) continue
                    if (storeAlias == company.alias) {
                        StoreActivity.startActivity(this, company, "", "")
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Uses the same cache-then-network flow as openProductDetailFromDeepLink and shares
     * mGetSingleProductsApiRequest. A cached hit opens product detail. A fetched product is added
     * to the cart, and then the cart screen opens.
     */
    private fun openCartFromDeepLink(productId: String) {
        try {
            if (TextUtils.isEmpty(productId)) return
            val productDbModel =
                searchProductInCachedData(productId)
            if (productDbModel != null) {
                openProductDetail(productDbModel, "product")
                return
            }

            // Call API get Products
            ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest)
            MyDialogUtils.showProgressDialog(
                this,
                getString(R.string.msg_cho_chut_nha)
            ) {
                ApiCaller.cancelApiRequest(
                    mGetSingleProductsApiRequest
                )
            }
            mGetSingleProductsApiRequest = GetSingleProductsApiRequest(
                this,
                productId,
                Response.Listener { response ->
                    MyDialogUtils.dismissProgressDialog()
                    mGetSingleProductsApiRequest = null
                    val product = response as? ProductDbModel
                    if (product != null) {
                        addProductToCart(product)
                        openYourCart()
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    LorvefenTracking.trackServerError(
                        this,
                        Util.getIdUser(),
                        getString(R.string.error_get_single_products),
                        "ActMain.this",
                        "parseDeepLinkForProduct"
                    )
                    MyDialogUtils.dismissProgressDialog()
                    MyLog.e("GetSingleProductsApiRequest error: $error")
                    MyErrorHandle.handleVolleyError(error, this@ActGroupExplore)
                }
            )
            val instance = MyGlobal.getInstance()
            instance.requestQueue.add(mGetSingleProductsApiRequest)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * When settings forbid several stores, the first cart row's storeId decides. For example, if
     * the cart holds store A and the product's storeSelectingId is B, a one-button dialog is shown
     * and nothing is added. A null setting model skips this check. The new row gets quantity equal
     * to minimum and uses quickLink as its thumbnail when present.
     */
    fun addProductToCart(mProductDbModel: ProductDbModel) {
        try {
            val settingModel = SettingDao.getSettingModel()
            if (settingModel != null && !settingModel.allowMultipleStore) {
                val carts: List<CartItemModel> = CartItemDao.getAll()
                if (carts.size > 0) {
                    val cart = carts[0]
                    if (cart.storeId != mProductDbModel.storeSelectingId) {
                        val msg = getString(R.string.msg_support_mutil_store)
                        val title = getString(R.string.dialog_title)
                        MyDialogUtils.showConfirmMessageOneButton(
                            this,
                            title,
                            msg,
                            null,
                            null
                        )
                        return
                    }
                }
            }
            val storeName = ReuseCodeUtils.getStoreName(mProductDbModel.storeSelectingId)
            mProductDbModel.storeName = storeName
            val model = CartItemModel(mProductDbModel)
            model.quantity = mProductDbModel.minimum
            if (!TextUtils.isEmpty(mProductDbModel.quickLink)) {
                model.thumbnail = mProductDbModel.quickLink
            }
            model.save()

            // Set buying status if adding product success
            mProductDbModel.quantityFromCart = mProductDbModel.minimum
            mProductDbModel.save()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Request code 107 matches the toolbar cart button, so both return through the same result
     * path.
     */
    fun openYourCart() {
        val actCartIntent = Intent(this, ActYourCart::class.java)
        startActivityForResult(actCartIntent, 107)
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
    }
}
