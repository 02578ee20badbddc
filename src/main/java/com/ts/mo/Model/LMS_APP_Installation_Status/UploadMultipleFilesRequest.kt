package com.ts.mo.Model.LMS_APP_Installation_Status

import rb.b_2

/**
 * Every field is a String, so coordinates, accuracy and sequence must be sent already formatted as
 * text.
 */
data class UploadMultipleFilesRequest(
    @b_2("Accuracy")
    val accuracy: String,
    @b_2("File")
    val file: String,
    @b_2("ImageSeq")
    val imageSeq: String,
    @b_2("ItemId")
    val itemId: String,
    @b_2("QuestionId")
    val questionId: String,
    @b_2("Latitude")
    val latitude: String,
    @b_2("Longitude")
    val longitude: String
)
