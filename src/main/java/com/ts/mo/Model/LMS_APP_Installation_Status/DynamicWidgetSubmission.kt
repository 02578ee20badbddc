/*
 * Gson-mapped record of one dynamic question answer, tying a child question to its parent; every
 * field, sequence included, is sent as a string.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status

import com.google.gson.annotations.SerializedName

data class DynamicWidgetSubmission(
    @SerializedName("childQuestionId")
    val childQuestionId: String,
    @SerializedName("inputType")
    val inputType: String,
    @SerializedName("parentQuestionId")
    val parentQuestionId: String,
    @SerializedName("sequence")
    val sequence: String,
    @SerializedName("value")
    val value: String
)
