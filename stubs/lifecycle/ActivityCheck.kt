// Stand-in for the bundled ad SDK's current-activity lookup result (renamed, not rebuilt).
package lifecycle

import android.content.Context

class ActivityCheck(@JvmField val hasActivity: Boolean, @JvmField val context: Context?)
