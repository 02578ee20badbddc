/*
 * Holds one grouped-view answer with six string fields; unlike DynamicWidgetQuestionValue, its
 * generated toString includes optionId.
 */
package com.tcs.dyamicfromlib.INFRA_Module

data class DynaminViewGroupItemList(
    val childQuestionId: String,
    val inputType: String,
    val parentQuestionId: String,
    val sequence: String,
    val value:String,
    var optionId:String
)
