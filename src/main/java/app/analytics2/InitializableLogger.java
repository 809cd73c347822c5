package app.analytics2;

/** Base class for a logger that must be initialized before use. */
public abstract class InitializableLogger extends TagLogger {
    public boolean initialized;

    public InitializableLogger(final AnalyticsContext delegate) {
        // The delegate must be non-null, because the TagLogger constructor rejects null.
        super(delegate);
    }

    /** Runs {@link #onInitialize()} and marks this logger as initialized. */
    public final void initialize() {
        onInitialize();
        // The flag is set only after onInitialize returns. If onInitialize throws, the logger
        // stays uninitialized.
        this.initialized = true;
    }

    /** Returns true if the logger is initialized. */
    public final boolean isInitialized() {
        return this.initialized;
    }

    /** Checks if the logger is initialized and throws an IllegalStateException if not. */
    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Performs the initialization actions of the subclass. */
    public abstract void onInitialize();
}
