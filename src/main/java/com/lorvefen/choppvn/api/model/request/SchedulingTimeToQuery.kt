/*
 * Has the same start/end shape as SchedulingTime and fills the schedulingTimeToQuery field of
 * RescheduleRequest.
 */
package com.lorvefen.choppvn.api.model.request

import com.google.gson.annotations.SerializedName

data class SchedulingTimeToQuery(
    @SerializedName("start") val start: String? = null,
    @SerializedName("end") val end: String? = null,
)
