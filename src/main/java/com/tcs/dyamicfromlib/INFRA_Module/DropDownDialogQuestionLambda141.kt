/*
 * A click handler that opens the dropdown dialog by setting showDialog to true, but only when
 * IS_Disabled is exactly "N".
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.MutableState

internal class DropDownDialogQuestionLambda141(
    private val question: Questions,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (question.IS_Disabled == "N") showDialog.value = true
    }
}
