/*
 * Bundles a school's answers with module, session, user and version strings into one
 * Gson-serialized request body.
 */
package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import com.google.gson.annotations.SerializedName

/**
 * Properties are val, unlike Questions, so changing one needs copy to build a new instance.
 */
data class SubmitDynamicQuestionForDamagesInSchoolsRequest(
    @SerializedName("Module")
    val Module: String,
    @SerializedName("SCH_Phase")
    val sCHPhase: String,
    @SerializedName("SchoolId")
    val schoolId: String,
    @SerializedName("ItemId")
    val itemId: String,
    @SerializedName("SessionId")
    val sessionId: String,
    @SerializedName("SubmitDynamicQuestionList")
    val submitDynamicQuestionList: List<SubmitDynamicQuestion>,
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("Version")
    val version: String
)
