/*
 * Lets callers in other packages build a FactorySource, passing the keys and builder through
 * unchanged.
 */
package viewmodel;

import builders.ViewModelBuilder;
import providers.ClassKeyMap;

/** Makes the activity's view-model factory source. */
public final class FactorySources {
    private FactorySources() {
    }

    public static FactoryRegistry.FactorySource create(ClassKeyMap keys, ViewModelBuilder builder) {
        return new FactoryRegistry.FactorySource(keys, builder);
    }
}
