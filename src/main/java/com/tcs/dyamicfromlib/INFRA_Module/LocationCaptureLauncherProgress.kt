/*
 * Writes each Boolean it receives into the shared showProgressBar state, so callers show or hide
 * progress.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.MutableState

internal class LocationCaptureLauncherProgress(
    private val showProgressBar: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        showProgressBar.value = value
    }
}
