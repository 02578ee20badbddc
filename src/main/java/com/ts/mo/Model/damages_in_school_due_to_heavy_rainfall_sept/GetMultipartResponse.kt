/*
 * Gson maps a JSON reply with Image_Pdf, ResponseCode and ResponseMessage keys onto three
 * read-only String properties.
 */
package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import com.google.gson.annotations.SerializedName

data class GetMultipartResponse(
    @SerializedName("Image_Pdf")
    val imagePdf: String,
    @SerializedName("ResponseCode")
    val responseCode: String,
    @SerializedName("ResponseMessage")
    val responseMessage: String
)
