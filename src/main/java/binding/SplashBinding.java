/*
 * Holds public, non-final references to the smart splash views; nothing here looks them up, so
 * each stays null until other code assigns it.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** The views of the smart splash layout. */
public final class SplashBinding {
    public ConstraintLayout root;
    public ImageView ivBackground;
    public ConstraintLayout layoutAnswer;
    public LottieAnimationView lottieTransition;
    public ConstraintLayout layoutMain;
    public TextView tvAnswer;
    public TextView tvQuestion;
}
