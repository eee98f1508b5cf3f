package components;

/** The Activity scope of the graph. */
public interface ActivityScopeComponent {
}
