/*
 * Click listener whose effect is chosen by the action code given at construction; any code other
 * than 2 makes a click do nothing.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/** Action 2 closes the target screen. */
public final class ClickListener implements View.OnClickListener {
    private final int action;
    private final Activity target;

    public ClickListener(int action, Activity target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (action == 2) {
            target.finish();
        }
    }
}
