/*
 * setAnimated moves a ProgressBar to value with animation, an overload that needs API 24.
 */
package p3

import android.widget.ProgressBar

object ProgressCompat {
    fun setAnimated(bar: ProgressBar, value: Int) = bar.setProgress(value, true)
}
