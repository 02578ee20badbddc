/*
 * Renders a form described by a JSON string as a scrolling list, and decides on every composition
 * which of its questions are shown. The composable gets its view model from a factory built from
 * the JSON string and a color, then walks the question list. For each question it checks the
 * dependentId rule against the answers kept in formValues under other question ids, writes "Y" or
 * "N" into that question's is_Visible, and draws a widget chosen by input_Type only when the flag
 * is "Y". The composable stores the hosting Activity in a shared companion field, and clearData
 * later uses that field to drop the Activity's view models so that a later composition builds the
 * form afresh.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Holds no instance state. Everything is in the companion object, so callers use
 * DynamicFormForInfra.DynamicFormForInfraa(...) and DynamicFormForInfra.clearData() without
 * creating an instance.
 */
class DynamicFormForInfra  {

       /**
        * The companion's members are shared by every form shown in the process, so the last
        * composed form decides which Activity clearData works on.
        */
       companion  object{

            /**
             * Set on each composition of the form and read only by clearData. Reading it before
             * any form has been composed throws UninitializedPropertyAccessException, and
             * clearData catches and logs that.
             */
            lateinit var context: Activity

        /**
         * Entry point for the host screen. It needs a listener for widgets that call back to the
         * host, such as pickers, uploads and searches. Visibility is computed inline while items
         * are composed, so a change in formValues that triggers recomposition also updates which
         * dependent questions appear.
         */
        @SuppressLint("SuspiciousIndentation")
        @JvmStatic
        // Color is a value class, so the JVM name would otherwise carry a hash that Java can't call.
        @JvmName("DynamicFormForInfraa_iJQMabo")
        @Composable
        fun DynamicFormForInfraa(jsonString: String,color:Color,listener: FormListenerInfra) {

            // The cast needs the composition to be hosted directly by an Activity. Any other
            // LocalContext value makes this line throw ClassCastException.
            context=LocalContext.current as Activity;

            // viewModel() returns the instance already held by the nearest ViewModelStoreOwner for
            // this class. The factory, and with it jsonString and color, is used only the first
            // time. A new JSON string passed later has no effect until clearData empties the
            // store.
            val viewModel: DynamicFormViewModelInfra =
                viewModel(factory = MyViewModelFactoryInfra(jsonString = jsonString,color = color))

            Log.e("dadsd",viewModel.toString())

            LazyColumn(
                modifier = Modifier
                    .padding(16.dp)
            ) {
                // Each element exposes a question through .value. That object's is_Visible,
                // dependentId and input_Type fields drive everything below, and is_Visible is
                // written in place.
                val questions = viewModel.questions
                // LazyColumn keys must be unique, so question_Id values must differ from one
                // another, and at most one question may lack an id, since a missing id becomes the
                // key "".
                items(questions, key = { it.value?.question_Id ?: "" }) { state ->

                    // dependentId holds conditions of the form <questionId>-<options>, joined by "||" or "&&"
                    if (state.value?.dependentId!="") {
                        // Rules that mention "dynamic" skip evaluation entirely, so such a
                        // question keeps whatever is_Visible value it already has. A null
                        // dependentId also reaches this point, because null differs from "".
                        if (state.value?.dependentId?.contains("dynamic") != true) {

                            // "||" is tested before "&&", so a rule containing both is handled as
                            // an OR list. Each of its segments is then split on "-" exactly as it
                            // stands.
                            if ( state.value?.dependentId?.contains("||") == true)
                            {

                                // OR list: the first segment that holds sets "Y" and leaves the
                                // outer loop through break@loop. If no segment holds, the flag
                                // keeps the "N" from the last failed check.
                                val orSplit= state.value?.dependentId?.split("||")?: emptyList()
                                loop@for (sub in orSplit){

                                    // Splitting on "-" puts the source question id in kk[0] and
                                    // the option spec in kk[1]. For example, "Q5-2|3" gives kk =
                                    // [Q5, 2|3].
                                    val kk=sub.split("-")
                                    // "|" inside a segment means any one of the listed options is
                                    // enough. With "Q5-2|3" and Q5 answered "3", k = "2" sets "N",
                                    // then k = "3" sets "Y" and ends the whole OR list.
                                    if (kk[1].contains("|"))
                                    {
                                        for (k in kk[1].split("|"))
                                        {
                                            // An optionId containing commas holds several selected
                                            // options, so membership is tested on the split list
                                            // rather than by plain equality.
                                            if(viewModel.formValues[kk[0]]?.optionId?.contains(",")==true)
                                            {
                                                if (viewModel.formValues[kk[0]]?.optionId?.split(",")?.contains(k) == true) {
                                                    state.value?.is_Visible = "Y"
                                                    break@loop
                                                }
                                                else{
                                                    state.value?.is_Visible = "N"
                                                }
                                            }
                                            else if(viewModel.formValues[kk[0]]?.optionId?.contains(",")==true)
                                            {

                                                if (viewModel.formValues[kk[0]]?.optionId?.split(",")?.contains(k) == true) {
                                                    state.value?.is_Visible = "Y"
                                                    break@loop
                                                }
                                                else{
                                                    state.value?.is_Visible = "N"
                                                }
                                            }
                                            else{
                                                // A single selected option is compared whole, so
                                                // "12" does not match k = "1".
                                                if(viewModel.formValues[kk[0]]?.optionId==k){
                                                    state.value?.is_Visible="Y"
                                                    break@loop
                                                }else{
                                                    state.value?.is_Visible = "N"
                                                }
                                            }

                                        }
                                    }
                                    else if (kk[1].contains("&"))
                                    {
                                        // flag counts how many options of an "&" spec have matched
                                        // so far. Only when it reaches the spec's size is the
                                        // segment satisfied and the OR list ended.
                                        var flag = 0
                                        for (k in kk[1].split("&"))
                                        {
                                            // flag rises before the check, so it equals the
                                            // position of k. For "Q5-a&b", a match on "b" gives
                                            // flag 2, which equals the size 2.
                                            flag += 1;
                                            if(viewModel.formValues[kk[0]]?.optionId?.contains(",")==true)
                                            {
                                                if (viewModel.formValues[kk[0]]?.optionId?.split(",")?.contains(k) == true) {
                                                    state.value?.is_Visible = "Y"

                                                    if (flag == kk[1].split("&").size) {
                                                        break@loop
                                                    }
                                                } else {
                                                    state.value?.is_Visible = "N"
                                                    // A missing option fails only this segment. This
                                                    // break leaves the inner loop alone, and the next OR
                                                    // segment is still tried.
                                                    break
                                                }
                                            }
                                            else{
                                                // When one option is stored, the segment can pass
                                                // only if every "&" entry equals that same option.
                                                if(viewModel.formValues[kk[0]]?.optionId==k){
                                                    state.value?.is_Visible="Y"

                                                    if (flag == kk[1].split("&").size) {
                                                        break@loop
                                                    }
                                                }else{
                                                    state.value?.is_Visible = "N"
                                                    break
                                                }
                                            }

                                        }

                                    }
                                    else if (kk[1] == "ALL")
                                    {
                                        // "ALL" passes once the source question has any option
                                        // selected.
                                        if (viewModel.formValues[kk[0]]?.optionId?.isNotEmpty() == true) {
                                            state.value?.is_Visible = "Y"
                                            break@loop
                                        } else {
                                            state.value?.is_Visible = "N"
                                        }
                                    }
                                    else if (kk[1] == "dynamic")
                                    {
                                        state.value?.is_Visible = "N"
                                    }
                                    else
                                    {
                                        // A plain option name is matched against the comma-split
                                        // selection, which also covers a single stored option. For
                                        // "Q2-7||Q3-1" with Q2 = "4,7", the first segment sets "Y"
                                        // and stops.
                                        if (viewModel.formValues[kk[0]]?.optionId?.split(",")?.contains(kk[1]) == true) {
                                            state.value?.is_Visible = "Y"
                                            break@loop
                                        } else {
                                            state.value?.is_Visible = "N"
                                        }
                                    }

                                }

                            }


                            else if (state.value?.dependentId?.contains("&&") == true)
                            {

                                // AND list: every segment must hold. The first failing segment
                                // sets "N" and stops through break@loop. If all segments pass, the
                                // last one leaves "Y". For example, "Q1-A&&Q2-B|C" with Q1 = "A"
                                // and Q2 = "C" shows the question.
                                val orSplit = state.value?.dependentId?.split("&&")?: emptyList()
                                loop@for (sub in orSplit){

                                    val kk=sub.split("-")
                                    // Here a match breaks only the inner loop. The check after the
                                    // loop then decides whether the whole AND list fails.
                                    if(kk[1].contains("|")) {
                                        for (k in kk[1].split("|")) {
                                            if(viewModel.formValues[kk[0]]?.optionId?.contains(",")==true)
                                            {

                                                if (viewModel.formValues[kk[0]]?.optionId?.split(",")?.contains(k) == true) {
                                                    state.value?.is_Visible = "Y"
                                                    break
                                                }
                                                else{
                                                    state.value?.is_Visible = "N"
                                                }
                                            }
                                            else{
                                                if(viewModel.formValues[kk[0]]?.optionId==k){
                                                    state.value?.is_Visible="Y"
                                                    break
                                                }else{
                                                    state.value?.is_Visible = "N"
                                                }
                                            }
                                        }
                                        // No option of this "|" spec matched, so the AND list
                                        // cannot hold and evaluation stops with "N".
                                        if (state.value?.is_Visible == "N") {
                                            break@loop
                                        }
                                    }
                                    else if(kk[1].contains("&")) {
                                        // Every option of the "&" spec must be selected. The first
                                        // miss fails the whole AND list at once, while a full
                                        // match lets the next segment be checked.
                                        var flag = 0
                                        for (k in kk[1].split("&")) {
                                            flag += 1;
                                            if(viewModel.formValues[kk[0]]?.optionId?.contains(",")==true)
                                            {
                                                if (viewModel.formValues[kk[0]]?.optionId?.split(",")?.contains(k) == true) {
                                                    state.value?.is_Visible = "Y"

                                                    if (flag == kk[1].split("&").size) {
                                                        break
                                                    }
                                                } else {
                                                    state.value?.is_Visible = "N"
                                                    break@loop
                                                }
                                            }
                                            else{
                                                if(viewModel.formValues[kk[0]]?.optionId==k){
                                                    state.value?.is_Visible="Y"

                                                    if (flag == kk[1].split("&").size) {
                                                        break
                                                    }
                                                }else{
                                                    state.value?.is_Visible = "N"
                                                    break@loop
                                                }
                                            }

                                        }
                                    }
                                    else if (kk[1] == "ALL") {
                                        // An empty selection under "ALL" fails the whole AND list.
                                        if (viewModel.formValues[kk[0]]?.optionId?.isNotEmpty() == true) {
                                            state.value?.is_Visible = "Y"
                                        } else {
                                            state.value?.is_Visible = "N"
                                            break@loop
                                        }
                                    }
                                    else {
                                        // As in the OR branch, a comma-separated selection is
                                        // tested by membership and a single selection by equality.
                                        // A failure ends the list with "N".
                                        if(viewModel.formValues[kk[0]]?.optionId?.contains(",")==true)
                                        {
                                            if (viewModel.formValues[kk[0]]?.optionId?.split(",")?.contains(kk[1]) == true) {
                                                state.value?.is_Visible = "Y"
                                            } else {
                                                state.value?.is_Visible = "N"
                                                break@loop
                                            }
                                        }
                                        else{
                                            if(viewModel.formValues[kk[0]]?.optionId==kk[1]){
                                                state.value?.is_Visible="Y"
                                            }else{
                                                state.value?.is_Visible = "N"
                                                break@loop
                                            }
                                        }
                                    }
                                }

                            }
                            else if (state.value?.dependentId?.contains("-") == true) {

                                // A single condition such as "Q4-Yes" has no outer loop, so the
                                // result of this one check is final.
                                val kk = state.value?.dependentId?.split("-") ?: emptyList()
                                // Any listed option makes the question visible. Once one matches,
                                // the loop stops so that later options cannot reset the flag to
                                // "N".
                                if (kk[1].contains("|")) {
                                    for (k in kk[1].split("|")) {
                                        if(viewModel.formValues[kk[0]]?.optionId?.contains(",")==true)
                                        {
                                            if (viewModel.formValues[kk[0]]?.optionId?.split(",")?.contains(k) == true) {
                                                state.value?.is_Visible = "Y"
                                                break
                                            }
                                            else{
                                                state.value?.is_Visible = "N"
                                            }
                                        }
                                        else{
                                            if(viewModel.formValues[kk[0]]?.optionId==k){
                                                state.value?.is_Visible="Y"
                                                break
                                            }else{
                                                state.value?.is_Visible = "N"
                                            }
                                        }
                                    }
                                }
                                else if (kk[1].contains("&")) {
                                    // All options must be present. The first one missing sets "N"
                                    // and stops, so a "Y" remains only when every entry matched.
                                    for (k in kk[1].split("&")) {
                                        if(viewModel.formValues[kk[0]]?.optionId?.contains(",")==true)
                                        {
                                            if (viewModel.formValues[kk[0]]?.optionId?.split(",")?.contains(k) == true) {
                                                state.value?.is_Visible = "Y"
                                            }
                                            else{
                                                state.value?.is_Visible = "N"
                                                break
                                            }
                                        }
                                        else{
                                            if(viewModel.formValues[kk[0]]?.optionId==k){
                                                state.value?.is_Visible="Y"
                                            }else{
                                                state.value?.is_Visible = "N"
                                                break
                                            }
                                        }
                                    }
                                }
                                else if (kk[1] == "ALL") {
                                    // The question shows once the source has any option selected,
                                    // whichever it is.
                                    if (viewModel.formValues[kk[0]]?.optionId?.isNotEmpty() == true) {
                                        state.value?.is_Visible = "Y"
                                    } else {
                                        state.value?.is_Visible = "N"
                                    }
                                }
                                else if (kk[1] == "dynamic") {
                                    state.value?.is_Visible = "N"
                                }
                                else {
                                    // For "Q4-Yes", Q4 = "Yes,No" passes by membership and Q4 =
                                    // "Yes" passes by equality, while Q4 = "Yess" fails.
                                    if(viewModel.formValues[kk[0]]?.optionId?.contains(",")==true)
                                    {
                                        if (viewModel.formValues[kk[0]]?.optionId?.split(",")?.contains(kk[1]) == true) {
                                            state.value?.is_Visible = "Y"
                                        } else {
                                            state.value?.is_Visible = "N"
                                        }
                                    }
                                    else{
                                        if(viewModel.formValues[kk[0]]?.optionId==kk[1]){
                                            state.value?.is_Visible="Y"
                                        }else{
                                            state.value?.is_Visible = "N"
                                        }
                                    }
                                }
                            }
                            else {
                                // a plain question id: visible once that question has a value
                                if (viewModel.formValues[state.value?.dependentId] != null) {
                                    // Here the answer's value is checked, not its optionId, so
                                    // free-text sources count once anything has been typed.
                                    if (viewModel.formValues[state.value?.dependentId]?.value?.isNotEmpty() == true) {
                                        state.value?.is_Visible = "Y"
                                    } else {
                                        state.value?.is_Visible = "N"
                                    }
                                } else {
                                    // A source question with no entry in formValues hides the
                                    // dependent question.
                                    state.value?.is_Visible = "N"
                                }
                            }

                        }
                    }

                    // Questions whose dependentId is "" skip the rules above and are shown or
                    // hidden by the is_Visible value they came with.
                    if (state.value?.is_Visible == "Y") {
                        // An input_Type with no match draws nothing, even when the question is
                        // visible. "Radio" and "Radio3" share the same widget.
                        when (state.value?.input_Type) {
                            "Text" -> TextViewQuestion(state.value)
                            "TextValue" -> TextvalueQuestion(state.value, viewModel)
                            "Edit" -> EditTextQuestion(state.value, viewModel.optionsList, viewModel)
                            "EditAmount" -> EditAmountTextQuestion(state.value, viewModel.optionsList, viewModel)
                            "Dropdown" -> DropDownDialogQuestion(state.value, viewModel.optionsList, viewModel)
                            "Radio" -> RadioGroupQuestion(state.value, viewModel.optionsList, viewModel)
                            "Radio3" -> RadioGroupQuestion(state.value, viewModel.optionsList, viewModel)
                            "CheckBox" -> CheckBoxDialogQuestion(state.value, viewModel.optionsList, viewModel, listener)
                            "ConsentCheckbox" -> ConsentCheckbox(state.value, viewModel.optionsList, viewModel, listener)
                            "Multicheckbox" -> NormalCheckBoxQuestion(state.value, viewModel.optionsList, viewModel)
                            "Image" -> ImageCaptureQuestion(state.value, viewModel)
                            "UploadImageWithLocation" -> UploadImageQuestion(state.value, viewModel, listener)
                            "ImageLocation" -> ImageLocationWithoutUpload(state.value, viewModel, listener)
                            "ImageWithLocationGallery" -> ImageWithLocationGalleryQuestion(state.value, viewModel, listener)
                            "Date" -> DatePickerQuestion(state.value, viewModel, listener)
                            "Time" -> TimePickerQuestion(state.value, viewModel, listener)
                            "EditDropdown" -> EditDropDownQuestion(state.value, viewModel.optionsList, viewModel)
                            "Search" -> SearchQuestion(state.value, viewModel.optionsList, listener, viewModel)
                            "Find" -> FindQuestion(state.value, viewModel.optionsList, listener, viewModel)
                            "List" -> ListViewQuestion(state.value, viewModel.optionsList, listener, viewModel)
                            "DynamicButton" -> AddDynamicGroupWidgets(state.value, viewModel.optionsList, listener, viewModel)
                            "UploadPdf" -> UploadPdf(state.value, viewModel, listener)
                            "Pdf" -> PdfQuestions(state.value, viewModel, listener)
                            "CaptureLocation" -> LocationCapture(state.value, viewModel)
                            else -> {}
                        }
                    }
                }
            }
        }

        /**
         * Empties the Activity's whole ViewModelStore, which clears every view model it holds, not
         * only this form's. The next composition then calls the factory again with the JSON it is
         * given. If the stored context is not a ComponentActivity, nothing is cleared.
         */
        fun clearData() {
            try {
                (context as? ComponentActivity)?.viewModelStore?.clear()
            } catch (e: Exception) {
                // Errors are only logged. This covers the case where no form has been composed yet
                // and context is still uninitialized, so clearData never throws to its caller.
                Log.e("eerrr", "clearData: $e")
            }
        }


    }


}
