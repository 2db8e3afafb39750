/*
 * Start and end strings of the scheduling window, nested under schedulingTime in
 * RescheduleRequest.
 */
package com.lorvefen.choppvn.api.model.request

import com.google.gson.annotations.SerializedName

data class SchedulingTime(
    @SerializedName("start") val start: String? = null,
    @SerializedName("end") val end: String? = null,
)
