/*
 * Shows the about screen under a shared header bar in the language held by App.language.
 * attachBaseContext wraps the incoming context in that locale before any resources load, and
 * onCreate then inflates the header, hides its back button and routes the close button through
 * AboutClickListener with TAG_CLOSE, which finishes the activity. The binding lives only between
 * onCreate and onDestroy.
 */
package com.oblavel.bitbak2024.app.ui.about

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import app.ui.binding.HeaderBarBinding
import com.oblavel.bitbak2024.app.App
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {
    companion object {
        /**
         * Tag passed to AboutClickListener; value 0 makes its click finish this activity.
         */
        const val TAG_CLOSE = 0
    }

    private var binding: HeaderBarBinding? = null

    /**
     * Runs before onCreate, so every resource looked up later resolves against the chosen locale;
     * it also replaces the process-wide default locale.
     */
    override fun attachBaseContext(newBase: Context?) {
        val lang: String = App.language
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config: Configuration? = newBase?.resources?.configuration
        config?.setLocale(locale)
        // Falls back to the original context when no localized one can be created
        super.attachBaseContext(
            config?.let { newBase?.createConfigurationContext(it) } ?: newBase
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            HeaderBarBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        with(binding!!) {
            appBar.backButton.visibility = View.GONE
            appBar.closeButton.visibility = View.VISIBLE
            appBar.closeButton.setOnClickListener(AboutClickListener(this@AboutActivity, TAG_CLOSE))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the inflated view tree once the activity is gone.
        binding = null
    }
}
