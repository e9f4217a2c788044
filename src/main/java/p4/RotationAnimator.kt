/*
 * Collects float property targets; start then builds one ObjectAnimator over all of them with the
 * current duration, interpolator and listener. cancel stops the most recently started animator.
 */
package p4

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.View

/** Animates properties of one view; configured through [animator], which is the object itself. */
class RotationAnimator private constructor(private val view: View) {
    private val properties = ArrayList<PropertyValuesHolder>()
    private var running: ObjectAnimator? = null
    val animator get() = this
    var duration = 300L
    var interpolator: TimeInterpolator? = null
    var listener: Animator.AnimatorListener? = null

    /**
     * Only the end value is given, so each animation starts from the property's current value.
     */
    fun addProperty(name: String, value: Float) {
        properties.add(PropertyValuesHolder.ofFloat(name, value))
    }

    fun start() {
        // Properties stay in the list after a start, so the next start animates all of them again.
        running = ObjectAnimator.ofPropertyValuesHolder(view, *properties.toTypedArray()).also {
            it.duration = duration
            it.interpolator = interpolator
            listener?.let(it::addListener)
            it.start()
        }
    }

    fun cancel() {
        running?.cancel()
    }

    companion object {
        fun of(view: View) = RotationAnimator(view)
    }
}
