package components;

/** The View scope of the graph. */
public interface ViewScopeComponent {
}
