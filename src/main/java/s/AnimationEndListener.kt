package s

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import co.pelnovia.WelcomeActivity

/** When the rotation runs to its end, the steps still missing are advanced; a cancel advances none. */
class AnimationEndListener(private val activity: WelcomeActivity) : AnimatorListenerAdapter() {
    /**
     * End also fires after a cancel, so this flag tells the two apart.
     */
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled)
            // This advances exactly the missing steps: target 5 with progress 3 advances twice.
            // Progress at or past the target advances none.
            repeat(activity.targetProgress - activity.progress) { activity.advanceProgress("AnimationEndListener") }
    }
}
