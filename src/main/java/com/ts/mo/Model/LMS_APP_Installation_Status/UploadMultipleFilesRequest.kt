/*
 * Describes one file upload tied to an item, question and image sequence, and carries its location
 * and accuracy as text.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status

import com.google.gson.annotations.SerializedName

/**
 * Every value is a String, coordinates included, so callers format numbers before building it.
 */
data class UploadMultipleFilesRequest(
    @SerializedName("Accuracy")
    val accuracy: String,
    @SerializedName("File")
    val file: String,
    @SerializedName("ImageSeq")
    val imageSeq: String,
    @SerializedName("ItemId")
    val itemId: String,
    @SerializedName("QuestionId")
    val questionId: String,
    @SerializedName("Latitude")
    val latitude: String,
    @SerializedName("Longitude")
    val longitude: String
)
