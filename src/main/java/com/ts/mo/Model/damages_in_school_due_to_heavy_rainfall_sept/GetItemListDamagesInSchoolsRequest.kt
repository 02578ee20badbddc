package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import rb.b_2

/**
 * Has the same fields as GetDamagesInSchoolsDynamicQuestionRequest, minus ItemId, which this
 * response supplies.
 */
data class GetItemListDamagesInSchoolsRequest(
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
