/*
 * Describes one form question as parsed from JSON by Gson, with @SerializedName mapping the
 * source's capitalised keys onto Kotlin properties. Besides the prompt and hint, it carries
 * visibility, disabled and mandatory flags, length and value limits, an optional regex, and a link
 * to the question it depends on. Flags, ids and limits are all kept as strings, so any numeric or
 * boolean check must parse them first.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import com.google.gson.annotations.SerializedName

/**
 * input_Values is typed Any, so Gson fills it with its own map, list or primitive types, depending
 * on the JSON shape.
 */
data class Questions (
    @SerializedName("Answer") val answer: String,
    @SerializedName("DependentOn") val dependentOn: String,
    @SerializedName("InputAllowedValues") val inputAllowedValues: String,
    @SerializedName("Input_Type") val input_Type: String,
    @SerializedName("Input_Values") val input_Values: Any,
    @SerializedName("DependentId") var dependentId: String,
    @SerializedName("IS_Disabled") var IS_Disabled: String,
    @SerializedName("IS_Mandatory") val IS_Mandatory: String,
    @SerializedName("Is_Visible") var is_Visible: String,
    @SerializedName("Maximum_Length") val maximum_Length: String,
    @SerializedName("Minimum_Length") val minimum_Length: String? = null,
    @SerializedName("Maximum_Value") val maximum_Value: String,
    @SerializedName("Minimum_Value") val minimum_Value: String,
    @SerializedName("Question_Id") var question_Id: String,
    @SerializedName("Question_Name") val question_Name: String,
    @SerializedName("Value") var value : String,
    @SerializedName("FontSize") val fontSize : String,
    @SerializedName("Hint") val hint : String,
    @SerializedName("ENABLE") val enable : String? = null,
    @SerializedName("Regex") val regex : String? =  null
) {
    /**
     * The printed form omits minimum_Length, enable and regex, and shows dependentId under the
     * label Is_Dependent.
     */
    override fun toString(): String {
        return "Questions(Answer='$answer', DependentOn='$dependentOn', InputAllowedValues='$inputAllowedValues', " +
            "Input_Type='$input_Type', Input_Values=$input_Values, Is_Dependent='$dependentId', " +
            "IS_Disabled='$IS_Disabled', IS_Mandatory='$IS_Mandatory', Is_Visible='$is_Visible', " +
            "Maximum_Length='$maximum_Length', Maximum_Value='$maximum_Value', Minimum_Value='$minimum_Value', " +
            "Question_Id='$question_Id', Question_Name='$question_Name', Value='$value', FontSize='$fontSize', " +
            "Hint='$hint')"
    }
}
