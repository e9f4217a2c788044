package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs the callback, when there is one, as the animation ends. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    private final Runnable callback;

    /**
     * kind is not kept. With a null callback the end of the animation does nothing.
     */
    public AnimationEndListener(int kind, Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (callback != null) {
            callback.run();
        }
    }
}
