/*
 * Receives the captured JPEG, turns a landscape image upright, saves it through the fragment and
 * opens the cropper on the saved file, with the crop result going back to the fragment.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.utils.cropper.CropImage;

import java.io.File;

public final class PhotoCallback implements Camera.PictureCallback {

    public final CameraFragment fragment;

    public PhotoCallback(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        CameraFragment cameraFragment = this.fragment;
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Landscape captures are rotated to portrait.
        if (decodeByteArray.getWidth() > decodeByteArray.getHeight()) {
            Matrix matrix = new Matrix();
            // For example, a 4000x3000 capture becomes 3000x4000; portrait images skip this
            // branch.
            matrix.postRotate(90.0f);
            decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, true);
        }
        String saveBitmap = cameraFragment.saveBitmap(decodeByteArray);
        // The string from saveBitmap is used as a directory, and the cropper opens profile.jpg
        // inside it.
        Uri fromFile = Uri.fromFile(new File(saveBitmap, "profile.jpg"));
        CropImage.ActivityBuilder builder = CropImage.activity(fromFile);
        builder.setAspectRatio(4, 3);
        builder.start(cameraFragment.requireActivity(), cameraFragment);
        cameraFragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
