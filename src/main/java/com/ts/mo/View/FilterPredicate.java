package com.ts.mo.View;

import com.ts.mo.Model.LMS_APP_Installation_Status.LMSTeacherData;
import com.ts.mo.Model.MembersData;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public FilterPredicate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object item) {
        int kind = this.kind;
        Object target = this.target;
        // Kind fixes the required types: 0 needs an AapcCommitteeRegistrationActivity$6 target and
        // MembersData items, and 1 needs SupplierLMSAppSecondActivity$14 with LMSTeacherData.
        switch (kind) {
            case 0:
                return AapcCommitteeRegistrationActivity$6.isDuplicateMember((AapcCommitteeRegistrationActivity$6) target, (MembersData) item);
            case 1:
                return SupplierLMSAppSecondActivity$14.matchesTeacherEntry((SupplierLMSAppSecondActivity$14) target, (LMSTeacherData) item);
            default:
                return LMSAppInstalationStatusActivity.testTeacherPredicate((kd.l_2) target, item);
        }
    }
}
