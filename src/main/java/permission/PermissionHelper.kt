/*
 * Requests POST_NOTIFICATIONS only when the platform needs it and it is not yet granted.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat

/** Asks for the notification permission that the VPN service's notification needs (Android 13+). */
object PermissionHelper {
    fun request(activity: Activity, requestCode: Int) {
        // Below API 33 there is no runtime notification permission to ask for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return
        // The answer arrives in the activity's onRequestPermissionsResult with requestCode.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode)
    }
}
