/*
 * Holds one work stage; its id and name may be null, but its component and submission flag may
 * not.
 */
package com.ts.mo.Model.getCivilWorkExpenditure

data class StageOfWorking(
    var StageId: String?,
    var StageName: String?,
     var ComponentId: String,
     var IsSubmitted: String,
)
