package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import rb.b_2

/**
 * Every field, including flags like Is_Visible and limits like Maximum_Length, is a String, so
 * callers must parse them. All are var with no defaults, so each must be given on construction.
 */
data class Questions(
    @b_2("DependentId")
    var dependentId: String,
    @b_2("FontSize")
    var fontSize: String,
    @b_2("Hint")
    var hint: String,
    @b_2("IS_Disabled")
    var iSDisabled: String,
    @b_2("IS_Mandatory")
    var iS_Mandatory: String,
    @b_2("InputAllowedValues")
    var inputAllowedValues: String,
    @b_2("Input_Type")
    var input_Type: String,
    @b_2("Is_Dependent")
    var isDependent: String,
    @b_2("Is_Visible")
    var isVisible: String,
    @b_2("Maximum_Length")
    var maximumLength: String,
    @b_2("Maximum_Value")
    var maximumValue: String,
    @b_2("Minimum_Length")
    var minimumLength: String,
    @b_2("Minimum_Value")
    var minimumValue: String,
    @b_2("Module_Id")
    var moduleId: String,
    @b_2("Module_Name")
    var moduleName: String,
    @b_2("Question_Id")
    var questionId: String,
    @b_2("Question_Name")
    var questionName: String,
    @b_2("ValidationRequired")
    var varidationRequired: String,
    @b_2("Value")
    var value: String
)
