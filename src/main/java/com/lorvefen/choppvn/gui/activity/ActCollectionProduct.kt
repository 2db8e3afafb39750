/*
 * Shows one collection's products in a FragCollectionProduct, under a toolbar with back, cart and
 * share buttons. The collection comes from the "COLLECTION" serializable extra, or from saved
 * state, and is saved again on every onSaveInstanceState. onCreate binds the views, parses the
 * collection, builds the toolbar (whose title needs the collection) and only then adds the
 * fragment. The cart badge is rebuilt from CartItemDao on resume and when the cart screen returns,
 * and that result, merged with current cart quantities, is passed to the registered cart
 * listeners. onDeeplinkClicked routes a parsed deep link either back to ActMain or to a screen
 * opened here, sometimes after loading a product, recipe or collection.
 */
package com.lorvefen.choppvn.gui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.android.volley.Response
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiCaller
import com.lorvefen.choppvn.api.GetSingleProductsApiRequest
import com.lorvefen.choppvn.api.model.retrofit.RFBranchLinkModelBody
import com.lorvefen.choppvn.api.model.retrofit.RFBranchLinkModelResponse
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.SettingDao
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.deeplink.DeepLinkHelper
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart
import com.lorvefen.choppvn.gui.activity.in_store.StoreActivity
import com.lorvefen.choppvn.gui.customview.MyToast
import com.lorvefen.choppvn.gui.fragment.FragCollectionProduct
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.AppLogger
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyErrorHandle
import com.lorvefen.choppvn.utility.MyLog
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.ShareUtils
import com.lorvefen.choppvn.utility.Util

import java.io.Serializable
import java.util.HashMap

/**
 * onClick is overridden from ActBase, and the activity registers itself as the click listener for
 * the toolbar buttons.
 */
class ActCollectionProduct : ActBase() {
    @BindView(R.id.action_back)
    lateinit var mActionBack: FrameLayout
    @BindView(R.id.action_cart)
    lateinit var mActionCart: FrameLayout
    @BindView(R.id.tv_collection_title)
    lateinit var tvActionbarTitle: TextView
    @BindView(R.id.btn_share)
    lateinit var mBtnShare: ImageButton
    @JvmField
    @BindView(R.id.img_cart_oval)
    var mImgCartOval: ImageView? = null
    private var mFragCollectionProduct: FragCollectionProduct? = null
    /**
     * Null until parseIntent runs; later code such as initToolBar and the share method
     * dereferences it with !!.
     */
    private var collection: CollectionJsonModel? = null
    /**
     * Scales the badge from 1x to 2x about its own center (pivot 0.5 of its width and height). One
     * instance is reused: refreshCartIcon sets 3 repeats in REVERSE mode at 200 ms, so a pulse is
     * four passes (grow, shrink, grow, shrink), 800 ms in all, ending back at 1x.
     */
    private val mOvalAnim = ScaleAnimation(
        1f, 2f,
        1f, 2f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_collection_product)
        // Must run before parseIntent and initView, which touch the lateinit views.
        ButterKnife.bind(this)
        // Runs before initView, because the toolbar title is read from the collection.
        parseIntent(savedInstanceState)
        initView()
        // Built last, so the fragment gets the already parsed collection, which may still be null.
        openCollectionProductDetailScreen()
    }

    private fun openCollectionProductDetailScreen() {
        try {
            // onCreate is on the main thread, so runOnUiThread runs this block at once rather than
            // posting it.
            runOnUiThread {
                try {
                    mFragCollectionProduct =
                        FragCollectionProduct.newInstance(collection, this@ActCollectionProduct)
                    startFragment(R.id.main_fragment, mFragCollectionProduct)
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same key that parseIntent falls back to when the launch intent carries no collection.
        outState.putSerializable("COLLECTION", collection)
    }

    private fun parseIntent(savedInstanceState: Bundle?) {
        // The intent extra takes priority; the saved state is consulted only when the extra is
        // absent.
        collection = intent.getSerializableExtra("COLLECTION") as CollectionJsonModel?
        if (collection == null && savedInstanceState != null) {
            collection = savedInstanceState.get("COLLECTION") as CollectionJsonModel?
        }
        // The screen event is sent only when id, name and type are all non-empty; otherwise
        // nothing is tracked and the screen still opens.
        collection?.let { collection ->
            if (collection.id != null && collection.id.isNotEmpty()
                && collection.fields != null && collection.fields.name != null && collection.fields.name.isNotEmpty()
                && collection.fields.type != null && collection.fields.type.isNotEmpty()) {
                LorvefenTracking.screenCollection(
                    this@ActCollectionProduct,
                    collection.id!!,
                    collection.fields.name!!,
                    collection.fields.type!!
                )
            }
        }
    }

    private fun initView() {
        initToolBar()
    }

    override fun onResume() {
        super.onResume()
        // Not animated here; this only shows or hides the badge for changes made while another
        // screen was in front.
        refreshCartIcon(false)
    }

    private fun initToolBar() {
        try {
            val toolbar = findViewById<View>(R.id.toolbar_main) as Toolbar
            setSupportActionBar(toolbar)
            // Removes the toolbar's default start and end insets so the custom action views sit at
            // its edges.
            toolbar.setContentInsetsAbsolute(0, 0)
            refreshCartIcon(false)

            mActionCart.setOnClickListener(this)
            mActionBack.setOnClickListener(this)
            mBtnShare.setOnClickListener(this)
            // With a null collection this throws NullPointerException, which the catch below
            // swallows after the listeners are already set, leaving the default title.
            tvActionbarTitle.text = collection!!.fields.name
        } catch (ex: java.lang.NullPointerException) {
            ex.printStackTrace()
        }
    }

    private fun refreshCartIcon(isAnimation: Boolean) {
        // The whole cart is loaded only to test whether it has any item.
        val listProductCartDb = CartItemDao.getAll()
        if (mImgCartOval != null) {
            // Visible exactly when the cart has at least one item.
            mImgCartOval?.setVisibility(if (listProductCartDb.size > 0) View.VISIBLE else View.GONE)
            // The pulse plays only when requested and the cart is non-empty, so emptying the cart
            // just hides the badge.
            if (listProductCartDb.size > 0 && isAnimation) {
                mOvalAnim.setRepeatCount(3)
                mOvalAnim.setRepeatMode(Animation.REVERSE)
                mOvalAnim.setDuration(OVAL_ANIMATE_TIME.toLong())
                mImgCartOval?.startAnimation(mOvalAnim)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Dispatches on the view id; any other id gets only the ActBase handling from the super
        // call.
        when (v.getId()) {
            R.id.btn_share -> {
                showDialogShareToSocialNetwork()
            }
            R.id.action_back -> finish()
            R.id.action_cart -> openYourCart()
        }
    }

    internal fun openYourCart() {
        // Request code 107 routes the cart screen's result into refreshCartData through
        // onActivityResult.
        startActivityForResult(Intent(this@ActCollectionProduct, ActYourCart::class.java), 107)
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            MyLog.e("onActivityResult from actMain")
            // Any result other than RESULT_OK is ignored for every request code.
            if (resultCode != RESULT_OK) {
                return
            }
            when (requestCode) {
                // A null result intent for 107 is ignored, so neither the badge nor the listeners
                // are updated.
                107 -> if (data != null) {
                    refreshCartData(data)
                }
                102 -> if (resultCode == RESULT_OK) {
                    try {
                        // data may be null here; refreshCartData then does nothing.
                        refreshCartData(data)
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }

                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Merges the cart's current quantities into the "EXTRA_LIST_PRODUCT_ID_CHANGED" map carried by
     * the result, writes the map back into the same intent and hands that intent to every cart
     * listener. Example: result map {A=2}, cart rows A with quantity 3 and B with 1, giving {A=3,
     * B=1} in the intent. With an empty cart the intent passes through unchanged.
     */
    private fun refreshCartData(data: Intent?) {
        if (data != null) {
            try {
                // Animated, since a return from the cart screen may have changed what is in it.
                refreshCartIcon(true)
                val listProductCartDb = CartItemDao.getAll()
                var mListIdProductChanged: HashMap<String, Any?> = HashMap()
                if (listProductCartDb != null && listProductCartDb.size > 0) {
                    if (data.hasExtra("EXTRA_LIST_PRODUCT_ID_CHANGED")) {
                        mListIdProductChanged =
                            data.getSerializableExtra("EXTRA_LIST_PRODUCT_ID_CHANGED") as HashMap<String, Any?>
                    }
                    for (i in listProductCartDb.indices) {
                        val productCartDb = listProductCartDb[i]
                        productCartDb?.let {
                            // A cart row overwrites the entry for the same productId; ids in the
                            // map with no cart row keep the value the result carried.
                            mListIdProductChanged!![it.productId] = it.quantity
                        }
                    }
                    // Written back only when the map has entries, so an intent without the extra
                    // stays without it.
                    if (mListIdProductChanged.size > 0) {
                        data.putExtra(
                            "EXTRA_LIST_PRODUCT_ID_CHANGED",
                            mListIdProductChanged as Serializable?
                        )
                    }
                }
                try {
                    for (listener in mListCartItemChangedListener) {
                        // Each listener receives the same intent instance, including the merged
                        // map.
                        listener?.onCartItemChanged(data)
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }

            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Creates a share link for this collection and
     * shares it via another app.
     *
     */
    private fun showDialogShareToSocialNetwork() {
        // This needs a loaded collection. The first image URL, if there is one, goes into the link
        // body.
        val model = this@ActCollectionProduct.collection!!
        val name = model.fields.name
        val productId = model.id
        val description = model.fields.description
        val imgUrl = model.fields.images.getOrNull(0)?.url
        // Always null here; passed as is into the link body.
        val waLink: String? = null
        var referralCode: String? = null
        // The referral code is added only for a logged-in user; otherwise null goes into the body.
        if (UserProfileDao.isUserLoggedIn()) {
            val userProfile = UserProfileDao.getUserProfile()
            referralCode = userProfile!!.referralCode
        }

        // Link body of type "collection" carrying the collection's id, name, description and first
        // image URL.
        val modelBody = RFBranchLinkModelBody(
            "collection", productId,
            "More Options", name, description, imgUrl, waLink, referralCode
        )

        // The Handler is created on the main thread without an explicit Looper, so its callback
        // runs on the main thread.
        RestfulController.postBranchLink(this, TAG, "shareToSocialNetwork", modelBody,
            Handler(Handler.Callback { msg ->
                if (msg.obj == null) {
                    return@Callback false
                }
                val response: RFBranchLinkModelResponse = msg.obj as RFBranchLinkModelResponse
                var message: String = getString(R.string.referral_collection_sms)
                // The string's placeholders are filled in order with the collection name and the
                // link url from the response.
                message = String.format(
                    message, name,
                    response.url
                )
                ShareUtils.shareViaOtherApp(
                    this@ActCollectionProduct, message
                )
                true
            })
        )
    }

    /**
     * DeepLinkHelper splits the link into a host at index 0 and an optional payload at index 1,
     * empty when absent. Example: a parse result of ["product", "123"] calls
     * openProductDetailFromDeepLink("123", origin). Some hosts act even with no payload; most
     * guard with data.size > 1 and otherwise do nothing.
     */
    fun onDeeplinkClicked(deeplink: String, origin: String) {
        try {
            // An empty link, or one that parses to no parts, is ignored.
            if (TextUtils.isEmpty(deeplink)) return
            val data = DeepLinkHelper.parseDeepLink(deeplink)
            if (data.isEmpty()) return
            val host = data[0]
            val deepLinkData = if (data.size > 1) data[1] else ""
            AppLogger.v("data size " + data.size + " host " + host + " deepLinkData " + deepLinkData)

            try {
                // Hosts are matched exactly and case-sensitively.
                when (host) {
                    "account", "orders", "stores",
                    "referral", "redeem-rice-random",
                    "profile", "accountProducts",
                    "menu", "redeem-rice",
                    "favorite" -> {
                        // These hosts are handed to ActMain, with an empty payload when the link
                        // had none.
                        finishAndReturnMainActivityDataForDeepLink(
                            "EXTRA_DEEP_LINK_ORIGIN_IN_STORE", host, deepLinkData
                        )
                    }
                    "video" -> if (data.size > 1) openVideoFromDeepLink(deepLinkData, origin)
                    "promo" -> if (data.size > 1) {
                        // The promo code is only stored and acknowledged with a toast; no screen
                        // is opened.
                        TempDataDao.setKeyDeepLinkPromo(deepLinkData)
                        Toast.makeText(
                            this,
                            resources.getString(R.string.applied_to_cart),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    "search", "keyword" -> if (data.size > 1) finishAndReturnMainActivityDataForDeepLink(
                        "EXTRA_DEEP_LINK_ORIGIN_IN_STORE", host, deepLinkData
                    )
                    "storecategory" -> if (data.size > 1) finishAndReturnMainActivityDataForDeepLink(
                        "EXTRA_DEEP_LINK_ORIGIN_IN_STORE", host, deepLinkData
                    )
                    "group" -> if (data.size > 1) finishAndReturnMainActivityDataForDeepLink(
                        "EXTRA_DEEP_LINK_ORIGIN_IN_STORE", host, deepLinkData
                    )
                    "order" -> if (data.size > 1) finishAndReturnMainActivityDataForDeepLink(
                        "EXTRA_DEEP_LINK_ORIGIN_IN_STORE", host, deepLinkData
                    )
                    "category", "categories" -> finishAndReturnMainActivityDataForDeepLink(
                        "EXTRA_DEEP_LINK_ORIGIN_IN_STORE", host, deepLinkData
                    )
                    "recipe", "recipes" -> if (data.size > 1) openRecipeFromDeepLink(
                        deepLinkData,
                        origin
                    )
                    "product", "products" -> if (data.size > 1) openProductDetailFromDeepLink(
                        deepLinkData,
                        origin
                    )
                    "collection", "collections" -> if (data.size > 1) openCollectionFromDeepLink(
                        deepLinkData,
                        origin
                    )
                    "flash" -> if (data.size > 1) openStoreFromDeepLink(
                        deepLinkData,
                        false,
                        origin
                    )
                    "cart", "productInCart", "checkout" -> if (data.size > 1) openCartFromDeepLink(
                        data[1]
                    )
                    "web" -> if (data.size > 1) {
                        // Wrapped in an intent because openSingleWebAct reads the URL from its
                        // "EXTRA_URL" extra.
                        val intent = Intent()
                        intent.putExtra("EXTRA_URL", data[1])
                        openSingleWebAct(intent, origin)
                    }
                    "open", "" -> {
                    }
                    else -> {
                    }
                }
            } catch (ex: java.lang.Exception) {
                // Errors raised while handling a host are logged and swallowed, so a bad link does
                // not close the screen.
                AppLogger.e("onFeatureClicked inside Error msg" + ex.message + " error " + ex)
                ex.printStackTrace()
            }

        } catch (ex: java.lang.Exception) {
            AppLogger.e("onFeatureClicked outside Error msg" + ex.message + " error " + ex)
            ex.printStackTrace()
        }
    }


    /**
     * Because of CLEAR_TOP with SINGLE_TOP, when an ActMain is already in the task, the activities
     * above it, this one included, are cleared and that ActMain receives the intent through
     * onNewIntent instead of a new instance being created. Every caller passes
     * "EXTRA_DEEP_LINK_ORIGIN_IN_STORE" as the origin.
     */
    private fun finishAndReturnMainActivityDataForDeepLink(origin: String, host: String, data: String) {
        val intent = Intent(this@ActCollectionProduct, ActMain::class.java)
        intent.putExtra("EXTRA_ORIGIN", origin)
        intent.putExtra("EXTRA_HOST", host)
        intent.putExtra("EXTRA_DATA", data)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * With a null intent the web screen opens without a URL and the clipboard is left untouched.
     */
    private fun openSingleWebAct(intent: Intent?, deeplinkOrigin: String) {
        try {
            val singleWebAct = Intent(this@ActCollectionProduct, ActSingleWebView::class.java)
            if (intent != null) {
                val url = intent.getStringExtra("EXTRA_URL")

                // The URL is also put on the clipboard before the web screen opens.
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Web URL", url)
                clipboard.setPrimaryClip(clip)

                singleWebAct.putExtra("EXTRA_URL", url)
            }
            startActivity(singleWebAct)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Shared by the product and cart deep-link paths; holding the latest request lets a new
     * request or a dialog cancel drop it.
     */
    private var mGetSingleProductsApiRequest: GetSingleProductsApiRequest? = null
    private fun openProductDetailFromDeepLink(productId: String, deeplinkOrigin: String) {
        AppLogger.v("openProductDetail from productId $productId")
        try {
            if (TextUtils.isEmpty(productId)) return

            //find database local first
            val productDbModel: ProductDbModel? = searchProductInCachedData(productId)
            if (productDbModel != null) {
                openProductDetail(productDbModel, "product")
                return
            }

            //request the single product from the api
            ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest)

            //show progress dialog with cancel option
            MyDialogUtils.showProgressDialog(this, getString(R.string.msg_cho_chut_nha), object : DialogInterface.OnCancelListener {
                override fun onCancel(dialog: DialogInterface) {
                    ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest)
                }
            })
            mGetSingleProductsApiRequest = GetSingleProductsApiRequest(
                this@ActCollectionProduct,
                productId,
                Response.Listener { response ->
                    AppLogger.v("GetSingleProductsApiRequest done from UI: response: " + response.data)
                    try {
                        // A null or differently typed payload yields null here and gets the
                        // not-available toast. The dismiss after the try closes the dialog.
                        val productDbModel = response.data as? ProductDbModel
                        runOnUiThread {

                            if (productDbModel != null && !TextUtils.isEmpty(productDbModel.productId)) {
                                try {
                                    // Dismissed before opening the detail screen; the call after
                                    // the try dismisses again in every case.
                                    MyDialogUtils.dismissProgressDialog()

                                    //open product detail
                                    openProductDetail(productDbModel, "product")

                                } catch (ex: java.lang.Exception) {
                                    ex.printStackTrace()
                                }

                            } else {
                                // A missing product or one with an empty productId counts as
                                // unavailable.
                                val message = getString(R.string.msg_product_not_available)
                                MyToast.showToast(this@ActCollectionProduct, message)
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                    MyDialogUtils.dismissProgressDialog()
                },
                Response.ErrorListener { error ->

                    LorvefenTracking.trackServerError(this@ActCollectionProduct,
                        Util.getIdUser(),
                        getString(R.string.error_get_single_products),
                        "ActMain.this",
                        "parseDeepLinkForProduct"
                    )
                    MyDialogUtils.dismissProgressDialog()
                    MyLog.e("GetSingleProductsApiRequest error: $error")
                    MyErrorHandle.handleVolleyError(error, this@ActCollectionProduct)
                })

            // The request runs on the app-wide Volley queue; one of the two listeners above fires
            // when it finishes.
            MyGlobal.getInstance().requestQueue.add(mGetSingleProductsApiRequest)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Fetches the recipe by id and opens it on the main looper; an empty id or a null response
     * object does nothing.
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
                    if (msg.obj == null) {
                        return
                    }
                    val recipe = msg.obj as RecipeJsonModel
                    openRecipe(recipe)
                }
            }
        )
    }

    /**
     * Same pattern as the recipe path, but the loaded collection is passed to openCollection.
     */
    private fun openCollectionFromDeepLink(collectionId: String, deeplinkOrigin: String) {
        AppLogger.v("parseDeeplinkForCollection, collectionId $collectionId origin $deeplinkOrigin")
        if (TextUtils.isEmpty(collectionId)) return
        RestfulController.getCollection(
            this,
            TAG,
            "parseDeepLinkForCollection",
            collectionId,
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.obj == null) {
                        return
                    }
                    val collection = msg.obj as CollectionJsonModel
                    openCollection(collection)
                }
            }
        )
    }

    /**
     * The payload is passed unchanged as the "ID_YOUTUBE" extra.
     */
    private fun openVideoFromDeepLink(youtubeId: String, deeplinkOrigin: String) {
        val intent = Intent(this@ActCollectionProduct, ActPlayRecipe::class.java)
        intent.putExtra("ID_YOUTUBE", youtubeId)
        startActivity(intent)
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
    }

    /**
     * Looks only in the cached company list for an exact alias match; with no cached list or no
     * match nothing opens and no network lookup is made.
     */
    private fun openStoreFromDeepLink(storeAlias: String, isFromSearch: Boolean, deeplinkOrigin: String) {
        AppLogger.v("openStoreFromDeepLink storeAlias $storeAlias")
        try {
            //find in cache data
            val listCompany = MyGlobal.getInstance().listCompany
            if (listCompany != null && listCompany.size > 0) {
                for (i in listCompany.indices) {
                    val companyDbModel = listCompany[i]
                    if (companyDbModel != null && storeAlias == companyDbModel.alias) {
                        //open store activity
                        StoreActivity.startActivity(
                            this@ActCollectionProduct,
                            companyDbModel,
                            "",
                            ""
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A cached product only opens its detail screen; otherwise the product is fetched, added to
     * the cart and the cart screen opened.
     */
    private fun openCartFromDeepLink(productId: String) {
        try {
            if (TextUtils.isEmpty(productId)) return

            //find database local first
            val productDbModel: ProductDbModel? = searchProductInCachedData(productId)
            if (productDbModel != null) {
                openProductDetail(productDbModel, "product")
                return
            }

            //Req api get single product and add to cart
            ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest)

            //show progress dialog with cancel option
            MyDialogUtils.showProgressDialog(this, getString(R.string.msg_cho_chut_nha), object : DialogInterface.OnCancelListener {
                override fun onCancel(dialog: DialogInterface) {
                    ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest)
                }
            })
            mGetSingleProductsApiRequest = GetSingleProductsApiRequest(
                this@ActCollectionProduct,
                productId,
                Response.Listener { response ->
                    MyLog.d("GetSingleProductsApiRequest done from UI: response: " + response.data)
                    try {
                        val productDbModel = response.data as? ProductDbModel
                        runOnUiThread {

                            if (productDbModel != null && !TextUtils.isEmpty(productDbModel.productId)) {
                                try {
                                    //add cart
                                    addProductToCart(productDbModel)

                                    //open cart
                                    openYourCart()

                                } catch (ex: java.lang.Exception) {
                                    ex.printStackTrace()
                                }

                            } else {
                                val message = getString(R.string.msg_product_not_available)
                                MyToast.showToast(this@ActCollectionProduct, message)
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                    MyDialogUtils.dismissProgressDialog()
                },
                Response.ErrorListener { error ->

                    LorvefenTracking.trackServerError(this@ActCollectionProduct,
                        Util.getIdUser(),
                        getString(R.string.error_get_single_products),
                        "ActMain.this",
                        "parseDeepLinkForProduct"
                    )
                    MyDialogUtils.dismissProgressDialog()
                    MyLog.e("GetSingleProductsApiRequest error: $error")
                    MyErrorHandle.handleVolleyError(error, this@ActCollectionProduct)
                })

            MyGlobal.getInstance().requestQueue.add(mGetSingleProductsApiRequest)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Enforces the single-store rule only when settings exist and allowMultipleStore is false: if
     * the cart is non-empty and its first row's storeId differs from the product's
     * storeSelectingId, a dialog is shown and nothing is saved. Example: first cart row in store
     * "S1", product selecting "S2", so the dialog shows and the method returns. Only the first row
     * is compared.
     */
    internal fun addProductToCart(mProductDbModel: ProductDbModel) {
        try {
            val settingModel = SettingDao.getSettingModel()
            if (settingModel == null || settingModel.allowMultipleStore) {

            } else {
                val listProductCartDb = CartItemDao.getAll()
                if (listProductCartDb.size > 0) {
                    val firstProduct = listProductCartDb.get(0)
                    if (firstProduct.storeId != mProductDbModel.storeSelectingId) {
                        val msg = getString(R.string.msg_support_mutil_store)
                        val title = getString(R.string.dialog_title)
                        MyDialogUtils.showConfirmMessageOneButton(
                            this@ActCollectionProduct, title, msg, null, null
                        )
                        return
                    }
                }
            }

            // The store name is resolved from the product's selected store id before the cart row
            // is built.
            mProductDbModel.storeName = ReuseCodeUtils.getStoreName(mProductDbModel.storeSelectingId)

            //save product to yours cart database
            val productCartDb = CartItemModel(mProductDbModel)
            // The new row starts at the product's minimum; for a minimum of 2, both the cart row
            // and quantityFromCart become 2.
            productCartDb.quantity = mProductDbModel.minimum

            //use the quick link image as the cart thumbnail
            if (!TextUtils.isEmpty(mProductDbModel.quickLink)) {
                productCartDb.thumbnail = mProductDbModel.quickLink
            }
            // The cart row is saved before the product record is updated.
            productCartDb.save()
            // Keeps the product record's quantityFromCart equal to the quantity just saved in the
            // cart row.
            mProductDbModel.quantityFromCart = mProductDbModel.minimum
            mProductDbModel.save()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    companion object {
        /**
         * Passed to RestfulController with each request made here.
         */
        private const val TAG: String = "ActCollectionProduct"
        /**
         * Milliseconds per pass of the badge pulse; four passes make 800 ms.
         */
        private const val OVAL_ANIMATE_TIME = 200
    }
}
