/*
 * Describes one option of a question, with dependency fields, length and value limits, and a
 * disabled flag; Gson maps the JSON keys Option_Id, Option_Value and Question_Id onto lowercased
 * properties.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import com.google.gson.annotations.SerializedName

/**
 * Because ComponentID is typed Any, Gson fills it with whatever JSON type arrives; IS_Disabled and
 * child_option_selection stay null when the JSON lacks them.
 */
data class Options(val ComponentID: Any, val DependantOptionId: String,
                   val DependantQuestionId: String,
                   val Dependant_OptionValue: String,
                   val InputAllowedValues: String,
                   val MaximumLength: String,
                   val MaximumValue: String,
                   val MinimumValue: String,
                   val ModuleId: String, @SerializedName("Option_Id") val option_Id: String,
                   @SerializedName("Option_Value") var option_Value: String, @SerializedName("Question_Id") val question_Id: String,
                   val value: String, var IS_Disabled : String? = null,var  child_option_selection : String ?= null)
