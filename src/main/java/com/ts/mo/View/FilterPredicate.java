/*
 * Adapts three kinds of checks to java.util.function.Predicate, so callers can filter collections
 * with one type. Any kind other than 0 or 1 treats the target as a one-argument function and
 * unboxes its result as the answer.
 */
package com.ts.mo.View;

import com.ts.mo.Model.LMS_APP_Installation_Status.LMSTeacherData;
import com.ts.mo.Model.MembersData;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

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
        // Kind fixes the required types: 0 needs a SaveMemberClickListener target and
        // MembersData items, and 1 needs SupplierLMSAppSecondActivity with LMSTeacherData.
        switch (kind) {
            case 0:
                return ((SaveMemberClickListener) target).isDuplicateMember((MembersData) item);
            case 1:
                return ((SupplierLMSAppSecondActivity) target).matchesTeacherEntry((LMSTeacherData) item);
            default:
                // A null result from the function makes the Boolean unboxing throw
                // NullPointerException.
                return (Boolean) ((Function1) target).invoke(item);
        }
    }
}
