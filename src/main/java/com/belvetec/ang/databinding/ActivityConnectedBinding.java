/*
 * View binding for the activity_connected layout. inflate builds the view tree and passes it to
 * bind, which looks up the one required child, nativePlaceLayout, and wraps both. The root must be
 * a LinearLayout, because bind casts it.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvetec.ang.R;

public final class ActivityConnectedBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout nativePlaceLayout;

    private ActivityConnectedBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout nativePlaceLayout) {
        this.rootView = rootView;
        this.nativePlaceLayout = nativePlaceLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the view is added explicitly below; when
        // attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.activity_connected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConnectedBinding bind(@NonNull View rootView) {
        FrameLayout nativePlaceLayout = rootView.findViewById(R.id.nativePlaceLayout);
        // A layout that lacks the id fails here with the id's resource name, instead of leaving a
        // null field for later.
        if (nativePlaceLayout == null) {
            String name = rootView.getResources().getResourceName(R.id.nativePlaceLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return new ActivityConnectedBinding((LinearLayout) rootView, nativePlaceLayout);
    }
}
