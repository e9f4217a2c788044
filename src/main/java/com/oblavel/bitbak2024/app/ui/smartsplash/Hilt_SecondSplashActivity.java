package com.oblavel.bitbak2024.app.ui.smartsplash;

import androidx.appcompat.app.AppCompatActivity;

/** Base of SecondSplashActivity; nothing is injected. */
public abstract class Hilt_SecondSplashActivity extends AppCompatActivity {
}
