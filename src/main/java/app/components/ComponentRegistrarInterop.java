/*
 * Rewrites the component list of a Firebase ComponentRegistrar. processRegistrar walks
 * getComponents() in order and returns a new list with one entry per input. Any component whose
 * field a is non-null is replaced by a new Component built from its own fields a to g, with only
 * the factory swapped for a NamedComponentFactory. All other components pass through unchanged.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

import factories.NamedComponentFactory;

public class ComponentRegistrarInterop implements ComponentRegistrarProcessor {
    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> wrappedComponents = new ArrayList<>();
        for (Component<?> oldComponent: componentRegistrar.getComponents()) {
            String instanceKey = oldComponent.a;
            // Named components get a copy whose factory carries the name
            if (instanceKey != null) {
                // The factory is built from the original component before oldComponent is
                // reassigned, so it wraps the old instance and not the copy.
                NamedComponentFactory namedFactory = new NamedComponentFactory(instanceKey, oldComponent);
                oldComponent = new Component<>(
                        instanceKey,
                        oldComponent.b,
                        oldComponent.c,
                        oldComponent.d,
                        oldComponent.e,
                        namedFactory,
                        oldComponent.g
                    );
            }
            wrappedComponents.add(oldComponent);
        }
        return wrappedComponents;
    }
}
