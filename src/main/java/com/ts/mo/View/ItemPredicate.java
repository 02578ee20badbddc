/*
 * Wraps a check chosen by kind as a Predicate. Kind 0 calls isDuplicateMemberEdit on a
 * SaveMemberClickListener with a MembersData item, and kind 1 calls matchesTeacherEntry on
 * SupplierLMSAppSecondActivity.
 */
package com.ts.mo.View;

import com.ts.mo.Model.LMS_APP_Installation_Status.LMSTeacherData;
import com.ts.mo.Model.MembersData;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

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
        switch (kind) {
            case 0:
                return ((SaveMemberClickListener) target).isDuplicateMemberEdit((MembersData) item);
            case 1:
                return ((SupplierLMSAppSecondActivity) target).matchesTeacherEntry((LMSTeacherData) item);
            default:
                // Any other kind calls the target as a function. A mismatched target or item
                // throws ClassCastException, and a null result fails on unboxing.
                return (Boolean) ((Function1) target).invoke(item);
        }
    }
}
