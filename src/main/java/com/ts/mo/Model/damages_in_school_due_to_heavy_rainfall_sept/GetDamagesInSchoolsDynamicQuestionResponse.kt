package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import rb.b_2

/**
 * Fields are var, so holders can change them; isSubmitted and status are text, not Boolean.
 */
data class GetDamagesInSchoolsDynamicQuestionResponse(
    @b_2("IsSubmitted")
    var isSubmitted: String,
    @b_2("OptionsList")
    var optionsList: List<Options>,
    @b_2("QuestionsList")
    var questionsList: List<Questions>,
    @b_2("ResponseCode")
    var responseCode: String,
    @b_2("ResponseMessage")
    var responseMessage: String,
    @b_2("Status")
    var status: String
)
