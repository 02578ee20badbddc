/*
 * Asks for coarse and fine location through the given launcher, then hides the rationale; the
 * grant result arrives at whatever callback the launcher was registered with.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class LocationCaptureRequestPermission(
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val showRationale: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        launcher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
        showRationale.value = false
    }
}
