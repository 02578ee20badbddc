/*
 * Sets the select-all flag, then writes that same checked value into selectedItems for each option
 * whose IS_Disabled is "N"; options with any other value keep their current entry.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class MultiSelectSelectAllChanged(
    private val optionValues: List<Options>,
    private val isCheckedForSelectAll: MutableState<Boolean>,
    private val selectedItems: SnapshotStateMap<String, CheckboxSelectionState>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Set first, so the checkbox shows the new value even when no option qualifies.
        isCheckedForSelectAll.value = it
        if (it) {
            val itemIds = optionValues.map { it.option_Id }
            val itemValues = optionValues.map { it.option_Value }
            for (item in optionValues) {
                if (item.IS_Disabled == "N") {
                    // isEnabled is always false here because only options marked "N" reach this
                    // line; the validation error is cleared too.
                    selectedItems[item.option_Id] = CheckboxSelectionState(
                        isChecked = true,
                        isEnabled = item.IS_Disabled == "Y",
                        hasValidationError = false
                    )
                }
            }
        } else {
            for (item in optionValues) {
                if (item.IS_Disabled == "N") {
                    selectedItems[item.option_Id] = CheckboxSelectionState(
                        isChecked = false,
                        isEnabled = item.IS_Disabled == "Y",
                        hasValidationError = false
                    )
                }
            }
        }
    }
}
