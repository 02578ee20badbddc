/*
 * Compose widgets for each question type of the infrastructure form, plus the filter functions and
 * callbacks that the Java predicate and listener classes call back into. Widgets read the stored
 * answer from the view model's formValues by question id and write through put, which wraps
 * updateFormValue. After a pick, the choice widgets call clearAllChild so that answers hanging on
 * the changed question are dropped. Location comes from rememberLocator, which checks or requests
 * the permission before asking the fused location provider for one fix. Photos and PDFs bound for
 * upload go out through FormListenerInfra. Dynamic groups are drawn from
 * dynamicButtonChildQuestions through GroupChild.
 */
@file:JvmName("DynamicFormForInfraKt")

package com.tcs.dyamicfromlib.INFRA_Module

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.widget.ImageView
import android.widget.TimePicker
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.Downloading
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.SignalWifiConnectedNoInternet4
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Locale
import java.util.stream.Collectors
import kotlin.jvm.internal.Ref

// The question widgets DynamicFormForInfra draws, one per input_Type, and the filters and
// callbacks the Java predicates and listeners beside them call. An answer is stored as a
// QuestionValueinfra: value is what is shown, optionId what the dependentId rules and the
// submission read (the option id for choices, the text itself otherwise).

/** The LMS installation status form. */
@Composable
fun DynamicFormInfra(json: String, activity: FormListenerInfra) =
    DynamicFormForInfra.DynamicFormForInfraa(json, Color(0xFF3700B3), activity)

/** The form of the view-group screen. */
@Composable
fun RenderDynamicComponent(formInfra: FormListenerInfra, strJson: String) =
    DynamicFormForInfra.DynamicFormForInfraa(strJson, Color(0xFF3700B3), formInfra)

// ---- filters the Java predicates call

/** The option's value holds the text typed in the field. */
fun matchesSelectedOption(text: MutableState<String>, option: Options): Boolean =
    option.option_Value.contains(text.value, ignoreCase = true)

/**
 * Returns the filter's answer unchanged. The JvmName annotation compiles this, like every
 * top-level function here, as a static method of DynamicFormForInfraKt that Java code can call.
 */
fun filterOption(filter: (Options) -> Boolean, option: Options): Boolean = filter(option)

/**
 * Behaves the same as filterOption: the result is exactly the filter's answer for the option.
 */
fun matchesDropDownOption(filter: (Options) -> Boolean, option: Options): Boolean = filter(option)

/** The option belongs to the question. */
fun matchesSearchOption(question: Questions, option: Options): Boolean = option.question_Id == question.question_Id

/** The option is the answer the form description preset for the question. */
fun matchesSearchSelection(question: Questions, option: Options): Boolean =
    option.question_Id == question.question_Id && option.option_Id == question.value

/** The option is a result that can be picked for the search question. */
fun matchesSearchResult(question: Questions, option: Options): Boolean =
    option.question_Id == question.question_Id && option.IS_Disabled != "Y"

/**
 * Matches on question id alone, so disabled options pass here, unlike matchesSearchResult.
 */
fun matchesFindOption(question: Questions, option: Options): Boolean = option.question_Id == question.question_Id

// ---- callbacks the Java listeners call

/** Writes "latitude,longitude"; no fix (null) leaves the text as it was. */
fun onLocationSuccess(location: MutableState<String>, it: Location?) {
    // Uses Double's default text with no rounding and no space. For example, latitude 17.385 and
    // longitude 78.4867 give "17.385,78.4867".
    if (it != null) location.value = "${it.latitude},${it.longitude}"
}

fun onLocationFailure(location: MutableState<String>, e: Exception) {
    // The failure is only logged: the text keeps its previous value and the user sees no message.
    // The progress spinner is turned off by the complete listener in rememberLocator, not here.
    Log.e("LocationCapture", "no location: $e")
}

/**
 * Stores 24-hour time with leading zeros, so hour 9 and minute 5 give "09:05". Locale.US keeps the
 * digits ASCII whatever the device locale is.
 */
fun onTimePicked(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra,
    view: TimePicker?, hourOfDay: Int, minute: Int
) = viewModel.put(question, String.format(Locale.US, "%02d:%02d", hourOfDay, minute))

/**
 * Removes the answers of the questions whose dependentId names questionId, and of their own
 * dependents in turn, so a changed answer leaves no stale answers under it.
 */
fun clearAllChild(viewModel: DynamicFormViewModelInfra, questionId: String) {
    // Walks every question state and skips nulls. A question counts as a child when one of its
    // dependentId terms, split on "||" and "&&", has questionId before its first "-". For example,
    // "Q2-Y&&Q5-N" makes a question a child of both Q2 and Q5.
    for (state in viewModel.questions) {
        val child = state.value ?: continue
        if (child.dependentId.split("||", "&&").none { it.substringBefore("-") == questionId }) continue
        // The walk goes deeper only when an answer was actually removed, so an unanswered child
        // ends that branch. Mutual dependencies also end, because an entry is removed before its
        // own children are visited and a second visit finds nothing to remove.
        if (viewModel.formValues.remove(child.question_Id) != null) clearAllChild(viewModel, child.question_Id)
    }
}

// ---- shared pieces

private fun DynamicFormViewModelInfra.put(q: Questions, value: String, optionId: String = value, data: String? = "") =
    updateFormValue(QuestionValueinfra(q.question_Id, value, optionId, q.input_Type, data))

/**
 * Returns an empty string when no answer is stored, so widgets never get null.
 */
private fun DynamicFormViewModelInfra.answer(q: Questions) = formValues[q.question_Id]?.value ?: ""

/**
 * Returns the stored optionId, or "" when unanswered; the choice widgets compare options against
 * this rather than against the shown text.
 */
private fun DynamicFormViewModelInfra.answerId(q: Questions) = formValues[q.question_Id]?.optionId ?: ""

/**
 * Keeps, in list order, the options that OptionPredicate built with this question and mode 1
 * accepts.
 */
private fun List<Options>.of(q: Questions): List<Options> = stream().filter(OptionPredicate(q, 1)).collect(Collectors.toList())

/**
 * Appends " *" to the shown name only when the flag is exactly "Y".
 */
private fun Questions.label() = if (IS_Mandatory == "Y") "$question_Name *" else question_Name

/** ExtensionsKt hands back the packed TextUnit, whose low 32 bits are the size. */
private fun Questions.textSize() = Float.fromBits(ExtensionsKt.toTextUnit(fontSize).toInt()).sp

/**
 * Only the exact flag "N" enables a widget; any other value, blank included, disables it.
 */
private fun Questions.enabled() = IS_Disabled == "N"

/**
 * Shows the question name with its mandatory mark, at the question's own size, with space above
 * and below.
 */
@Composable
private fun Label(q: Questions) = Text(q.label(), fontSize = q.textSize(), modifier = Modifier.padding(top = 12.dp, bottom = 4.dp))

/** A read-only field that opens a picker when tapped (a disabled field lets the tap through). */
@Composable
private fun PickerField(
    q: Questions, onValueChange: (String) -> Unit, onClick: () -> Unit, value: String,
    placeholder: String = "Select an option", trailingIcon: @Composable (() -> Unit)? = null
) = OutlinedTextField(
    value, onValueChange, readOnly = true, enabled = false,
    label = { Text(q.label()) }, placeholder = { Text(placeholder) }, trailingIcon = trailingIcon,
    colors = TextFieldDefaults.outlinedTextFieldColors(disabledTextColor = Color.Black),
    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick)
)

/**
 * Tapping outside the dialog and pressing the close icon both call onClose, which the callers use
 * to clear their visibility flag. content runs in the Column under the title bar, so it can use
 * ColumnScope modifiers such as weight.
 */
@Composable
private fun FormDialog(q: Questions, viewModel: DynamicFormViewModelInfra, onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    Dialog(onDismissRequest = onClose) {
        Column(Modifier.background(Color.White).fillMaxWidth()) {
            Row(Modifier.background(viewModel.appColor).fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(q.question_Name, color = Color.White, modifier = Modifier.weight(1f))
                IconButton(onClick = onClose) { Icon(Icons.Filled.Close, "close", tint = Color.White) }
            }
            content()
        }
    }

/**
 * Tappable text rows for the search, find and list questions; the row the matcher accepts is drawn
 * in appColor.
 */
@Composable
private fun OptionRows(q: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra) {
    // The matcher is built once per composition from the stored optionId.
    val selected = OptionSelectedMatcher(viewModel.answerId(q))
    for (option in options) Text(
        option.option_Value, color = if (selected(option)) viewModel.appColor else Color.Black,
        modifier = Modifier.fillMaxWidth().clickable(enabled = q.enabled()) {
            // Every tap replaces the answer, even with the option already chosen, and clears the
            // dependents again.
            viewModel.put(q, option.option_Value, option.option_Id)
            clearAllChild(viewModel, q.question_Id)
        }.padding(8.dp)
    )
}

// ---- the question widgets

@Composable
fun TextViewQuestion(question: Questions?) {
    // A heading only: nothing is read from or written to formValues. A null question draws
    // nothing.
    val q = question ?: return
    Text(q.question_Name, fontSize = q.textSize(), fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))
}

@Composable
fun TextvalueQuestion(question: Questions?, viewModel: DynamicFormViewModelInfra) {
    val q = question ?: return
    Label(q)
    // The stored answer takes precedence; the preset value from the form description shows until
    // an answer is stored.
    Text(viewModel.formValues[q.question_Id]?.value ?: q.value)
}

@Composable
fun EditTextQuestion(question: Questions?, optionsList: List<Options>, viewModel: DynamicFormViewModelInfra) =
    TextInput(question, viewModel, amount = false)

@Composable
fun EditAmountTextQuestion(question: Questions?, optionsList: List<Options>, viewModel: DynamicFormViewModelInfra) =
    TextInput(question, viewModel, amount = true)

/** Typing past maximum_Length, or anything but digits and "." in an amount, is dropped. */
@Composable
private fun TextInput(question: Questions?, viewModel: DynamicFormViewModelInfra, amount: Boolean) {
    val q = question ?: return
    // A missing or non-numeric maximum_Length means no limit, while "0" allows only an empty
    // field.
    val maxLength = q.maximum_Length.toIntOrNull() ?: Int.MAX_VALUE
    // Rejected input is simply not stored, and because the field shows the stored answer the
    // keystroke disappears. For example, with maximum_Length "5", typing a sixth character leaves
    // "12345" both stored and shown.
    OutlinedTextField(
        viewModel.answer(q),
        { text -> if (text.length <= maxLength && (!amount || text.all { it.isDigit() || it == '.' })) viewModel.put(q, text) },
        label = { Text(q.label()) }, placeholder = { Text(q.hint) }, enabled = q.enabled(),
        keyboardOptions = KeyboardOptions(keyboardType = if (amount) KeyboardType.Number else KeyboardType.Text),
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    )
}

@Composable
fun DropDownDialogQuestion(question: Questions?, optionsList: List<Options>, viewModel: DynamicFormViewModelInfra) {
    val q = question ?: return
    // The visibility flag survives recomposition but resets when the widget leaves the
    // composition.
    val showDialog = remember { mutableStateOf(false) }
    // The field shows the stored value text, not the option id. The tap handler is built from q
    // and showDialog.
    PickerField(q, DropDownDialogQuestionLambda13, DropDownDialogQuestionLambda141(q, showDialog), viewModel.answer(q), trailingIcon = { DropDownDialogQuestionLambda142(viewModel)() })
    if (showDialog.value) FormDialog(q, viewModel, DropDownDialogQuestionLambda16111(showDialog)) {
        // The search text is remembered inside the dialog content, so closing and reopening the
        // dialog starts with an empty search.
        val searchText = remember { mutableStateOf("") }
        OutlinedTextField(
            searchText.value, DropDownSearchFilter(searchText), placeholder = { Text("Search") },
            leadingIcon = { DropDownSearchIcon(viewModel)() }, singleLine = true, modifier = Modifier.fillMaxWidth().padding(8.dp)
        )
        // A case-insensitive substring test limited to this question's options; an empty search
        // matches all of them.
        val matches: (Options) -> Boolean = { it.question_Id == q.question_Id && it.option_Value.contains(searchText.value, true) }
        // Rebuilt on every recomposition, so the list follows the search text as it is typed.
        val optionValues = optionsList.stream().filter(DropDownOptionPredicate(0, matches)).collect(Collectors.toList())
        val questionId = Ref.ObjectRef<String>().also { it.element = q.question_Id }
        // The row builder gets the filtered options, the view model, q, the id holder and the
        // dialog flag.
        LazyColumn(Modifier.padding(16.dp), content = DropDownOptionsList(optionValues, viewModel, q, questionId, showDialog))
    }
}

@Composable
fun RadioGroupQuestion(question: Questions?, optionsList: List<Options>, viewModel: DynamicFormViewModelInfra) {
    val q = question ?: return
    Label(q)
    // Selection is judged from the stored optionId.
    val selected = OptionSelectedMatcher(viewModel.answerId(q))
    for (option in optionsList.of(q)) Row(verticalAlignment = Alignment.CenterVertically) {
        // Tapping the button already selected stores the answer again and clears the dependents
        // anyway. An option with IS_Disabled "Y" stays visible but cannot be picked.
        RadioButton(
            selected(option), { viewModel.put(q, option.option_Value, option.option_Id); clearAllChild(viewModel, q.question_Id) },
            enabled = q.enabled() && option.IS_Disabled != "Y", colors = RadioButtonDefaults.colors(selectedColor = viewModel.appColor)
        )
        Text(option.option_Value)
    }
}

/** Several options at once: value joins the chosen values, optionId their ids, both with ",". */
@Composable
fun NormalCheckBoxQuestion(question: Questions?, optionsList: List<Options>, viewModel: DynamicFormViewModelInfra) {
    val q = question ?: return
    Label(q)
    val optionValues = optionsList.of(q)
    // With no answer, splitting "" gives a list holding one empty string, so no box starts ticked
    // unless an option id is itself empty.
    val ids = viewModel.answerId(q).split(",")
    for (option in optionValues) Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(option.option_Id in ids, { checked ->
            val chosen = optionValues.filter { if (it === option) checked else it.option_Id in ids }
            // Unticking the last option stores "" for both value and optionId instead of removing
            // the answer.
            viewModel.put(q, chosen.joinToString(",") { it.option_Value }, chosen.joinToString(",") { it.option_Id })
            clearAllChild(viewModel, q.question_Id)
        }, enabled = q.enabled() && option.IS_Disabled != "Y", colors = CheckboxDefaults.colors(checkedColor = viewModel.appColor))
        Text(option.option_Value)
    }
}

/** The multi-select in a dialog, with search, select-all and the question's min/max counts. */
@Composable
fun CheckBoxDialogQuestion(question: Questions?, optionsList: List<Options>, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    val q = question ?: return
    val dialogVisible = remember { mutableStateOf(false) }
    // The field shows the joined values; the tap handler is built from q and dialogVisible.
    PickerField(q, CheckBoxDialogQuestionLambda523, CheckBoxDialogQuestionLambda5241(q, dialogVisible), viewModel.answer(q))
    if (dialogVisible.value) FormDialog(q, viewModel, { dialogVisible.value = false }) {
        // Only the options that OptionPredicate with mode 1 accepts for this question reach the
        // list.
        MultiSelectList(q, optionsList.of(q), viewModel, listener, dialogVisible)
    }
}

@Composable
private fun ColumnScope.MultiSelectList(
    q: Questions, optionValues: List<Options>, viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra, dialogVisible: MutableState<Boolean>
) {
    // The stored ids seed a working selection that changes nothing until Confirm. Closing the
    // dialog any other way discards it, because the remembered state leaves with the dialog
    // content.
    val chosenIds = viewModel.answerId(q).split(",")
    // Only the stored options get an entry; a missing entry reads as unticked in the rows below.
    val selectedItems = remember {
        mutableStateMapOf<String, CheckboxSelectionState>().also { map ->
            for (it in optionValues) if (it.option_Id in chosenIds) map[it.option_Id] = CheckboxSelectionState(true, it.IS_Disabled != "Y", false)
        }
    }
    // Select All starts ticked only when every option of the question is already stored, and
    // starts unticked when there are no options.
    val isCheckedForSelectAll = remember { mutableStateOf(optionValues.isNotEmpty() && optionValues.all { it.option_Id in chosenIds }) }
    val searchText = remember { mutableStateOf("") }
    OutlinedTextField(
        searchText.value, MultiSelectSearchChanged(searchText), placeholder = { Text("Search") },
        leadingIcon = { MultiSelectSearchIcon(viewModel)() }, singleLine = true, modifier = Modifier.fillMaxWidth().padding(8.dp)
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(isCheckedForSelectAll.value, MultiSelectSelectAllChanged(optionValues, isCheckedForSelectAll, selectedItems))
        Text("Select All")
    }
    // The search narrows only the rows shown; ticks on rows hidden by the search stay in
    // selectedItems.
    val matches: (Options) -> Boolean = { it.option_Value.contains(searchText.value, true) }
    val shown = optionValues.stream().filter(FieldOptionPredicate(1, matches)).collect(Collectors.toList())
    LazyColumn(Modifier.weight(1f, fill = false)) {
        // The key and content-type factories receive the shown list, and the key lambda passed in
        // reads each option's id.
        items(shown.size, MultiSelectItemsKeyAt({ (it as Options).option_Id }, shown), MultiSelectItemsContentTypeAt(MultiSelectItemsDefaultKey, shown)) { index ->
            val option = shown[index]
            // A disabled option still shows its stored tick but cannot be toggled.
            val disabled = Ref.BooleanRef().also { it.element = option.IS_Disabled == "Y" }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    selectedItems[option.option_Id]?.isChecked == true,
                    MultiSelectOptionChanged(selectedItems, option, disabled, optionValues, q, isCheckedForSelectAll), enabled = !disabled.element
                )
                Text(option.option_Value)
            }
        }
    }
    // Keeps the order of optionValues and ignores ids that name no option of the question. For
    // example, the ids {C, A} store "A,C". This closes the dialog too; only the Confirm handler
    // receives it.
    val onConfirm: (Set<String>) -> Unit = { ids ->
        val chosen = optionValues.filter { it.option_Id in ids }
        viewModel.put(q, chosen.joinToString(",") { it.option_Value }, chosen.joinToString(",") { it.option_Id })
        dialogVisible.value = false
    }
    // The limits are passed as the raw strings from the question and are not parsed here.
    val min = Ref.ObjectRef<String>().also { it.element = q.minimum_Value }
    val max = Ref.ObjectRef<String>().also { it.element = q.maximum_Value }
    // The list above uses weight(1f, fill = false), so a long list scrolls and the Confirm button
    // stays inside the dialog.
    TextButton(MultiSelectConfirm(min, max, selectedItems, listener, onConfirm, viewModel, q), Modifier.align(Alignment.End)) {
        Text("Confirm", style = TextStyle(color = viewModel.appColor, fontSize = 16.sp, fontWeight = FontWeight.Bold))
    }
}

/** Free text, or one of the question's options picked from those matching what is typed. */
@Composable
fun EditDropDownQuestion(question: Questions?, optionsList: List<Options>, viewModel: DynamicFormViewModelInfra) {
    val q = question ?: return
    // The text is seeded once from the stored answer; later changes to the answer made elsewhere
    // do not reach it.
    val text = remember { mutableStateOf(viewModel.answer(q)) }
    val expanded = remember { mutableStateOf(false) }
    Box {
        // Each keystroke stores the raw text, with the same text as its optionId, and opens the
        // menu. Dependents are not cleared while typing, only when an option is picked.
        OutlinedTextField(
            text.value, { text.value = it; viewModel.put(q, it); expanded.value = true },
            label = { Text(q.label()) }, enabled = q.enabled(), modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
        )
        // The question's options are narrowed again by DropDownOptionPredicate, mode 1, against
        // the typed text.
        val shown = optionsList.of(q).stream().filter(DropDownOptionPredicate(1, text)).collect(Collectors.toList())
        // The menu shows only when at least one option matches; dismissing it just hides it.
        DropdownMenu(expanded.value && shown.isNotEmpty(), { expanded.value = false }) {
            for (option in shown) DropdownMenuItem({
                text.value = option.option_Value
                // After a pick the optionId differs from the shown value; after typing the two are
                // equal.
                viewModel.put(q, option.option_Value, option.option_Id)
                expanded.value = false
                clearAllChild(viewModel, q.question_Id)
            }) { Text(option.option_Value) }
        }
    }
}

/** A tick that answers "Y". */
@Composable
fun ConsentCheckbox(question: Questions?, optionsList: List<Options>, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    val q = question ?: return
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Unticking stores "" instead of removing the answer.
        Checkbox(
            viewModel.answer(q) == "Y", { viewModel.put(q, if (it) "Y" else "") }, enabled = q.enabled(),
            colors = CheckboxDefaults.colors(checkedColor = viewModel.appColor)
        )
        Text(q.label(), fontSize = q.textSize())
    }
}

/**
 * A camera photo kept as base64 in the answer, with no location.
 */
@Composable
fun ImageCaptureQuestion(question: Questions?, viewModel: DynamicFormViewModelInfra) =
    ImageQuestion(question, viewModel, null, withLocation = false, gallery = false)

/**
 * The photo goes to the listener for upload, and a location fix is taken.
 */
@Composable
fun UploadImageQuestion(question: Questions?, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) =
    ImageQuestion(question, viewModel, listener, withLocation = true, gallery = false)

/**
 * A base64 answer plus a location fix, with no upload.
 */
@Composable
fun ImageLocationWithoutUpload(question: Questions?, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) =
    ImageQuestion(question, viewModel, null, withLocation = true, gallery = false)

/**
 * Uploads the photo, takes a location fix and adds a gallery button.
 */
@Composable
fun ImageWithLocationGalleryQuestion(question: Questions?, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) =
    ImageQuestion(question, viewModel, listener, withLocation = true, gallery = true)

/**
 * A photo from the camera (or the gallery). Without an uploader the answer is the photo as base64;
 * with one the photo goes to onImageSelected and the answer is the address the activity later
 * passes to ValidateField.sendUploadedFileUrl. The location, when taken, goes in the answer's data.
 */
@Composable
private fun ImageQuestion(question: Questions?, viewModel: DynamicFormViewModelInfra, uploader: FormListenerInfra?, withLocation: Boolean, gallery: Boolean) {
    val q = question ?: return
    val context = LocalContext.current
    // Seeded from the stored answer's data, so a reopened form shows the earlier fix.
    val location = remember { mutableStateOf(viewModel.formValues[q.question_Id]?.data ?: "") }
    val showProgressBar = remember { mutableStateOf(false) }
    val locate = rememberLocator(location, showProgressBar)
    // The bitmap just taken is held only in memory; when this state is lost, the preview falls
    // back to decoding the stored answer.
    val photo = remember { mutableStateOf<Bitmap?>(null) }
    val onPhoto: (Bitmap?) -> Unit = { bitmap ->
        if (bitmap != null) {
            photo.value = bitmap
            // JPEG at quality 90; NO_WRAP keeps the base64 text on one line.
            val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
            // On the non-upload path, data gets the location known at this moment, which is empty
            // on a first photo. The effect below writes the new fix once it arrives.
            if (uploader != null) uploader.onImageSelected(base64, q.question_Id) else viewModel.put(q, base64, base64, location.value)
            // A new fix is requested after every photo, so the stored location follows the latest
            // shot.
            if (withLocation) locate()
        }
    }
    // TakePicturePreview returns a small bitmap, or null when cancelled, and onPhoto ignores the
    // null.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview(), onPhoto)
    // Gallery bytes go through the same path as camera photos; bytes that cannot be decoded give
    // null, which is ignored.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) ExtensionsKt.toBytes(uri, context).let { onPhoto(BitmapFactory.decodeByteArray(it, 0, it.size)) }
    }
    // Runs whenever the location text changes. It copies the stored answer with the new data, or
    // makes an empty answer holding only the location when none exists yet.
    LaunchedEffect(location.value) {
        if (location.value.isNotEmpty()) viewModel.updateFormValue(
            (viewModel.formValues[q.question_Id] ?: QuestionValueinfra(q.question_Id, "", "", q.input_Type)).copy(data = location.value)
        )
    }
    Label(q)
    val value = viewModel.answer(q)
    // Tapping the box always opens the camera, even when a gallery button is also shown.
    Box(Modifier.size(150.dp).clickable(enabled = q.enabled()) { camera.launch(null) }) {
        // The preview takes the bitmap just taken first, then a decoded base64 answer. A value
        // starting with "http", or one that fails to decode, gives null here.
        val shown = photo.value ?: if (value.isEmpty() || value.startsWith("http")) null
        else runCatching { Base64.decode(value, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) } }.getOrNull()
        when {
            shown != null -> Image(shown.asImageBitmap(), "Photo", Modifier.fillMaxSize())
            // A stored address is loaded from the network instead.
            value.startsWith("http") -> UrlImage(value)
            else -> Icon(Icons.Filled.PhotoCamera, "Take Photo", Modifier.size(150.dp), tint = Color.Gray)
        }
    }
    if (gallery) TextButton({ picker.launch("image/*") }, enabled = q.enabled()) { Text("Gallery", color = viewModel.appColor) }
    if (withLocation) Row(verticalAlignment = Alignment.CenterVertically) {
        // The spinner shows while a fix is pending; the text beside it shows the last fix.
        if (showProgressBar.value) CircularProgressIndicator(Modifier.size(24.dp))
        Text(location.value, Modifier.padding(start = 8.dp))
    }
}

/** An uploaded photo, or the no-internet mark when it can't be loaded. */
@Composable
private fun UrlImage(url: String) {
    // The failure flag is remembered per url, so it resets when the address changes.
    val failed = remember(url) { mutableStateOf(false) }
    if (failed.value) Icon(Icons.Filled.SignalWifiConnectedNoInternet4, "No Internet", tint = Color(0xFFDDD9D9))
    else AndroidView({ ImageView(it) }, Modifier.fillMaxSize()) {
        Picasso.get().load(url).into(it, object : Callback {
            override fun onSuccess() {}
            override fun onError(e: Exception) { failed.value = true }
        })
    }
}

@Composable
fun LocationCapture(question: Questions?, viewModel: DynamicFormViewModelInfra) {
    val q = question ?: return
    // Seeded from the stored answer, so an earlier capture shows at once.
    val location = remember { mutableStateOf(viewModel.answer(q)) }
    val showProgressBar = remember { mutableStateOf(false) }
    val locate = rememberLocator(location, showProgressBar)
    // Each new fix becomes the answer; an empty text is never stored.
    LaunchedEffect(location.value) { if (location.value.isNotEmpty()) viewModel.put(q, location.value) }
    Label(q)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Button(locate, enabled = q.enabled(), colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)) {
            Icon(Icons.Filled.LocationOn, null, tint = Color.White)
            Text("Capture Location", color = Color.White)
        }
        if (showProgressBar.value) CircularProgressIndicator(Modifier.padding(start = 8.dp).size(24.dp))
        // Shows the stored answer, which changes only after the effect above stores the fix.
        Text(viewModel.answer(q), Modifier.padding(start = 8.dp))
    }
}

/**
 * The action that takes the device's current location into [location]: it asks for the
 * location permission first, explaining why once it has been refused.
 */
@SuppressLint("MissingPermission")
@Composable
private fun rememberLocator(location: MutableState<String>, showProgressBar: MutableState<Boolean>): () -> Unit {
    val context = LocalContext.current
    val showRationale = remember { mutableStateOf(false) }
    // Turns the spinner on, then asks for one high-accuracy fix with no cancellation token. A
    // success writes the text, and completion in any outcome turns the spinner off.
    val fetch = {
        ShowProgressBarSetter(showProgressBar)(true)
        LocationServices.getFusedLocationProviderClient(context).getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener(LocationSuccessListener(location))
            .addOnFailureListener(LocationFailureListener(location))
            .addOnCompleteListener { LocationCaptureSetProgress(showProgressBar)(false) }
        Unit
    }
    // A single granted entry in the result counts as granted; otherwise the rationale dialog is
    // shown.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val granted = result.values.any { it }
        LocationCaptureLauncherProgress(showProgressBar)(granted)
        if (granted) fetch() else showRationale.value = true
    }
    // The rationale appears only after a refusal. Grant Permission asks again, while Cancel and
    // outside taps go through the dismiss handler.
    if (showRationale.value) AlertDialog(
        onDismissRequest = LocationCaptureDismissRationale(showRationale),
        title = { Text("Location Permission Required") },
        text = { Text("This app needs access to your location to capture location data.") },
        confirmButton = { Button(LocationCaptureRequestPermission(launcher, showRationale)) { Text("Grant Permission") } },
        dismissButton = { Button(LocationCaptureDismissRationale(showRationale)) { Text("Cancel") } }
    )
    return {
        // Only fine location is checked here, so with only coarse location granted the request is
        // made again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) fetch()
        else LocationCaptureRequestPermission(launcher, showRationale)()
    }
}

@Composable
fun DatePickerQuestion(question: Questions?, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    val q = question ?: return
    val context = LocalContext.current
    // The dialog is created once, opening on the current date the first time.
    val datePickerDialog = remember {
        val now = Calendar.getInstance()
        // The month in the callback counts from zero, hence the +1. The date is stored as day,
        // month and year with two, two and four digits, separated by "/".
        DatePickerDialog(context, { _, year, month, day ->
            viewModel.put(q, String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year))
        }, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH])
    }
    // The tap handler is built from q and the remembered dialog; the field shows the stored date
    // text.
    PickerField(q, DatePickerQuestionLambda121, DatePickerQuestionLambda1221(q, datePickerDialog), viewModel.answer(q), "Select Date")
}

@Composable
fun TimePickerQuestion(question: Questions?, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    val q = question ?: return
    val context = LocalContext.current
    val timePickerDialog = remember {
        val now = Calendar.getInstance()
        // The last argument selects the 24-hour view, and the dialog opens at the current hour and
        // minute.
        TimePickerDialog(context, TimePickerListener(viewModel, q, listener), now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], true)
    }
    // A disabled question ignores taps here; onValueChange does nothing because the field is
    // read-only.
    PickerField(q, {}, { if (q.enabled()) timePickerDialog.show() }, viewModel.answer(q), "Select Time")
}

@Composable
fun UploadPdf(question: Questions?, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) =
    PdfQuestion(question, viewModel, listener, 60.dp, Color(0xFFE1E6E1))

@Composable
fun PdfQuestions(question: Questions?, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) =
    PdfQuestion(question, viewModel, listener, 25.dp, Color(0xFF346B34))

/** The picked PDF goes to onPdfSelected; the uploaded one comes back as the answer and opens in a viewer. */
@Composable
private fun PdfQuestion(question: Questions?, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra, iconSize: Dp, tint: Color) {
    val q = question ?: return
    val context = LocalContext.current
    // GetContent is launched with the PDF type below; a cancel returns null and does nothing.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) listener.onPdfSelected(uri, q.question_Id)
    }
    Label(q)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.PictureAsPdf, "Select PDF", Modifier.size(iconSize).clickable(enabled = q.enabled()) { picker.launch("application/pdf") }, tint = tint)
        val url = viewModel.answer(q)
        // The open icon appears once an answer exists and sends it, parsed as a Uri, to
        // ACTION_VIEW.
        if (url.isNotEmpty()) Icon(
            Icons.Filled.Downloading, "Open PDF", tint = Color(0xFFD33E0F),
            modifier = Modifier.padding(start = 16.dp).size(30.dp).clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        )
    }
}

/** A query handed to onSearch; the activity adds the results as the question's options. */
@Composable
fun SearchQuestion(question: Questions?, optionsList: List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra) {
    val q = question ?: return
    // The starting query is the value of the first option that OptionPredicate with mode 2
    // accepts, or else the stored answer.
    val query = remember {
        mutableStateOf(optionsList.stream().filter(OptionPredicate(q, 2)).findFirst().map { it.option_Value }.orElse(viewModel.answer(q)))
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(query.value, { query.value = it }, label = { Text(q.label()) }, singleLine = true, enabled = q.enabled(), modifier = Modifier.weight(1f))
        // onSearch gets the part of dependentId before its first "-", the question id and the
        // query. For example, dependentId "Q3-Y" sends "Q3".
        Button({ listener.onSearch(q.dependentId.substringBefore("-"), q.question_Id, query.value) }, Modifier.padding(start = 8.dp),
            enabled = q.enabled(), colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)) { Text("Search", color = Color.White) }
    }
    // The rows come from SearchOptionPredicate with mode 1; picking one stores it and clears
    // dependents like any other choice.
    OptionRows(q, optionsList.stream().filter(SearchOptionPredicate(q, 1)).collect(Collectors.toList()), viewModel)
}

/** Hands the form's questions to onFind; the activity adds what it finds as the question's options. */
@Composable
fun FindQuestion(question: Questions?, optionsList: List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra) {
    val q = question ?: return
    Label(q)
    // onFind gets the preset value, every non-null question of the form, the question id, and the
    // dependentId part before its first "-".
    Button({ listener.onFind(q.value, viewModel.questions.mapNotNull { it.value }, q.question_Id, q.dependentId.substringBefore("-")) },
        enabled = q.enabled(), colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)) { Text("Search", color = Color.White) }
    // Same as the search rows, but with SearchOptionPredicate mode 0.
    OptionRows(q, optionsList.stream().filter(SearchOptionPredicate(q, 0)).collect(Collectors.toList()), viewModel)
}

@Composable
fun ListViewQuestion(question: Questions?, optionsList: List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra) {
    val q = question ?: return
    Label(q)
    OptionRows(q, optionsList.of(q), viewModel)
}

/**
 * A group of questions repeated on demand: Add puts one more copy of the group's questions (those
 * whose dependentId is "<id>-dynamic"), Delete takes one away.
 */
@Composable
fun AddDynamicGroupWidgets(question: Questions?, optionsList: List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra) {
    val q = question ?: return
    Label(q)
    // The copies come from dynamicButtonChildQuestions, filtered by OptionPredicate with this
    // question and mode 0.
    val copies = viewModel.dynamicButtonChildQuestions.stream().filter(OptionPredicate(q, 0)).collect(Collectors.toList())
    // Copies are grouped by the text after the last "_" in their id, and states with null go to
    // the "" group. For example, "G1_Q2_3" and "G1_Q4_3" share group "3".
    for (entry in copies.groupBy { it.value?.question_Id?.substringAfterLast("_") ?: "" }.entries) {
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp).border(1.dp, viewModel.appColor).padding(8.dp)) {
            for (copy in entry.value) {
                val child = copy.value ?: continue
                // A copy answers under its own id, so it gets its template's options under that id.
                val templateId = child.question_Id.removePrefix(q.question_Id + "_").substringBeforeLast("_")
                // The whole option list is passed on; only the template's options are renamed to
                // the copy's id.
                GroupChild(child, optionsList.map { if (it.question_Id == templateId) it.copy(question_Id = child.question_Id) else it }, listener, viewModel)
            }
            // The delete handler gets this group's entry, the view model and q, and has no enabled
            // check, unlike Add.
            Button(AddDynamicGroupWidgetsLambda1211(entry, viewModel, q), colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)) {
                Icon(Icons.Filled.DeleteOutline, "Delete", Modifier.size(20.dp).padding(end = 5.dp), tint = Color.White)
                Text("Delete", color = Color.White)
            }
        }
    }
    // The add handler gets the view model, q and the listener, and is disabled along with the
    // question.
    Button(AddDynamicGroupWidgetsLambda112(viewModel, q, listener), enabled = q.enabled(), colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)) {
        Icon(Icons.Filled.AddCircle, "Add widgets", Modifier.size(20.dp), tint = Color.White)
        Text("Add", color = Color.White)
    }
}

/** The widget of one question inside a dynamic group, as DynamicFormForInfra picks it. */
@Composable
private fun GroupChild(q: Questions, optionsList: List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra) {
    // Matches exact, case-sensitive type strings; types not listed draw nothing. "Radio" and
    // "Radio3" share one widget.
    when (q.input_Type) {
        "Text" -> TextViewQuestion(q)
        "TextValue" -> TextvalueQuestion(q, viewModel)
        "Edit" -> EditTextQuestion(q, optionsList, viewModel)
        "EditAmount" -> EditAmountTextQuestion(q, optionsList, viewModel)
        "Dropdown" -> DropDownDialogQuestion(q, optionsList, viewModel)
        "Radio", "Radio3" -> RadioGroupQuestion(q, optionsList, viewModel)
        "CheckBox" -> CheckBoxDialogQuestion(q, optionsList, viewModel, listener)
        "ConsentCheckbox" -> ConsentCheckbox(q, optionsList, viewModel, listener)
        "Multicheckbox" -> NormalCheckBoxQuestion(q, optionsList, viewModel)
        "Image" -> ImageCaptureQuestion(q, viewModel)
        "UploadImageWithLocation" -> UploadImageQuestion(q, viewModel, listener)
        "ImageLocation" -> ImageLocationWithoutUpload(q, viewModel, listener)
        "ImageWithLocationGallery" -> ImageWithLocationGalleryQuestion(q, viewModel, listener)
        "Date" -> DatePickerQuestion(q, viewModel, listener)
        "Time" -> TimePickerQuestion(q, viewModel, listener)
        "EditDropdown" -> EditDropDownQuestion(q, optionsList, viewModel)
        "Search" -> SearchQuestion(q, optionsList, listener, viewModel)
        "Find" -> FindQuestion(q, optionsList, listener, viewModel)
        "List" -> ListViewQuestion(q, optionsList, listener, viewModel)
        "UploadPdf" -> UploadPdf(q, viewModel, listener)
        "Pdf" -> PdfQuestions(q, viewModel, listener)
        "CaptureLocation" -> LocationCapture(q, viewModel)
        else -> {}
    }
}
