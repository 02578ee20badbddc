package com.ts.mo.View

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

class AnimationEndListener(private val mAnimationSet: AnimatorSet) :
    AnimatorListenerAdapter() {
    /**
     * Restarts the animation set once it has ended.
     * @param animation the animation that ended.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Starting the same set again from its own end callback makes it loop indefinitely.
        mAnimationSet.start()
    }
}
