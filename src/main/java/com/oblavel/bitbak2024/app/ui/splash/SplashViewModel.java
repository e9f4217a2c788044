/*
 * A ViewModel with no state or methods of its own.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {
}
