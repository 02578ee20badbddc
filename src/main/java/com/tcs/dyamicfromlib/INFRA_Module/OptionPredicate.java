package com.tcs.dyamicfromlib.INFRA_Module;

import androidx.compose.runtime.MutableState;

import java.util.function.Predicate;

/**
 * Dispatches to one of several filters, chosen by the dispatch id.
 */
public final class OptionPredicate implements Predicate {
    public final int $java8$dispatchId;
    public final Questions $question;
    
    public OptionPredicate(Questions $question, int $java8$dispatchId) {
        this.$java8$dispatchId = $java8$dispatchId;
        this.$question = $question;
    }
    
    @Override
    public final boolean test(Object item) {
        // Id 0 expects MutableState items. Id 1 and every other id expect Options. An item of the wrong
        // type throws ClassCastException.
        switch ($java8$dispatchId) {
            case 0:
                return AddDynamicGroupWidgetsLambda112.Companion.matchesQuestionPrefix($question, (MutableState) item);
            case 1:
                return DynamicFormForInfraKt.matchesSearchOption($question, (Options) item);
            // Every id other than 0 and 1 ends here.
            default:
                return DynamicFormForInfraKt.matchesSearchSelection($question, (Options) item);
        }
    }
}
