package app.camera;

import android.hardware.Camera;

/**
 * A simple holder for camera.
 */
public class CameraHolder {
    /**
     * Static and shared across the process; ClickListener reads it to switch the torch. Null until
     * assigned.
     */
    public static Camera camera = null;
}
