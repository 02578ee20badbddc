package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import rb.b_2

/**
 * Carries the same fields as GetItemListDamagesInSchoolsRequest, plus ItemId to pick one returned
 * item.
 */
data class GetDamagesInSchoolsDynamicQuestionRequest(
    @b_2("ItemId")
    val itemId: String,
    @b_2("Module")
    val module: String,
    @b_2("SCH_Phase")
    val sCHPhase: String,
    @b_2("SchoolId")
    val schoolId: String,
    @b_2("SessionId")
    val sessionId: String,
    @b_2("UserId")
    val userId: String,
    @b_2("Version")
    val version: String
)
