/*
 * Records the tapped option as the question's answer, then runs clearAllChild and closes the
 * dialog.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ClearSelectionAction(private val viewModel: DynamicFormViewModelInfra, private val question: Questions, private val options: Options, private val questionId: Ref.ObjectRef<String>, private val showDialog: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke() {
        viewModel.updateFormValue(
            QuestionValueinfra(
                question.question_Id, options.option_Value, options.option_Id,
                question.input_Type
            )
        )
        // The shared reference is read when the click happens, so the id stored there at that
        // moment is the one passed.
        clearAllChild(viewModel, questionId.element)
        showDialog.value = false
    }
}
