/*
 * Draws the Material search icon, tinted with the view model's app color.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

class DropDownSearchIcon(private val viewModel: DynamicFormViewModelInfra) {
    @Composable
    operator fun invoke() {
        androidx.compose.material.Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "search",
            tint = viewModel.appColor
        )
    }
}
