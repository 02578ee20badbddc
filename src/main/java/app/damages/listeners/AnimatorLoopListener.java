/*
 * Restarts its AnimatorSet every time an animation it listens to ends, so a set that carries this
 * listener plays over and over.
 */
package app.damages.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorLoopListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Throws if the framework hands over a null animation.
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // Called after the superclass handler, so the set is started again only once the end event
        // has been handled.
        this.animatorSet.start();
    }

    public AnimatorLoopListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }
}
