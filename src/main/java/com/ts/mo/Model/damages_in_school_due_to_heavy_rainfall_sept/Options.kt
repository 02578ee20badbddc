/*
 * Gson maps one option row onto ten mutable String properties named by each annotation, so
 * renaming a property keeps its JSON key.
 */
package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import com.google.gson.annotations.SerializedName

data class Options(
    @SerializedName("DependantOptionId")
    var dependantOptionId: String,
    @SerializedName("DependantQuestionId")
    var dependantQuestionId: String,
    @SerializedName("Dependant_OptionValue")
    var dependantOptionValue: String,
    @SerializedName("InputAllowedValues")
    var inputAllowedValues: String,
    @SerializedName("MaximumLength")
    var maximumLength: String,
    @SerializedName("MaximumValue")
    var maximumValue: String,
    @SerializedName("MinimumValue")
    var minimumValue: String,
    @SerializedName("Option_Id")
    var optionId: String,
    @SerializedName("Option_Value")
    var optionValue: String,
    @SerializedName("Question_Id")
    var questionId: String
)
