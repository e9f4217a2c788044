/*
 * Wraps the nav_view layout, whose root is itself a NavigationView, in a holder that exposes that
 * one view as both root and navView. Both inflate overloads end in bind, which can also wrap a
 * view inflated elsewhere.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.navigation.NavigationView;
import com.belvetec.ang.R;

public final class NavViewBinding {
    @NonNull
    private final NavigationView rootView;

    @NonNull
    public final NavigationView navView;

    private NavViewBinding(@NonNull NavigationView rootView, @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }

    @NonNull
    public NavigationView getRoot() {
        return rootView;
    }

    @NonNull
    public static NavViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, then adds the view itself when asked; parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.nav_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a NavigationView.
        NavigationView navView = (NavigationView) rootView;

        return new NavViewBinding((NavigationView) rootView, navView);
    }
}
