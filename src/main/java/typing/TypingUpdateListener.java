package typing;

import android.animation.ValueAnimator;
import android.widget.TextView;

/** Shows as many characters of the text as the animated value says. */
public final class TypingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final String text;
    private final TextView view;

    public TypingUpdateListener(String text, TextView view, int kind) {
        this.text = text;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer from 0 to text.length(); a larger one makes
        // substring throw.
        view.setText(text.substring(0, (Integer) animation.getAnimatedValue()));
    }
}
