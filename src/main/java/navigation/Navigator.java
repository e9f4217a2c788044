package navigation;

import android.app.Activity;
import android.content.Intent;

import co.pelnovia.ConnectedActivity;

public final class Navigator {
    public static final int CONNECTED = 9991;
    public static final int NEXT = 4;

    private Navigator() {
    }

    /** CONNECTED opens the connected screen; NEXT goes straight on, back to what opened this one. */
    public static void navigate(Activity activity, int code) {
        // Any code other than CONNECTED or NEXT does nothing.
        if (code == CONNECTED) {
            activity.startActivity(new Intent(activity, ConnectedActivity.class));
        } else if (code == NEXT) {
            // NEXT finishes this screen, so the screen under it shows again.
            activity.finish();
        }
    }
}
