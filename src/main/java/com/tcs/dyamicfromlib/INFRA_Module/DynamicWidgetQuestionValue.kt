/*
 * Holds one dynamic-widget answer: a child question linked to its parent question, with a
 * sequence, input type and value, all as strings.
 */
package com.tcs.dyamicfromlib.INFRA_Module

data class DynamicWidgetQuestionValue(val childQuestionId: String, val inputType: String, val parentQuestionId: String, val sequence: String, val value:String, var optionId:String) {
    // optionId is left out of the text form
    override fun toString(): String {
        // The fields appear here in a different order from the constructor.
        return "DynamicWidgetQuestionValue(sequence='$sequence', parentQuestionId='$parentQuestionId', childQuestionId='$childQuestionId', value='$value', inputType='$inputType')"
    }
}
