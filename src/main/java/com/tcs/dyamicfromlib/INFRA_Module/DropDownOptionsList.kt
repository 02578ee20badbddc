/*
 * Fills a lazy list with one row per option and hands the view model, question, id reference and
 * dialog state to each row's OptionItemContent.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DropDownOptionsList(private val optionValues: List<Options>, private val viewModel: DynamicFormViewModelInfra, private val question: Questions, private val questionId: Ref.ObjectRef<String>, private val showDialog: MutableState<Boolean>) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    public override fun invoke(scope: LazyListScope) {
        // No key is given, so rows are tracked by position; OptionItemKey returns null for every
        // option, so all rows share one content type.
        scope.items(optionValues.size, null, OptionContentTypeLookup(OptionItemKey, optionValues)) { index ->
            OptionItemContent(optionValues, viewModel, question, questionId, showDialog)(this, index)
        }
    }
}
