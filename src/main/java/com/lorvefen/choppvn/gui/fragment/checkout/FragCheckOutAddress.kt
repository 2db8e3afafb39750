/*
 * Collects the recipient and delivery address for one checkout step and turns them into the
 * order's destination. It fills the city list from the SingleTon cache or LocationDAO, keeping
 * only published cities, and keeps the district and ward lists in step with their spinners by
 * position. When the user taps Next, onNextClicked validates the fields and may ask the server to
 * check a changed phone number. It then saves the street values, looks up the typed street through
 * GetAddressApiRequest, and lets the user pick a candidate in ActSelectAddress. The picked
 * candidate, or none if the lookup failed, goes to gotoNextScreen, which fills RecipientModel and
 * DestinationModel on the checkout activity, saves everything through saveCheckoutInfo and moves
 * the pager to item 1. The out-of-stock choice is kept in SingleTon.positionSelected, where -1 or
 * less means nothing is chosen yet.
 */
package com.lorvefen.choppvn.gui.fragment.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.android.volley.Response
import com.android.volley.ServerError
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiCaller
import com.lorvefen.choppvn.api.ApiRequestBase.MyApiResponse
import com.lorvefen.choppvn.api.GetAddressApiRequest
import com.lorvefen.choppvn.api.GetAddressApiRequest.LocationReturnData
import com.lorvefen.choppvn.api.PostValidatePhoneApiRequest
import com.lorvefen.choppvn.api.model.GeoLocationParam
import com.lorvefen.choppvn.app.MainApplication
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.LocationDAO
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.gui.activity.ActSelectAddress
import com.lorvefen.choppvn.gui.activity.ActShowOptionOutOfStock
import com.lorvefen.choppvn.gui.activity.checkout.ActCheckOut
import com.lorvefen.choppvn.gui.adapter.AdapterCitySpinner
import com.lorvefen.choppvn.gui.adapter.AdapterDistrictSpinner
import com.lorvefen.choppvn.gui.adapter.AdapterWardSpinner
import com.lorvefen.choppvn.model.CheckoutSavedObject
import com.lorvefen.choppvn.model.CityModel
import com.lorvefen.choppvn.model.DestinationModel
import com.lorvefen.choppvn.model.DistrictModel
import com.lorvefen.choppvn.model.OrderModel
import com.lorvefen.choppvn.model.RecipientModel
import com.lorvefen.choppvn.model.WardModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyErrorHandle
import com.lorvefen.choppvn.utility.MyLog
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.google.gson.reflect.TypeToken

import java.io.Serializable

import org.json.JSONObject
import com.lorvefen.choppvn.constant.Constant

class FragCheckOutAddress : FragCheckOutBase() {

    private var mEdtNote: EditText? = null
    var mTvCity: TextView? = null
    private var mEdtStreetName: EditText? = null
    private var mEdtNumber: EditText? = null
    var mTvDistrict: TextView? = null
    /**
     * Plain string copies of the street number, street name, district, city and note, refreshed
     * from the views by validateInput, saveCheckoutInfo and the text watcher; callApiGetAddress
     * builds its search term from the first two.
     */
    var mNumberStreet: String? = null
    var mNameStreet: String? = null
    var mDistrict: String? = null
    var mCity: String? = null
    var mNote: String? = null
    private var mDestinationModel: DestinationModel? = null
    /**
     * Set by the ward spinner's first selection callback; loadSavedInfo clears mIsDistrictInited
     * just before it selects a district in code.
     */
    var mIsDistrictInited = false
    var mIsWardInited = false
    /**
     * Phone number first put into the phone field by fillUserProfileInfo; validatePhoneNumber
     * skips the server check when the typed number still equals it.
     */
    private var mInitValuePhone: String? = null
    var mRecipientPhone: String? = null
    var mGeoLocationParam: GeoLocationParam? = null
    private var mPostValidatePhoneApiRequest: PostValidatePhoneApiRequest? = null
    var mRecipientFirstName: String? = null
    var mRecipientLastName: String? = null
    private var mProgressBarCity: ProgressBar? = null
    private var mProgressBarDistrict: ProgressBar? = null
    private var mProgressBarWard: ProgressBar? = null
    var mAdapterCitySpinner: AdapterCitySpinner? = null
    var mAdapterDistrictSpinner: AdapterDistrictSpinner? = null
    var mAdapterWardSpinner: AdapterWardSpinner? = null
    private var mSpCity: Spinner? = null
    var mSpDistrict: Spinner? = null
    var mSpWard: Spinner? = null
    var mWard: String? = null
    /**
     * While true, picks on the ward spinner leave mWard unchanged.
     */
    private var mIsWardBlocked = false
    /**
     * Text form of the address built by gotoNextScreen as "number street, ward, district, city",
     * leaving out empty parts.
     */
    @JvmField
    var mCompletedAddress: String? = null
    private var mLayoutRootNote: ViewGroup? = null
    private var mIsKeyBoardShown = false
    /**
     * Backing lists for the three spinners; code reads entries with the spinner's
     * selectedItemPosition, so list order must match the adapter order.
     */
    private val mListCityModels: ArrayList<CityModel> = ArrayList()
    val mListDistrictModels: ArrayList<DistrictModel> = ArrayList()
    val mListWardModels: ArrayList<WardModel> = ArrayList()
    @JvmField
    var mDistrictSelected: DistrictModel? = null
    private var mGetAddressApiRequest: GetAddressApiRequest? = null
    /**
     * Geocoding candidates from the last address lookup, handed to ActSelectAddress as a
     * Serializable extra.
     */
    var mLocationReturnDatas: ArrayList<LocationReturnData> = ArrayList()
    @JvmField
    var mLocationReturnDataSaved: LocationReturnData? = null
    @JvmField
    @BindView(R.id.edt_first_name)
    var mEdtFirstName: EditText? = null
    @JvmField
    @BindView(R.id.edt_last_name)
    var mEdtLastName: EditText? = null
    @JvmField
    @BindView(R.id.edt_phone_number)
    var mEdtPhoneNumber: EditText? = null
    @JvmField
    @BindView(R.id.tv_outofstock)
    var tvOutOfStock: TextView? = null
    @JvmField
    @BindView(R.id.layout_outofstock)
    var layoutOutofstock: LinearLayout? = null
    @JvmField
    @BindView(R.id.layout_main_data)
    var mLayoutMainData: ScrollView? = null
    @JvmField
    @BindView(R.id.progress_bar)
    var mProgressBar: ProgressBar? = null
    /**
     * Display language from TempDataDao; "vi" selects the vi label of an out-of-stock option, and
     * any other value, null included, selects en.
     */
    private var locale: String? = null

    fun getMDestinationModel(): DestinationModel? {
        return mDestinationModel
    }

    fun setMDestinationModel(mDest: DestinationModel?) {
        mDestinationModel = mDest
    }

    /**
     * ButterKnife has to bind before initView, because initView reads the bound out-of-stock views
     * with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_checkout_address, container, false)
        ButterKnife.bind(this, view)
        initView(view)
        initData()
        return view
    }

    /**
     * Shows the full-screen progress bar and hides the form, then hands the loading work to
     * InitDataRunnable on the main executor.
     */
    fun initData() {
        mProgressBar!!.visibility = View.VISIBLE
        mLayoutMainData!!.visibility = View.GONE

        MainApplication.mainExecutor.execute(InitDataRunnable(this))
        locale = TempDataDao.getDisplayLanguage()
    }

    /**
     * Gives the label of the chosen out-of-stock option in the current locale, for example
     * positionSelected 2 with locale "vi" gives oosOptionModels[2].vi. It gives "" when nothing is
     * chosen, the list is null or the label is null.
     */
    private fun getOosOption(): String {
        println("oosOptionModels size " + SingleTon.oosOptionModels?.size)
        if (SingleTon.positionSelected > -1) {
            if (locale == "vi") {
                // The elvis return makes the method give "" when the list or the label is null.
                return SingleTon.oosOptionModels?.get(SingleTon.positionSelected)?.vi ?: return ""
            } else {
                return SingleTon.oosOptionModels?.get(SingleTon.positionSelected)?.en ?: return ""
            }
        }
        return ""
    }

    /**
     * All setup runs inside one try that catches only NullPointerException, so one missing view
     * skips every step after it.
     */
    private fun initView(v: View) {
        try {
            // The label and black color are filled in only when an option was chosen earlier, so
            // the field keeps its layout default on a first visit.
            if (SingleTon.oosOptionModels != null && (SingleTon.oosOptionModels?.size ?: 0) > 0 && SingleTon.positionSelected > -1) {
                tvOutOfStock!!.text = getOosOption()
                tvOutOfStock!!.setTextColor(context?.resources?.getColor(R.color.black) ?: Color.BLACK)
            }

            tvOutOfStock!!.setOnClickListener(this)
            layoutOutofstock!!.setOnClickListener(this)

            val tvCity = v.findViewById<View>(R.id.tv_city) as TextView
            mTvCity = tvCity

            //district
            mTvDistrict = v.findViewById<View>(R.id.tv_district) as TextView
            mTvDistrict!!.setOnEditorActionListener(mOnEditorActionListener)
            mTvDistrict!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // An empty-string error marks a blank district and null clears the mark; the
                // message is empty on purpose, so only the error icon appears.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (TextUtils.isEmpty(mTvDistrict!!.text.toString().trim { it <= ' ' })) {
                        mTvDistrict!!.error = ""
                    } else {
                        mTvDistrict!!.error = null
                    }
                }
                override fun afterTextChanged(s: Editable) {}
            })

            //street number
            mEdtNumber = v.findViewById<View>(R.id.edt_number) as EditText

            //street name
            mEdtStreetName = v.findViewById<View>(R.id.edt_street_name) as EditText
            mEdtNote = v.findViewById<View>(R.id.edt_note) as EditText
            mEdtNumber!!.addTextChangedListener(mAddressWatcher)
            mEdtStreetName!!.addTextChangedListener(mAddressWatcher)
            mEdtNote!!.setOnEditorActionListener(mOnEditorActionListener)
            mProgressBarCity = v.findViewById<View>(R.id.progressbar_city) as ProgressBar
            mProgressBarDistrict = v.findViewById<View>(R.id.progressbar_district) as ProgressBar
            mProgressBarWard = v.findViewById<View>(R.id.progressbar_ward) as ProgressBar
            mSpCity = v.findViewById<View>(R.id.sp_city) as Spinner
            mSpCity!!.prompt = getString(R.string.city)
            mSpDistrict = v.findViewById<View>(R.id.sp_district) as Spinner
            mSpDistrict!!.prompt = getString(R.string.district)
            mSpWard = v.findViewById<View>(R.id.sp_ward) as Spinner
            mSpWard!!.prompt = getString(R.string.ward)
            initWardSpinner()
            initCitySpinner()
            initDistrictSpinner()

            //on click
            (v.findViewById<View>(R.id.layout_city) as LinearLayout).setOnClickListener(this)
            (v.findViewById<View>(R.id.layout_district) as LinearLayout).setOnClickListener(this)
            (v.findViewById<View>(R.id.layout_street_name) as LinearLayout).setOnClickListener(this)
            (v.findViewById<View>(R.id.layout_ward) as LinearLayout).setOnClickListener(this)
            (v.findViewById<View>(R.id.layout_number) as LinearLayout).setOnClickListener(this)
            (v.findViewById<View>(R.id.layout_special_note) as LinearLayout).setOnClickListener(this)
            val activityRootView = v.findViewById<View>(R.id.layout_root)
            // Treats the soft keyboard as shown when the window root is taller than this layout by
            // more than the keyboard_height dimension. For example, root 2000 px and layout 1200
            // px give a difference of 800, which counts as shown if the dimension is under 800.
            activityRootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        val heightDiff = activityRootView.rootView.height - activityRootView.height
                        if (heightDiff > resources.getDimension(R.dimen.keyboard_height)) {
                            mIsKeyBoardShown = true
                        } else if (mIsKeyBoardShown) {
                            mIsKeyBoardShown = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            // The note container takes clicks through onClick as well, but onClick has no branch
            // for its id apart from the base class handling.
            mLayoutRootNote = v.findViewById<View>(R.id.layout_root_note) as ViewGroup
            mLayoutRootNote!!.setOnClickListener(this)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Everything after the first "\n" of the saved note is restored, with the note_tail text
     * removed. A non-null note without that marker leaves the field unchanged.
     */
    fun loadSavedInfo() {
        // Each saved value comes from the checkout activity; an exception anywhere stops the rest
        // of the restore and is only printed.
        try {
            mEdtNumber!!.setText(mActCheckout!!.savedStreetNumber)
            mEdtStreetName!!.setText(mActCheckout!!.savedStreetName)
            if (mActCheckout!!.savedSpecialNote != null) {
                val savedNotes = mActCheckout!!.savedSpecialNote.split("\n", limit = 2).toTypedArray()
                if (savedNotes.size > 1) {
                    val note = savedNotes[1]
                    mEdtNote!!.setText(note.replace(getString(R.string.note_tail), "").trim { it <= ' ' })
                }
            } else {
                mEdtNote!!.setText("")
            }
            // Picks the saved district 200 ms later by comparing trimmed names. It works only if
            // mListDistrictModels holds that district by then; with no match, or a blank saved
            // name, the spinner stays where it is.
            mSpDistrict!!.postDelayed({
                for (i in 0 until mListDistrictModels.size) {
                    if (!TextUtils.isEmpty(mActCheckout!!.savedDistrictName) && mActCheckout!!.savedDistrictName.trim { it <= ' ' } == mListDistrictModels[i].name.trim { it <= ' ' }) {
                        // The init flag is cleared right before the animated setSelection, and
                        // DistrictSpinnerListener receives this fragment, so it can read the flag.
                        mIsDistrictInited = false
                        mSpDistrict!!.setSelection(i, true)
                        break
                    }
                }
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires the city spinner to mListCityModels; loadCityData calls notifyDataSetChanged on this
     * adapter after the list is filled.
     */
    private fun initCitySpinner() {
        try {
            mAdapterCitySpinner = AdapterCitySpinner(activity, mListCityModels)
            mSpCity!!.adapter = mAdapterCitySpinner
            mSpCity!!.onItemSelectedListener = CitySpinnerListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initDistrictSpinner() {
        try {
            mAdapterDistrictSpinner = AdapterDistrictSpinner(activity, mListDistrictModels)
            mSpDistrict!!.adapter = mAdapterDistrictSpinner
            mSpDistrict!!.onItemSelectedListener = DistrictSpinnerListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initWardSpinner() {
        try {
            // Unlike the other two adapters, this one needs a non-null activity; if it is null the
            // exception is caught and the ward spinner gets no adapter.
            mAdapterWardSpinner = AdapterWardSpinner(activity!!, mListWardModels)
            mSpWard!!.adapter = mAdapterWardSpinner
            mSpWard!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Records the chosen ward's name unless wards are blocked, and marks the ward
                // spinner initialised on its first callback.
                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    try {
                        val model = mAdapterWardSpinner!!.getItem(position)
                        if (model != null) {
                            if (!mIsWardBlocked) {
                                mWard = model.name
                            }
                        }
                        if (!mIsWardInited) {
                            mIsWardInited = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses SingleTon.cityModels when it holds at least one entry and otherwise reads cities from
     * LocationDAO, keeping only published ones in both cases. The result is appended without
     * clearing, so calling it a second time adds the cities again.
     */
    fun getListCity() {
        val listTemp: MutableList<CityModel> = ArrayList()
        if (SingleTon.cityModels != null && (SingleTon.cityModels?.size ?: 0) > 0) {
            for (model in SingleTon.cityModels!!) {
                if (model.published) {
                    listTemp.add(model)
                }
            }
            mListCityModels.addAll(listTemp)
        } else {
            for (model in LocationDAO.getListCityModel(mActivity)) {
                if (model.published) {
                    listTemp.add(model)
                }
            }
            mListCityModels.addAll(listTemp)
        }
    }

    /**
     * Called once city data is ready; it refreshes the city adapter and hides the loading
     * indicators of all three spinners.
     */
    fun loadCityData() {
        mAdapterCitySpinner!!.notifyDataSetChanged()
        mProgressBarCity!!.visibility = View.GONE
        mProgressBarDistrict!!.visibility = View.GONE
        mProgressBarWard!!.visibility = View.GONE
    }

    /**
     * The labelled row layouts forward taps to their spinner or to their edit field, which gives
     * each field a larger touch target. Both out-of-stock views open the option picker.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        MyUtils.handleClickBlock(v)
        when (v.id) {
            R.id.layout_city -> mSpCity!!.performClick()
            R.id.tv_outofstock,
            R.id.layout_outofstock -> onRequestProductDone()
            R.id.layout_district -> mSpDistrict!!.performClick()
            R.id.layout_ward -> mSpWard!!.performClick()
            R.id.layout_number -> openKeyBoardForEditText(mEdtNumber)
            R.id.layout_street_name -> openKeyBoardForEditText(mEdtStreetName)
            R.id.layout_special_note -> openKeyBoardForEditText(mEdtNote)
        }
    }

    /**
     * Passes the locale under "LOCATE"; the index the user picks comes back under REQUEST_OOS in
     * onActivityResult.
     */
    private fun onRequestProductDone() {
        val intent = Intent(mActivity, ActShowOptionOutOfStock::class.java).apply {
            putExtra("LOCATE", locale)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivityForResult(intent, REQUEST_OOS)
    }

    private fun openKeyBoardForEditText(edtext: EditText?) {
        try {
            edtext!!.requestFocus()
            // Puts the cursor before the last character, for example at 2 for "12A", or at 0 when
            // the field is empty.
            edtext.setSelection(if (edtext.length() > 0) edtext.length() - 1 else 0)
            // The keyboard is asked for 200 ms after requestFocus; if the fragment is detached by
            // then, activity!! throws inside the posted runnable, outside the try.
            edtext.postDelayed(object : Runnable {
                override fun run() {
                    val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(edtext, 0)
                }
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs mNumberStreet and mNameStreet set by validateInput first; the search term joins them
     * as "12, Main St". A previous lookup is cancelled and old candidates are cleared, and
     * cancelling the progress dialog cancels this request. A response counts as success only when
     * parseResponse finds at least one candidate.
     */
    private fun callApiGetAddress() {
        MyLog.d("callApiGetAddress")
        val searchTerm = StringBuilder().apply {
            append(mNumberStreet)
            append(", ")
            append(mNameStreet)
        }.toString()
        MyLog.d("callApiGetAddress sent request to server")
        cancelGetAddressApi()
        mLocationReturnDatas.clear()
        MyDialogUtils.showProgressDialog(activity, getString(R.string.msg_cho_chut_nha)) {
            ApiCaller.cancelApiRequest(
                    mGetAddressApiRequest)
        }
        mGetAddressApiRequest = GetAddressApiRequest(searchTerm, activity,
                { response ->
                    mLocationReturnDatas.clear()
                    MyLog.d("GetAddressFactualApiRequest done from UI: response: " + response.data)
                    val listReturnData = parseResponse(response)
                    val isSuccess = if (listReturnData != null && listReturnData.size > 0) {
                        mLocationReturnDatas.addAll(listReturnData)
                        dd.v("onResponse: $mLocationReturnDatas")
                        true
                    } else {
                        false
                    }
                    onGetAddressApiDone(isSuccess)
                }
        ) { error ->
            MyLog.e("GetAddressFactualApiRequest error: $error")
            onGetAddressApiDone(false)
        }
        MyGlobal.getInstance().requestQueue.add(mGetAddressApiRequest)
    }

    /**
     * Reads the "candidates" array from the response body and maps it with Gson into
     * LocationReturnData objects. It returns null when the array is missing or empty or when
     * parsing throws, and callers treat null as a failed lookup.
     */
    private fun parseResponse(response: MyApiResponse): ArrayList<LocationReturnData>? {
        try {
            val jsonObj = JSONObject(response.data.toString())
            dd.v("parseResponse: $jsonObj")
            val jsonArr = jsonObj.optJSONArray("candidates")
            if (jsonArr != null) {
                val listReturnData = MyGlobal.getGson().fromJson<ArrayList<LocationReturnData>>(jsonArr.toString(), object : TypeToken<ArrayList<LocationReturnData>>() {}.type)
                dd.v("parseResponse: $listReturnData")
                if (listReturnData != null && listReturnData.size > 0) {
                    return listReturnData
                }
            }
        } catch (ex: Exception) {
            dd.e("parseResponse: $ex")
        }
        return null
    }

    /**
     * Runs on the activity's UI thread and closes the progress dialog. On success the user chooses
     * a candidate in ActSelectAddress, and the result comes back under REQUEST_ADDRESS. On failure
     * it drops any earlier candidate and goes on without coordinates; gotoNextScreen(false) first
     * sets the map tab with false, and the call after it sets it to true.
     */
    private fun onGetAddressApiDone(isSuccess: Boolean) {
        try {
            mActCheckout!!.runOnUiThread {
                MyDialogUtils.dismissProgressDialog()
                if (isSuccess) {
                    val intent = Intent(mActCheckout, ActSelectAddress::class.java).apply {
                        putExtra("ADDRESS_LIST", mLocationReturnDatas as Serializable)
                    }
                    startActivityForResult(intent, REQUEST_ADDRESS)
                } else {
                    mLocationReturnDataSaved = null
                    gotoNextScreen(false)
                    mActCheckout.fragCheckOutStepTwo!!.getFragCheckOutMap().tabMapVisible(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels by the request's tag through the shared Volley queue, which also removes other
     * queued requests that carry the same tag.
     */
    private fun cancelGetAddressApi() {
        if (mGetAddressApiRequest != null) {
            MyGlobal.getInstance().requestQueue.cancelAll(mGetAddressApiRequest!!.tag)
        }
    }

    private fun cancelValidatePhoneRequest() {
        if (mPostValidatePhoneApiRequest != null) {
            MyGlobal.getInstance().requestQueue.cancelAll(mPostValidatePhoneApiRequest!!.tag)
        }
    }

    private fun cancelAllBgRequest() {
        cancelGetAddressApi()
        cancelValidatePhoneRequest()
    }

    /**
     * Cancels outstanding address and phone requests, so their callbacks cannot touch this
     * fragment's views after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelAllBgRequest()
    }

    /**
     * Stores the street number and name in TempDataDao. District and ward indexes are stored only
     * when their text is non-empty; a null selected ward throws and is caught, which skips the
     * index writes.
     */
    private fun saveStreetValue() {
        try {
            val streetNumber = mEdtNumber!!.text.toString().trim { it <= ' ' }
            val streetName = mEdtStreetName!!.text.toString().trim { it <= ' ' }
            val district = mTvDistrict!!.text.toString().trim { it <= ' ' }
            val ward = mSpWard!!.selectedItem.toString().trim { it <= ' ' }
            TempDataDao.setLastStreetName(streetName)
            TempDataDao.setLastStreetNumber(streetNumber)
            if (!TextUtils.isEmpty(district)) {
                TempDataDao.setLastDistrictIndex(mSpDistrict!!.selectedItemPosition)
            }
            if (!TextUtils.isEmpty(ward)) {
                TempDataDao.setLastWardIndex(mSpWard!!.selectedItemPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A picked address is stored and the flow moves to the next page with map movement on. A
     * picked out-of-stock option is stored in SingleTon and shown in the locale's language, and
     * the error border that validateInput may have set is removed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    mLocationReturnDataSaved = data.getSerializableExtra(DATA_ADDRESS) as LocationReturnData?
                    gotoNextScreen(true)
                    mActCheckout.fragCheckOutStepTwo!!.getFragCheckOutMap().tabMapVisible(true)
                }
            }
            REQUEST_OOS -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing extra falls back to 0, the first option.
                    val index = data.getIntExtra("POSITION_SELECTION", 0)
                    SingleTon.positionSelected = index
                    if (SingleTon.oosOptionModels != null && (SingleTon.oosOptionModels?.size ?: 0) > 0 && index <= SingleTon.oosOptionModels!!.size) {
                        if (locale != null && locale == "vi") {
                            tvOutOfStock!!.text = SingleTon.oosOptionModels!![index].vi
                        } else {
                            tvOutOfStock!!.text = SingleTon.oosOptionModels!![index].en
                        }
                    }
                    layoutOutofstock!!.background = null
                    tvOutOfStock!!.setTextColor(Color.BLACK)
                }
            }
            101 -> {
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true only when every field passes and the phone equals the prefilled number. When a
     * valid phone was changed, this returns false while the server check runs, and a successful
     * check continues through onValidateInputSuccess. The && skips the phone check when
     * validateInput fails.
     */
    fun onNextClicked(): Boolean {
        if (validateInput() && validatePhoneNumber()) {
            onValidateInputSuccess()
            return true
        }
        return false
    }

    /**
     * Saves the street values before the lookup; the order of firstTime relative to the lookup
     * does not matter, since the lookup finishes asynchronously.
     */
    private fun onValidateInputSuccess() {
        saveStreetValue()
        callApiGetAddress()
        firstTime = false
    }

    private var firstTime = true

    /**
     * Refreshes the string fields from the views and reports true when the street number, street
     * name or district differs from the saved checkout values, or when a saved coordinate is not
     * above Constant.ZERO. It reports false when none of these hold or when an exception is
     * thrown.
     */
    private fun checkDataInputHasChanged(): Boolean{
        try {
            mNumberStreet = mEdtNumber!!.text.toString().trim { it <= ' ' }
            mNameStreet = mEdtStreetName!!.text.toString().trim { it <= ' ' }
            mDistrict = mTvDistrict!!.text.toString().trim { it <= ' ' }
            mWard = mListWardModels[mSpWard!!.selectedItemPosition].name

            mCity = mTvCity!!.text.toString().trim { it <= ' ' }


            if (mNumberStreet != mActCheckout.savedStreetNumber){
                return true
            }

            if (mNameStreet != mActCheckout.savedStreetName){
                return true
            }

            if (mDistrict != mActCheckout.savedDistrictName){
                return true
            }

            if (mActCheckout.savedLongtidtude <= Constant.ZERO || mActCheckout.savedLatTidtude <= Constant.ZERO){
                return true
            }

            return false
        }catch (e: Exception){
            e.printStackTrace()
        }

        return false
    }

    /**
     * Builds the recipient and destination from the current fields and attaches both to the
     * activity's OrderModel. It reuses an existing DestinationModel, so with no saved candidate
     * the earlier coordinates and name stay in place.
     */
    private fun gotoNextScreen(moveMap: Boolean) {
        try {
            if (mDestinationModel == null) {
                mDestinationModel = DestinationModel()
            }
            if ((mActCheckout as ActCheckOut).mOrderModel == null) {
                (mActCheckout as ActCheckOut).mOrderModel = OrderModel()
            }
            val recipientModel = RecipientModel()
            recipientModel.firstName = mEdtFirstName!!.text.toString().trim { it <= ' ' }
            recipientModel.lastName = mEdtLastName!!.text.toString().trim { it <= ' ' }
            recipientModel.name = recipientModel.firstName + " " + recipientModel.lastName
            recipientModel.phone = mEdtPhoneNumber!!.text.toString().trim { it <= ' ' }
            if ((mActCheckout as ActCheckOut).mOrderModel == null) {
                (mActCheckout as ActCheckOut).mOrderModel = OrderModel()
            }
            (mActCheckout as ActCheckOut).mOrderModel.setRecipient(recipientModel)
            val streetNumber = mEdtNumber!!.text.toString().trim { it <= ' ' }
            val streetName = mEdtStreetName!!.text.toString().trim { it <= ' ' }
            val note = mEdtNote!!.text.toString().trim { it <= ' ' }
            val district = mTvDistrict!!.text.toString().trim { it <= ' ' }
            // Reads the ward by spinner position from mListWardModels; this local hides the mWard
            // field.
            val mWard = mListWardModels[mSpWard!!.selectedItemPosition].name
            val city = mTvCity!!.text.toString().trim { it <= ' ' }
            mDestinationModel!!.addressNumber = streetNumber
            mDestinationModel!!.addressStreet = streetName
            mDestinationModel!!.city = mTvCity!!.text.toString().trim { it <= ' ' }
            mDestinationModel!!.district = mTvDistrict!!.text.toString().trim { it <= ' ' }
            mDestinationModel!!.ward = mWard
            // Example: number "12", street "Main St", ward "W", district "D", city "C" gives "12
            // Main St, W, D, C"; an empty ward gives "12 Main St, D, C".
            mCompletedAddress = streetNumber
            mCompletedAddress = "$streetNumber $streetName"
            if (!TextUtils.isEmpty(mWard)) {
                mCompletedAddress += ", $mWard"
            }
            if (!TextUtils.isEmpty(district)) {
                mCompletedAddress += ", $district"
            }
            if (!TextUtils.isEmpty(city)) {
                mCompletedAddress += ", $city"
            }
            mDestinationModel!!.address = mCompletedAddress

            // Coordinates are written longitude first, for example lat 10.5 and lng 106.7 give
            // "106.7,10.5". The destination name uses the candidate's formattedAddress and falls
            // back to mCompletedAddress when that is empty.
            mLocationReturnDataSaved?.let {
                mActCheckout.mAddressLat = it.geometry.location.lat
                mActCheckout.mAddressLong = it.geometry.location.lng
                val geo = it.geometry.location.lng.toString() + "," + it.geometry.location.lat
                mDestinationModel!!.coordinates = geo
                dd.v("gotoNextScreen: $geo")

                if (TextUtils.isEmpty(it.formattedAddress)) {
                    mDestinationModel!!.name = mCompletedAddress
                } else {
                    mDestinationModel!!.name = it.formattedAddress
                }


            }
            (mActCheckout as ActCheckOut).mOrderModel.destination = mDestinationModel
            // Saves the form, sets whether the map should move, then switches the checkout pager
            // to page 1.
            saveCheckoutInfo()
            mActCheckout.fragCheckOutStepTwo!!.getFragCheckOutMap().tabMapVisible(moveMap)
            mActCheckout.fragCheckOutStepTwo!!.viewPager!!.currentItem = 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the recipient, address and note into the activity's CheckoutSavedObject and saves it.
     * The note is note_head, a space and the out-of-stock label, and when the user typed a note it
     * adds "\n", then note_tail, then that note. loadSavedInfo splits on that first "\n". Index
     * fields are written only for non-empty names, while wardName is always written.
     */
    fun saveCheckoutInfo() {
        try {
            mRecipientFirstName = mEdtFirstName!!.text.toString().trim { it <= ' ' }
            mRecipientLastName = mEdtLastName!!.text.toString().trim { it <= ' ' }
            mRecipientPhone = mEdtPhoneNumber!!.text.toString().trim { it <= ' ' }
            mActCheckout.mCheckoutSavedObject!!.recipientFirstName = mRecipientFirstName
            mActCheckout.mCheckoutSavedObject!!.recipientLastName = mRecipientLastName
            mActCheckout.mCheckoutSavedObject!!.recipientPhone = mRecipientPhone
            mNumberStreet = mEdtNumber!!.text.toString().trim { it <= ' ' }
            mNameStreet = mEdtStreetName!!.text.toString().trim { it <= ' ' }
            // The district comes from the list entry at the spinner position, not from mTvDistrict
            // as it does in validateInput.
            mDistrict = mListDistrictModels[mSpDistrict!!.selectedItemPosition].name
            mWard = mListWardModels[mSpWard!!.selectedItemPosition].name
            val note = mActivity!!.getString(R.string.note_head) + " " + getOosOption().trim { it <= ' ' }
            if (mEdtNote!!.text.toString().trim { it <= ' ' } != "") {
                mNote = note + "\n" + mActivity!!.getString(R.string.note_tail) + mEdtNote!!.text.toString().trim { it <= ' ' }
            } else {
                mNote = note
            }
            mCity = mTvCity!!.text.toString().trim { it <= ' ' }
            if (mActCheckout.mCheckoutSavedObject == null) {
                mActCheckout.mCheckoutSavedObject = CheckoutSavedObject()
            }
            if (!TextUtils.isEmpty(mCity)) {
                mActCheckout.mCheckoutSavedObject!!.cityIndex = mSpCity!!.selectedItemPosition
                mActCheckout.mCheckoutSavedObject!!.cityName = mCity
            }
            if (!TextUtils.isEmpty(mDistrict)) {
                mActCheckout.mCheckoutSavedObject!!.districtIndex = mSpDistrict!!.selectedItemPosition
                mActCheckout.mCheckoutSavedObject!!.districtName = mDistrict
            }
            if (!TextUtils.isEmpty(mWard)) {
                mActCheckout.mCheckoutSavedObject!!.wardIndex = mSpWard!!.selectedItemPosition
            }
            mActCheckout.mCheckoutSavedObject!!.wardName = mWard
            if (!TextUtils.isEmpty(mNameStreet)) {
                mActCheckout.mCheckoutSavedObject!!.streetName = mNameStreet
            }
            if (!TextUtils.isEmpty(mNumberStreet)) {
                mActCheckout.mCheckoutSavedObject!!.streetNumber = mNumberStreet
            }
            mActCheckout.mCheckoutSavedObject!!.specialNote = mNote
            mActCheckout.saveCheckoutObject()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saved recipient names win over the user profile, chosen by whether the saved first name is
     * empty, so a saved empty last name is still used. The chosen phone is remembered in
     * mInitValuePhone for validatePhoneNumber.
     */
    fun fillUserProfileInfo() {
        val firstName = mActCheckout.recipientSavedFirstName
        val lastName = mActCheckout.recipientSavedLastName
        if (!TextUtils.isEmpty(firstName)) {
            mEdtFirstName!!.setText(firstName)
            mEdtLastName!!.setText(lastName)
        } else {
            mEdtFirstName!!.setText(mActCheckout.mUserProfileModel!!.firstName)
            mEdtLastName!!.setText(mActCheckout.mUserProfileModel!!.lastName)
        }
        val phone = mActCheckout.recipientSavedPhone
        if (!TextUtils.isEmpty(phone)) {
            mInitValuePhone = phone
        } else {
            mInitValuePhone = mActCheckout.mUserProfileModel!!.phone
        }
        mEdtPhoneNumber!!.setText(mInitValuePhone)
    }

    /**
     * Checks every rule without returning early, so each empty field gets its error mark in one
     * pass. It also refreshes the string fields and builds mNote the same way saveCheckoutInfo
     * does.
     */
    fun validateInput(): Boolean {
        mNumberStreet = mEdtNumber!!.text.toString().trim { it <= ' ' }
        mNameStreet = mEdtStreetName!!.text.toString().trim { it <= ' ' }
        mDistrict = mTvDistrict!!.text.toString().trim { it <= ' ' }
        mWard = mListWardModels[mSpWard!!.selectedItemPosition].name
        val note = mActivity!!.getString(R.string.note_head) + " " + getOosOption().trim { it <= ' ' }
        if (mEdtNote!!.text.toString().trim { it <= ' ' } != "") {
            mNote = note + "\n" + mActivity!!.getString(R.string.note_tail) + mEdtNote!!.text.toString().trim { it <= ' ' }
        } else {
            mNote = note
        }
        mCity = mTvCity!!.text.toString().trim { it <= ' ' }
        var isValid = true
        if (TextUtils.isEmpty(mNumberStreet)) {
            isValid = false
        }
        if (TextUtils.isEmpty(mNameStreet)) {
            isValid = false
        }
        // The search center is the selected district's latitude, then its longitude, added only
        // when the district text is non-empty.
        mGeoLocationParam = GeoLocationParam()
        val distrcitModel = mSpDistrict!!.selectedItem as DistrictModel
        if(!TextUtils.isEmpty(mDistrict)){
            mGeoLocationParam!!.`$center`.add(distrcitModel.latitude)
            mGeoLocationParam!!.`$center`.add(distrcitModel.longitude)
        }else{
            mTvDistrict!!.error = ""
            isValid = false
        }

        // An out-of-stock choice is required. Without one, the method shows a toast, gives the
        // option box an error border, scrolls to the bottom of the form and colors the label
        // orange.
        if (SingleTon.positionSelected < 0) {
            Toast.makeText(context, context?.getString(R.string.checkout_confirm_oos), Toast.LENGTH_SHORT).show()
            layoutOutofstock!!.background = context?.resources?.getDrawable(R.drawable.box_border_error)
            isValid = false
            try {
                val inner = mLayoutMainData!!.getChildAt(mLayoutMainData!!.childCount - 1)
                mLayoutMainData!!.smoothScrollTo(0, inner.bottom)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (tvOutOfStock != null) {
                tvOutOfStock!!.setTextColor(ResourcesCompat.getColor(resources, R.color.orange_FA, null))
            }
        } else {
            layoutOutofstock!!.background = null
        }
        mRecipientFirstName = mEdtFirstName!!.text.toString().trim { it <= ' ' }
        mRecipientLastName = mEdtLastName!!.text.toString().trim { it <= ' ' }
        mRecipientPhone = mEdtPhoneNumber!!.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(mRecipientFirstName)) {
            mEdtFirstName!!.error = ""
            isValid = false
        }
        if (TextUtils.isEmpty(mRecipientLastName)) {
            mEdtLastName!!.error = ""
            isValid = false
        }
        if (TextUtils.isEmpty(mRecipientPhone)) {
            mEdtPhoneNumber!!.error = ""
            isValid = false
        }
        // Spaces are removed before the format check, so "090 123" is checked as "090123".
        mRecipientPhone = mRecipientPhone!!.replace(" ", "")
        if (!MyTextUtils.isValidPhoneNumber(mRecipientPhone)) {
            mEdtPhoneNumber!!.error = ""
            isValid = false
        }
        return isValid
    }

    /**
     * Strips spaces and hides the keyboard, then returns true only when the number equals
     * mInitValuePhone. That value is not space-stripped, so a prefilled number that contains
     * spaces never matches. A changed valid number starts the server check, and a changed invalid
     * number shows the phone error; both return false.
     */
    private fun validatePhoneNumber(): Boolean {
        val phoneNumber = mEdtPhoneNumber!!.text.toString().trim { it <= ' ' }.replace(" ", "")
        MyUtils.hideSoftKeyboard(activity)
        return if (phoneNumber != mInitValuePhone) {
            if (MyTextUtils.isValidPhoneNumber(phoneNumber)) {
                MyLog.d("call check phone api")
                callCheckPhoneNumberApi(phoneNumber)
                false
            } else {
                MyLog.d("do NOT call check phone api")
                showValidatePhoneApiErrorMess()
                false
            }
        } else {
            MyLog.d("do NOT call check phone api")
            true
        }
    }

    /**
     * Shows a cancellable progress dialog and cancels any earlier check before sending. A response
     * code of 1 accepts the number and continues the Next flow. Any other code marks the phone
     * field. Failures are reported to tracking; a ServerError marks the phone field, and other
     * errors go to MyErrorHandle.
     */
    private fun callCheckPhoneNumberApi(phoneNumber: String) {
        MyDialogUtils.showProgressDialog(activity, getString(R.string.msg_cho_chut_nha)) {
            ApiCaller.cancelApiRequest(
                    mPostValidatePhoneApiRequest)
        }
        ApiCaller.cancelApiRequest(mPostValidatePhoneApiRequest)
        mPostValidatePhoneApiRequest = PostValidatePhoneApiRequest(phoneNumber, activity,
                Response.Listener { response ->
                    MyLog.d("mGetProductsApiRequest done from UI: response: " + response.data)
                    if (response.code == 1) {
                        onValidateInputSuccess()
                    } else {
                        showValidatePhoneApiErrorMess()
                    }
                }
        ) { error ->
            LorvefenTracking.trackServerError(mActivity, Util.getIdUser(), mActivity.getString(R.string
                    .error_post_validate_phone), FragCheckOutAddress::class.java.name, "callCheckPhoneNumberApi")
            MyLog.e("mPostValidatePhoneApiRequest error: $error")
            MyDialogUtils.dismissProgressDialog()
            if (error is ServerError) {
                showValidatePhoneApiErrorMess()
            } else {
                MyErrorHandle.handleVolleyError(error, activity)
            }
        }
        MyGlobal.getInstance().requestQueue.add(mPostValidatePhoneApiRequest)
    }

    /**
     * Closes the progress dialog, marks the phone field and scrolls to the top of the form on the
     * UI thread. It does nothing when the fragment has no activity.
     */
    private fun showValidatePhoneApiErrorMess() {
        try {
            val activity = activity
            activity?.runOnUiThread(object : Runnable {
                override fun run() {
                    MyDialogUtils.dismissProgressDialog()
                    mEdtPhoneNumber!!.error = ""
                    try {
                        mLayoutMainData!!.smoothScrollTo(0, mLayoutMainData!!.getChildAt(0).top)
                    } catch (e: Exception) { }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when the saved phone is non-empty and equals mRecipientPhone after trimming,
     * and also when an exception is thrown. It returns false otherwise, including when no phone is
     * saved.
     */
    private fun checkIsPhoneChanged(): Boolean {
        try {
            val savedPhone = mActCheckout.recipientSavedPhone
            if (!TextUtils.isEmpty(savedPhone)) {
                val phone = savedPhone.trim { it <= ' ' }
                val currentPhone: String = mRecipientPhone!!.trim { it <= ' ' }
                if (phone == currentPhone) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
        return false
    }

    /**
     * After any edit to the street number or street name, refreshes both string fields and marks
     * whichever one is empty. It does not clear the mark itself.
     */
    private val mAddressWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            mNumberStreet = mEdtNumber!!.text.toString().trim { it <= ' ' }
            mNameStreet = mEdtStreetName!!.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(mNameStreet)) {
                mEdtStreetName!!.error = ""
            }
            if (TextUtils.isEmpty(mNumberStreet)) {
                mEdtNumber!!.error = ""
            }
        }
    }

    /**
     * For any editor action, hides the soft keyboard if some view has focus. It returns true,
     * which consumes the action, only in that case.
     */
    var mOnEditorActionListener: TextView.OnEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        var b = false
        val view = activity!!.currentFocus
        if (view != null) {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            b = true
        }
        b
    }

    /**
     * Request codes for the address picker and the out-of-stock picker; DATA_ADDRESS is the extra
     * key under which ActSelectAddress returns the chosen candidate.
     */
    companion object {
        val REQUEST_ADDRESS = 250
        const val DATA_ADDRESS = "DATA_ADDRESS"
        const val REQUEST_OOS = 500

        @JvmStatic
        fun newInstance(): FragCheckOutAddress {
            return FragCheckOutAddress()
        }
    }
}
