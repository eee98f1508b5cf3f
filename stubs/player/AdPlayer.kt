// Stand-ins for the bundled ad SDK's player objects and click dialog (renamed, not rebuilt), as ad/actions calls them.
package player

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import media.AdSize

class AdPlayer(@JvmField val creative: Creative) {
    class Creative(@JvmField val size: AdSize?)
}

open class AdPlaybackController {
    open fun pause() {}

    open fun resume() {}
}

/** Asks the user to confirm a click with the message in its arguments. */
@Suppress("DEPRECATION")
class ClickDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(activity).setMessage(arguments.getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create()

    companion object {
        const val ARG_MESSAGE = "message"
    }
}
