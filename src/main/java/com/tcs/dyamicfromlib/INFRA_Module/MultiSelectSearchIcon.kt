/*
 * Draws the search icon tinted with the view model's appColor; as a composable invoke operator it
 * can only be called from composable code.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

internal class MultiSelectSearchIcon(
    private val viewModel: DynamicFormViewModelInfra
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "search",
            tint = viewModel.appColor
        )
    }
}
