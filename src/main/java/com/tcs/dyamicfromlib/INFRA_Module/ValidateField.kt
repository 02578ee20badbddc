package com.tcs.dyamicfromlib.INFRA_Module

import android.app.Activity
import com.google.gson.Gson
import java.util.stream.Collectors

/**
 * Checks a filled form and hands its answers to the hosting activity, which is the form's
 * FormListenerInfra.
 */
class ValidateField {

    companion object {

        /**
         * Goes through the shown questions in form order, and through each repetition of a shown
         * dynamic group. The first answer that fails its question's rules goes to onError and ""
         * is returned. Otherwise the answers go to onSuccess and come back as JSON.
         */
        fun validateFieldAndReturnJson(activity: Activity, viewModel: DynamicFormViewModelInfra): String {
            val listener = activity as FormListenerInfra
            val answers = ArrayList<QuestionValueinfra>()
            val widgets = ArrayList<DynamicWidgetQuestionValue>()
            for (state in viewModel.questions) {
                val question = state.value ?: continue
                // Hidden questions and plain labels carry no answer.
                if (question.is_Visible != "Y" || question.input_Type == "Text") continue
                val answer = answerOf(question, viewModel)
                errorOf(question, answer)?.let { listener.onError(it); return "" }
                // A typed value of an editable dropdown that equals one of its options is sent as
                // that option's id.
                if (question.input_Type == "EditDropdown") {
                    viewModel.optionsList.stream().filter(OptionPredicate(question, 1))
                        .filter(FieldOptionPredicate(2, answer.value)).findFirst()
                        .ifPresent { answer.optionId = it.option_Id }
                }
                answers.add(answer)
                if (question.input_Type != "DynamicButton") continue
                // Copies are keyed "<groupId>_<childId>_<repetition>".
                val copies = viewModel.dynamicButtonChildQuestions.stream()
                    .filter(OptionPredicate(question, 0)).collect(Collectors.toList())
                for (copy in copies) {
                    val child = copy.value ?: continue
                    val childAnswer = answerOf(child, viewModel)
                    errorOf(child, childAnswer)?.let { listener.onError(it); return "" }
                    val rest = child.question_Id.removePrefix(question.question_Id + "_")
                    widgets.add(
                        DynamicWidgetQuestionValue(
                            rest.substringBeforeLast("_"), child.input_Type, question.question_Id,
                            rest.substringAfterLast("_"), childAnswer.value, childAnswer.optionId
                        )
                    )
                }
            }
            val submission = DynamicFormSubmissionList(answers, widgets)
            listener.onSuccess(submission)
            return Gson().toJson(submission)
        }

        /**
         * Puts the address of a file the activity uploaded for a question into the form as that
         * question's answer.
         */
        fun sendUploadedFileUrl(questionId: String, url: String, viewModel: DynamicFormViewModelInfra, activity: Activity) {
            val question = (viewModel.questions + viewModel.dynamicButtonChildQuestions)
                .firstOrNull { it.value?.question_Id == questionId }?.value
            viewModel.updateFormValue(
                QuestionValueinfra(questionId, url, url, question?.input_Type ?: "", viewModel.formValues[questionId]?.data)
            )
        }

        /**
         * True when the option's display value is exactly the given text.
         */
        fun matchesOptionValue(value: String, option: Options): Boolean = option.option_Value == value

        private fun answerOf(question: Questions, viewModel: DynamicFormViewModelInfra): QuestionValueinfra =
            viewModel.formValues[question.question_Id]?.copy()
                ?: QuestionValueinfra(question.question_Id, "", "", question.input_Type)

        /**
         * The message for the first rule the answer breaks, or null: mandatory, minimum length,
         * the value range of a number field, then the question's regex.
         */
        private fun errorOf(question: Questions, answer: QuestionValueinfra): String? {
            val value = answer.value
            val number = if (question.input_Type.startsWith("Edit")) value.toDoubleOrNull() else null
            val min = question.minimum_Value.toDoubleOrNull()
            val max = question.maximum_Value.toDoubleOrNull()
            return when {
                value.isEmpty() -> if (question.IS_Mandatory == "Y") "Please fill ${question.question_Name}" else null
                value.length < (question.minimum_Length?.toIntOrNull() ?: 0) ->
                    "${question.question_Name} should have at least ${question.minimum_Length} characters"
                number != null && min != null && number < min -> "${question.question_Name} should not be less than ${question.minimum_Value}"
                number != null && max != null && number > max -> "${question.question_Name} should not be more than ${question.maximum_Value}"
                !question.regex.isNullOrEmpty() && !Regex(question.regex).matches(value) -> "Please enter a valid ${question.question_Name}"
                else -> null
            }
        }
    }
}
