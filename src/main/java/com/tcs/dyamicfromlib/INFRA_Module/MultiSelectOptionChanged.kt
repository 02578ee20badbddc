/*
 * Records the new tick for one option in selectedItems, then recomputes the select-all flag from
 * every option of the same question.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.jvm.internal.Ref

internal class MultiSelectOptionChanged(
    private val selectedItems: SnapshotStateMap<String, CheckboxSelectionState>,
    private val option: Options,
    private val isEnabled: Ref.BooleanRef,
    private val allOptions: List<Options>,
    private val question: Questions,
    private val isCheckedForSelectAll: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        // Replaces any earlier entry for this option; the stored isEnabled is the inverse of the
        // shared isEnabled flag, and any validation error is reset.
        selectedItems.put(
            option.option_Id,
            CheckboxSelectionState(
                isChecked = isChecked,
                isEnabled = !isEnabled.element,
                hasValidationError = false
            )
        )

        val optionsForQuestion = allOptions.filter {
            it.question_Id == question.question_Id
        }

        // Update select-all checkbox state
        for (item in optionsForQuestion) {
            // Select-all ends true only if every option of the question has a checked entry, e.g.
            // three options with two checked set it false; with no options the flag keeps its
            // value.
            if (!selectedItems.containsKey(item.option_Id)) {
                isCheckedForSelectAll.value = false
                break
            } else {
                val selectionState = selectedItems[item.option_Id]
                if (selectionState == null || !selectionState.isChecked) {
                    isCheckedForSelectAll.value = false
                    break
                } else {
                    isCheckedForSelectAll.value = true
                }
            }
        }

    }

}
