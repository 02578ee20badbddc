/*
 * Pairs a nullable executor id with a nullable executor name.
 */
package com.ts.mo.Model.getCivilWorkExpenditure

data class WorkExecutedBy(
    var WorkExecutedById: String?,
    var WorkExecutedByName: String?
)
