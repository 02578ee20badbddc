/*
 * A callback that takes a string and does nothing when invoked.
 */
package com.tcs.dyamicfromlib.INFRA_Module

internal object CheckBoxDialogQuestionLambda523 : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
