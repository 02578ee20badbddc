/*
 * Pairs a question identifier with its answer text, serialized by Gson as QuestionId and Value.
 */
package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import com.google.gson.annotations.SerializedName

data class SubmitDynamicQuestion(
    @SerializedName("QuestionId")
    var questionId: String,
    @SerializedName("Value")
    var value: String
)
