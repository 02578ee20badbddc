/*
 * Gson fills two mutable lists from one reply, OptionsList into Options rows and QuestionsList
 * into Questions rows.
 */
package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import com.google.gson.annotations.SerializedName

data class GetUpdateDamagesInSchoolsDynamicQuestionResponse(
    @SerializedName("OptionsList")
    var optionsList: List<Options>,
    @SerializedName("QuestionsList")
    var questionsList: List<Questions>
)
