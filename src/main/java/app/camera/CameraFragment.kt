/*
 * Hosts a camera screen that shows a live preview under a crop overlay and hands an image path
 * back to its activity. onResume restarts the preview of a camera it already holds or opens camera
 * ID 0, wraps it in a CameraPreview placed in camera_preview, and enables the controls; onPause
 * detaches and releases the camera, so every pause and resume pair restarts or reopens it. Images
 * arrive through onActivityResult: a returned content URI is sent on to a 4:3 crop, the crop
 * result is decoded, saved to app-private storage and its directory path returned under
 * PROCESSED_BITMAP, after which the activity finishes. onCreate reads showPreviousButton, and
 * onCreateView then uses it to show or hide four views.
 */
package app.camera

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.utils.cropper.CropImage
import com.rentalio.msvgolive.utils.imagecamerapreview.cropcontrol.CropView
import app.analytics.AnalyticsTracker
import di.RecyclerCallback
import app.cameracontrol.CameraController
import app.cropping.CropGestureHandler
import app.tasks.ResumeTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedHashMap

/**
 * The suppression covers deprecated platform calls used below, such as android.hardware.Camera,
 * the no-argument Handler constructor, defaultDisplay with getMetrics and MediaStore getBitmap.
 */
@Suppress("DEPRECATION")
class CameraFragment : Fragment(), View.OnClickListener, RecyclerCallback {

    /**
     * Assigned in onCreateView. onResume, setControlsEnabled and the click wiring all look views
     * up through it, so none of them may run before onCreateView.
     */
    lateinit var rootView: View

    var cameraPreview: CameraPreview? = null
    /**
     * Set only in onResume from CameraHolder.camera. onPause releases the camera but keeps this
     * reference, so the next onResume tries startPreview on it first.
     */
    var camera: Camera? = null
    /**
     * Writes bm into the file profile.jpg inside the app-private directory imageDir, replacing any
     * earlier file. It returns the directory path rather than the file path, so readers must
     * append profile.jpg themselves. Write or close failures are only printed, and the path is
     * returned anyway.
     */
    fun saveBitmap(bm: Bitmap): String {
        var out: FileOutputStream? = null
        val cw = ContextWrapper(requireActivity())
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
        val mypath = File(directory, "profile.jpg")
        try {
            out = FileOutputStream(mypath)
            bm.compress(Bitmap.CompressFormat.PNG, 100, out)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return directory.absolutePath
    }

    /**
     * Handles three request codes, each only with RESULT_OK and non-null data. Any other result,
     * including a cancel, is ignored and the activity stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 700 && data != null) {
            val bundle = data.extras
            val path: Any? = bundle?.get("PROCESSED_BITMAP")
            val returnIntent = Intent()
            // The cast requires PROCESSED_BITMAP to be a non-null String; a missing extra makes it
            // throw here instead of finishing.
            returnIntent.putExtra("PROCESSED_BITMAP", path as String)
            requireActivity().setResult(Activity.RESULT_OK, returnIntent)
            requireActivity().finish()
        } else if (resultCode == Activity.RESULT_OK && requestCode == 300 && data != null) {
            // data.data must be non-null or the !! throws. The stream is opened and closed at
            // once, so a URI that cannot be read fails here, before any crop starts.
            requireActivity().contentResolver.openInputStream(data.data!!)?.close()
            val newObject: CropImage.ActivityBuilder = CropImage.activity(data.data)
            newObject.setAspectRatio(4, 3)
            // The crop is started with this fragment as the second argument. With the 4:3 ratio
            // set above, a crop 800 pixels wide is 600 high.
            newObject.start(requireActivity(), this)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 203 && data != null) {
            val result = data.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
            // result!! throws if the crop extra is missing. The cropped uri is decoded into a full
            // bitmap through the content resolver before it is saved.
            val photo = MediaStore.Images.Media.getBitmap(
                requireActivity().contentResolver, result!!.uri
            )
            val attrs: MutableMap<String, Any> = LinkedHashMap()
            attrs["Uploaded"] = ""
            AnalyticsTracker.AnalyticsLogger.logEvent("Question Photo", attrs)
            // The intent carries the directory path from saveBitmap, not the file path, under the
            // same key that the request-700 branch forwards.
            val path = saveBitmap(photo)
            val returnIntent = Intent()
            returnIntent.putExtra("PROCESSED_BITMAP", path)
            requireActivity().setResult(Activity.RESULT_OK, returnIntent)
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when there are no arguments or the key is absent. onCreateView reads
        // it, so it must be set here first.
        showPreviousButton= this.arguments?.getBoolean("showPreviousButton")?:false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_camera, container, false)
        // Assigned before the pickImage call that follows. That call runs only on a first
        // creation, so a recreated fragment does not open the picker a second time.
        cropController = CameraController(this@CameraFragment)
        // The snap screen's Upload opens this screen on its gallery pick.
        if (savedInstanceState == null && arguments?.getBoolean("pickImage") == true) cropController.pickImage()
        val rootView = this.rootView
        // The fallback of 1024 pixels is kept if reading the display metrics throws. Otherwise the
        // real screen height in pixels, for example 2340, is passed to CropGestureHandler.
        var height = 1024
        try {
            val displaymetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics)
            height = displaymetrics.heightPixels
        } catch (e: Exception) {
            Log.d("ScreenSize", "Exception in calculating screen size")
        }

        val cwv =
            (rootView.findViewById<View>(R.id.crop_status_text_view) as TextView)
        cwv.setText(R.string.start_dragging_crop)
        // The handler is built on the crop_control view with the screen height and a
        // CropStatusCallback that changes the status text on a drag; this fragment keeps no
        // reference to it.
        CropGestureHandler(
            rootView
                .findViewById<View>(R.id.crop_control) as CropView, height,
            CropStatusCallback(rootView)
        )
        // crop_bottom is raised first and crop_control second, so where they share a parent
        // crop_control ends up drawn above crop_bottom.
        val rootsView = this.rootView
        (rootsView.findViewById<View>(R.id.crop_bottom) as RelativeLayout).bringToFront()
        (rootsView.findViewById<View>(R.id.crop_control) as CropView).bringToFront()
        // All four views switch together: VISIBLE when showPreviousButton is true, otherwise GONE,
        // which also frees their layout space.
        if (showPreviousButton) {
            (rootsView.findViewById<View>(R.id.txtVwHowtoAsk) as TextView).setVisibility(View.VISIBLE)
            (rootsView.findViewById<View>(R.id.txtvwStatic) as FrameLayout).setVisibility(
                View.VISIBLE
            )
            (rootsView.findViewById<View>(R.id.txtVwPreviousQues) as TextView).setVisibility(
                View.VISIBLE
            )
            (rootsView.findViewById<View>(R.id.txtVwAsk) as ImageView).setVisibility(View.VISIBLE)
        } else {
            (rootsView.findViewById<View>(R.id.txtVwPreviousQues) as TextView).setVisibility(
                View.GONE
            )
            (rootsView.findViewById<View>(R.id.txtvwStatic) as FrameLayout).setVisibility(View.GONE)
            (rootsView.findViewById<View>(R.id.txtVwHowtoAsk) as TextView).setVisibility(View.GONE)
            (rootsView.findViewById<View>(R.id.txtVwAsk) as ImageView).setVisibility(View.GONE)
        }

        // Each control gets its own index, 0 to 5, passed to ClickListener.
        rootsView
            .findViewById<View>(R.id.nextPhoto)
            .setOnClickListener(ClickListener(this, 0))
        rootsView
            .findViewById<View>(R.id.uploadPhoto)
            .setOnClickListener(ClickListener(this, 1))
        rootsView
            .findViewById<View>(R.id.txtVwHowtoAsk)
            .setOnClickListener(ClickListener(this, 2))
        rootsView
            .findViewById<View>(R.id.flash)
            .setOnClickListener(ClickListener(this, 3))
        rootsView
            .findViewById<View>(R.id.txtVwPreviousQues)
            .setOnClickListener(ClickListener(this, 4))
        rootsView
            .findViewById<View>(R.id.crop_control)
            .setOnClickListener(ClickListener(this, 5))
        return this.rootView
    }

    override fun onClick(v: View) {
        TODO("Not yet implemented")
    }


    /**
     * Clearing the cache along with the view hierarchy keeps entries from outliving the views they
     * point to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Clears the preview callback and detaches the preview's surface callback before releasing, so
     * no frame or surface event reaches a released camera. Failures are printed, and super.onPause
     * still runs.
     */
    override fun onPause() {
        if (camera != null) {
            try {
                camera!!.setPreviewCallback(null)
                val previewh = cameraPreview
                if (previewh != null) {
                    if (previewh.getHolder() != null) (previewh.getHolder() as SurfaceHolder).removeCallback(
                        previewh
                    )
                }
                camera!!.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onPause()
    }

    /**
     * Runs after onCreateView, so rootView is set. It clears the last shown image, raises and
     * enables the crop overlay, and schedules ResumeTask 500 ms later on this thread's looper.
     */
    override fun onResume() {
        val preview = rootView.findViewById<View>(R.id.image_view) as ImageView
        preview.setImageBitmap(null)
        (rootView.findViewById<View>(R.id.crop_bottom) as RelativeLayout).bringToFront()
        (rootView.findViewById<View>(R.id.crop_control) as CropView).bringToFront()
        (rootView.findViewById<View>(R.id.crop_control) as CropView).setEnabled(
            true
        )
        Handler().postDelayed(ResumeTask(this), 500)
        // The camera is reopened when there is none yet or its preview cannot be restarted
        var previewStarted = false
        // A camera reference kept from before, including one released in onPause, is tried first.
        // Any exception from startPreview is swallowed and leaves previewStarted false.
        if (camera != null) {
            try {
                camera!!.startPreview()
                previewStarted = true
            } catch (e: Exception) {
            }
        }
        if (!previewStarted) {
            try {
                try {
                    // If opening fails, CameraHolder.camera is cleared.
                    CameraHolder.camera = Camera.open(0)
                } catch (e: Exception) {
                    CameraHolder.camera = null
                    e.printStackTrace()
                }
                // This block runs even when opening failed. CameraHolder.camera!! then throws and
                // the empty catch skips it, leaving the null check below to report the failure.
                try {
                    val params = CameraHolder.camera!!
                        .parameters
                    val focusModes = params.supportedFocusModes
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        // enable auto-focus mode
                        params.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                    }
                    CameraHolder.camera!!.parameters = params
                    // Rotates the displayed preview 90 degrees clockwise.
                    CameraHolder.camera!!.setDisplayOrientation(90)
                } catch (exe: Exception) {
                }

                camera = CameraHolder.camera
                if (camera == null) {
                    Toast.makeText(context, "Camera not supported", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // A fresh CameraPreview replaces any earlier child of camera_preview, so
                    // repeated resumes never stack two previews.
                    cameraPreview = CameraPreview(context, camera)
                    val preview1 = rootView.findViewById<View>(R.id.camera_preview) as FrameLayout
                    preview1.removeAllViews()
                    val preview2 =
                        rootView.findViewById<View>(R.id.camera_preview) as FrameLayout
                    preview2.addView(cameraPreview)
                    preview2.invalidate()
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        // The flag is set and the controls are enabled even when no camera opened, so the crop
        // controls stay usable after the toast.
        previewEnabled = true
        setControlsEnabled(true)
        super.onResume()
    }

    /**
     * Toggles six controls together. Each cast must match the view type in the layout, or a
     * ClassCastException is thrown.
     */
    fun setControlsEnabled(enabled:Boolean){
        (rootView.findViewById<View>(R.id.uploadPhoto) as LinearLayout).setEnabled(
            enabled
        )
        (rootView.findViewById<View>(R.id.nextPhoto) as ImageView).setEnabled(enabled)
        (rootView.findViewById<View>(R.id.flash) as LinearLayout).setEnabled(
            enabled
        )
        (rootView.findViewById<View>(R.id.txtVwHowtoAsk) as TextView).setEnabled(
            enabled
        )
        (rootView.findViewById<View>(R.id.txtVwPreviousQues) as TextView).setEnabled(
            enabled
        )
        (rootView.findViewById<View>(R.id.crop_control) as CropView).setEnabled(
            enabled
        )
    }

    override fun onRecyclerAction() {
        TODO("Not yet implemented")
    }

    /**
     * Read from arguments in onCreate and used only while the view is built.
     */
    var showPreviousButton = false
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cropController: CameraController
    /**
     * Maps an Int key to a View and is emptied in onDestroyView.
     */
    var viewCache = mutableMapOf<Int,View>()

    /**
     * Set to true on every onResume.
     */
    var previewEnabled = true


    var cameraReady = false

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
