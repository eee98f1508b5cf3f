// Stand-in for media3's Assertions.checkState (androidx.media3), under the name app/dispatch uses.
package util;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
