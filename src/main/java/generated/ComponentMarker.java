package generated;

/** Marks the generated components of the app's graph. */
public interface ComponentMarker {
}
