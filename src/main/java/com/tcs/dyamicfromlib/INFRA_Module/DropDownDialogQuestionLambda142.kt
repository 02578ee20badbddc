/*
 * A composable that draws the default Material search icon, tinted with the view model's appColor
 * and described as "Select an option" for accessibility; it reads the colour on each composition.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

internal class DropDownDialogQuestionLambda142(
    private val viewModel: DynamicFormViewModelInfra
) {

    @androidx.compose.runtime.Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Select an option",
            tint = viewModel.appColor
        )
    }
}
