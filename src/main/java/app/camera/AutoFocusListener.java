package app.camera;

import android.hardware.Camera;

/**
 * Clears the preview's focusing flag once auto-focus has finished.
 */
public class AutoFocusListener implements Camera.AutoFocusCallback {

    public final CameraPreview preview;

    public AutoFocusListener(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Cleared whether or not focus succeeded, so the next tap can focus again.
        this.preview.focusing = false;
    }
}
