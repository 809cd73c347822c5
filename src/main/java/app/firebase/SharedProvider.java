/*
 * Exposes one shared Provider of ValueResult through INSTANCE, casting its delegate's get()
 * result.
 */
package app.firebase;

public final class SharedProvider implements Provider {
    public static final SharedProvider INSTANCE = new SharedProvider();
    public final Provider delegate = y8.m0_2.b(new SourceWrapper(new ValueSource()));

    public SharedProvider() {
    }

    /**
     * Makes INSTANCE produce a value and resolve it; the true return carries nothing more.
     */
    public static boolean warmUp() {
        INSTANCE.get().resolve();
        return true;
    }

    @Override
    public final ValueResult get() {
        return (ValueResult) this.delegate.get();
    }
}
