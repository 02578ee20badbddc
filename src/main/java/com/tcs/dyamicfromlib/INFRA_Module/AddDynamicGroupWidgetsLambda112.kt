/*
 * Raises a per-question repeat counter kept in the form values, then rebuilds the generated child
 * questions for that count. invoke reads the count stored under the question's id and adds one,
 * capped by maximum_Value when set. It writes the result back through updateFormValue, or calls
 * listener.onError when the cap is reached. It then reads the count back from formValues and finds
 * template questions whose dependentId begins with "<id>-dynamic". Finally it removes entries from
 * dynamicButtonChildQuestions and appends one copy of every template for each count, so the update
 * must come first.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class AddDynamicGroupWidgetsLambda112(
    private val viewModel: DynamicFormViewModelInfra,
    private val question: Questions,
    private val listener: FormListenerInfra
) : () -> Unit {

    @SuppressLint("NewApi")
    override fun invoke() {
        // This step is never changed, so each call raises the count by exactly one.
        var dynamicCount = 1
        // With no stored value yet, the else branch starts the count at 1.
        if (viewModel.formValues.get(question.question_Id) != null) {
            try {

                // A blank stored value falls through to the else branch and also restarts the
                // count at 1.
                if ((viewModel.formValues.get(question.question_Id)?.value
                        ?: "0").length > 0
                ) {
                    var maxDynamic = ""
                    // A blank maximum_Value means no cap; any other value must parse as an
                    // integer, or the catch below resets the count to 1.
                    if (question.maximum_Value.length > 0) {
                        maxDynamic = question.maximum_Value
                    } else {
                        maxDynamic = ""
                    }
                    if (maxDynamic.length > 0) {
                        // Example: stored "2" with maximum "3" gives 2 < 3, so "3" is written; at
                        // "3" the else branch fires instead and the count stays 3.
                        if ((viewModel.formValues.get(question.question_Id)?.value
                                ?: "0").toInt() < maxDynamic.toInt()
                        ) {
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    questionId = question.question_Id,
                                    value = "${
                                        (viewModel.formValues.get(question.question_Id)?.value
                                            ?: "0").toInt() + dynamicCount
                                    }",
                                    optionId = "${
                                        (viewModel.formValues.get(question.question_Id)?.value
                                            ?: "0").toInt() + dynamicCount
                                    }",
                                    question.input_Type
                                )
                            )
                        } else {

                            // The count is not changed here, but the child list below is still
                            // rebuilt.
                            listener.onError("You can not add values more than " + maxDynamic)
                        }
                    } else {
                        // With no cap configured, the counter grows on every call.
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                questionId = question.question_Id,
                                value = "${
                                    (viewModel.formValues.get(question.question_Id)?.value
                                        ?: "0").toInt() + dynamicCount
                                }",
                                optionId = "${
                                    (viewModel.formValues.get(question.question_Id)?.value
                                        ?: "0").toInt() + dynamicCount
                                }",
                                question.input_Type
                            )
                        )
                    }
                } else {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = question.question_Id,
                            value = "${dynamicCount}",
                            optionId = "${dynamicCount}",
                            question.input_Type
                        )
                    )
                }

            } catch (_: Exception) {
                // A non-numeric stored value or maximum lands here and restarts the count at 1
                // instead of failing the click.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        questionId = question.question_Id,
                        value = "${dynamicCount}",
                        optionId = "${dynamicCount}",
                        question.input_Type
                    )
                )
            }
        } else {
            viewModel.updateFormValue(
                QuestionValueinfra(
                    questionId = question.question_Id,
                    value = "${dynamicCount}",
                    optionId = "${dynamicCount}",
                    question.input_Type
                )
            )
        }

        // Templates are matched by a case-sensitive prefix on dependentId; entries with a null
        // value or null dependentId are skipped.
        val currentDynamicWidgets = viewModel.questions
            .filter { it.value?.dependentId?.startsWith("${question.question_Id}-dynamic", false) ?: false }

        // This is read after the update above, so the loop sees the new count; a missing value
        // counts as "0".
        val dynamicCountt = (viewModel.formValues.get(question.question_Id)?.value ?: "0")

        // Entries matching OptionPredicate are removed before the new copies are appended below,
        // so this step must stay ahead of the loop.
        viewModel.dynamicButtonChildQuestions.removeIf(OptionPredicate(question, 0))

        if (dynamicCountt.toInt() != 0) {
            // Example: a count of 3 with templates A and B appends six questions with ids
            // "<id>_A_1", "<id>_B_1", and so on up to "<id>_B_3".
            for (number in 1..dynamicCountt.toInt()) {

                currentDynamicWidgets.forEach {

                    // Each copy takes its fields from the template, with null fields defaulting to
                    // "". It is forced visible with is_Visible "Y" and gets a blank dependentOn
                    // and enable.
                    val dynamicQuestion = Questions(
                        "",
                        dependentOn = "",
                        inputAllowedValues = it.value?.inputAllowedValues ?: "",
                        input_Type = it.value?.input_Type ?: "",
                        input_Values = it.value?.input_Values ?: "",
                        dependentId = it.value?.dependentId ?: "",
                        IS_Disabled = it.value?.IS_Disabled ?: "",
                        IS_Mandatory = it.value?.IS_Mandatory ?: "",
                        is_Visible = "Y",
                        maximum_Length = it.value?.maximum_Length ?: "",
                        minimum_Length = it.value?.minimum_Length ?: "",
                        maximum_Value = it.value?.maximum_Value ?: "",
                        minimum_Value = it.value?.minimum_Value ?: "",
                        question_Id = "${question.question_Id}_${it.value?.question_Id}_${number}",
                        question_Name = it.value?.question_Name ?: "",
                        value = it.value?.value ?: "",
                        fontSize = it.value?.fontSize ?: "",
                        hint = it.value?.hint ?: "",
                        enable = "",
                        regex = it.value?.regex ?: ""
                    )




                    // Each copy gets its own mutableStateOf holder, so Compose observes changes to
                    // it separately.
                    viewModel.dynamicButtonChildQuestions.add(
                        mutableStateOf(dynamicQuestion)
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Returns true when the first "_"-separated segment of the state's question_Id equals
         * question.question_Id; for "Q7_A_2" that segment is "Q7". A null value yields null, which
         * never matches a non-null id.
         */
        fun matchesQuestionPrefix(
            question: Questions,
            it: MutableState<Questions?>
        ): Boolean {
            val baseQuestionId =
                it.value?.question_Id?.split("_")?.getOrNull(0)
            return baseQuestionId == question.question_Id
        }
    }
}
