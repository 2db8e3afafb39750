/*
 * Holds the schedule as a nullable list of day models from timeTable.
 */
package com.lorvefen.choppvn.api.model.response

import com.lorvefen.choppvn.model.ScheduleDayModel
import com.google.gson.annotations.SerializedName

data class ScheduleTimeResponse(
    @SerializedName("timeTable")
    val timeTable: List<ScheduleDayModel> ? = null
)
