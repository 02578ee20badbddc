package com.ts.mo.View;

import com.ts.mo.Model.LMS_APP_Installation_Status.LMSTeacherData;
import com.ts.mo.Model.MembersData;

import java.util.function.Predicate;

public final class ItemPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public ItemPredicate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object item) {
        int kind = this.kind;
        Object target = this.target;
        // Same dispatch as FilterPredicate but for the edit and duplicate-teacher checks. Kinds 0
        // and 1 cast each item, so a list of another element type throws while filtering.
        switch (kind) {
            case 0:
                return AapcCommitteeRegistrationActivity$6.isDuplicateMemberEdit((AapcCommitteeRegistrationActivity$6) target, (MembersData) item);
            case 1:
                return SupplierLMSAppSecondActivity$14.hasDuplicateTeacher((SupplierLMSAppSecondActivity$14) target, (LMSTeacherData) item);
            default:
                return LMSAppInstalationStatusActivity.testTeacherDetailsPredicate((kd.l_2) target, item);
        }
    }
}
