// Stand-in for ExoPlayer's Util.SDK_INT, under the name app/bundle uses.
package mediautil;

import android.os.Build;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
