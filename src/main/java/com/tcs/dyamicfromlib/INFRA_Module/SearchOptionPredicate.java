/*
 * Filters Options for a question: the id fixed at construction picks matchesFindOption for id 0 or
 * matchesSearchResult for any other id, and both get the captured question.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import java.util.function.Predicate;

/**
 * Dispatches to one of several option filters, chosen by the dispatch id.
 */
public final class SearchOptionPredicate implements Predicate {
    public final int $java8$dispatchId;
    public final Questions $question;
    
    @Override
    public final boolean test(Object item) {
        // Items are cast to Options for every id, so testing a list of another type throws
        // ClassCastException.
        switch ($java8$dispatchId) {
            case 0:
                return DynamicFormForInfraKt.matchesFindOption($question, (Options) item);
            default:
                return DynamicFormForInfraKt.matchesSearchResult($question, (Options) item);
        }
    }
    
    public SearchOptionPredicate(Questions $question, int $java8$dispatchId) {
        this.$java8$dispatchId = $java8$dispatchId;
        this.$question = $question;
    }
}
