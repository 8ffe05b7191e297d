/*
 * Guides the user through a three-step height measurement using the rear camera and the
 * orientation sensor. A stored device height is loaded into height, and onSensorChanged keeps the
 * current pitch. Each debounced tap on the capture layout goes to on(), which moves step from 0 to
 * 1 to 2. The first tap takes one photo per resume, the second turns the pitch into a horizontal
 * distance, and the third uses a second pitch to get the object height. refreshStep redraws the
 * guide images and texts for each step. The results and the saved photo Uri are bundled into
 * PhotoResultActivity, and then this activity finishes.
 */
package defPackage

import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.tools.camera.measure.main.R
import app.client.core.main.module.ui.SimpleNumberInputDialog as HeightInputDialog
import app.client.core.main.module.ui.Prefs
import app.mobile.core.main.util.ByteStrings

import androidx.appcompat.app.AppCompatActivity
import vendor.ui.window.style.WindowStyler

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils

import sdk.client.core.SdkFacade

import java.io.File
import java.util.Locale

import kotlin.math.PI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The activity is its own sensor listener; it is registered in onResume and removed in onPause, so
 * readings arrive only while it is in the foreground.
 */
class HomeActivity: AppCompatActivity(), SensorEventListener {
    /**
     * Device height, read from preferences with 100 as the default and used by both measuring
     * steps of on().
     */
    var height = 100
    var tvStatus: TextView? = null
    /**
     * Measurement stage: 0 before the first tap, 1 after the photo, 2 once the distance is known.
     * on() advances it and the previous button decrements it.
     */
    var step = 0
    var counterText: TextView? = null
    var previewView: PreviewView? = null
    var angleText: String? = null //倾斜角
    var resultText: String? = null
    var heightText = ByteStrings.decode(byteArrayOf(), byteArrayOf())
    /**
     * Horizontal distance from step 1. It is kept non-negative and reused at step 2.
     */
    var distance: Float = 0.toFloat()

    /**
     * Latest absolute pitch in degrees. on() reads whatever value is current at the moment of the
     * tap.
     */
    var pitch: Float = 0.toFloat()
    /**
     * Set at step 1 from distance / 100 plus a suffix, and passed on in the result bundle.
     */
    var hashValue = ByteStrings.decode(byteArrayOf(), byteArrayOf())
    var orientationSensor: Sensor? = null
    /**
     * Counts sensor readings to thin out angleText updates. It only grows and is never reset.
     */
    var sensorEventCount = 0
    /**
     * Computed once on first use. From Android Q on, it is a path relative to the shared DCIM
     * directory; below Q, it is an absolute path under the app's external files DCIM directory,
     * used with File.
     */
    val saveDir: String by lazy {

        val builder  = StringBuilder()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
             builder.append(Environment.DIRECTORY_DCIM)
                .append('/')
                .append(SdkFacade.app().packageName)
                .append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                 .toString()

        }else{
             builder.append(SdkFacade.app().getExternalFilesDir(Environment.DIRECTORY_DCIM))
                 .append('/')
                 .append(SdkFacade.app().packageName)
                 .append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                 .toString()

        }
    }

    var imageCapture: ImageCapture? = null
    var camera: Camera? = null
    /**
     * Set true on every resume and cleared when step 0 fires a capture, so at most one photo is
     * taken per resume, even if the user steps back to 0.
     */
    var capturePending = false
    var sensorManager: SensorManager? = null
    /**
     * Only compared in takePhoto to decide mirroring; startCamera binds the back camera regardless
     * of this value.
     */
    var lensFacing = CameraSelector.DEFAULT_BACK_CAMERA
    var angleTextFirst: String? = null
    var angleTextSecond: String? = null
    /**
     * Uri of the last saved photo. It stays null until a save reports a Uri, so it may still be
     * null when the result is sent.
     */
    var photoUri: Uri? = null

    var startImage: ImageView? = null
    var guideFirstImage: ImageView? = null
    var nextImage: ImageView? = null
    var guideSecondImage: ImageView? = null
    var guideThirdImage: ImageView? = null
    var captureLayout: LinearLayout? = null
    var previousLayout: LinearLayout? = null
    var backImage: ImageView? = null
    var instructionText: TextView? = null
    var tipText: TextView? = null
    var stepOneText: TextView? = null
    var stepTwoText: TextView? = null
    var stepThreeText: TextView? = null


    /**
     * Views must be bound before loadPrefs writes the height label and before setupListeners
     * attaches handlers. The camera itself starts in onResume, which runs after this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        WindowStyler.applyBaseStyle(this)
        WindowStyler.applyCameraStyle(this)
        // Asks for the device height on every creation; on confirm, refreshHeight re-reads the
        // stored value into height and the label.
        object : HeightInputDialog(this) {
            override fun onConfirm() {
                refreshHeight()
            }
        }.show()
        requestCameraPermission()
        bindViews()
        loadPrefs()
        setupListeners()
    }

    override fun onPause() {
        super.onPause()
        // Releases a held Camera handle and clears the field, so a later pause cannot release it
        // twice.
        camera?.let {
            it.release()
            camera = null
        }
        // Pairs with the registration in onResume, so listeners do not stack up across resumes.
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-arms the single photo for this resume.
        capturePending = true
        refreshHeight()
        // Clears leftover child views before the camera is bound again.
        previewView?.removeAllViews()
        // The camera starts only if permission is already granted; otherwise the preview stays
        // empty until a later resume.
        if (ContextCompat.checkSelfPermission(this, ByteStrings.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        }
        // sensorManager and orientationSensor are set by loadPrefs in onCreate, which runs before
        // any resume.
        sensorManager?.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // For the orientation sensor, values[1] is pitch in degrees. The absolute value folds
        // forward and backward tilt into 0 to 180.
        pitch = Math.abs(event.values[1])
        // Only every fifth reading updates the displayed angle
        if (sensorEventCount % 5 == 0) {
            // The test runs before the increment, so readings 0, 5, 10 and so on are formatted.
            // Locale.CHINA keeps a dot as the decimal separator whatever the device locale is.
            angleText = String.format(Locale.CHINA, ByteStrings.decode(byteArrayOf(), byteArrayOf()), pitch)
        }
        sensorEventCount++
    }

    /**
     * Builds output options for the API level and saves one image asynchronously. Only photoUri is
     * updated, and a failed save leaves it unchanged.
     */
    fun takePhoto() {
        val outputOptions = ImageCapture.Metadata().also { it.isReversedHorizontal = lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA }
        // From Q on, the image is inserted through the content resolver with a timestamp and
        // saveDir among its values. Earlier versions write a file named by the current millis plus
        // a suffix into saveDir, whose directories are created first.
        val t = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageCapture.OutputFileOptions.Builder(
                SdkFacade.app().contentResolver,
                MediaStore.Images.Media.getContentUri(ByteStrings.decode(byteArrayOf(), byteArrayOf())),
                ContentValues().apply {
                    put(ByteStrings.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                    put(ByteStrings.decode(byteArrayOf(), byteArrayOf()), ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                    put(ByteStrings.decode(byteArrayOf(), byteArrayOf()), saveDir)
                },
            )
        } else {
            File(saveDir).mkdirs()
            ImageCapture.OutputFileOptions.Builder(
                File(
                    saveDir,
                    "${System.currentTimeMillis()}${ByteStrings.decode(byteArrayOf(), byteArrayOf())}",
                ),
            )
        }.setMetadata(outputOptions).build()
        // Does nothing if startCamera has not yet built imageCapture; the callbacks run on the
        // main thread.
        imageCapture?.takePicture(t, ContextCompat.getMainExecutor(this), object: ImageCapture.OnImageSavedCallback {
            override fun onError(exception: ImageCaptureException) {}

            override fun onImageSaved(results: ImageCapture.OutputFileResults) {
                val uri = results.savedUri
                // A null Uri keeps any earlier photoUri.
                if (uri != null){
                    photoUri = uri
                }
            }
        })
    }

    /**
     * The provider future completes asynchronously. Its listener runs on the main thread, builds a
     * preview drawn into previewView, and stores a fresh ImageCapture in the field for takePhoto.
     */
    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().apply {
                this.setSurfaceProvider(previewView?.surfaceProvider)
            }
            imageCapture =  ImageCapture.Builder().build()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // This runs on every resume, so use cases from an earlier call are unbound before
                // binding to this activity's lifecycle. A failed bind leaves no preview.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            } catch (e: Exception) {
            }
        }, ContextCompat.getMainExecutor(this))
    }


    fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, ByteStrings.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, emptyArray(), 5)
        }
    }

    /**
     * Called after the dialog confirms and on each resume, so the label always shows the stored
     * value.
     */
    fun refreshHeight() {
        height = Prefs.get(this, ByteStrings.decode(byteArrayOf(), byteArrayOf()), 100) as Int
        counterText?.text = "$height${ByteStrings.decode(byteArrayOf(), byteArrayOf())}"
    }

    fun loadPrefs() {
        height = Prefs.get(this, ByteStrings.decode(byteArrayOf(), byteArrayOf()), 100) as Int
        counterText?.text = "$height${ByteStrings.decode(byteArrayOf(), byteArrayOf())}"
        // getDefaultSensor gives null on a device without an orientation sensor.
        sensorManager = getSystemService(ByteStrings.decode(byteArrayOf(), byteArrayOf())) as SensorManager
        orientationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        // A stored flag that defaults to true is switched off the first time it is read as true.
        if (Prefs.get(this, ByteStrings.decode(byteArrayOf(), byteArrayOf()), true) as Boolean) {
            Prefs.put(this, ByteStrings.decode(byteArrayOf(), byteArrayOf()), false)
        }
    }

    fun bindViews() {
        previewView = findViewById<View>(R.id.preview_view) as PreviewView
        captureLayout = findViewById(R.id.capture_layout)
        counterText = findViewById<View>(R.id.tv_height) as TextView
        backImage = findViewById(R.id.iv_back)
        previousLayout = findViewById(R.id.previous_layout)
        startImage = findViewById(R.id.iv_start)
        nextImage = findViewById(R.id.iv_next)
        tvStatus = findViewById(R.id.tv_status)
        instructionText = findViewById(R.id.tv_instruction)
        tipText = findViewById(R.id.tv_tip)
        guideFirstImage = findViewById(R.id.iv_guide_first)
        guideSecondImage = findViewById(R.id.iv_guide_second)
        guideThirdImage = findViewById(R.id.iv_guide_third)
        stepOneText = findViewById(R.id.tv_step_one)
        stepTwoText = findViewById(R.id.tv_step_two)
        stepThreeText = findViewById(R.id.tv_step_three)
    }

    fun setupListeners(){
        // Single debouncing drops rapid repeat taps, so one burst advances step at most once.
        captureLayout?.let { layout ->
            ClickUtils.applySingleDebouncing(layout) { view ->
                on(view)
            }
        }
        // Draws the step-0 screen at start.
        refreshStep()
        counterText?.setOnClickListener {
            object : HeightInputDialog(this) {
                override fun onConfirm() {
                    refreshHeight()
                }
            }.show()
        }
        backImage?.setOnClickListener {
            finish()
        }
        // At step 0 this closes the screen; otherwise it steps back one stage. distance,
        // resultText and photoUri are kept, and returning to 0 takes no new photo because
        // capturePending is already cleared.
        previousLayout?.setOnClickListener {
            if (step == 0){
                finish()
            }else{
                step--
                refreshStep()
            }
        }
    }

    /**
     * Launched in the lifecycle scope, so it is cancelled if the activity is destroyed before it
     * runs. takePhoto returns once the capture is scheduled.
     */
    fun launchCapture(): Job = lifecycleScope.launch(Dispatchers.Main) {
        takePhoto()
    }

    /**
     * Each call does one stage's work, reading pitch and angleText as they stand at the tap.
     */
    fun on(view: View) {
        if (step == 0){
            step = 1
            refreshStep()
            // Only the first step-0 tap after a resume captures a photo.
            if (capturePending) {
                capturePending = false
                launchCapture()
            }
        }else if (step == 1){
            // Horizontal distance from the device height and the current tilt
            step = 2
            refreshStep()
            // Example: height 100 and pitch 60 give 100 * tan 60° ≈ 173.2, and 1.732 goes into the
            // format. A pitch above 90 gives a negative tangent, flipped on the next line; near 90
            // the value grows without bound.
            distance = (height * Math.tan(pitch * PI / 180)).toFloat()
            if (distance < 0) distance = -distance
            resultText = "${ByteStrings.decode(byteArrayOf(), byteArrayOf())}${String.format(
                Locale.CHINA,
                ByteStrings.decode(byteArrayOf(), byteArrayOf()),
                distance / 100f,
            )}${ByteStrings.decode(byteArrayOf(), byteArrayOf())}"
            // Saves the step-1 angle text before the second tilt overwrites angleText.
            angleTextFirst = angleText
            hashValue = String.format(Locale.CHINA, ByteStrings.decode(byteArrayOf(), byteArrayOf()), distance / 100f) +
                ByteStrings.decode(byteArrayOf(), byteArrayOf())
        }else if (step == 2){
            // Object height from the measured distance and the second tilt, then show the result
            refreshStep()
            // The tilt is taken from 90°. With distance 173.2 and pitch 75, tan(-15°) ≈ -0.268
            // gives -46.4, which is flipped to 46.4 below.
            var mAngle = (distance * Math.tan((pitch - 90) * PI / 180)).toFloat()
            if (mAngle < 0) {
                mAngle = -mAngle
            }
            // Adds the device height back: (46.4 + 100) / 100 = 1.464 is the value formatted into
            // heightText and resultText.
            val m = (mAngle + height) / 100f
            heightText = String.format(Locale.CHINA, ByteStrings.decode(byteArrayOf(), byteArrayOf()), m)
            resultText = resultText.toString() + ByteStrings.decode(byteArrayOf(), byteArrayOf()) +
                String.format(Locale.CHINA, ByteStrings.decode(byteArrayOf(), byteArrayOf()), m) +
                ByteStrings.decode(byteArrayOf(), byteArrayOf())
            angleTextSecond = angleText
            // Six entries: the height as text, the object height, both angle texts, hashValue, and
            // photoUri, which is null if no save has reported yet. The whole bundle travels as a
            // single extra.
            Bundle().apply {
                putString(ByteStrings.decode(byteArrayOf(), byteArrayOf()), "$height")
                putString(ByteStrings.decode(byteArrayOf(), byteArrayOf()), heightText)
                putString(ByteStrings.decode(byteArrayOf(), byteArrayOf()), angleTextSecond)
                putString(ByteStrings.decode(byteArrayOf(), byteArrayOf()), angleTextFirst)
                putString(ByteStrings.decode(byteArrayOf(), byteArrayOf()), hashValue)
                putParcelable(ByteStrings.decode(byteArrayOf(), byteArrayOf()), photoUri)
            }.also { bundle ->
                Intent(this, PhotoResultActivity::class.java).also {
                    it.putExtra(ByteStrings.decode(byteArrayOf(), byteArrayOf()), bundle)
                    startActivity(it)
                }
            }
            // Finishing removes this screen, so going back from the result does not return to step
            // 2.
            finish()
        }
    }

    /**
     * Each known step shows exactly one of the three guide images and sets the tip text as three
     * colored 14sp spans.
     */
    fun refreshStep() {
        if (step == 0){
            startImage?.visibility = View.VISIBLE
            nextImage?.visibility = View.GONE
            tvStatus?.visibility = View.GONE
            instructionText?.visibility = View.GONE
            guideFirstImage?.visibility = View.VISIBLE
            guideSecondImage?.visibility = View.GONE
            guideThirdImage?.visibility = View.GONE
            // Step 0 uses normal, accent and normal colors; steps 1 and 2 use accent, normal and
            // accent.
            SpanUtils.with(tipText)
                .append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(ContextCompat.getColor(SdkFacade.app(), R.color.text_normal))
                .setFontSize(14, true)
                .append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(ContextCompat.getColor(SdkFacade.app(), R.color.text_accent))
                .setFontSize(14, true)
                .append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(ContextCompat.getColor(SdkFacade.app(), R.color.text_normal))
                .setFontSize(14, true)
                .create()
            stepOneText?.isSelected = true
            stepTwoText?.isSelected = false
        }else if (step == 1){
            startImage?.visibility = View.GONE
            nextImage?.visibility = View.VISIBLE
            tvStatus?.visibility = View.VISIBLE
            tvStatus?.text = ByteStrings.decode(byteArrayOf(), byteArrayOf())
            instructionText?.visibility = View.GONE
            guideFirstImage?.visibility = View.GONE
            guideSecondImage?.visibility = View.VISIBLE
            guideThirdImage?.visibility = View.GONE
            SpanUtils.with(tipText)
                .append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(ContextCompat.getColor(SdkFacade.app(), R.color.text_accent))
                .setFontSize(14, true)
                .append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(ContextCompat.getColor(SdkFacade.app(), R.color.text_normal))
                .setFontSize(14, true)
                .append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(ContextCompat.getColor(SdkFacade.app(), R.color.text_accent))
                .setFontSize(14, true)
                .create()
            stepOneText?.isSelected = false
            stepTwoText?.isSelected = true
        }else if (step == 2){
            startImage?.visibility = View.GONE
            nextImage?.visibility = View.VISIBLE
            tvStatus?.visibility = View.GONE
            instructionText?.visibility = View.VISIBLE
            instructionText?.text = ByteStrings.decode(byteArrayOf(), byteArrayOf())
            guideFirstImage?.visibility = View.GONE
            guideSecondImage?.visibility = View.GONE
            guideThirdImage?.visibility = View.VISIBLE
            SpanUtils.with(tipText)
                .append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(ContextCompat.getColor(SdkFacade.app(), R.color.text_accent))
                .setFontSize(14, true)
                .append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(ContextCompat.getColor(SdkFacade.app(), R.color.text_normal))
                .setFontSize(14, true)
                .append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(ContextCompat.getColor(SdkFacade.app(), R.color.text_accent))
                .setFontSize(14, true)
                .create()
            stepOneText?.isSelected = false
            stepTwoText?.isSelected = false
            stepThreeText?.isSelected = true
            // Returns early, so the final line that clears step three's selection runs only for
            // steps 0 and 1.
            return
        }else{
            // Any other step value changes nothing.
            return
        }
        stepThreeText?.isSelected = false
    }
}
