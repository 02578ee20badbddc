/*
 * Request body for listing the damage items of a school; it carries the same fields as the dynamic
 * question request except ItemId.
 */
package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import com.google.gson.annotations.SerializedName

data class GetItemListDamagesInSchoolsRequest(
    @SerializedName("Module")
    val module: String,
    @SerializedName("SCH_Phase")
    val sCHPhase: String,
    @SerializedName("SchoolId")
    val schoolId: String,
    @SerializedName("SessionId")
    val sessionId: String,
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("Version")
    val version: String
)
