package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import rb.b_2

/**
 * Options are not nested inside questions; each option carries its own questionId, so both lists
 * arrive flat.
 */
data class GetUpdateDamagesInSchoolsDynamicQuestionResponse(
    @b_2("OptionsList")
    var optionsList: List<Options>,
    @b_2("QuestionsList")
    var questionsList: List<Questions>
)
