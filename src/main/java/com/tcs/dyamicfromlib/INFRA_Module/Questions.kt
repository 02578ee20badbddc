package com.tcs.dyamicfromlib.INFRA_Module

/**
 * Generated equals and hashCode include the var fields, so changing Value or Is_Visible after
 * adding to a hash-based collection breaks lookups.
 */
data class Questions (
    val Answer: String,
    val DependentOn: String,
    val InputAllowedValues: String,
    val Input_Type: String,
    val Input_Values: Any,
    var DependentId: String,
    var IS_Disabled: String,
    val IS_Mandatory: String,
    var Is_Visible: String,
    val Maximum_Length: String,
    val Minimum_Length: String? = null,
    val Maximum_Value: String,
    val Minimum_Value: String,
    var Question_Id: String,
    val Question_Name: String,
    var Value : String,
    val FontSize : String,
    val Hint : String,
    val ENABLE : String? = null,
    val Regex : String? =  null
) {
    /**
     * Leaves out Minimum_Length, ENABLE and Regex, and prints DependentId under the label
     * Is_Dependent.
     */
    override fun toString(): String {
        return "Questions(Answer='$Answer', DependentOn='$DependentOn', InputAllowedValues='$InputAllowedValues', " +
            "Input_Type='$Input_Type', Input_Values=$Input_Values, Is_Dependent='$DependentId', " +
            "IS_Disabled='$IS_Disabled', IS_Mandatory='$IS_Mandatory', Is_Visible='$Is_Visible', " +
            "Maximum_Length='$Maximum_Length', Maximum_Value='$Maximum_Value', Minimum_Value='$Minimum_Value', " +
            "Question_Id='$Question_Id', Question_Name='$Question_Name', Value='$Value', FontSize='$FontSize', " +
            "Hint='$Hint')"
    }
}
