package com.tcs.dyamicfromlib.INFRA_Module;

import g1.d1_2;

import java.util.function.Predicate;

import kd.l_2;

/**
 * Dispatches to one of several option filters, chosen by the dispatch id.
 */
public final class DropDownOptionPredicate implements Predicate {
    public final int $java8$dispatchId;
    public final Object captured;
    
    @Override
    public final boolean test(Object item) {
        // Id 0 casts captured to l_2 and every other id casts it to d1_2. Items are always cast to
        // Options.
        switch ($java8$dispatchId) {
            case 0:
                return DynamicFormForInfraKt$DropDownDialogQuestion$1$6.matchesDropDownOption((l_2) captured, (Options) item);
            default:
                return DynamicFormForInfraKt.matchesSelectedOption((d1_2) captured, (Options) item);
        }
    }
    
    public DropDownOptionPredicate(int $java8$dispatchId, Object captured) {
        this.$java8$dispatchId = $java8$dispatchId;
        this.captured = captured;
    }
}
