package com.tcs.dyamicfromlib.INFRA_Module

import g1.d1_2

/**
 * Wraps a [d1_2]`<Boolean>` so it can be passed where
 * a `(Boolean) -> Unit` lambda is expected; each call stores the flag in the
 * progress-bar state.
 */
class ShowProgressBarSetter(private val showProgressBar: d1_2<Boolean>) : (Boolean) -> Unit {
    /**
     * Each call overwrites the stored flag, so the last call wins.
     */
    override fun invoke(show: Boolean) {
        showProgressBar.value = show
    }
}
