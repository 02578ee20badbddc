/*
 * Despite the plural-sounding name, holds a single reason: a nullable id and name.
 */
package com.ts.mo.Model.getCivilWorkExpenditure

data class ReasonList(
	var ReasonId: String?,
	var ReasonName: String?
)
