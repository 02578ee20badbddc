package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import rb.b_2

/**
 * All three fields are non-null Strings, so ResponseCode must be compared as text.
 */
data class GetMultipartResponse(
    @b_2("Image_Pdf")
    val imagePdf: String,
    @b_2("ResponseCode")
    val responseCode: String,
    @b_2("ResponseMessage")
    val responseMessage: String
)
