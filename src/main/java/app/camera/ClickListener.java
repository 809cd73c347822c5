/*
 * Handles taps on the camera screen, and the action code given at construction decides what a tap
 * does: 0 takes a picture, 1 asks the crop controller to pick an image, 2 opens the how-to screen,
 * 3 toggles the torch, 4 finishes the host activity, and any other value starts auto-focus.
 * Capture hands its JPEG to PhotoCallback and auto-focus hands its completion to
 * AutoFocusListener. The torch case works on the shared CameraHolder.camera, not on the fragment's
 * camera.
 */
package app.camera;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.activities.HowToAskActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.analytics.AnalyticsTracker;

import app.cameracontrol.CameraController;

public final class ClickListener implements View.OnClickListener {

    public final CameraFragment fragment;
    /**
     * Fixed for each listener, so each control needs its own instance; unknown codes fall to the
     * auto-focus branch.
     */
    public final int action;

    public ClickListener(CameraFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CameraFragment cameraFragment = this.fragment;
                // Preview and controls are disabled before capture so a second tap cannot start
                // another picture. This listener turns them back on only when the camera is null
                // or takePicture throws; otherwise the photo callback takes over after capture.
                cameraFragment.setPreviewEnabled(false);
                cameraFragment.setControlsEnabled(false);
                if (cameraFragment.getCamera() != null) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                            "yyyy-MM-dd-HH-mm-ss", Locale.US);
                    File path = cameraFragment.requireContext().getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES);
                    new File(path,
                            dateFormat.format(new Date()) + ".jpg");
                    TextView statusText = cameraFragment.getRootView().findViewById(R.id.crop_status_text_view);
                    statusText.setText(R.string.taking_picture);
                    Log.e("CameraFragment", "Taking picture");
                    try {
                        Camera camera2 = cameraFragment.getCamera();
                        // Only the JPEG callback is passed; the shutter and raw callbacks are
                        // null.
                        camera2.takePicture(null, null, new PhotoCallback(cameraFragment));
                    } catch (Exception unused) {
                        Snackbar.make(cameraFragment.getRootView(), "Camera settings to use this feature are not compatible!", Snackbar.LENGTH_SHORT).show();
                        cameraFragment.setPreviewEnabled(true);
                        cameraFragment.setControlsEnabled(true);
                    }
                    return;
                } else {
                    cameraFragment.setPreviewEnabled(true);
                    cameraFragment.setControlsEnabled(true);
                    return;
                }
            }
            case 1: {
                CameraFragment cameraFragment = this.fragment;
                LinearLayout uploadPhoto = cameraFragment.getRootView().findViewById(R.id.uploadPhoto);
                // The upload control stays disabled once picking starts; nothing in this listener
                // enables it again.
                uploadPhoto.setEnabled(false);
                CameraController controller = cameraFragment.getCropController();
                controller.pickImage();
                return;
            }
            case 2: {
                Fragment cameraFragment = this.fragment;
                cameraFragment.startActivity(new Intent(cameraFragment.requireActivity(), HowToAskActivity.class));
                cameraFragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 3: {
                CameraFragment cameraFragment = this.fragment;
                try {
                    // The cameraReady flag serves as the torch state here: when false the torch
                    // goes on and the flag becomes true, and when true the flag becomes false and
                    // the torch goes off.
                    boolean ready = cameraFragment.getCameraReady();
                    if (!ready) {
                        try {
                            // A null CameraHolder.camera skips the parameter change, but the flag
                            // is still flipped below.
                            Camera cam = CameraHolder.camera;
                            if (cam != null) {
                                Camera.Parameters parameter = cam.getParameters();
                                parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                CameraHolder.camera.setParameters(parameter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        cameraFragment.setCameraReady(true);
                    } else {
                        cameraFragment.setCameraReady(false);
                        try {
                            Camera cam = CameraHolder.camera;
                            if (cam != null) {
                                Camera.Parameters parameter = cam.getParameters();
                                parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                CameraHolder.camera.setParameters(parameter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Case 3 ends here, and any exception from the fragment calls is dropped by the empty
            // catch.
            return;
            case 4: {
                Fragment cameraFragment = this.fragment;
                AnalyticsTracker.INSTANCE.logEvent("Visited Previous questions");
                Intent intent = new Intent();
                intent.putExtra("PROCESSED_BITMAP", "");
                // -1 equals Activity.RESULT_OK, so the caller receives success with an empty
                // PROCESSED_BITMAP extra.
                cameraFragment.requireActivity().setResult(-1, intent);
                cameraFragment.requireActivity().finish();
                return;
            }
            default: {
                CameraFragment cameraFragment = this.fragment;
                if (cameraFragment.getCameraPreview() != null) {
                    try {
                        Log.e("CameraFragment", "Start auto-focusing");
                        CameraPreview cameraPreview = cameraFragment.getCameraPreview();
                        // The flag is set before autoFocus so repeated taps are ignored until
                        // AutoFocusListener clears it. If autoFocus throws, the flag is reset, and
                        // the rethrown error is caught and printed below.
                        if (!cameraPreview.focusing) {
                            cameraPreview.focusing = true;
                            try {
                                cameraPreview.camera.autoFocus(
                                        new AutoFocusListener(cameraPreview));
                            } catch (RuntimeException e) {
                                cameraPreview.focusing = false;
                                throw e;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
