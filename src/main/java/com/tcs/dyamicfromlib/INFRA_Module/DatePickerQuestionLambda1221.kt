/*
 * Shows the given DatePickerDialog when invoked, but only if IS_Disabled equals "N"; any other
 * value does nothing.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import android.app.DatePickerDialog

internal class DatePickerQuestionLambda1221(
    private val question: Questions,
    private val datePickerDialog: DatePickerDialog
) : () -> Unit {

    override fun invoke() {
        if (question.IS_Disabled == "N") datePickerDialog.show()
    }
}
