package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import rb.b_2

/**
 * Fields are val here, unlike the var fields of GetDamagesInSchoolsDynamicQuestionResponse.
 */
data class GetItemListDamagesInSchoolsResponse(
    @b_2("ItemList")
    val itemList: List<Item>,
    @b_2("ResponseCode")
    val responseCode: String,
    @b_2("ResponseMessage")
    val responseMessage: String,
    @b_2("Status")
    val status: String
)
