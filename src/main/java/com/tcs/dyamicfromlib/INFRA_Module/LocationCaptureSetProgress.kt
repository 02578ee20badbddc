/*
 * Copies each Boolean it receives into the shared showProgressBar state, showing or hiding the
 * progress bar.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.MutableState

internal class LocationCaptureSetProgress(
    private val showProgressBar: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        showProgressBar.value = value
    }

}
