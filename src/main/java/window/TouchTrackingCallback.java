package window;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import installer.InstallerBase;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import metrics.FrameMetricsHolder;

import touch.TouchSource;
import touch.TouchTracker;

/**
 * This class is callback wrapper for gesture tracking
 */
public final class TouchTrackingCallback extends WindowCallbackWrapper {

    public final InstallerBase.Config config;
    public final WeakReference<Window> windowRef;

    public final TouchTracker touchTracker;

    public TouchTrackingCallback(
        Window.Callback callback,
        InstallerBase.Tracker tracker,
        InstallerBase.Listener listener,
        InstallerBase.Config config,
        WeakReference<Window> windowRef,
        WeakReference<View> viewRef
    ) {
        super(callback);
        this.config = config;
        this.windowRef = windowRef;

        TouchSource touchSource = new TouchSource(viewRef, tracker, listener);

        this.touchTracker = new TouchTracker(touchSource);
    }

    /**
     * We track touch events and feed the gestures to the touch tracker
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // Tracking errors are swallowed so a failure in the tracker never keeps the event from
        // reaching the wrapped callback.
        try {
            touchTracker.track(event);
        } catch (Exception ignored) {
        }

       // The wrapped callback's result is returned unchanged, so tracking never consumes an event.
       return super.dispatchTouchEvent(event);
    }

    /**
     * Called when the window has been attached to the window manager.
     * See {@link View#onAttachedToWindow()} for more information.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Called when the window has been removed from the window manager.
     * See {@link View#onDetachedFromWindow()} for more information.
     */
    @Override
    public void onDetachedFromWindow() {
        // clear all touch events
        touchTracker.reset();

        // The window is held weakly and may already be collected; cleanup is then skipped.
        final Window window = windowRef.get();

        if (window != null) {
            // stop listening for frame metrics of this window
            if (Build.VERSION.SDK_INT >= 24) {
                // Frame metrics listeners exist only from API 24.
                WeakHashMap<Window, Window.OnFrameMetricsAvailableListener> listeners =
                        FrameMetricsHolder.frameMetricsListeners;
                if (listeners != null) {
                    // The entry is removed from the shared map before unregistering, so it is gone
                    // even if unregistering throws.
                    Window.OnFrameMetricsAvailableListener listener = listeners.remove(window);
                    if (listener != null) {
                        try {
                            window.removeOnFrameMetricsAvailableListener(listener);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        super.onDetachedFromWindow();
    }
}
