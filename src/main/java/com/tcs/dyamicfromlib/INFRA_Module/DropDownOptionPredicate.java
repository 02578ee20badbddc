package com.tcs.dyamicfromlib.INFRA_Module;

import androidx.compose.runtime.MutableState;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches to one of several option filters, chosen by the dispatch id.
 */
public final class DropDownOptionPredicate implements Predicate {
    public final int $java8$dispatchId;
    public final Object captured;
    
    @Override
    public final boolean test(Object item) {
        // Id 0 casts captured to Function1 and every other id casts it to MutableState. Items are always cast to
        // Options.
        switch ($java8$dispatchId) {
            case 0:
                return DynamicFormForInfraKt.matchesDropDownOption((Function1) captured, (Options) item);
            default:
                return DynamicFormForInfraKt.matchesSelectedOption((MutableState) captured, (Options) item);
        }
    }
    
    public DropDownOptionPredicate(int $java8$dispatchId, Object captured) {
        this.$java8$dispatchId = $java8$dispatchId;
        this.captured = captured;
    }
}
