/*
 * Runs checkout step three, where the user picks a delivery day and hour slot before confirming.
 * callGetScheduleTime clears any earlier choice and shows the loading state. It then requests the
 * timetable from a start time of now plus additionSecond, fills the day and hour pickers, and
 * calls checkOnDemandOrder, which may put an on-demand slot first and finally shows the pickers.
 * Picking an hour stores schedulingTimeStart/End and asks the host activity for the service fee.
 * onNextClicked moves on only when both times are set, and mActCheckout must be set by onAttach
 * before onResume or any request runs.
 */
package com.lorvefen.choppvn.gui.fragment.checkout

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.model.GetScheduleTimeParam
import com.lorvefen.choppvn.api.model.response.ScheduleTimeResponse
import com.lorvefen.choppvn.api.model.retrofit.RFCheckOnDemandOrderResponse
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.gui.activity.checkout.ActCheckOut
import com.lorvefen.choppvn.gui.adapter.AdapterDayPicker
import com.lorvefen.choppvn.gui.adapter.AdapterHourPicker
import com.lorvefen.choppvn.model.ScheduleDayModel
import com.lorvefen.choppvn.model.ScheduleHourModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.LanguageSupport
import com.lorvefen.choppvn.utility.MyDateHelper
import com.lorvefen.choppvn.utility.dd
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Calendar

class FragCheckOutStepThree : FragCheckOutBase() {

    @JvmField
    @BindView(R.id.rv_day_picker)
    var rvDayPicker: RecyclerView? = null

    @JvmField
    @BindView(R.id.rv_hour_picker)
    var rvHourPicker: RecyclerView? = null

    @JvmField
    @BindView(R.id.progress_bar)
    var progressBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.tv_retry)
    var tvRetry: TextView? = null

    private var adapterDayPicker: AdapterDayPicker? = null
    private var adapterHourPicker: AdapterHourPicker? = null

    /**
     * Holds the days from the last successful response; checkOnDemandOrder reads it and may insert
     * into its first day.
     */
    private var mListScheduleDay: List<ScheduleDayModel>? = ArrayList()

    /**
     * Both stay null until the hour picker reports a slot, and both are reset to null on every
     * reload.
     */
    var schedulingTimeStart: String? = null
    var schedulingTimeEnd: String? = null

    /**
     * Used only as the default until initView replaces it with the current language.
     */
    private var language = 2

    /**
     * Set in onAttach; reading it before then throws, so the host must be an ActCheckOut.
     */
    lateinit var mActCheckout: ActCheckOut

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_checkout_step_three, container, false)
        ButterKnife.bind(this, view)
        initView()
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host is not an ActCheckOut the cast throws, the exception is only printed,
            // and mActCheckout stays uninitialized.
            mActCheckout = context as ActCheckOut
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()

        // The flag lives on the activity, so this screen is tracked once per checkout activity,
        // not on every resume.
        if (mActCheckout.trackedStep3Schedule == false) {
            dd.v("track Step 3")
            mActCheckout.trackedStep3Schedule = true
            LorvefenTracking.screenCheckoutSchedule(context);
        }
    }

    private fun initView() {

        language = LanguageSupport.getCurrentLanguageInt(context);

        // Retry reruns the whole load, which also clears the chosen slot and stored fee.
        tvRetry!!.setOnClickListener { callGetScheduleTime() }
    }

    /**
     * Always returns true; whether the step advances depends only on both scheduling times being
     * set.
     */
    fun onNextClicked(): Boolean {
        if (schedulingTimeStart != null && schedulingTimeEnd != null) {
            mActCheckout.gotoCheckoutConfirmFrag()
        } else {
            Toast.makeText(
                context,
                getString(R.string.checkout_pick_time),
                Toast.LENGTH_SHORT
            ).show()
        }

        return true
    }

    /**
     * Maps the two flags to one view state: loading shows only the progress bar, an error shows
     * only retry, and otherwise both pickers show. isLoading takes priority over isLoadedError.
     */
    private fun setStateLoadingData(isLoading: Boolean, isLoadedError: Boolean) {
        try {
            // Work is posted to the UI thread so this can be called from network callbacks; with
            // no activity nothing changes.
            if (mActivity != null) {
                mActivity!!.runOnUiThread {
                    if (isLoading) {
                        progressBar!!.visibility = View.VISIBLE
                        rvDayPicker!!.visibility = View.GONE
                        rvHourPicker!!.visibility = View.GONE
                        tvRetry!!.visibility = View.GONE
                    } else if (isLoadedError) {
                        progressBar!!.visibility = View.GONE
                        rvDayPicker!!.visibility = View.GONE
                        rvHourPicker!!.visibility = View.GONE
                        tvRetry!!.visibility = View.VISIBLE
                    } else {
                        progressBar!!.visibility = View.GONE
                        rvDayPicker!!.visibility = View.VISIBLE
                        rvHourPicker!!.visibility = View.VISIBLE
                        tvRetry!!.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun callGetScheduleTime() {

        // Drops any service fee stored for a slot chosen before this reload.
        SingleTon.serviceFeeResponseModel = null

        schedulingTimeEnd = null
        schedulingTimeStart = null

        setStateLoadingData(isLoading = true, isLoadedError = false)


        // Read once so the request's start time and both adapters use the same offset.
        val additionSecond = additionSecond

        RestfulController.getScheduleTime(getScheduleTimeParam(additionSecond),
            object : Callback<ScheduleTimeResponse> {

                override fun onResponse(
                    call: Call<ScheduleTimeResponse>,
                    response: Response<ScheduleTimeResponse>
                ) {
                    // Only 200 counts as success; a null body makes the !! throw, which the catch
                    // turns into the error state.
                    if (response.code() == 200) {
                        try {
                            mListScheduleDay = response.body()!!.timeTable

                            initDayPicker(
                                mListScheduleDay,
                                additionSecond
                            )

                            initHourPicker(
                                mListScheduleDay,
                                additionSecond
                            )

                            // The loading state stays on until checkOnDemandOrder's handler
                            // reports back.
                            checkOnDemandOrder()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            setStateLoadingData(false, true)
                        }

                    } else {
                        setStateLoadingData(false, true)
                    }
                }

                override fun onFailure(call: Call<ScheduleTimeResponse>, t: Throwable) {
                    t.printStackTrace()
                    setStateLoadingData(false, true)
                }
            })
    }

    fun initDayPicker(listDay: List<ScheduleDayModel>?, additionSecond: Int) {
        // The first load creates the adapter and layout; later loads reuse it.
        if (adapterDayPicker != null) {
            // On reload the adapter is reused with the new days and its selection is cleared
            // with -1.
            adapterDayPicker!!.setDayList(listDay)
            adapterDayPicker!!.setSelectedPosition(-1)
            adapterDayPicker!!.notifyDataSetChanged()
        } else {
            adapterDayPicker = AdapterDayPicker(context, listDay, language, additionSecond)
            val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvDayPicker!!.adapter = adapterDayPicker
            rvDayPicker!!.layoutManager = manager
        }
    }

    /**
     * Must run after initDayPicker, because the first call attaches a listener to
     * adapterDayPicker.
     */
    fun initHourPicker(listDay: List<ScheduleDayModel>?, additionSecond: Int) {
        if (adapterHourPicker != null) {
            // Takes the new days and clears both the day and hour selection on reload.
            adapterHourPicker!!.setDayList(ArrayList(listDay ?: emptyList()))
            adapterHourPicker!!.setSelectedPositionDay(-1, -1)
            adapterHourPicker!!.notifyDataSetChanged()
        } else {
            // The lambda runs when an hour slot is picked: it stores the slot, then requests the
            // fee from the activity.
            adapterHourPicker =
                    AdapterHourPicker(requireContext(), listDay, additionSecond, language,
                        { startTime: String, endTime: String ->
                            schedulingTimeStart = startTime
                            schedulingTimeEnd = endTime
                            // If the cast or the fee call fails, the error is only printed and the
                            // picked times stay set.
                            try {
                                (activity as ActCheckOut).callGetServiceFeeApi(
                                    schedulingTimeStart!!,
                                    schedulingTimeEnd!!,
                                    false
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        })
            val layoutManager = LinearLayoutManager(context)
            rvHourPicker!!.adapter = adapterHourPicker
            rvHourPicker!!.layoutManager = layoutManager

            adapterDayPicker!!.setOnDayItemClickListener(object : AdapterDayPicker.OnDayItemClickListener {
                override fun onDayItemClick(position: Int) {
                    // Treats a day index as the hour-list row to scroll to, so each day maps to
                    // one hour-list row.
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            })

            // Keep the selected day in sync with the first visible hour row once a drag ends
            rvHourPicker!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Starts at 0, so landing back on the first row after a drag does not reselect the
                // day.
                var lastPosition = 0
                var isDragging = false
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        isDragging = true
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && isDragging) {
                        isDragging = false
                        val position = layoutManager.findFirstVisibleItemPosition()
                        // Skips the update when the first visible row has not changed since the
                        // last sync.
                        if (lastPosition != position) {
                            (rvDayPicker!!.adapter as AdapterDayPicker?)!!.setSelectedPosition(
                                position
                            )
                            rvDayPicker!!.scrollToPosition(position)
                            lastPosition = position
                        }
                    }
                }

                // Only calls super; adds no behavior.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    /**
     * @return Extra seconds added to the order time when the checkout contains more than one store
     */
    val additionSecond: Int
        get() {
            // With one store or none, the extra time is 0 and no settings are read.
            var addition = 0
            try {
                val numberStore = TempDataDao.getNumberStoreCheckout()
                if (numberStore > 1) {
                    val settingModel = MyGlobal.getInstance().settingModel
                    val incAdditionOrderTime = settingModel.incAdditionOrderTime
                    val minAdditionOrderTime = settingModel.minAdditionOrderTime
                    val maxAdditionOrderTime = settingModel.maxAdditionOrderTime
                    // The second store adds the minimum and each further store adds one increment;
                    // e.g. min 600, inc 300, 4 stores gives 600 + 2*300 = 1200.
                    val calAddition = minAdditionOrderTime + (numberStore - 2)*incAdditionOrderTime
                    // Capped at the maximum; with max 1000 the 1200 above becomes 1000.
                    if (calAddition > maxAdditionOrderTime) {
                        addition = maxAdditionOrderTime
                    } else {
                        addition = calAddition
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading the store count or settings leaves the addition at 0.
                e.printStackTrace()
            }
            return addition
        }

    /**
     * Add addition second to current time, the fromDate parameter will be current + addition recalculated
     *
     * @param additionSecond Addition second
     */
    private fun getFromDate(additionSecond: Int): String {
        val buffer = StringBuffer()
        try {
            val calendar = Calendar.getInstance()
            // Shifts the current device time forward by the given seconds, e.g. 900 moves 10:00:00
            // to 10:15:00.
            calendar.add(Calendar.SECOND, additionSecond)

            val date = calendar.time
            // If formatting throws, nothing is appended and an empty string is returned.
            buffer.append(MyDateHelper.getString(date, "dd/MM/yyyy HH:mm:ss"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return buffer.toString()
    }

    private fun getScheduleTimeParam(additionSecond: Int): GetScheduleTimeParam {
        dd.v("getScheduleTimeParam " + mActCheckout.mOrderModel.cart.size)
        // The request is built from the activity's current order, so cart changes made before a
        // reload are included.
        val model = GetScheduleTimeParam(mActCheckout.mOrderModel)
        model.fromDate = getFromDate(additionSecond)

        return model
    }

    /**
     * Always returns true at once; the real outcome arrives in the handler.
     */
    fun checkOnDemandOrder(): Boolean {
        RestfulController.checkOnDemandOrder(
            context, TAG, "checkOnDemandOrder", mActCheckout.mOrderModel,
            Handler { msg ->
                if (msg.obj != null) {
                    val response = msg.obj as RFCheckOnDemandOrderResponse
                    // Adds the on-demand slot only when the server allows it and at least one day
                    // was loaded.
                    if (response.isCanOrderOnDemand && !mListScheduleDay.isNullOrEmpty()) {
                        val model = ScheduleHourModel()
                        // The begin and end texts mark this entry as the on-demand choice, not a
                        // real time range.
                        model.begin = "On"
                        model.end = "Demand"

                        try {
                            // The fallback fee applies only if reading the response fee throws.
                            model.fee = response.onDemandFee
                        } catch (e: Exception) {
                            model.fee = 25000.0
                        }

                        model.available = true
                        // Inserted first in the first day's hours. The hour adapter holds the same
                        // day objects, because the ArrayList copy keeps references, so notifying
                        // it shows the new entry.
                        mListScheduleDay!![0].hourList.add(0, model)
                        adapterHourPicker!!.notifyDataSetChanged()
                    }
                    setStateLoadingData(false, false)
                    // Returning true marks the message as handled.
                    true
                } else {
                    // A null response object is treated as a failed load and shows retry.
                    setStateLoadingData(false, true)
                    false
                }
            })

        return true
    }

    companion object {

        protected val TAG = FragCheckOutStepThree::class.java.simpleName

        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment FragCheckOutStepThree.
         */
        fun newInstance(): FragCheckOutStepThree {
            // Arguments are set to an empty Bundle; the fragment reads no arguments.
            val fragment = FragCheckOutStepThree()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
