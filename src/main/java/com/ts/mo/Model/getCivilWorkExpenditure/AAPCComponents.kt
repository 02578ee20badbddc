/*
 * Describes one component entirely as mutable nullable strings, so fields such as IsSubmitted,
 * StageId or ReasonId can be set after construction.
 */
package com.ts.mo.Model.getCivilWorkExpenditure

data class AAPCComponents(
	var BudgetAllocated: String?,
	var ComponentId: String?,
	var ComponentName: String?,
	var SanctionAmount: String?,
	var UploadedPhoto: String?,
	var IsSubmitted: String?,
	var StageId: String?,
	var WorkExecutingAgencyId: String?,
	var WorkExecutedById: String?,
	var ReasonId: String?,
	var Reason: String?
)
