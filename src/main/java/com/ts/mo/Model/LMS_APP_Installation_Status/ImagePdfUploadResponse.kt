/*
 * Gson-mapped upload reply with code, message and status strings; Image_Pdf is read from the JSON
 * key Upload_Image.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status

import com.google.gson.annotations.SerializedName

data class ImagePdfUploadResponse(
    @SerializedName("Upload_Image") val Image_Pdf: String,
    @SerializedName("ResponseCode") val ResponseCode: String,
    @SerializedName("ResponseMessage") val ResponseMessage: String,
    @SerializedName("Status") val Status: String
)
