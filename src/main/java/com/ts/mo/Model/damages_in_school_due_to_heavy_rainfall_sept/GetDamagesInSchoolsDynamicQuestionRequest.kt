/*
 * Request body that asks for the dynamic questions of one school item, identified by user,
 * session, module, phase and version.
 */
package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each property under the JSON key in its annotation, for example sCHPhase as
 * SCH_Phase.
 */
data class GetDamagesInSchoolsDynamicQuestionRequest(
    @SerializedName("ItemId")
    val itemId: String,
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
