/*
 * Carries six non-null string parameters identifying an expenditure details request.
 */
package com.ts.mo.Model.getCivilWorkExpenditure

data class GetMiveVexExpenditureDetailsRequest(
val Module: String,
val SCH_Phase: String,
val SchoolId: String,
val SessionId: String,
val UserId: String,
val Version: String
)
