/*
 * Predicate usable with filter or any; it is true only when a LMSTeacherData record equals the
 * activity's current employee id, name, selected designation id and contact number.
 */
package com.ts.mo.View

import com.ts.mo.Model.LMS_APP_Installation_Status.LMSTeacherData

class TeacherDataPredicate(private val activity: LMSAppInstalationStatusActivity) : (LMSTeacherData) -> Boolean {
    override fun invoke(teacher: LMSTeacherData): Boolean {
        return (teacher.teacherEmpId == activity.teacherEmpID
                && teacher.teacherName == activity.teacherName
                && teacher.designation == activity.selectedDesignationId
                && teacher.contactNum == activity.teacherNumber)
    }
}
