package com.tcs.dyamicfromlib.INFRA_Module

import androidx.compose.runtime.MutableState

/**
 * Wraps a [MutableState]`<Boolean>` so it can be passed where
 * a `(Boolean) -> Unit` lambda is expected; each call stores the flag in the
 * progress-bar state.
 */
class ShowProgressBarSetter(private val showProgressBar: MutableState<Boolean>) : (Boolean) -> Unit {
    /**
     * Each call overwrites the stored flag, so the last call wins.
     */
    override fun invoke(show: Boolean) {
        showProgressBar.value = show
    }
}
