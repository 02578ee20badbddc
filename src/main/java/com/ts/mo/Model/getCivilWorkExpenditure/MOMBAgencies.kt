/*
 * Pairs an agency id with its name; both may be null.
 */
package com.ts.mo.Model.getCivilWorkExpenditure

data class MOMBAgencies(
	var AgencyId: String?,
	var AgencyName: String?
)
