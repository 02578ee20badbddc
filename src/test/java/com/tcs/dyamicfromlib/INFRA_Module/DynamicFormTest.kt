/*
 * Robolectric tests that render the Compose dynamic form from a JSON of questions, options and
 * saved group answers, then drive it through its semantics tree the way a user would. FormHost is
 * both the activity and the FormListenerInfra, and it records errors, selected image paths and the
 * last submission. open builds the JSON from the q, o and w helpers and sets the content. click
 * and type act on nodes found by their text and settle after each action so recomposition can run.
 * validate calls ValidateField with the view model held by the activity and returns the JSON it
 * produces.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.ts.mo.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The dynamic form engine hosted as the LMS and damages screens host it: an activity that is the form's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2000dp")
class DynamicFormTest {

    /**
     * The callbacks these tests check store what they receive. The PDF, search and find callbacks
     * do nothing because no test asserts on them.
     */
    class FormHost : ComponentActivity(), FormListenerInfra {
        val errors = ArrayList<String>()
        val images = ArrayList<String>()
        /**
         * Stays null until a validation passes, and each later onSuccess replaces it with the
         * newest submission.
         */
        var submitted: DynamicFormSubmissionList? = null
        override fun onImageSelected(key: String, imagePath: String) { images.add(imagePath) }
        override fun onPdfSelected(uri: android.net.Uri?, key: String) {}
        override fun onSearch(group: String, key: String, imagePath: String) {}
        override fun onFind(context: String, v: List<Questions>, group: String, key: String) {}
        override fun onSuccess(submission: DynamicFormSubmissionList) { submitted = submission }
        override fun onError(message: String) { errors.add(message) }
    }

    private lateinit var host: FormHost

    /**
     * Builds one question map with every key the form reads. A question with a dependency starts
     * with Is_Visible set to N: for example, dependent "2-Y" keeps it hidden until question 2 has
     * option Y. Entries in extra override the defaults because the right-hand map wins in +.
     */
    private fun q(id: String, type: String, name: String, dependent: String = "", mandatory: String = "Y", extra: Map<String, String> = emptyMap()) =
        mapOf("Question_Id" to id, "Input_Type" to type, "Question_Name" to name, "DependentId" to dependent,
            "Is_Visible" to if (dependent.isEmpty()) "Y" else "N", "IS_Mandatory" to mandatory,
            "IS_Disabled" to "N", "Value" to "", "FontSize" to "14", "Hint" to "", "Maximum_Length" to "", "Maximum_Value" to "",
            "Minimum_Value" to "", "InputAllowedValues" to "") + extra

    /**
     * Builds one option map. The listed keys are filled with empty strings so the parsed option
     * has every field present.
     */
    private fun o(question: String, id: String, value: String) =
        mapOf("Question_Id" to question, "Option_Id" to id, "Option_Value" to value, "IS_Disabled" to "N") +
            listOf("ComponentID", "DependantOptionId", "DependantQuestionId", "Dependant_OptionValue", "InputAllowedValues",
                "MaximumLength", "MaximumValue", "MinimumValue", "ModuleId", "value").associateWith { "" }

    /** A saved answer of one copy of a dynamic group, as the form hands it back. */
    private fun w(parent: String, child: String, sequence: String, value: String) =
        mapOf("parentQuestionId" to parent, "childQuestionId" to child, "sequence" to sequence, "value" to value, "optionId" to value, "inputType" to "")

    /**
     * Serialises the three lists under the key names the form parses. It then builds a new
     * FormHost through create, start and resume with setup() and renders the form with host as its
     * listener.
     */
    private fun open(vararg questions: Map<String, String>, options: List<Map<String, String>> = emptyList(), saved: List<Map<String, String>> = emptyList()) {
        val json = Gson().toJson(mapOf("QuestionsList" to questions.toList(), "OptionsList" to options, "dynamicWidgetSubmissionList" to saved))
        host = Robolectric.buildActivity(FormHost::class.java).setup().get()
        host.setContent { DynamicFormForInfra.DynamicFormForInfraa(json, Color(0xFF3700B3), host) }
        settle()
    }

    /**
     * Advances the paused main looper five times by 50 ms, so work posted during one round, such
     * as recomposition or showing a dialog, runs in a later round.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /**
     * Walks the view tree depth-first and collects every Compose root. A Compose root is not
     * searched further, and any other kind of leaf view adds nothing.
     */
    private fun roots(view: View): List<ViewRootForTest> =
        if (view is ViewRootForTest) listOf(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList()

    /** Every semantics node on screen, the form's and any open dialog's. */
    private fun nodes(): List<SemanticsNode> {
        // Dialogs have their own windows, so their decor views are searched along with the
        // activity's. Only dialogs still showing count, which lets shown("Confirm") become false
        // once the dialog closes.
        val windows = listOf(host.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        // Merged semantics fold a control's child texts into the control's node, so a field or
        // checkbox can be found by its label.
        return windows.flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /**
     * Joins the visible text, the content description and the field's current content in brackets.
     * An empty Mobile field reads "Mobile * []", and the tests match on strings like this.
     */
    private fun SemanticsNode.text() = (config.getOrNull(SemanticsProperties.Text) ?: emptyList()).joinToString(" ") +
        (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()).joinToString(" ") +
        (config.getOrNull(SemanticsProperties.EditableText)?.let { " [$it]" } ?: "")

    private fun texts() = nodes().map { it.text() }

    /**
     * Returns the first node on screen whose text contains the string, so a label that is a prefix
     * of another label matches whichever comes first. It throws NoSuchElementException when
     * nothing matches.
     */
    private fun node(text: String) = nodes().first { it.text().contains(text) }

    /**
     * Invokes the semantics click action directly rather than sending a touch event, then settles
     * so the next lookup sees the new state.
     */
    private fun click(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action!!.invoke(); settle() }

    private fun type(label: String, text: String) {
        // SetText replaces the whole content of the field. The field's own limits then decide what
        // it keeps, which is how the tests check rejected input.
        node(label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); settle()
    }

    private fun radios() = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }

    /**
     * Indexes follow window order and then tree order, so checkboxes in an open dialog come after
     * the form's own checkboxes.
     */
    private fun checkboxes() = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }

    private fun shown(text: String) = texts().any { it.contains(text) }

    /**
     * Fetching through host's ViewModelProvider returns the instance of this class already in
     * host's store if there is one. Otherwise the factory creates one.
     */
    private fun viewModel() = ViewModelProvider(host, MyViewModelFactoryInfra("", Color(0xFF3700B3)))[DynamicFormViewModelInfra::class.java]

    /**
     * Errors are cleared first so each assertion sees only this run's messages. The result is ""
     * when a check fails and the message goes to onError; when every check passes, the result is
     * the submission JSON.
     */
    private fun validate(): String { host.errors.clear(); return ValidateField.validateFieldAndReturnJson(host, viewModel()) }

    @Test
    fun formShowsDependentQuestionsValidatesAndReturnsAnswersAsJson() {
        // Question 1 is a text label with no answer. Question 3 shows for Yes and question 4 for
        // No.
        open(
            q("1", "Text", "LMS app installation"),
            q("2", "Radio", "Is the app installed?"),
            q("3", "Edit", "Installed count", dependent = "2-Y"),
            q("4", "Dropdown", "Reason", dependent = "2-N"),
            options = listOf(o("2", "Y", "Yes"), o("2", "N", "No"), o("4", "41", "No device"), o("4", "42", "No network"))
        )
        assertTrue(shown("Is the app installed? *"))
        assertFalse(shown("Installed count") || shown("Reason"))

        // With nothing answered, only question 2 is reported. The hidden questions 3 and 4 are not
        // checked.
        assertEquals("", validate())
        assertEquals(listOf("Please fill Is the app installed?"), host.errors)

        // radios()[0] is Yes, the first option of question 2.
        click(radios()[0])
        assertTrue(shown("Installed count *"))
        assertFalse(shown("Reason"))
        assertEquals("", validate())
        assertEquals(listOf("Please fill Installed count"), host.errors)

        type("Installed count", "12")
        val json = validate()
        assertTrue(host.errors.isEmpty())
        // Each answer pairs a question id with an option id. For a typed field the option id is
        // the typed text, so question 3 gives 12.
        val answers = host.submitted!!.submissionList.map { it.questionId to it.optionId }
        assertEquals(listOf("2" to "Y", "3" to "12"), answers)
        assertEquals(Gson().toJson(host.submitted), json)
        assertTrue(json.contains("\"questionId\":\"3\",\"value\":\"12\",\"optionId\":\"12\""))

        // Changing the answer hides the count and clears it; the dropdown shows instead.
        click(radios()[1])
        assertFalse(shown("Installed count"))
        // The hidden answer is removed from formValues rather than kept as an empty value.
        assertEquals(null, viewModel().formValues["3"])
        // Clicking the label opens the dropdown, and the option is then picked by its text in the
        // open menu.
        click(node("Reason"))
        click(node("No network"))
        assertTrue(shown("[No network]"))
        validate()
        // Only visible questions are submitted, so question 3 no longer appears after the switch
        // to No.
        assertEquals(listOf("2" to "N", "4" to "42"), host.submitted!!.submissionList.map { it.questionId to it.optionId })
    }

    @Test
    fun textFieldsKeepTheirLimitsAndValidationChecksTheirRules() {
        open(
            q("1", "Edit", "Mobile", extra = mapOf("Maximum_Length" to "10", "Regex" to "[6-9][0-9]{9}")),
            q("2", "EditAmount", "Amount", extra = mapOf("Minimum_Value" to "1", "Maximum_Value" to "50"))
        )
        // Eleven digits exceed Maximum_Length 10, and "5a" is not a number, so both fields stay
        // empty.
        type("Mobile", "98765432101")
        type("Amount", "5a")
        assertTrue(shown("Mobile * []") && shown("Amount * []"))
        // 12345 fails the Regex, which needs ten digits starting with 6 to 9, and 0 is below
        // Minimum_Value 1. Only the Mobile error is reported, so validation stops at the first
        // failing field.
        type("Mobile", "12345")
        type("Amount", "0")
        validate()
        assertEquals(listOf("Please enter a valid Mobile"), host.errors)
        type("Mobile", "9876543210")
        validate()
        assertEquals(listOf("Amount should not be less than 1"), host.errors)
        type("Amount", "99")
        validate()
        assertEquals(listOf("Amount should not be more than 50"), host.errors)
        // 20.5 is accepted because decimals are allowed and the value lies between 1 and 50.
        type("Amount", "20.5")
        validate()
        assertEquals(listOf("9876543210", "20.5"), host.submitted!!.submissionList.map { it.optionId })
    }

    @Test
    fun choicesShowTheirDependentsAndMultiSelectHoldsItsCount() {
        // Serial depends on "5-a|c", so it shows when Tablet or Phone is ticked. Subjects allows 2
        // to 3 choices.
        open(
            q("5", "Multicheckbox", "Devices"),
            q("6", "Edit", "Serial", dependent = "5-a|c"),
            q("7", "CheckBox", "Subjects", extra = mapOf("Minimum_Value" to "2", "Maximum_Value" to "3")),
            options = listOf(o("5", "a", "Tablet"), o("5", "b", "Panel"), o("5", "c", "Phone"),
                o("7", "m", "Maths"), o("7", "s", "Science"), o("7", "e", "English"))
        )
        // checkboxes()[1] is Panel, which alone does not show Serial. Adding Phone at index 2
        // does.
        click(checkboxes()[1])
        assertFalse(shown("Serial"))
        click(checkboxes()[2])
        assertTrue(shown("Serial"))
        // A multi-select answer joins the display values and the option ids with commas, in the
        // same order.
        assertEquals("Panel,Phone" to "b,c", viewModel().formValues["5"]!!.let { it.value to it.optionId })

        // The dialog: select-all first, then Maths, Science, English after the form's three.
        click(node("Subjects"))
        click(checkboxes()[4])
        click(node("Confirm"))
        // One choice is below Minimum_Value 2, so Confirm leaves the dialog open and reports the
        // error.
        assertEquals(listOf("Please select at least 2 options"), host.errors)
        click(checkboxes()[5])
        click(node("Confirm"))
        assertFalse(shown("Confirm"))
        assertEquals("Maths,Science" to "m,s", viewModel().formValues["7"]!!.let { it.value to it.optionId })
    }

    @Test
    fun allOfRuleShowsItsQuestionOnlyWithEveryOption() {
        // "5-a&c" needs both Tablet and Phone, so ticking Tablet alone leaves Serial hidden.
        open(
            q("5", "Multicheckbox", "Devices"),
            q("6", "Edit", "Serial", dependent = "5-a&c"),
            options = listOf(o("5", "a", "Tablet"), o("5", "b", "Panel"), o("5", "c", "Phone"))
        )
        click(checkboxes()[0])
        assertFalse(shown("Serial"))
        click(checkboxes()[2])
        assertTrue(shown("Serial"))
    }

    @Test
    fun multiSelectRefusedForItsCountKeepsItsDependentsAnswers() {
        open(
            q("7", "CheckBox", "Subjects", extra = mapOf("Minimum_Value" to "2", "Maximum_Value" to "3")),
            q("16", "Edit", "Maths teacher", dependent = "7-m"),
            options = listOf(o("7", "m", "Maths"), o("7", "s", "Science"), o("7", "e", "English"))
        )
        // In this dialog select-all is at index 0, so indexes 1 and 2 tick Maths and Science, and
        // confirming shows Maths teacher.
        click(node("Subjects"))
        click(checkboxes()[1])
        click(checkboxes()[2])
        click(node("Confirm"))
        type("Maths teacher", "Ravi")
        // Unticking Science leaves one subject: the dialog refuses it and the typed answer stays.
        click(node("Subjects"))
        click(checkboxes()[2])
        click(node("Confirm"))
        assertEquals(listOf("Please select at least 2 options"), host.errors)
        assertTrue(shown("Maths teacher * [Ravi]"))
    }

    @Test
    fun savedDynamicGroupOpensWithEachCopysOwnAnswers() {
        // The second copy left its optional subjects blank, so no answer of it was saved.
        open(
            q("8", "DynamicButton", "Teachers", mandatory = "N", extra = mapOf("Value" to "2")),
            q("9", "Edit", "Teacher name", dependent = "8-dynamic"),
            q("10", "CheckBox", "Subjects", dependent = "8-dynamic", mandatory = "N"),
            options = listOf(o("10", "m", "Maths"), o("10", "s", "Science")),
            saved = listOf(w("8", "9", "1", "Ravi"), w("8", "10", "1", "m,s"), w("8", "9", "2", "Sita"))
        )
        // Saved answers are matched to copies by sequence, so copy 1 gets Ravi and copy 2 gets
        // Sita. The DynamicButton's Value of 2 opens two copies.
        assertTrue(shown("[Ravi]") && shown("[Sita]"))
        // The saved "m,s" is shown by option names, joined with a comma.
        assertTrue(shown("Subjects [Maths,Science]"))
    }

    @Test
    fun dynamicGroupRepeatsItsQuestionsUpToItsMaximum() {
        open(
            q("8", "DynamicButton", "Teachers", mandatory = "N", extra = mapOf("Maximum_Value" to "2")),
            q("9", "Edit", "Teacher name", dependent = "8-dynamic")
        )
        // No copy of the group exists until Add is pressed.
        assertFalse(shown("Teacher name"))
        click(node("Add"))
        type("Teacher name", "Ravi")
        click(node("Add"))
        // A third Add would exceed Maximum_Value 2, so it is refused through onError.
        click(node("Add"))
        assertEquals(listOf("You can not add values more than 2"), host.errors)
        // The second copy's name is still empty, so validation names that field.
        validate()
        assertEquals(listOf("Please fill Teacher name"), host.errors)
        // Index 1 is the second copy's field, because both copies share the same label.
        nodes().filter { it.text().contains("Teacher name") }[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Sita"))
        settle()
        validate()
        // Group answers go to dynamicWidgetSubmissionList, each with its child id, parent id,
        // 1-based copy sequence and value.
        assertEquals(listOf("9|8|1|Ravi", "9|8|2|Sita"),
            host.submitted!!.dynamicWidgetSubmissionList.map { "${it.childQuestionId}|${it.parentQuestionId}|${it.sequence}|${it.value}" })
        // Deleting the second copy lowers the group's value from 2 to 1, the number of copies
        // left.
        click(nodes().filter { it.text().contains("Delete") }[1])
        assertEquals(1, texts().count { it.contains("Teacher name") })
        assertEquals("1", viewModel().formValues["8"]!!.value)
    }

    @Test
    fun pickersAndUploadsFillTheirAnswers() {
        // Picasso allows only one singleton per process, and setting it again throws
        // IllegalStateException. The exception is ignored when another test has already set it.
        try { Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build()) } catch (e: IllegalStateException) { }
        open(q("10", "Date", "Visit date"), q("11", "Time", "Visit time"), q("12", "UploadImageWithLocation", "Panel photo"), q("13", "UploadPdf", "Report"),
            q("14", "Image", "Earlier photo", extra = mapOf("Value" to "http://127.0.0.1:9/old.jpg")), q("15", "CaptureLocation", "Site location"))
        // DatePicker months are zero-based, so updateDate(2024, 0, 5) is 5 January, which is
        // submitted as 05/01/2024.
        click(node("Visit date"))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2024, 0, 5); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // updateTime(9, 5) is submitted as 09:05, with both parts zero-padded.
        click(node("Visit time"))
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(9, 5); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        settle()

        // The camera's photo goes to the activity to upload; the address it gets back is the answer.
        click(node("Take Photo"))
        // The form starts the camera for a result. The result is returned with a small bitmap
        // under the data extra, the thumbnail shape that the capture intent returns.
        val camera = shadowOf(host).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        settle()
        assertEquals(1, host.images.size)
        // sendUploadedFileUrl sets the answer of the given question id to the URL. For the PDF
        // question this shows an Open PDF control.
        ValidateField.sendUploadedFileUrl("12", "http://127.0.0.1:9/panel.jpg", viewModel(), host)
        ValidateField.sendUploadedFileUrl("13", "http://127.0.0.1:9/report.pdf", viewModel(), host)
        settle()
        assertTrue(shown("Open PDF"))
        // A photo that can't be fetched shows the no-internet mark.
        TestBackend.idleUntil { settle(); shown("No Internet") }
        // The location question takes the device's current fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(host.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 17.4622; longitude = 78.3568; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() })
        click(node("Capture Location"))
        // The answer is the latitude and longitude joined by a comma with no space.
        assertTrue(shown("17.4622,78.3568"))
        validate()
        // Values follow question order. The Image question submits its preset Value unchanged.
        assertEquals(listOf("05/01/2024", "09:05", "http://127.0.0.1:9/panel.jpg", "http://127.0.0.1:9/report.pdf", "http://127.0.0.1:9/old.jpg", "17.4622,78.3568"),
            host.submitted!!.submissionList.map { it.value })
    }
}
