/*
 * Cleans text typed into the dropdown search field before storing it.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DropDownSearchFilter(private val searchText: MutableState<String>) : Lambda<Unit>(1), Function1<String, Unit> {
    public override fun invoke(it: String) {
        it.filter { it.isLetterOrDigit() || it == ' ' }
            .also {
                // Text that still has more than 10 characters after trimming is dropped, and the
                // old value stays; "ab-c" is stored as "abc".
                if (it
                        .trim()
                        .length <= 10
                ) {
                    searchText.value = it
                }
            }
    }
}
