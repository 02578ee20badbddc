/*
 * Gson-mapped submission body with the same six identifying strings as GetItemListRequest, plus
 * lists of SubmitDynamicQuestion and DynamicWidgetSubmission entries.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status

import com.google.gson.annotations.SerializedName

data class SubmitLMSAppInstallationRequest(
    @SerializedName("Module")
    val Module: String,
    @SerializedName("SCH_Phase")
    val SCH_Phase: String,
    @SerializedName("SchoolId")
    val SchoolId: String,
    @SerializedName("SessionId")
    val SessionId: String,
    @SerializedName("SubmitDynamicQuestionList")
    val SubmitDynamicQuestionList: List<SubmitDynamicQuestion>,
    @SerializedName("UserId")
    val UserId: String,
    @SerializedName("Version")
    val Version: String,
    @SerializedName("dynamicWidgetSubmissionList")
    val dynamicWidgetSubmissionList: List<DynamicWidgetSubmission>
)
