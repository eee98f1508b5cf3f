// Stand-in for media3's Util.areEqual (androidx.media3), under the name app/dispatch uses.
package base;

import java.util.Objects;

public final class Equality {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
