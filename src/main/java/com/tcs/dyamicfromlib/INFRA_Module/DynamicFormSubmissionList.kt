/*
 * Holds two answer lists: plain question values and dynamic-widget question values.
 */
package com.tcs.dyamicfromlib.INFRA_Module

data class DynamicFormSubmissionList(var submissionList: List<QuestionValueinfra>,
                                     var dynamicWidgetSubmissionList: List<DynamicWidgetQuestionValue>
)
