/*
 * Shows a fixed list of five questions and answers in a vertical RecyclerView. onCreate inflates
 * the binding, keeps the screen on, hides the back button, sets orientation and then calls
 * setupFaqList, which builds FAQModel pairs from string resources and hands them to FaqAdapter.
 * The close button finishes the activity through FaqClickListener with TAG_CLOSE.
 */
package com.oblavel.bitbak2024.app.ui.faq

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblavel.bitbak2024.app.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FaqBinding
import logging.AppLogger

@Suppress("DEPRECATION", "NAME_SHADOWING")
@AndroidEntryPoint
class FAQActivity : Hilt_FAQActivity() {

    companion object {
        /**
         * Tag 0 tells FaqClickListener that its target is this activity and a click should finish
         * it.
         */
        const val TAG_CLOSE: Int = 0
    }

    private var binding: FaqBinding? = null

    /**
     * Needs binding already inflated, since every access goes through binding!!; onCreate calls it
     * last for that reason.
     */
    private fun setupFaqList() {

        binding!!.header.closeButton.setOnClickListener(FaqClickListener(this, TAG_CLOSE))

        // Question / answer string resource pairs
        val faqList = listOf(
            FAQModel(getString(R.string.faq_question_1), getString(R.string.faq_answer_1)),
            FAQModel(getString(R.string.faq_question_2), getString(R.string.faq_answer_2)),
            FAQModel(getString(R.string.faq_question_3), getString(R.string.faq_answer_3)),
            FAQModel(getString(R.string.faq_question_4), getString(R.string.faq_answer_4)),
            FAQModel(getString(R.string.faq_question_5), getString(R.string.faq_answer_5))
        )

        // A LinearLayoutManager lists the cards top to bottom, one per FAQModel.
        binding!!.faqList.layoutManager = LinearLayoutManager(this)
        binding!!.faqList.adapter = FaqAdapter(this, faqList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any failure here is logged rather than rethrown, so the activity stays open with
        // whatever had been set up before the exception.
        try {
            binding = FaqBinding.inflate(layoutInflater)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            setContentView(binding!!.getRoot())

            binding!!.header.backButton.visibility = View.GONE

            // The inner try keeps an orientation failure from skipping setupFaqList; on API 26 the
            // orientation is left unspecified, on every other level it is locked to portrait.
            try {
                @Suppress("DEPRECATION")
                requestedOrientation =
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (e: java.lang.Exception) {
                AppLogger.logError("FAQActivity", "OnCreate", "", e)
            }


            setupFaqList()

        } catch (e: Exception) {
            AppLogger.logError("FAQActivity", "onCreate", "", e)
        }

    }
}
