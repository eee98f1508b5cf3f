/*
 * requireSet throws IllegalStateException naming the type's canonical name when the value is null;
 * otherwise it returns quietly.
 */
package checks;

/** Checks a builder's required values. */
public final class BuilderChecks {
    private BuilderChecks() {
    }

    public static void requireSet(Class<?> type, Object value) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
}
