/*
 * Maps one JSON question record onto mutable String properties for Gson to read and write, keyed
 * by the names in each SerializedName annotation. Flags, lengths and value limits all arrive as
 * text, so callers must parse them before comparing.
 */
package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys against the annotation strings, not the Kotlin names, so renaming a
 * property such as varidationRequired keeps the mapping while editing its annotation breaks it.
 */
data class Questions(
    @SerializedName("DependentId")
    var dependentId: String,
    @SerializedName("FontSize")
    var fontSize: String,
    @SerializedName("Hint")
    var hint: String,
    @SerializedName("IS_Disabled")
    var iSDisabled: String,
    @SerializedName("IS_Mandatory")
    var iS_Mandatory: String,
    @SerializedName("InputAllowedValues")
    var inputAllowedValues: String,
    @SerializedName("Input_Type")
    var input_Type: String,
    @SerializedName("Is_Dependent")
    var isDependent: String,
    @SerializedName("Is_Visible")
    var isVisible: String,
    @SerializedName("Maximum_Length")
    var maximumLength: String,
    @SerializedName("Maximum_Value")
    var maximumValue: String,
    @SerializedName("Minimum_Length")
    var minimumLength: String,
    @SerializedName("Minimum_Value")
    var minimumValue: String,
    @SerializedName("Module_Id")
    var moduleId: String,
    @SerializedName("Module_Name")
    var moduleName: String,
    @SerializedName("Question_Id")
    var questionId: String,
    @SerializedName("Question_Name")
    var questionName: String,
    @SerializedName("ValidationRequired")
    var varidationRequired: String,
    @SerializedName("Value")
    var value: String
)
