/*
 * Removes every generated child in one group and lowers the parent's repeat counter by one. invoke
 * first drops each child in entry.value from dynamicButtonChildQuestions via FieldOptionPredicate
 * and blanks that child's form value. It then writes the decremented count back under the
 * question's id, storing "" in place of "0".
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.MutableState

internal class AddDynamicGroupWidgetsLambda1211(
    private val entry: Map.Entry<String, List<MutableState<Questions?>>>,
    private val viewModel: DynamicFormViewModelInfra,
    private val question: Questions
) : () -> Unit {
    override fun invoke() {
        var dynamicCount = "0"
        for (it in entry.value) {
            viewModel.dynamicButtonChildQuestions.removeIf(FieldOptionPredicate(0, it))
            // A child whose value is null is keyed under "".
            viewModel.formValues[it.value?.question_Id ?: ""] = QuestionValueinfra(
                questionId = it.value?.question_Id ?: "",
                value = "",
                optionId = "",
                question.input_Type
            )
        }
        try {

            // A blank or non-numeric stored value leaves dynamicCount at "0", so the counter is
            // cleared.
            if ((viewModel.formValues.get(question.question_Id)?.value
                    ?: "0").length > 0
            ) {
                if ((viewModel.formValues.get(question.question_Id)?.value
                        ?: "0").toInt() != 0
                ) {

                    // Example: stored "3" becomes "2"; stored "1" becomes "0", which is written as
                    // "" below.
                    dynamicCount =
                        ((viewModel.formValues.get(question.question_Id)?.value
                            ?: "0").toInt() - 1).toString()
                }


            }

        } catch (e: Exception) {

        }

        viewModel.updateFormValue(
            QuestionValueinfra(
                questionId = question.question_Id,

                value = if (dynamicCount == "0") "" else "${dynamicCount}",
                optionId = if (dynamicCount == "0") "" else "${dynamicCount}",
                question.input_Type
            )
        )
    }

    companion object {

        /**
         * Two states whose values are both null compare equal here, since null == null.
         */
        fun hasSameQuestionId(
            first: MutableState<Questions?>,
            element: MutableState<Questions?>
        ): Boolean {
            return element.value?.question_Id == first.value?.question_Id
        }
    }
}
