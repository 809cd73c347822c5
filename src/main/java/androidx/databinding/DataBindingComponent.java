package androidx.databinding;

/**
 * Handed to the bindings when they are built. The app has no instance binding adapters, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
