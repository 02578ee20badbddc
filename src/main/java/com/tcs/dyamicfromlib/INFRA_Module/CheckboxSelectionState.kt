package com.tcs.dyamicfromlib.INFRA_Module

/**
 * One option's entry in a multi-select dialog: checked, enabled, and whether it failed a check.
 */
data class CheckboxSelectionState(
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val hasValidationError: Boolean
)
