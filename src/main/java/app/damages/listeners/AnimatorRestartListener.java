/*
 * Starts its AnimatorSet again each time a watched animation finishes, which turns a one-shot set
 * into a repeating one.
 */
package app.damages.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorRestartListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A null animation argument throws here, before anything restarts.
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // Starting here restarts the same set that just ended when the listener is attached to it.
        this.animatorSet.start();
    }

    public AnimatorRestartListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }
}
