/*
 * Draws one tappable dropdown row that shows an option's text, found by its index in the list.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Ref

class OptionItemContent(private val items: List<Options>, private val viewModel: DynamicFormViewModelInfra, private val question: Questions, private val questionId: Ref.ObjectRef<String>, private val showDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val options = items[index]
        Row(
            Modifier
                .padding(bottom = 20.dp)
                .clickable(onClick = ClearSelectionAction(viewModel, question, options, questionId, showDialog)),
            Arrangement.Start,
            Alignment.Top
        ) {
            // The explicit fontSize overrides the style's, so the text is drawn at 14sp in black,
            // not 18sp.
            Text(
                text = options.option_Value,
                fontSize = 14.sp,
                style = TextStyle(color = Color.Black, fontSize = 18.sp)
            )
        }
    }
}
