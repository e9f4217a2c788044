package providers;

import android.app.Activity;

/** Produces one of an activity's view model parts, the one its kind names. */
public final class ViewModelProducer {
    private final Activity activity;
    private final int kind;

    /**
     * Both values are kept as given, with no check or change.
     */
    public ViewModelProducer(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
