package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import rb.b_2

/**
 * Pairs one questionId with its answer; value is always a String.
 */
data class SubmitDynamicQuestion(
    @b_2("QuestionId")
    var questionId: String,
    @b_2("Value")
    var value: String
)
