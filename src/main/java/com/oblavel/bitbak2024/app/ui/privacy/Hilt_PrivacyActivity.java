package com.oblavel.bitbak2024.app.ui.privacy;

import androidx.appcompat.app.AppCompatActivity;

/** Base of PrivacyActivity; nothing is injected. */
public abstract class Hilt_PrivacyActivity extends AppCompatActivity {
}
