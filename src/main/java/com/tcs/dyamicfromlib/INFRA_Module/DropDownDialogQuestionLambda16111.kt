/*
 * A dismiss callback that hides the dropdown dialog by setting showDialog to false, whatever its
 * current value.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.MutableState

internal class DropDownDialogQuestionLambda16111(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showDialog.value = false
    }
}
