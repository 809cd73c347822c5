/*
 * Shows a live camera preview on a surface and sets up the Camera it is given. The constructor
 * sets focus mode and picture format, surfaceCreated attaches the surface and starts the preview,
 * and surfaceChanged restarts it at the widest supported size, turned 90 degrees. The public
 * focusing flag is shared with the click handler that starts auto-focus and with the callback that
 * clears it.
 */
package app.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * A SurfaceView that shows the preview of the given Camera.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public static final String TAG = CameraPreview.class.getSimpleName();
    public SurfaceHolder holder;
    public Camera camera;
    /**
     * True while an auto-focus request is outstanding; the click handler sets it and
     * AutoFocusListener resets it, so taps made during focusing start no second request.
     */
    public boolean focusing = false;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;

        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        Camera.Parameters parameters = this.camera.getParameters();
        // Auto focus is set only when the device lists it; otherwise the camera keeps its current
        // focus mode.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO))
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        parameters.setPictureFormat(ImageFormat.JPEG);
        this.camera.setParameters(parameters);
        focusing = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException error) {
            Log.d(TAG, "Error setting camera preview: " + error.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // start preview with the widest supported size
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            // Ties keep the earlier size because the test is strictly greater; an empty list makes
            // get(0) throw, which the catch below only prints.
            Camera.Size maxSize = sizes.get(0);
            for (int i = 0; i < sizes.size(); i++) {
                if (sizes.get(i).width > maxSize.width)
                    maxSize = sizes.get(i);
            }
            if (parameters.getSupportedPictureSizes().contains(maxSize))
                parameters.setPictureSize(maxSize.width, maxSize.height);
            parameters.setPreviewSize(maxSize.width, maxSize.height);
            // The preview is stopped first because the preview size must not change while the
            // preview is running.
            camera.stopPreview();
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.startPreview();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
