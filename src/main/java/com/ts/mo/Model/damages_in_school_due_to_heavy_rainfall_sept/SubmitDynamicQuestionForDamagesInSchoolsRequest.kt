package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import rb.b_2

/**
 * All fields are read-only and required. Nothing here checks submitDynamicQuestionList, so an
 * empty list is accepted.
 */
data class SubmitDynamicQuestionForDamagesInSchoolsRequest(
    @b_2("Module")
    val Module: String,
    @b_2("SCH_Phase")
    val sCHPhase: String,
    @b_2("SchoolId")
    val schoolId: String,
    @b_2("ItemId")
    val itemId: String,
    @b_2("SessionId")
    val sessionId: String,
    @b_2("SubmitDynamicQuestionList")
    val submitDynamicQuestionList: List<SubmitDynamicQuestion>,
    @b_2("UserId")
    val userId: String,
    @b_2("Version")
    val version: String
)
