// Stand-in for media3's Assertions.checkState and checkArgument (androidx.media3), under the name app/dispatch and app/bundle use.
package util;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(message));
    }
}
