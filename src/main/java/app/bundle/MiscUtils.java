/*
 * Static helpers for integer arithmetic, string building, and filling a Bundle or HashMap, plus a
 * listener event whose only effect is a type check. Each helper keeps no state and calls none of
 * the others.
 */
package app.bundle;

import android.os.Bundle;

import counters.EventCounters;
import app.dispatch.PlayerEventListener;
import util.ListenerHub;

import java.util.Date;
import java.util.HashMap;

public final class MiscUtils implements ListenerHub.Event {

    public MiscUtils(PlayerEventListener.EventTime eventTime, EventCounters counters) {}

    public static int scaleAndOffset(int value, int divisor, int scale, int offset) {
        // Integer division truncates before scaling. Example: (7, 2, 10, 1) gives 3 * 10 + 1 = 31,
        // not 36. A divisor of zero throws ArithmeticException.
        return ((value / divisor) * scale) + offset;
    }

    /**
     * Reads the wall clock through a new Date, so the value follows changes to the system clock
     * rather than a monotonic timer.
     */
    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    /**
     * Each call builds a new Bundle holding one string entry.
     */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static com.mbridge.msdk.foundation.same.report.m_2 buildReport(String str) {
        return new com.mbridge.msdk.foundation.same.report.m_2.a_2(str).a();
    }

    public static String concatIntString(int number, String suffix) {
        return number + suffix;
    }

    public static String concatLong(String prefix, long number) {
        return new StringBuilder(prefix).append(number).toString();
    }

    /**
     * Example: ("a", 1, "-", 2, "z") builds "a1-2z". The builder is returned rather than a String,
     * so callers can keep appending.
     */
    public static StringBuilder buildMessage(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /**
     * The ints are autoboxed to Integer. If two keys are equal the later put wins, so a key3 equal
     * to key0 leaves value3 stored.
     */
    public static void putFourEntries(int value0, HashMap target, String key0, int value1, String key1, int value2, String key2, int value3, String key3) {
        target.put(key0, value0);
        target.put(key1, value1);
        target.put(key2, value2);
        target.put(key3, value3);
    }

    /**
     * Appends "true" or "false" and then the char, and returns all of sb's content, including
     * anything already in it. sb itself stays changed.
     */
    public static String appendFlagAndChar(StringBuilder sb, boolean flag, char trailing) {
        sb.append(flag);
        sb.append(trailing);
        return sb.toString();
    }

    /**
     * Throws ClassCastException for a listener that is not a PlayerEventListener and
     * NullPointerException for null; otherwise it has no effect.
     */
    @Override // util.ListenerHub.Event
    public final void invoke(Object listener) {
        ((PlayerEventListener) listener).getClass();
    }
}
