/*
 * Shows a screen with a confirm button and two text views, in the language held by App.language.
 * attachBaseContext changes the context's locale before the activity uses it, so resources resolve
 * in that language. onCreate then inflates the layout, checks that each required child view
 * exists, keeps three of them in a binding until onDestroy, and wires the confirm button. A
 * missing view stops creation with an exception that names it.
 */
package com.oblavel.bitbak2024.app.ui.privacy;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblavel.bitbak2024.app.App;

import java.util.Locale;

import layout.PrivacyBinding;
import listeners.ClickListener;
import runtime.NullChecks;
import views.ViewLookup;

public final class PrivacyActivity extends Hilt_PrivacyActivity {

    public PrivacyBinding binding;

    /**
     * Runs before onCreate. The locale is set as the JVM default and also on the context's
     * configuration, so strings loaded through the returned context use App.language.
     */
    @Override
    public final void attachBaseContext(Context context) {
        String language = App.language;

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        // With a null context or no resources, the override is skipped and the context goes to
        // super as given.
        Resources resources = context != null ? context.getResources() : null;
        Configuration config = resources != null ? resources.getConfiguration() : null;

        if (config != null) {
            config.setLocale(locale);
            Context configurationContext = context.createConfigurationContext(config);
            // Falls back to the original context if createConfigurationContext yields null.
            context = configurationContext != null ? configurationContext : context;
        }

        super.attachBaseContext(context);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent; setContentView attaches the root further down.
        View view = this.getLayoutInflater().inflate(2131558436, null, false);
        // id is reassigned before each lookup, so a failed lookup leaves the missing view's id
        // here for the exception message.
        int id = 2131361909;
        ImageView img_back = (ImageView) ViewLookup.findChildViewById(view, id);
        if (img_back != null) {
            id = 2131361924;
            AppCompatButton btnConfirm = (AppCompatButton) ViewLookup.findChildViewById(view, id);
            if (btnConfirm != null) {
                id = 2131362169;
                ImageView img_logo = (ImageView) ViewLookup.findChildViewById(view, id);
                if (img_logo != null) {
                    id = 2131362486;
                    TextView txtPrivacy = (TextView) ViewLookup.findChildViewById(view, id);
                    if (txtPrivacy != null) {
                        id = 2131362487;
                        TextView txtTermOfService = (TextView) ViewLookup.findChildViewById(view, id);
                        if (txtTermOfService != null) {

                            // This point is reached only when all five lookups succeeded.
                            ConstraintLayout root = (ConstraintLayout) view;
                            PrivacyBinding privacyBinding = new PrivacyBinding();
                            privacyBinding.btnConfirm = btnConfirm;
                            privacyBinding.txtPrivacy = txtPrivacy;
                            privacyBinding.txtTermOfService = txtTermOfService;
                            binding = privacyBinding;
                            this.setContentView(root);
                            TextView textView = binding.txtTermOfService;
                            NullChecks.checkValue("txtTermOfService", textView);
                            textView = binding.txtPrivacy;
                            NullChecks.checkValue("txtPrivacy", textView);

                            AppCompatButton confirmButton = binding.btnConfirm;
                            // Only the confirm button gets a listener in this method.
                            confirmButton.setOnClickListener(new ClickListener(2, this));
                            return;
                        }
                    }
                }
            }
        }

        // Every failed lookup falls through to here. getResourceName turns the last tried id into
        // a readable name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the view references once the activity is destroyed.
        binding = null;
    }
}
