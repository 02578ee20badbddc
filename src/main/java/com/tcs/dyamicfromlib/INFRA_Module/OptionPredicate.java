package com.tcs.dyamicfromlib.INFRA_Module;

import g1.d1_2;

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
        // Id 0 expects d1_2 items. Id 1 and every other id expect Options. An item of the wrong
        // type throws ClassCastException.
        switch ($java8$dispatchId) {
            case 0:
                return DynamicFormForInfraKt$AddDynamicGroupWidgets$1$1$2.matchesGroupQuestion($question, (d1_2) item);
            case 1:
                return DynamicFormForInfraKt$SearchQuestion$1$2.matchesSearchOption($question, (Options) item);
            // Every id other than 0 and 1 ends here.
            default:
                return DynamicFormForInfraKt$SearchQuestion$1$2.matchesSearchSelection($question, (Options) item);
        }
    }
}
