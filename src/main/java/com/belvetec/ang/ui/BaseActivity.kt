/*
 * An open AppCompatActivity subclass with no members; MainActivity extends it.
 */
package com.belvetec.ang.ui

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
