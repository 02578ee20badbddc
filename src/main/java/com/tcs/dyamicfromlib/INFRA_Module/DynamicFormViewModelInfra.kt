/*
 * Turns a JSON form description into Compose state for a dynamic form: a list of questions, every
 * option, and a map of current answers keyed by question id. All parsing happens once, in the
 * initializer, in two passes. The first pass seeds an answer for each question with a preset value
 * and resolves option ids to display text. The second copies the children of each dynamic button
 * once per repetition and seeds their answers from the submission list. A dependent checkbox reads
 * its parent's answer from the map, so parents must precede their dependents in the question list.
 */
package com.tcs.dyamicfromlib.INFRA_Module

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import java.util.Locale

/**
 * Built by MyViewModelFactoryInfra or getInstance. It parses the JSON form description into
 * questions, options and initial form values.
 */
class DynamicFormViewModelInfra(params: String, appColor: Color) : ViewModel() {

    /**
     * Answers keyed by question id, or by a generated "<parent>_<child>_<k>" id for repeated
     * children; throughout init the second constructor argument carries text and the third the
     * option id or ids.
     */
    var formValues = mutableStateMapOf<String, QuestionValueinfra>()
    /**
     * Each question is wrapped in its own MutableState; when params is empty the list keeps only
     * the null placeholder added in init.
     */
    var questions = mutableStateListOf<MutableState<Questions?>>()
    /**
     * Copies of dynamic button children, one per repetition, built in the second pass; it also
     * keeps a single null placeholder when params is empty.
     */
    var dynamicButtonChildQuestions = mutableStateListOf<MutableState<Questions?>>()
    /**
     * Lookups below match on both option_Id and question_Id, so the same option id may appear
     * under several questions.
     */
    var optionsList = mutableStateListOf<Options>()
    /**
     * Fallback color, kept only when params is empty, because the constructor argument is assigned
     * inside the non-empty branch.
     */
    var appColor = Color(0xFF8B8000)

    init {

        // Placeholders that are cleared again once parsing starts, so they survive only for an
        // empty description.
        questions.add(mutableStateOf(null))
        dynamicButtonChildQuestions.add(mutableStateOf(null))

        // An empty string skips parsing entirely, leaving formValues and optionsList empty;
        // malformed JSON makes Gson throw out of the constructor.
        if (params.isNotEmpty()) {

            val homeResponse = Gson().fromJson(
                params,
                InfraquestionResponse::class.java
            )

            // QuestionsList is iterated without a null check, while the other two lists are
            // checked with isNullOrEmpty before use.
            val tempQuesList = homeResponse.QuestionsList
            val tempoptionsList = homeResponse.OptionsList
            val tempdynamic = homeResponse.dynamicWidgetSubmissionList
            this.appColor=appColor

            // Drops the placeholders so index 0 becomes the first parsed question.
            questions.clear()
            dynamicButtonChildQuestions.clear()
            if (!tempoptionsList.isNullOrEmpty()) {
                optionsList.addAll(tempoptionsList)
            }


            // First pass, in list order: a dependent checkbox only finds its parent's answer if
            // the parent was visited earlier.
            for (i in tempQuesList) {
                questions.add(mutableStateOf(i))
                var flag = false
                if (i.value.isNotEmpty())
                    flag = true
                // A preset value counts only when non-empty and not the literal "NA"; otherwise
                // only checkboxes with a dependentId get an entry, and every other question gets
                // no formValues entry at all.
                if (flag && i.value != "NA") {
                    // Dropdown: the preset is an option id resolved to its option_Value, e.g.
                    // value "O2" with option (Q1, O2, "Yes") stores text "Yes" and id "O2"; an id
                    // matching no option stores empty text and an empty id.
                    if (i.input_Type.lowercase(Locale.getDefault()) == "dropdown") {
                        val list = optionsList.filter {
                            it.option_Id == i.value && it.question_Id == i.question_Id
                        }
                        if (list.isNotEmpty())
                            formValues[i.question_Id] =
                                QuestionValueinfra(i.question_Id, list[0].option_Value, i.value,i.input_Type)
                        else
                            formValues[i.question_Id] = QuestionValueinfra(i.question_Id, "", "",i.input_Type)
                    } else if (i.input_Type.lowercase(Locale.getDefault()) == "checkbox") {
                        // Checkbox: the preset is a comma separated list of option ids, each
                        // resolved to display text; ids with no matching option are dropped, not
                        // kept as blanks.
                        val list = ArrayList<String?>()
                        for (x in i.value.split(",")) {
                            val tempList = optionsList.filter {
                                it.option_Id == x && it.question_Id == i.question_Id
                            }
                            if (tempList.isNotEmpty())
                                list.add(tempList[0].option_Value)
                        }
                         // With a parent, further selections come from the option currently chosen
                         // on the parent question.
                         if (i.dependentId.isNotEmpty()){
                             var spiltting:String=""

                             // The parent id is the text before the first "-", e.g. "Q3-dynamic"
                             // gives "Q3"; a dependentId without "-" is used whole.
                             if  (i.dependentId.contains("-"))
                             {
                                 spiltting=i.dependentId.split("-")[0]
                             }
                             else{
                                 spiltting=i.dependentId
                             }

                             // Reads the parent's answer stored earlier in this pass; when the
                             // parent has no entry the lookup uses an empty id.
                             var selectedOptionId = formValues[spiltting]?.optionId ?: ""

                             val templist = optionsList.filter {
                                 it.option_Id == selectedOptionId
                                         && it.question_Id == spiltting
                             }
                             if (templist.isNotEmpty()) {
                                 // Child selections are "questionId-optionId|position", comma separated when several
                                 val child_option_selection = templist[0].child_option_selection
                                 // Parses the chosen parent option's child_option_selection. For
                                 // "Q7-O12|0,Q8-O3|1" and question Q7, the first entry splits at
                                 // "-" into "Q7" and "O12|0", then at "|" into "O12" and "0";
                                 // since "Q7" matches, "O12" is appended, and the Q8 entry is
                                 // skipped.
                                 if (child_option_selection != null) {
                                     // Entries are comma separated; a string with no comma takes
                                     // the else branch, which parses it as one entry.
                                     if (child_option_selection.contains(",")) {
                                         val childOptions =
                                             templist[0].child_option_selection?.split(",") ?: emptyList()
                                         for (optionSel in childOptions) {
                                             if (optionSel.contains("-")) {
                                                 // Only the first two "-" parts are read, so text
                                                 // after a second "-" in an entry is ignored.
                                                 val splitSel = optionSel.split("-")
                                                 if (splitSel.size > 1) {
                                                     val value = splitSel[0]
                                                     val completetext = splitSel[1]
                                                     // The "|" check ensures splitText has at least two
                                                     // parts, so reading index 1 stays in bounds.
                                                     if (completetext.contains("|")) {
                                                         val splitText = completetext.split("|")
                                                         if (splitText.isNotEmpty()) {
                                                             val valueText = splitText[0]
                                                             val positionText = splitText[1]
                                                             // Here the child option id itself is appended to the
                                                             // list of resolved texts, without looking up its
                                                             // option_Value.
                                                             if (value == i.question_Id) {
                                                                 list.add(valueText)
                                                             }
                                                         }
                                                     }

                                                 }
                                             }
                                         }
                                     }
                                     else
                                     {
                                         // Same parsing as the loop above, applied to a
                                         // child_option_selection holding a single entry.
                                         if (child_option_selection.contains("-")) {
                                             val splitSel = templist[0].child_option_selection?.split("-")
                                             if ((splitSel?.size ?: 0) > 1) {
                                                 val value = splitSel?.get(0) ?: ""
                                                 val completetext = splitSel?.get(1) ?: ""
                                                 if (completetext.contains("|")) {
                                                     val splitText = completetext.split("|")
                                                     if (splitText.isNotEmpty()) {
                                                         val valueText = splitText[0]
                                                         val positionText = splitText[1]
                                                         if (value == i.question_Id) {
                                                             list.add(valueText)
                                                         }
                                                     }
                                                 }

                                             }
                                         }
                                     }
                                 }
                             }
                        }
                        // The collected texts are joined with ",", while the third argument keeps
                        // the original preset ids unchanged, so parent-derived entries appear only
                        // in the text.
                        formValues[i.question_Id] = QuestionValueinfra(
                            i.question_Id,
                            list.joinToString(","),
                            i.value,
                            i.input_Type
                        )
                    }
                    else if (i.input_Type.lowercase(Locale.getDefault()) == "dynamicbutton") {
                        // Dynamic button: the preset is the repetition count read by the second
                        // pass, stored unchanged as both text and id; other types fall through to
                        // the same raw copy.
                        formValues[i.question_Id] =
                            QuestionValueinfra(i.question_Id, i.value, i.value,i.input_Type)
                    } else formValues[i.question_Id] =
                        QuestionValueinfra(i.question_Id, i.value, i.value,i.input_Type)
                } else
                    if (i.input_Type.lowercase(Locale.getDefault()) == "checkbox")
                    {
                        // No usable preset: a checkbox with a parent is seeded only from the
                        // parent's chosen option; oplist collects child option ids and list their
                        // resolved texts.
                        val list = ArrayList<String?>()
                        val oplist = ArrayList<String?>()
                        // Without a dependentId nothing is stored, so such a checkbox has no
                        // formValues entry.
                        if (i.dependentId.isNotEmpty()){
                            var spiltting:String=""

                            if  (i.dependentId.contains("-"))
                            {
                                spiltting=i.dependentId.split("-")[0]
                            }
                            else{
                                spiltting=i.dependentId
                            }

                            var selectedOptionId = formValues[spiltting]?.optionId ?: ""

                            val templist = optionsList.filter {
                                it.option_Id == selectedOptionId
                                        && it.question_Id == spiltting
                            }
                            // Same child_option_selection parsing as in the preset branch, but
                            // matching ids go to oplist and are resolved to text afterwards.
                            if (templist.isNotEmpty()) {
                                val child_option_selection = templist[0].child_option_selection
                                if (child_option_selection != null) {
                                    if (child_option_selection.contains(",")) {
                                        val childOptions =
                                            templist[0].child_option_selection?.split(",") ?: emptyList()
                                        for (optionSel in childOptions) {
                                            if (optionSel.contains("-")) {
                                                val splitSel = optionSel.split("-")
                                                if (splitSel.size > 1) {
                                                    val value = splitSel[0]
                                                    val completetext = splitSel[1]
                                                    if (completetext.contains("|")) {
                                                        val splitText = completetext.split("|")
                                                        if (splitText.isNotEmpty()) {
                                                            val valueText = splitText[0]
                                                            val positionText = splitText[1]
                                                            if (value == i.question_Id ) {
                                                                oplist.add(valueText)
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        if (child_option_selection.contains("-")) {
                                            val splitSel = templist[0].child_option_selection?.split("-")
                                            if ((splitSel?.size ?: 0) > 1) {
                                                val value = splitSel?.get(0) ?: ""
                                                val completetext = splitSel?.get(1) ?: ""
                                                if (completetext.contains("|")) {
                                                    val splitText = completetext.split("|")
                                                    if (splitText.isNotEmpty()) {
                                                        val valueText = splitText[0]
                                                        val positionText = splitText[1]
                                                        if (value == i.question_Id ) {
                                                            oplist.add(valueText)
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }

                            // Map the preselected option ids to their display values
                            for (x in oplist) {
                                // A child option id with no match for this question adds an
                                // empty display value.
                                val tempList = optionsList.filter {
                                    it.option_Id == x && it.question_Id == i.question_Id
                                }
                                list.add(tempList.firstOrNull()?.option_Value ?: "")
                            }

                            // Here the display values go in the second argument and the child
                            // option ids in the third.
                            formValues[i.question_Id] = QuestionValueinfra(
                                i.question_Id,
                                list.joinToString(","),
                                oplist.joinToString(","),
                                i.input_Type
                            )
                        }
                    }
                  }


            // Expand the children of each dynamic button once per requested repetition
            for (j in questions) {
                // Second pass: each dynamic button's children are the questions whose dependentId
                // contains "<buttonId>-dynamic", and they are copied once per repetition.
                if (j.value?.input_Type?.lowercase(Locale.getDefault()) == "dynamicbutton") {
                    // The count is the button's first-pass answer, or "0" with no entry; a value
                    // that is not an integer makes toInt throw NumberFormatException outside the
                    // try below, which leaves the constructor.
                    val value = formValues[j.value?.question_Id]?.value ?: "0"
                    val question = questions.filter {
                        // Logs every question's dependentId and question_Id each time a button's
                        // filter runs.
                        Log.i("vales","{"+it.value?.dependentId+" "+it.value?.question_Id+"}")
                        // Uses contains, not equality, so a dependentId of "Q3-dynamic" also
                        // matches a button whose id is "3".
                        it.value?.dependentId?.contains("${j.value?.question_Id}-dynamic") == true
                    }
                    if (value.toInt() != 0) {
                        // For a count of 2 and children Q9 and Q10 under button Q3, copies are
                        // added as Q3_Q9_1, Q3_Q10_1, Q3_Q9_2, Q3_Q10_2.
                        for (k in 1..value.toInt()) {
                            for (l in question) {
                               // Copies are made only when the submission list is non-empty; with
                               // no submissions the children are never expanded, whatever the
                               // count.
                               if (!tempdynamic.isNullOrEmpty()){
                                   // For child Q9 with submissions "A" then "B", repetition 1 gets
                                   // "A", repetition 2 gets "B" and repetition 3 gets "".
                                   val filList = tempdynamic.filter {
                                       it.childQuestionId == l.value?.question_Id
                                   }
                                   // Submissions for this child are taken in list order, the k-th
                                   // for repetition k. A repetition with no submission of its own
                                   // gets an empty value.
                                   val values = filList.getOrNull(k-1)?.value ?: ""

                                   // The copy takes most fields from the child, blanks the first
                                   // two arguments, passes "Y" in the ninth, and swaps in the
                                   // generated id and the k-th submitted value. The id's parent
                                   // part comes from the child's dependentId, not from the button
                                   // itself.
                                   dynamicButtonChildQuestions.add(
                                       mutableStateOf(
                                           Questions(
                                               "",
                                               "",
                                               l.value?.inputAllowedValues ?: "",
                                               l.value?.input_Type ?: "",
                                               l.value?.input_Values ?: "",
                                               l.value?.dependentId ?: "",
                                               l.value?.IS_Disabled ?: "",
                                               l.value?.IS_Mandatory ?: "",
                                               "Y",
                                               l.value?.maximum_Length ?: "",
                                               l.value?.minimum_Length ?: "",
                                               l.value?.maximum_Value ?: "",
                                               l.value?.minimum_Value ?: "",

                                               "${l.value?.dependentId?.split("-")?.get(0)}_${l.value?.question_Id}_$k",
                                               l.value?.question_Name ?: "",
                                               values,
                                               l.value?.fontSize ?: "",
                                               l.value?.hint ?: "",
                                               l.value?.regex ?: ""
                                           )
                                       )
                                   )

                                   // An answer for the copy is stored only when some submission
                                   // names both this child and its parent; otherwise the copy has
                                   // no formValues entry. The key equals the copy's question id,
                                   // so updateFormValue on the copy replaces this seed.
                                   if (!tempdynamic.isNullOrEmpty())
                                   {
                                       val filList = tempdynamic.filter {
                                           it.childQuestionId == l.value?.question_Id && it.parentQuestionId == l.value?.dependentId?.split("-")?.get(0) }
                                       // An exception while seeding one copy is logged and
                                       // skipped, so the remaining copies are still processed.
                                       try {
                                           if (filList.isNotEmpty()) {

                                               // Dropdown copy: the submitted value is an option id
                                               // resolved against this child's options as in the
                                               // first pass; an unknown id stores empty text and an
                                               // empty id.
                                               if (l?.value?.input_Type?.lowercase(Locale.getDefault()) == "dropdown") {
                                                   val tempList = optionsList.filter {
                                                       it.option_Id == values && it.question_Id == l.value?.question_Id
                                                   }
                                                   if (tempList.isNotEmpty())
                                                       formValues["${l.value?.dependentId?.split("-")?.get(0)}_${l.value?.question_Id}_$k"] =
                                                           QuestionValueinfra(
                                                               "${l.value?.dependentId?.split("-")?.get(0)}_${l.value?.question_Id}_$k",
                                                               tempList[0].option_Value,
                                                               values,l.value?.input_Type ?: "")
                                                   else
                                                       formValues["${l.value?.dependentId?.split("-")?.get(0)}_${l.value?.question_Id}_$k"] =
                                                           QuestionValueinfra("${l.value?.dependentId?.split("-")?.get(0)}_${l.value?.question_Id}_$k", "", "",l.value?.input_Type ?: "")
                                               }
                                               else if (l.value?.input_Type?.lowercase(Locale.getDefault()) == "checkbox") {

                                                   // Checkbox copy: submitted ids are resolved one by
                                                   // one, unknown ids are dropped, and the raw id list
                                                   // is kept as the third argument.
                                                   val list = ArrayList<String?>()
                                                   // The display text comes from this copy's
                                                   // submitted value, which is stored
                                                   // alongside it.
                                                   values.split(",").forEach { x ->
                                                       val tempList = optionsList.filter {
                                                           it.option_Id == x && it.question_Id == l.value?.question_Id
                                                       }
                                                       if (tempList.isNotEmpty())
                                                           list.add(tempList[0].option_Value)
                                                   }
                                                   formValues["${l.value?.dependentId?.split("-")?.get(0)}_${l.value?.question_Id}_$k"] =
                                                       QuestionValueinfra(
                                                           "${l.value?.dependentId?.split("-")?.get(0)}_${l.value?.question_Id}_$k",
                                                           list.joinToString(","),
                                                           values,l.value?.input_Type ?: "")
                                               }
                                               else formValues["${l.value?.dependentId?.split("-")?.get(0)}_${l.value?.question_Id}_$k"] =
                                                   QuestionValueinfra(
                                                       "${l.value?.dependentId?.split("-")?.get(0)}_${l.value?.question_Id}_$k",
                                                       values,
                                                       values,l.value?.input_Type ?: "")
                                           }
                                       } catch (e: Exception) {
                                           // Only the exception's string form is logged, under the
                                           // tag "DROP".
                                           Log.e("DROP", "$e")
                                       }
                                   }
                               }
                            }
                        }
                    }
                }

            }
        }
    }


    /**
     * Holds at most one instance for the whole process.
     */
    companion object {
        @Volatile
        private var instance: DynamicFormViewModelInfra? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized keeps two threads from both constructing. Only the
         * first call's params and appColor are used; later calls return that instance and ignore
         * their arguments.
         */
        fun getInstance(params: String, appColor: Color): DynamicFormViewModelInfra {
            return instance ?: synchronized(this) {
                instance ?: DynamicFormViewModelInfra(params,appColor).also { instance = it }
            }
        }
    }

    /**
     * Replaces the whole answer for questionValue.questionId, adding it if absent; repeated
     * children use their generated "<parent>_<child>_<k>" key.
     */
    fun updateFormValue(questionValue: QuestionValueinfra) {
        formValues[questionValue.questionId] = questionValue
    }

    /**
     * Free text entries per question id, created on demand and not filled by init.
     */
    val dynamicTextFields = mutableStateMapOf<String, MutableList<String>>()

    /**
     * Each call appends one empty string, creating the list on first use, so n calls for the same
     * id give n blank entries.
     */
    fun addDynamicTextField(questionId: String) {
        if (!dynamicTextFields.containsKey(questionId)) {
            dynamicTextFields[questionId] = mutableStateListOf()
        }
        dynamicTextFields[questionId]?.add("")
    }

    /**
     * Empties only formValues; questions, options, dynamic copies and dynamicTextFields remain,
     * and the shared instance returned by getInstance is kept.
     */
    fun clearData()
    {
        formValues.clear()
    }
}
