/*
 * Binds FAQModel items to cards of a medium question text and a regular answer text.
 * onCreateViewHolder inflates CardTextBinding and wraps it in FaqViewHolder, and onBindViewHolder
 * copies the item at the given position into that holder's two views. The item count is the list
 * size, so an empty list shows no cards.
 */
package com.oblavel.bitbak2024.app.ui.faq

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular
import app.ui.binding.CardTextBinding

class FaqAdapter(mContext: Context, private val items: List<FAQModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context = mContext

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only ever returns FaqViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val currentHolder = (holder as FaqAdapter.FaqViewHolder)

        // A binding failure is printed and logged, leaving the row with whatever text it showed
        // before.
        try {
            currentHolder.getQuestionView().text = items[position].question
            currentHolder.getAnswerView().text = items[position].answer
        }catch (e:Exception){
            e.printStackTrace()
            Log.e("FAQRecyclerAdapter/onBindViewHolder", e.toString())

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            CardTextBinding.inflate(LayoutInflater.from(context),parent)

        return FaqAdapter.FaqViewHolder(binding)
    }

    /**
     * Looks up the two text views once per holder so rebinding a recycled row does not search the
     * layout again.
     */
    class FaqViewHolder(binding: CardTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val questionView: TextViewMedium = binding.mediumText
        private val answerView: TextViewRegular = binding.regularText

        fun getQuestionView(): TextViewMedium = questionView

        fun getAnswerView(): TextViewRegular = answerView
    }
}
