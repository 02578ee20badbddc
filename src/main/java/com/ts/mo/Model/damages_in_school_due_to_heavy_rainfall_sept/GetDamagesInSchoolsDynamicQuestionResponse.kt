/*
 * Response that holds the questions and options for an item, along with the submission state, a
 * status code and a message.
 */
package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var, and isSubmitted is a String rather than a Boolean, so checks must compare
 * text.
 */
data class GetDamagesInSchoolsDynamicQuestionResponse(
    @SerializedName("IsSubmitted")
    var isSubmitted: String,
    @SerializedName("OptionsList")
    var optionsList: List<Options>,
    @SerializedName("QuestionsList")
    var questionsList: List<Questions>,
    @SerializedName("ResponseCode")
    var responseCode: String,
    @SerializedName("ResponseMessage")
    var responseMessage: String,
    @SerializedName("Status")
    var status: String
)
