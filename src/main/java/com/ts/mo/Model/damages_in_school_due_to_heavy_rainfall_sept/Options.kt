package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import rb.b_2

/**
 * Limits like MaximumLength, MinimumValue and MaximumValue are Strings, so parse them before
 * comparing; as text "9" sorts after "10".
 */
data class Options(
    @b_2("DependantOptionId")
    var dependantOptionId: String,
    @b_2("DependantQuestionId")
    var dependantQuestionId: String,
    @b_2("Dependant_OptionValue")
    var dependantOptionValue: String,
    @b_2("InputAllowedValues")
    var inputAllowedValues: String,
    @b_2("MaximumLength")
    var maximumLength: String,
    @b_2("MaximumValue")
    var maximumValue: String,
    @b_2("MinimumValue")
    var minimumValue: String,
    @b_2("Option_Id")
    var optionId: String,
    @b_2("Option_Value")
    var optionValue: String,
    @b_2("Question_Id")
    var questionId: String
)
