/*
 * Screen with a single text layout and one button, shown in the language stored in App.language.
 * attachBaseContext swaps in a context set to that locale before anything is inflated. onCreate
 * then wires the button to an AboutClickListener.
 */
package com.oblavel.bitbak2024.app.ui.privacy

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.ui.about.AboutClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TextItemBinding
import java.util.Locale

@AndroidEntryPoint
class PrivacyActivity : Hilt_PrivacyActivity() {
    private var binding: TextItemBinding? = null

    override fun attachBaseContext(newBase: Context?) {
        var base = newBase
        val language = App.language
        // Sets the process-wide default locale as well, not just this context's configuration.
        Locale.setDefault(Locale(language))
        val configuration: Configuration? = base?.getResources()?.configuration
        if (configuration != null) {
            configuration.setLocale(Locale(language))
            val newContext = base!!.createConfigurationContext(configuration)

            if (newContext != null) {
                base = newContext
            }
        }

        super.attachBaseContext(base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TextItemBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.button.setOnClickListener(AboutClickListener(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the activity no longer holds the destroyed view hierarchy.
        this.binding = null
    }
}
