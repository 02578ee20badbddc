/*
 * Same four-field match as TeacherDataPredicate: a record passes only if employee id, name,
 * designation against selected designation id, and contact number all equal the activity's values.
 */
package com.ts.mo.View

import com.ts.mo.Model.LMS_APP_Installation_Status.LMSTeacherData

class TeacherDataPredicate2(private val activity: LMSAppInstalationStatusActivity) : (LMSTeacherData) -> Boolean {
    override fun invoke(teacher: LMSTeacherData): Boolean {
        return (teacher.teacherEmpId == activity.teacherEmpID
                && teacher.teacherName == activity.teacherName
                && teacher.designation == activity.selectedDesignationId
                && teacher.contactNum == activity.teacherNumber)
    }
}
