/*
 * Composable that passes the string body, a fixed purple color and the hosting activity to
 * DynamicFormForInfra.DynamicFormForInfraa.
 */
package com.ts.mo.View

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormForInfra

@Composable
fun DynamicFormContent(bodyInStringFormat: String, activity:LMSAppInstalationStatusActivity) {
    DynamicFormForInfra.DynamicFormForInfraa(bodyInStringFormat, Color(0xFF3700B3), activity)
}
