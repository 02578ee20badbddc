package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import e1.r_2

private class MultiSelectSearchIcon(
    private val viewModel: DynamicFormViewModelInfra
) {
    @Composable
    operator fun invoke() {
        // The icon's tint follows the view model's app colour.
        Icon(
            imageVector = r_2.a(),
            contentDescription = "search",
            tint = viewModel.appColor
        )
    }
}
