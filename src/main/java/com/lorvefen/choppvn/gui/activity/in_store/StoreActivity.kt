/*
 * Runs a single store's screen. onCreate resolves the store from the intent extras and closes at
 * once when none is found; otherwise it sets up the toolbar, the name row, the group list and the
 * search box, then starts loading. Loading is a chain of callbacks on the main looper: first the
 * store's category products, then the paged group requests, and finally combineAndDisplayGroups,
 * which builds the shared groupList and nameList. The isSearchMode flag decides whether the main
 * list shows those groups or search results, and whether typing and scrolling affect the
 * suggestions and the name row. Taps on groups, slides and feature links lead to product requests,
 * category scrolls, other screens or back to the main screen. Cart results return through
 * onActivityResult to refresh the cart icon.
 */
package com.lorvefen.choppvn.gui.activity.in_store

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiCaller
import com.lorvefen.choppvn.api.GetSingleProductsApiRequest
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.databinding.ActivityStoreBinding
import com.lorvefen.choppvn.deeplink.DeepLinkHelper
import com.lorvefen.choppvn.gui.activity.ActBase
import com.lorvefen.choppvn.gui.activity.ActCategoriesMenu
import com.lorvefen.choppvn.gui.activity.ActMain
import com.lorvefen.choppvn.gui.activity.addProductToCartAtMinimum
import com.lorvefen.choppvn.gui.activity.ActPlayRecipe
import com.lorvefen.choppvn.gui.activity.ActSingleWebView
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart
import com.lorvefen.choppvn.gui.adapter.AdapterKeySearch
import com.lorvefen.choppvn.gui.adapter.in_store.GroupAdapter
import com.lorvefen.choppvn.gui.adapter.in_store.GroupNameAdapter
import com.lorvefen.choppvn.gui.interface_.OnGroupInteractListener
import com.lorvefen.choppvn.gui.interface_.OnGroupNameClickListener
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.CompanyDbModel
import com.lorvefen.choppvn.model.FeatureDbModel
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.GroupNameModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.ProductGroupDbModel
import com.lorvefen.choppvn.model.SearchResults
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.RewardUtil
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible

/**
 * One store's page: its explore groups (GetGroupsHandler pages them in), then its category
 * groups, with a row of group names that scrolls the list. The toolbar searches the store's
 * products (SearchProductListHandler shows the results in place of the groups).
 */
class StoreActivity : ActBase(), OnGroupInteractListener {

    /**
     * Inflated first in onCreate. Every later setup step and callback reaches the views through
     * it.
     */
    lateinit var binding: ActivityStoreBinding

    /**
     * Built on first read. The log line in onCreate is that read, so the view model exists from
     * the screen's creation.
     */
    private val viewModel: StoreVM by lazy {
        ViewModelProvider(
            StoreActivityViewModelStoreProvider(this).invoke(),
            StoreActivityDefaultFactoryProvider(this).invoke()
        ).get(StoreVM::class.java)
    }
    /**
     * Created on first use, which is setUpRvName during onCreate.
     */
    private val nameAdapter: GroupNameAdapter by lazy(NameAdapterProvider)
    /**
     * Shows either groupList or a list of search results, depending on isSearchMode. Once
     * combineAndDisplayGroups has run, row 0 of groupList is a slide show.
     */
    val mainAdapter = GroupAdapter()

    /**
     * Group pages are this many groups long; a full page means another may follow.
     */
    val GROUP_LIMIT = 12

    /**
     * These are the rows of the main list when not searching. combineAndDisplayGroups appends the
     * category groups after any rows already present.
     */
    var groupList: MutableList<GroupExploreModel> = mutableListOf()
    /**
     * Holds one name per named group, in list order. After focusName runs with an index inside the
     * list, exactly one name has isFocus set.
     */
    var nameList: MutableList<GroupNameModel> = mutableListOf()
    var groupJsonList: MutableList<GroupExploreJsonModel> = mutableListOf()
    var searchGroupList: MutableList<GroupExploreModel> = mutableListOf()
    /**
     * Ids of the groups already brought by the group requests. A category group whose tag id is in
     * this list is not added a second time.
     */
    var groupIdListFromGroupAPI: MutableList<String> = mutableListOf()

    /**
     * The store's category groups from the first in-store product page. The list is replaced
     * whenever that request answers.
     */
    private var productGroupList: MutableList<ProductGroupDbModel> = mutableListOf()
    private var company: CompanyDbModel? = null
    /**
     * Targets taken from the intent. combineAndDisplayGroups acts on each one once and then clears
     * it to empty.
     */
    private var productId: String = ""
    private var productTagId: String = ""
    /**
     * True between showSearchMode and hideSearchMode. While it is set, combineAndDisplayGroups
     * leaves the main list alone, typing asks for suggestions, and scrolling no longer moves the
     * name row.
     */
    private var isSearchMode = false

    private var keySearchAdapter: AdapterKeySearch? = null
    /**
     * Holds the latest single-product request. Starting a new one cancels the old, and onDestroy
     * cancels whatever is left.
     */
    private var mGetSingleProductsApiRequest: GetSingleProductsApiRequest? = null

    /**
     * Grows the cart badge to twice its size around its centre. refreshCartIcon sets the timing
     * before each run.
     */
    private val ovalAnim: Animation = ScaleAnimation(
        1f, 2f, 1f, 2f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )

    companion object {
        private const val TAG = "StoreActivity"
        // Length in milliseconds of one grow or shrink step of the cart badge.
        private const val OVAL_ANIMATE_TIME = 200

        /**
         * productId opens that product once the store is shown; productTagId scrolls to that
         * category group. Either may be empty.
         */
        fun startActivity(context: Context, company: CompanyDbModel, productId: String?, productTagId: String?) {
            val intent = Intent(context, StoreActivity::class.java)
            // Only the company id travels. The new screen looks the store up again in the global
            // company list.
            intent.putExtra("EXTRA_COMPANY_ID", company.companyId)
            // A null productId or productTagId is stored as an empty string, which means nothing
            // to open.
            intent.putExtra("EXTRA_STORE_PRODUCT_ID", productId ?: "")
            intent.putExtra("EXTRA_STORE_CATEGORY_ID", productTagId ?: "")
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dd.v("StoreActivity view model $viewModel")
        parseIntent()
        // Copied into a local so the nullable field is checked once and then used as non-null by
        // each setup step.
        val company = this.company
        if (company == null) {
            // Without a store none of the setup can run, so the screen closes before any request
            // starts.
            finish()
            return
        }
        // Makes this store the global selected one, which parseIntent also falls back on.
        MyGlobal.getInstance().selectedCompany = company
        RewardUtil.achieveReward(this, RewardUtil.REWARD_STORE_VISITED, TAG)
        initToolBar(company)
        setUpRvName()
        setUpRvMain(company)
        setUpSearch(company)
        // Called last, so the lists and their adapters are ready before any answer arrives.
        loadStore(company)
    }

    override fun onResume() {
        super.onResume()
        // No animation is requested here. In this class, only an OK result in onActivityResult
        // asks for it.
        refreshCartIcon(false)
    }

    override fun onDestroy() {
        // Cancels any single-product request still pending before the screen is torn down.
        ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest)
        super.onDestroy()
    }

    private fun parseIntent() {
        val companyId = intent.getStringExtra("EXTRA_COMPANY_ID")
        productId = intent.getStringExtra("EXTRA_STORE_PRODUCT_ID") ?: ""
        productTagId = intent.getStringExtra("EXTRA_STORE_CATEGORY_ID") ?: ""
        // The id is matched against the global company list, skipping null entries. If nothing
        // matches, or the list is null, the previously selected store is used. Only when that is
        // also null does onCreate finish.
        company = MyGlobal.getInstance().listCompany?.firstOrNull { it != null && it.companyId == companyId }
            ?: MyGlobal.getInstance().selectedCompany
    }

    private fun initToolBar(company: CompanyDbModel) {
        with(binding.toolBarMain) {
            tvActionbarTitle.text = company.name
            layoutLeftToolbar.makeVisible()
            actionBack.makeVisible()
            layoutTitleToolbar.makeVisible()
            tvActionbarTitle.makeVisible()
            tvSelectSegment.makeGone()
            // The search layout stays hidden until the search icon is tapped.
            layoutSearchToolbar.makeGone()
            layoutRightToolbar.makeVisible()
            actionChat.makeGone()
            actionSearch.makeVisible()
            actionBack.setOnClickListener { onBackPressed() }
            actionCart.setOnClickListener { openYourCart() }
            actionSearch.setOnClickListener { showSearchMode() }
        }
    }

    private fun setUpRvName() {
        // A horizontal row of group names above the main list.
        binding.rvNameGroup.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvNameGroup.adapter = nameAdapter
        nameAdapter.listener = object : OnGroupNameClickListener {
            override fun onItemClickNameGroup(position: Int) {
                focusName(position)
                // Name i is group row i + 1; row 0 is the store's slide show.
                if (position + 1 < mainAdapter.itemCount) {
                    // The scroll is posted so it runs after the current layout pass. With a slide
                    // show and two groups there are 3 rows: name 1 scrolls to row 2, but name 2
                    // would need row 3, so nothing scrolls.
                    binding.rvProductGroup.post { binding.rvProductGroup.scrollToPosition(position + 1) }
                }
            }
        }
    }

    private fun focusName(position: Int) {
        // Clears every other name, so at most one is focused. An index outside the list, such as
        // -1, leaves no name focused.
        for (i in nameList.indices) {
            nameList[i].isFocus = i == position
        }
        // The whole row is redrawn because two names change at once.
        nameAdapter.notifyDataSetChanged()
    }

    private fun setUpRvMain(company: CompanyDbModel) {
        // Gives the adapter the store, and routes every group tap back to this screen's
        // OnGroupInteractListener methods.
        mainAdapter.companyDbModel = company
        mainAdapter.listener = this
        binding.rvProductGroup.layoutManager = LinearLayoutManager(this)
        binding.rvProductGroup.adapter = mainAdapter
        binding.rvProductGroup.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The name row follows the list while the store's groups show.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isSearchMode && nameList.isNotEmpty()) {
                    val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Row r maps back to name r - 1, clamped to 0. The slide show at row 0 and an
                    // empty list (-1) both focus name 0, and row 4 focuses name 3.
                    val position = if (first - 1 < 0) 0 else first - 1
                    // Rows past the last name leave the name row where it is.
                    if (position < nameList.size) {
                        binding.rvNameGroup.scrollToPosition(position)
                        focusName(position)
                    }
                }
            }
        })
    }

    // region loading

    /**
     * The store's category groups come first, then the explore groups are paged in; the two are
     * combined once the last group page arrives.
     */
    private fun loadStore(company: CompanyDbModel) {
        // The spinner stays up until combineAndDisplayGroups hides it.
        binding.progress.root.makeVisible()
        // Only page 1 is requested. The answer comes back on the main looper, so handleMessage can
        // touch the views.
        RestfulController.getInStoreProductList(company.firstStoreId, 1, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                @Suppress("UNCHECKED_CAST")
                val list = msg.obj as? List<ProductGroupDbModel>
                productGroupList = list?.toMutableList() ?: mutableListOf()
                // Group requests start only after the category products have arrived, so
                // productGroupList is already filled when the groups are combined.
                getGroups(1, false)
            }
        })
    }

    fun getGroups(page: Int, getMore: Boolean) {
        dd.v("StoreActivity getGroups page $page getMore $getMore")
        // With no current segment, an empty id is sent.
        val segmentId = SingleTon.currentSegment?.id ?: ""
        RestfulController.getListGroupCompany(
            this, TAG, "getGroups", page, GROUP_LIMIT, segmentId, company?.companyId,
            GetGroupsHandler(this, getMore, page, Looper.getMainLooper())
        )
    }

    /**
     * Adds the category groups the group API did not already bring, then shows everything. Name i
     * stays paired with group row i + 1.
     */
    fun combineAndDisplayGroups() {
        // This is also true when rows exist but the first is not a slide show, so a slide show is
        // inserted ahead of them.
        if (groupList.isEmpty() || groupList[0].type != "slideShow") {
            // No group page came back at all; the store's slide show still heads the list.
            val slideShow = GroupExploreModel()
            slideShow.type = "slideShow"
            groupList.add(0, slideShow)
        }
        // A category group is skipped when it has no tag, when the group requests already brought
        // its id, or when it has no products. Every other one becomes a product row with its own
        // unfocused name.
        for (model in productGroupList) {
            val tag = model.tag ?: continue
            if (groupIdListFromGroupAPI.contains(tag.id)) continue
            val products = model.products
            if (products == null || products.isEmpty()) continue
            val group = GroupExploreModel()
            group.idGroupExplore = tag.id
            group.name = tag.name
            group.type = "product"
            group.productDbModels = products
            nameList.add(GroupNameModel(group.name, false))
            groupList.add(group)
        }
        // The first name starts focused, to match a list that opens at its top.
        if (nameList.isNotEmpty()) nameList[0].isFocus = true
        nameAdapter.setList(nameList)
        if (nameList.isEmpty()) binding.ctName.makeGone() else binding.ctName.makeVisible()
        // While searching, the results stay on screen. hideSearchMode puts groupList back later.
        if (!isSearchMode) mainAdapter.setList(groupList)
        binding.progress.root.makeGone()
        LorvefenTracking.trackViewItemList(this, null)

        // Both targets are cleared after use, so a later call of this method does not scroll or
        // open again.
        if (productTagId.isNotEmpty()) {
            scrollToGroup(productTagId)
            productTagId = ""
        }
        if (productId.isNotEmpty()) {
            openProductById(productId)
            productId = ""
        }
    }

    private fun scrollToGroup(groupId: String) {
        // indexOfFirst gives -1 when the group is absent, and 0 would be the slide show, so only
        // index 1 and up scroll. For example, a group at row 4 focuses name 3 and scrolls to row
        // 4. The name row itself is not scrolled here.
        val index = groupList.indexOfFirst { it.idGroupExplore == groupId }
        if (index > 0) {
            focusName(index - 1)
            binding.rvProductGroup.post { binding.rvProductGroup.scrollToPosition(index) }
        }
    }

    // endregion

    // region search

    private fun setUpSearch(company: CompanyDbModel) {
        val searchBox = binding.toolBarMain.layoutSearchToolbarInclude
        // Copied so the adapter's list is separate from the shared trending list.
        val trending = ArrayList(SingleTon.lstTrendingSearch ?: arrayListOf())
        val adapter = AdapterKeySearch(trending)
        adapter.setOnItemClick(AdapterKeySearch.OnClickItem { keySearch ->
            searchBox.edtSearchToolbar.setText(keySearch)
            searchBox.edtSearchToolbar.setSelection(keySearch.length)
            searchProducts(keySearch)
        })
        keySearchAdapter = adapter
        binding.rvSuggestions.layoutManager = LinearLayoutManager(this)
        binding.rvSuggestions.adapter = adapter

        // The search and done keys both search the trimmed text. Returning true consumes the key;
        // any other action goes on to the default handling.
        searchBox.edtSearchToolbar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                searchProducts(searchBox.edtSearchToolbar.text.toString().trim())
                true
            } else false
        }
        searchBox.btnSearchToolbar.setOnClickListener {
            searchProducts(searchBox.edtSearchToolbar.text.toString().trim())
        }
        // Clearing the box fires the watcher, which in search mode brings back the trending list.
        searchBox.ivDeleteSearch.setOnClickListener { searchBox.edtSearchToolbar.setText("") }
        searchBox.edtSearchToolbar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text set while not in search mode asks for nothing.
                if (isSearchMode) loadSuggestions(s?.toString()?.trim() ?: "")
            }
        })
        dd.v("search set up for store ${company.name}")
    }

    /**
     * Suggested keywords for the text typed; an empty box lists the trending searches. Results that an earlier
     * search showed in ct_group give way to them.
     */
    private fun loadSuggestions(query: String) {
        binding.ctGroup.makeGone()
        binding.ctSearch.makeVisible()
        binding.layoutSearchNotFound.layoutSearchNotFoundRoot.makeGone()
        binding.rvSuggestions.makeVisible()
        if (query.isEmpty()) {
            // An empty box shows the trending searches without a request. A null trending list
            // shows an empty list.
            keySearchAdapter?.refresh(SingleTon.lstTrendingSearch ?: arrayListOf())
            return
        }
        RestfulController.getListSearchKey(this, TAG, "loadSuggestions", query, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // A message that is not a SearchResults leaves the current suggestions in place.
                // Otherwise each child is shown in its string form.
                val results = msg.obj as? SearchResults ?: return
                keySearchAdapter?.refresh(results.childList.map { it.toString() })
            }
        })
    }

    private fun showSearchMode() {
        // Set before the box is cleared, so the watcher sees search mode and reacts to the cleared
        // text. loadSuggestions then runs once more below.
        isSearchMode = true
        with(binding.toolBarMain) {
            layoutTitleToolbar.makeGone()
            actionSearch.makeGone()
            layoutSearchToolbar.makeVisible()
            layoutSearchToolbarInclude.edtSearchToolbar.setText("")
            layoutSearchToolbarInclude.edtSearchToolbar.requestFocus()
            MyUtils.showSoftKeyboard(this@StoreActivity, layoutSearchToolbarInclude.edtSearchToolbar)
        }
        loadSuggestions("")
    }

    private fun hideSearchMode() {
        isSearchMode = false
        MyUtils.hideSoftKeyboard(this)
        with(binding.toolBarMain) {
            layoutSearchToolbar.makeGone()
            layoutTitleToolbar.makeVisible()
            actionSearch.makeVisible()
        }
        binding.ctSearch.makeGone()
        binding.ctGroup.makeVisible()
        // The name row returns only when there are names, as in combineAndDisplayGroups.
        binding.ctName.visibility = if (nameList.isEmpty()) View.GONE else View.VISIBLE
        // Replaces any search results with the store's groups.
        mainAdapter.setList(groupList)
    }

    private fun searchProducts(keyword: String) {
        // An empty keyword does nothing. Callers pass trimmed text, so a box holding only spaces
        // counts as empty.
        if (TextUtils.isEmpty(keyword)) return
        MyUtils.hideSoftKeyboard(this)
        binding.ctName.makeGone()
        // The handler only swaps to ct_group when something is found; "not found" shows in ct_search.
        binding.ctGroup.makeGone()
        binding.ctSearch.makeVisible()
        // Tracked before the request, so every search that starts is counted, whatever the answer.
        LorvefenTracking.trackViewSearchResult(this, keyword)
        // Asks for page 1 of the current store's matching products. The handler receives the
        // keyword along with this screen.
        RestfulController.getInStoreSearchProductList(
            keyword, company?.firstStoreId, 1,
            SearchProductListHandler(this, keyword, Looper.getMainLooper())
        )
    }

    // endregion

    override fun onBackPressed() {
        // The first back press leaves search mode and shows the groups again. Only a second back
        // press leaves the screen.
        if (isSearchMode) {
            hideSearchMode()
            return
        }
        super.onBackPressed()
    }

    // region cart and products

    fun openYourCart() {
        val actCartIntent = Intent(this, ActYourCart::class.java)
        // Request code 107 brings the cart's result back to onActivityResult.
        startActivityForResult(actCartIntent, 107)
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
    }

    private fun refreshCartIcon(isAnimation: Boolean) {
        // Reads every cart item each time, so the icon follows changes made on other screens.
        val cartItemModels: List<CartItemModel> = CartItemDao.getAll()
        binding.toolBarMain.imgCartOval.visibility = if (cartItemModels.isNotEmpty()) View.VISIBLE else View.GONE
        if (cartItemModels.isNotEmpty() && isAnimation) {
            // Four 200 ms runs in alternating directions: grow to double, shrink, grow, shrink.
            // The badge ends at normal size after 800 ms.
            ovalAnim.repeatCount = 3
            ovalAnim.repeatMode = Animation.REVERSE
            ovalAnim.duration = OVAL_ANIMATE_TIME.toLong()
            binding.toolBarMain.imgCartOval.startAnimation(ovalAnim)
        }
        binding.toolBarMain.imgCart.setImageResource(
            if (cartItemModels.isNotEmpty()) R.drawable.ic_cart_happy else R.drawable.ic_cart
        )
    }

    fun addProductToCart(product: ProductDbModel) {
        addProductToCartAtMinimum(this, product)
    }

    /**
     * This method and openCartWithProduct differ only in the response listener they pass to
     * requestSingleProduct.
     */
    private fun openProductById(id: String) {
        requestSingleProduct(id, OpenProductDetailResponseListener(this))
    }

    private fun openCartWithProduct(id: String) {
        requestSingleProduct(id, OpenCartResponseListener(this))
    }

    private fun requestSingleProduct(id: String, listener: com.android.volley.Response.Listener<com.lorvefen.choppvn.api.ApiRequestBase.MyApiResponse>) {
        // An empty id, as from a link with no value, sends nothing.
        if (TextUtils.isEmpty(id)) return
        // Any earlier request is cancelled first, so the field only ever holds the latest one.
        ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest)
        // The dialog's cancel action reads the field when it runs, so it cancels the request
        // assigned just below.
        MyDialogUtils.showProgressDialog(this, getString(R.string.msg_cho_chut_nha)) {
            ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest)
        }
        mGetSingleProductsApiRequest = GetSingleProductsApiRequest(this, id, listener, OpenStoreCategoryErrorListener)
        MyGlobal.getInstance().requestQueue.add(mGetSingleProductsApiRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Codes 102 and 107 are treated alike. Only an OK result animates the badge.
            102, 107 -> {
                refreshCartIcon(resultCode == RESULT_OK)
                if (resultCode == RESULT_OK && data != null) {
                    // Listeners run from a copy of the list, so a listener that adds or removes
                    // listeners during the call does not disturb the loop. Null entries are
                    // skipped.
                    for (listener in ArrayList(mListCartItemChangedListener)) {
                        listener?.onCartItemChanged(data)
                    }
                    // Every row is redrawn after the listeners have seen the change.
                    mainAdapter.notifyDataSetChanged()
                }
            }
            301 -> if (resultCode == RESULT_OK && data != null) {
                // The category chosen in the menu opened by onCategoryMenuClickListener. A missing
                // id becomes empty, and openCategory ignores it.
                openCategory(data.getStringExtra("CATEGORY_ID") ?: "")
            }
        }
    }

    /**
     * A category picked from the menu scrolls to its group here, or lists its products when the
     * store page has no such group.
     */
    private fun openCategory(categoryId: String) {
        if (categoryId.isEmpty()) return
        // Search is left first, so the main list shows groupList again before scrolling to a row
        // in it.
        if (isSearchMode) hideSearchMode()
        if (groupList.any { it.idGroupExplore == categoryId }) {
            scrollToGroup(categoryId)
        } else {
            val company = this.company ?: return
            ProductListSearchActivity.startActivity(
                this, company.companyId, company.name, "", ReuseCodeUtils.getCategory(categoryId), false
            )
        }
    }

    // endregion

    // region group interactions

    override fun onFeatureSlideShowClicked(position: Int, item: FeatureDbModel) {
        onFeatureClicked(item, "EXTRA_DEEP_LINK_ORIGIN_IN_STORE")
    }

    override fun onFeatureSlideClicked(position: Int, group: GroupExploreModel) {
        // A slide show item already arrives as a FeatureDbModel. Slide and grid taps wrap the
        // group's featured slide at that position instead.
        onFeatureClicked(FeatureDbModel(group.featuredSlides[position]), "EXTRA_DEEP_LINK_ORIGIN_IN_STORE")
    }

    override fun onFeatureGridClicked(position: Int, group: GroupExploreModel) {
        onFeatureClicked(FeatureDbModel(group.featuredSlides[position]), "EXTRA_DEEP_LINK_ORIGIN_IN_STORE")
    }

    override fun onCategoryMenuClickListener() {
        val company = this.company ?: return
        val intent = Intent(this, ActCategoriesMenu::class.java)
        intent.putExtra("STORE_NAME", company.name)
        intent.putExtra("STORE_ID", company.firstStoreId)
        intent.putStringArrayListExtra("CATEGORY_ALIAS", company.categoriesAlias)
        intent.putExtra("COMPANY_INDEX", company.indexInList)
        // Code 301 brings the chosen category back to onActivityResult, which passes it to
        // openCategory.
        startActivityForResult(intent, 301)
    }

    override fun onTrendingProductClicked(position: Int, group: GroupExploreModel) {
        // A position outside the group's products does nothing.
        group.productDbModels?.getOrNull(position)?.let { openProductDetail(it, "trending") }
    }

    override fun onSeeAllProductClicked(group: GroupExploreModel) {
        val company = this.company ?: return
        // The group's own id is used as the category of the full product list.
        ProductListSearchActivity.startActivity(
            this, company.companyId, company.name, "", ReuseCodeUtils.getCategory(group.idGroupExplore), false
        )
    }

    override fun onProductClicked(position: Int, item: ProductDbModel) {
        openProductDetail(item, "product")
    }

    override fun onProductSlideClicked(position: Int, group: GroupExploreModel, item: ProductDbModel) {
        openProductDetail(item, "product")
    }

    override fun onRecipeClicked(item: RecipeJsonModel) {
        openRecipe(item)
    }

    override fun onCollectionClicked(item: CollectionJsonModel) {
        openCollection(item)
    }

    /**
     * A feature's type holds a link "host::value". Store, product and content links open from
     * here; the rest go back to the main screen.
     */
    fun onFeatureClicked(featureDbModel: FeatureDbModel, origin: String) {
        dd.v("StoreActivity onFeatureClicked model $featureDbModel origin $origin")
        try {
            val deepLink = featureDbModel.type
            if (TextUtils.isEmpty(deepLink)) return
            val data = DeepLinkHelper.parseDeepLink(deepLink)
            // An empty or unparsable link does nothing.
            if (data == null || data.isEmpty()) return
            val host = data[0]
            // A link with only a host gets an empty value. For "open" and an empty host, nothing
            // happens at all.
            val value = if (data.size > 1) data[1] else ""
            when (host) {
                "open", "" -> {
                }
                "product", "products" -> openProductById(value)
                "cart", "productInCart", "checkout" -> openCartWithProduct(value)
                "storecategory" -> if (value.isNotEmpty()) openCategory(value)
                "collection", "collections" -> if (value.isNotEmpty()) {
                    // The collection is fetched first and opened only when the answer is a
                    // CollectionJsonModel; any other answer is dropped. Recipes below follow the
                    // same pattern.
                    RestfulController.getCollection(this, TAG, "onFeatureClicked", value, object : Handler(Looper.getMainLooper()) {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            (msg.obj as? CollectionJsonModel)?.let { openCollection(it) }
                        }
                    })
                }
                "recipe", "recipes" -> if (value.isNotEmpty()) {
                    RestfulController.getRecipe(this, TAG, "onFeatureClicked", value, object : Handler(Looper.getMainLooper()) {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            (msg.obj as? RecipeJsonModel)?.let { openRecipe(it) }
                        }
                    })
                }
                "video" -> if (value.isNotEmpty()) {
                    // The value is passed on as the video id.
                    val intent = Intent(this, ActPlayRecipe::class.java)
                    intent.putExtra("ID_YOUTUBE", value)
                    startActivity(intent)
                    overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
                }
                "web" -> if (value.isNotEmpty()) {
                    // The URL is copied to the clipboard as well as opened in the web view.
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Web URL", value))
                    val intent = Intent(this, ActSingleWebView::class.java)
                    intent.putExtra("EXTRA_URL", value)
                    startActivity(intent)
                }
                "flash" -> {
                    // A flash link names another store by alias. No match, or a match with the
                    // current store, leaves the screen as it is. A different store opens with
                    // nothing pending.
                    val other = MyGlobal.getInstance().listCompany?.firstOrNull { it != null && it.alias == value }
                    if (other != null && other.companyId != company?.companyId) {
                        Companion.startActivity(this, other, "", "")
                    }
                }
                "promo" -> if (value.isNotEmpty()) {
                    // The promo key is only stored here, and a toast is shown.
                    TempDataDao.setKeyDeepLinkPromo(value)
                    Toast.makeText(this, getString(R.string.applied_to_cart), Toast.LENGTH_SHORT).show()
                }
                else -> returnToMainForDeepLink(host, value)
            }
        } catch (ex: Exception) {
            // Any exception from a link is logged and dropped, so a bad feature only leaves a log
            // line.
            dd.e("StoreActivity onFeatureClicked error " + ex.message)
            ex.printStackTrace()
        }
    }

    private fun returnToMainForDeepLink(host: String, data: String) {
        val intent = Intent(this, ActMain::class.java)
        intent.putExtra("EXTRA_ORIGIN", "EXTRA_DEEP_LINK_ORIGIN_IN_STORE")
        intent.putExtra("EXTRA_HOST", host)
        intent.putExtra("EXTRA_DATA", data)
        // CLEAR_TOP with SINGLE_TOP closes the screens above an existing main screen, this store
        // included, and hands that screen the intent instead of starting a new one. The host and
        // data travel as extras.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    // endregion
}
