// Stand-in for media3 / ExoPlayer's Util.SDK_INT (androidx.media3), under the name app/dispatch and app/bundle use.
package util;

import android.os.Build;

public final class Platform {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
