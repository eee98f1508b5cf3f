/*
 * Static one-line wrappers forward a value to an AudioAttributes or WindowInsets builder, so
 * callers can reach these platform builder setters through a plain static call.
 */
package app.bundle;

import android.graphics.Insets;
import android.media.AudioAttributes;
import android.view.WindowInsets;

public final class BuilderCompat {

    public static void setCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
