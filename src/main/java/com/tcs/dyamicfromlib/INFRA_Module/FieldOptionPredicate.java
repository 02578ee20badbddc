package com.tcs.dyamicfromlib.INFRA_Module;

import g1.d1_2;

import java.util.function.Predicate;

import kd.l_2;

/**
 * Dispatches to one of several filters, chosen by the dispatch id.
 */
public final class FieldOptionPredicate implements Predicate {
    public final int $java8$dispatchId;
    public final Object captured;
    
    @Override
    public final boolean test(Object item) {
        // The type of captured must match the id: 0 needs d1_2, 1 needs l_2, and any other id
        // needs String. A mismatch throws ClassCastException.
        switch ($java8$dispatchId) {
            case 0:
                return DynamicFormForInfraKt$AddDynamicGroupWidgets$1$2$1$1$2.matchesGroupState((d1_2) captured, (d1_2) item);
            case 1:
                return DynamicFormForInfraKt.filterOption((l_2) captured, (Options) item);
            default:
                return ((ValidateField.Companion) null).matchesOptionValue((String) captured, (Options) item);
        }
    }
    
    public FieldOptionPredicate(int $java8$dispatchId, Object captured) {
        this.$java8$dispatchId = $java8$dispatchId;
        this.captured = captured;
    }
}
