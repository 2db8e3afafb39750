/*
 * Reschedule body that gives the new time window in three forms: a nested start/end object for
 * setting, a separate one for querying, and flat start and end strings. It also carries a slot
 * number.
 */
package com.lorvefen.choppvn.api.model.request

import com.google.gson.annotations.SerializedName

data class RescheduleRequest(
    @SerializedName("schedulingTime") val schedulingTime: SchedulingTime? = null,
    @SerializedName("schedulingTimeToQuery") val schedulingTimeToQuery: SchedulingTimeToQuery? = null,
    @SerializedName("schedulingTimeStart") val schedulingTimeStart: String? = null,
    @SerializedName("schedulingTimeEnd") val schedulingTimeEnd: String? = null,
    @SerializedName("slot") val slot: Int? = null,
)
