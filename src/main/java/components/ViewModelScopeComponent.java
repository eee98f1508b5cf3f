package components;

/** The ViewModel scope of the graph. */
public interface ViewModelScopeComponent {
}
