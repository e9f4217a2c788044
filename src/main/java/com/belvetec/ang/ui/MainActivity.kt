/*
 * On creation, inflates the NavViewBinding layout and sets its root as the activity's content.
 */
package com.belvetec.ang.ui

import android.os.Bundle
import com.belvetec.ang.databinding.NavViewBinding

class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(NavViewBinding.inflate(layoutInflater).root)
    }
}
