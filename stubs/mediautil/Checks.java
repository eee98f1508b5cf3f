// Stand-in for media3's Assertions.checkArgument (androidx.media3), under the name app/bundle uses.
package mediautil;

public final class Checks {
    public static void require(boolean expression, Object message) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(message));
    }
}
