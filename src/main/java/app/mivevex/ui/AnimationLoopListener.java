/*
 * Restarts a held AnimatorSet whenever an animation this listener is attached to finishes, so
 * attaching it to that same set makes the set play over and over.
 */
package app.mivevex.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationLoopListener extends AnimatorListenerAdapter {
    /**
     * The set to restart; it need not be the animation whose end fired the callback.
     */
    public final AnimatorSet animatorSet;

    // Starts the set again when the observed animation ends.
    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        animatorSet.start();
    }

    public AnimationLoopListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }
}
