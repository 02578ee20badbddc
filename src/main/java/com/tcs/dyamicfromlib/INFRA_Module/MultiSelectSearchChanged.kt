/*
 * Strips everything but letters, digits and spaces, e.g. "ab-c" becomes "abc"; text whose trimmed
 * length exceeds ten is dropped and the old value stays.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.MutableState
import kotlin.text.trim

internal class MultiSelectSearchChanged(
    private val searchText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        val filtered = it.filter { char -> char.isLetterOrDigit() || char == ' ' }
        if (filtered.trim().length <= 10) {
            searchText.value = filtered
        }
    }
}
