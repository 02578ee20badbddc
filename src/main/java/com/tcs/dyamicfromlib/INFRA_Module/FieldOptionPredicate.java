package com.tcs.dyamicfromlib.INFRA_Module;

import androidx.compose.runtime.MutableState;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches to one of several filters, chosen by the dispatch id.
 */
public final class FieldOptionPredicate implements Predicate {
    public final int $java8$dispatchId;
    public final Object captured;
    
    @Override
    public final boolean test(Object item) {
        // The type of captured must match the id: 0 needs MutableState, 1 needs Function1, and any other id
        // needs String. A mismatch throws ClassCastException.
        switch ($java8$dispatchId) {
            case 0:
                return AddDynamicGroupWidgetsLambda1211.Companion.hasSameQuestionId((MutableState) captured, (MutableState) item);
            case 1:
                return DynamicFormForInfraKt.filterOption((Function1) captured, (Options) item);
            default:
                return ValidateField.Companion.matchesOptionValue((String) captured, (Options) item);
        }
    }
    
    public FieldOptionPredicate(int $java8$dispatchId, Object captured) {
        this.$java8$dispatchId = $java8$dispatchId;
        this.captured = captured;
    }
}
