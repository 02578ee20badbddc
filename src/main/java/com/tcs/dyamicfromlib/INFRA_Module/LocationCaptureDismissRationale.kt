/*
 * Hides the rationale by setting the shared showRationale state to false on each call.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.MutableState

internal class LocationCaptureDismissRationale(
    private val showRationale: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRationale.value = false
    }
}
