package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.material.Icon
import e1.b_2

/**
 * Composable trailing icon for the dropdown, tinted with the view model's appColor.
 */
internal class DropDownDialogQuestionLambda142(
    private val viewModel: DynamicFormViewModelInfra
) : @androidx.compose.runtime.Composable() () -> Unit {

    @androidx.compose.runtime.Composable
    override fun invoke() {
        Icon(
            imageVector = b_2.a(),
            contentDescription = "Select an option",
            tint = viewModel.appColor
        )
    }
}
