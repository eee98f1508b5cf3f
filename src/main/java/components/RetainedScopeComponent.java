package components;

/** The Retained scope of the graph. */
public interface RetainedScopeComponent {
}
