package window;

import android.view.View;
import android.view.Window;

import installer.InstallerBase;

import java.lang.ref.WeakReference;

/**
 * Installs a touch tracking callback on a window.
 */
public final class CallbackInstaller extends InstallerBase {

    public final Window window;
    public final View view;

    public CallbackInstaller(final Window window, final View view) {
        this.window = window;
        this.view = view;
    }


    /**
     * We install wrapper on top of existing window callback to track gestures and taps.
     *
     * @return 0 when the wrapper was installed, 1 when it was already there
     */
    @Override
    public int installCallback(
            final Tracker tracker,
            final Listener listener,
            final Config config
    ) {
        final Window.Callback localCallback = window.getCallback();

        // Returning early keeps a second install from stacking wrappers on the same window.
        if (localCallback instanceof TouchTrackingCallback) return 1;

        // The current callback stays inside the wrapper and keeps receiving every call; a null
        // view gives a null view reference.
        window.setCallback(
            new TouchTrackingCallback(
                localCallback,
                tracker,
                listener,
                config,
                new WeakReference<>(window),
                view == null ? null : new WeakReference<>(view)
           )
        );

        return 0;
    }
}
