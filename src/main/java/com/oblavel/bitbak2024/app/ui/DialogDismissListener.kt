/*
 * Click listener that dismisses its dialog on every click; both branches of the mode test call
 * dismiss, so the mode has no effect.
 */
package com.oblavel.bitbak2024.app.ui

import android.app.Dialog
import android.view.View

class DialogDismissListener(private val dialog: Dialog, private val mode: Int) : View.OnClickListener
{
    override fun onClick(v: View)
    {

        if (mode == 0)
        {
            dialog.dismiss()
        } else
        {
            dialog.dismiss()
        }

    }
}
