/*
 * Bundles status and response fields with lookup lists for components, agencies, stages, executors
 * and reasons; each list and each element may be null.
 */
package com.ts.mo.Model.getCivilWorkExpenditure

data class GetMiveVexExpenditureDetailsResponse(
	var AAPCComponentsList: List<AAPCComponents?>?,
	var ComponentNameId: String?,
	var MOMBAgenciesList: List<MOMBAgencies?>?,
	var Response_Code: String?,
	var Response_Message: String?,
	var StageOfWorkingList: List<StageOfWorking?>?,
	var Status: String?,
	var WorkExecutedByList: List<WorkExecutedBy?>?,
	var ReasonList: List<ReasonList?>?
)
