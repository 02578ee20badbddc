/*
 * Carries all fields of one expenditure submission as non-null mutable strings, including balance,
 * reason, stage, uploaded photo, location with accuracy, user, version and the ids of who executed
 * the work and through which agency.
 */
package com.ts.mo.Model.getCivilWorkExpenditure

data class SubmitGetMiveVexExpenditureDetailsRequest(
    var BalanceAmount: String,
    var ComponentNameId: String,
    var Module: String,
    var Reason: String,
    var ReasonId: String,
    var SCH_Phase: String,
    var SchoolId: String,
    var SessionId: String,
    var StageId: String,
    var UploadedPhoto: String,
    var Latitude: String,
    var Longitude: String,
    var Accuracy: String,
    var UserId: String,
    var Version: String,
    var WorkExecutedById: String,
    var WorkExecutingAgencyId: String
)
