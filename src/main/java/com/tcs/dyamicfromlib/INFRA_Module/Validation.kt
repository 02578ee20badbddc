/*
 * Holds one question's limits and allowed inputs, plus the question and option it depends on, all
 * as strings.
 */
package com.tcs.dyamicfromlib.INFRA_Module

data class Validation (
    val Dependant_OptionId : String,
    val Dependant_OptionValue : String,
    val Dependant_QuestionId : String,
    val InputAllowedValues : String,
    val MaximumLength : String,
    val MaximumValue : String,
    val MinimumValue : String,
    val Question_Id : String,
)
