/*
 * Checks how many options are ticked in selectedItems against optional min and max limits held as
 * strings, reports an error through listener when out of range, and otherwise passes the ticked
 * ids to onConfirm and then calls clearAllChild with the question's id. An empty limit means no
 * bound on that side.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.jvm.internal.Ref

internal class MultiSelectConfirm(
    private val minValue: Ref.ObjectRef<String>,
    private val maxValue: Ref.ObjectRef<String>,
    private val selectedItems: SnapshotStateMap<String, CheckboxSelectionState>,
    private val listener: FormListenerInfra,
    private val onConfirm: (Set<String>) -> Unit,
    private val viewModel: DynamicFormViewModelInfra,
    private val question: Questions
) : () -> Unit {

    /**
     * Rebuilt from the live map on every call, so each check sees the current ticks; entries that
     * are present but unticked are left out.
     */
    private fun checkedKeys(): Set<String> {
        return selectedItems
            .filterValues { it.isChecked }
            .keys
    }

    override fun invoke() {
        // Parsed before any callback runs, so a non-numeric limit throws NumberFormatException
        // here. Example: min "2", max "4" and one ticked option give the "at least 2" error and
        // false.
        val withinBounds = (minValue.element.isEmpty() || checkedKeys().size >= minValue.element.toInt()) &&
            (maxValue.element.isEmpty() || checkedKeys().size <= maxValue.element.toInt())
        if (minValue.element.isNotEmpty() && maxValue.element.isNotEmpty()) {
            if (checkedKeys().size < minValue.element.toInt()) {
                listener.onError("Please select at least ${minValue.element} options")
            } else if (checkedKeys().size > maxValue.element.toInt()) {
                listener.onError("Please select up to ${maxValue.element} options")
            } else {
                onConfirm(checkedKeys())
            }
        } else {
            if (minValue.element.isNotEmpty()) {
                if (checkedKeys().size < minValue.element.toInt()) {
                    listener.onError("Please select at least ${minValue.element} options")
                } else {
                    onConfirm(checkedKeys())
                }
            } else if (maxValue.element.isNotEmpty()) {
                if (checkedKeys().size > maxValue.element.toInt()) {
                    listener.onError("Please select up to ${maxValue.element} options")
                } else {
                    onConfirm(checkedKeys())
                }
            } else {
                onConfirm(checkedKeys())
            }

        }

        // This runs only when the selection was confirmed.
        if (withinBounds) clearAllChild(viewModel, question.question_Id)

    }
}
