/*
 * Callers cast the returned component to the entry point they need.
 */
package generated;

/** Something that holds a component of the graph: the application or an injected activity. */
public interface ComponentManagerHolder {
    Object component();
}
