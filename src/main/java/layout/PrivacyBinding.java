package layout;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/** The views of the privacy screen's layout. */
public final class PrivacyBinding {
    /**
     * Each field is null until the screen assigns it.
     */
    public AppCompatButton btnConfirm;
    public TextView txtPrivacy;
    public TextView txtTermOfService;
}
