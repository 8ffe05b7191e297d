/*
 * Prepares and shows the result of one scan. When the binding is created, initData reads the
 * cached source bitmap, stores it again with a JPEG Base64 copy in ImageCache, and reads the
 * CameraConfig passed with the intent. It then starts one coroutine. AI result types run the
 * recognizer and draw numbered boxes on a copy of the bitmap. Other types request OCR text on the
 * IO dispatcher. Subclasses receive the results through the open hooks; requestSaveImage and
 * saveToRoom write a finished image to the gallery and record it in the scan history database.
 */
package trade.intelligence.scanning.matrix.scan.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import app.scan.sdk.core.feature.listener.RecognizeListener as RecognizeCallback
import app.scan.core.main.common.db.ScanRecord as ScanHistory
import lti.ioadisnf.tteeist.tteeist.oinot.image.ImageCache
import app.scan.kit.core.feature.ocr.OcrService
import app.scan.kit.core.feature.ocr.ScanKeyStore
import app.scan.sdk.core.feature.recognize.ImageRecognizer as Recognizer
import android.util.Base64
import app.scan.core.main.common.util.ResultTypeUtils as TypeHelper
import app.mobile.core.main.util.ByteStrings
import app.core.base.common.platform.util.ToastHelper
import app.core.common.base.BindingActivity as BaseBindingActivity
import sdk.client.core.SdkFacade
import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import trade.intelligence.scanning.matrix.base.scan.ResultType
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig
import trade.intelligence.scanning.matrix.scan.data.AiResult
import trade.intelligence.scanning.matrix.scan.event.FinishEvent
import trade.intelligence.scanning.matrix.scan.room.MyRoomDataBase
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CommonResultActivity<T : ViewBinding> : BaseBindingActivity<T>() {

    /**
     * Stays null until initData reads the intent extra. With a null config, getResultUrl returns
     * an empty string and the result type is null.
     */
    var cameraConfig: CameraConfig? = null

    /**
     * Each call to initData replaces this with a new instance.
     */
    var recognizer: Recognizer? = null

    /**
     * Runs first in initData, before the recognizer is created and the cached image is re-encoded,
     * so overrides can set up state that the later callbacks use.
     */
    open fun preInit() {}

    /**
     * Checked only after OCR text arrives. Returning true skips onRecognitionDone on that path.
     */
    open fun needsRetry(): Boolean = false
    /**
     * Called at most once for each run of the coroutine: after drawing, on null results, when
     * recognize throws, or after OCR unless needsRetry is true. The coroutine returns without
     * calling it when no bitmap is cached.
     */
    open fun onRecognitionDone() {}

    /**
     * Receives the source bitmap without annotations, and only when recognition returns null
     * results.
     */
    open fun onBitmapReady(bitmap: Bitmap) {}

    /**
     * bitmap is the annotated mutable copy, or null if no bitmap was cached. count is the number
     * of detections. The base version only returns early.
     */
    open fun onResultsDrawn(bitmap: Bitmap?, count: Int) {
        if (isFinishing || isDestroyed) return
    }

    /**
     * text is the value OcrService.request returned, passed through unchanged and possibly null.
     */
    open fun onOcrText(text: String?) {
        if (isFinishing || isDestroyed) return
    }

    /**
     * Returns an empty string when the config, its resultPage or its url is null.
     */
    fun getResultUrl(): String =
        cameraConfig?.resultPage?.url ?: ""

    /**
     * The FinishEvent carrying -1 is posted before initData runs, so subscribers receive it before
     * this screen starts any recognition work.
     */
    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        EventBus.getDefault().post(FinishEvent(-1))
        initData()
    }

    fun initData() {
        preInit()

        recognizer = Recognizer()

        // ==================== 核心数据解析 ==================== //
        val bitmap = ImageCache.getSourceBitmap()

        // Only a cached source image is re-encoded: JPEG at quality 100, then Base64 with NO_WRAP
        // so the string has no line breaks.
        if (bitmap != null) {

            val outputStream = java.io.ByteArrayOutputStream()
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                outputStream
            )



            val base64 =
                Base64.encodeToString(
                    outputStream.toByteArray(), Base64.NO_WRAP
                )


            // The AI branch reads this back through getBitmap and draws only on a mutable copy of
            // it.
            ImageCache.setBitmap(bitmap)

            ImageCache.setBase64(base64)
        }


        // as? turns a missing extra, or an extra of another type, into null instead of a
        // ClassCastException.
        cameraConfig =
            intent.getSerializableExtra(
                ByteStrings.decode(byteArrayOf(), byteArrayOf())
            ) as? CameraConfig


        val imageUrl =
            intent.getStringExtra(
                ByteStrings.decode(byteArrayOf(), byteArrayOf())
            ) ?: ByteStrings.decode(byteArrayOf(), byteArrayOf())

        // lifecycleScope cancels this coroutine when the activity is destroyed and runs it on the
        // main thread, so the hooks called directly from it run there.
        lifecycleScope
            .launch {

                val type =
                    cameraConfig?.resultPage?.type

                if (TypeHelper.INSTANCE.isAiType(type)) {

                    // Leaves the coroutine at once when nothing is cached.
                    ImageCache.getBitmap()
                        ?: return@launch

                    // Exceptions thrown by the recognize call are caught here and end the run
                    // through onRecognitionDone.
                    kotlin.runCatching {

                        recognizer?.recognize(
                            ImageCache.getBitmap(),
                            TypeHelper.INSTANCE.getScanType(cameraConfig?.resultPage?.type),
                            object : RecognizeCallback {

                                override fun onResults(
                                    results: ArrayList<AiResult>?
                                ) {
                                    // With null results, the user sees a toast and the source
                                    // image is still handed to onBitmapReady so the screen has
                                    // something to show.
                                    if (results == null) {
                                        ToastHelper.show(
                                            SdkFacade.getContext(),
                                            ByteStrings.decode(byteArrayOf(), byteArrayOf()
                                            ), 0
                                        )
                                        onRecognitionDone()
                                        ImageCache.getSourceBitmap()?.let { onBitmapReady(it) }
                                        return
                                    }

                                    // The copy is made with mutable set to true because Canvas can
                                    // only draw on a mutable bitmap. This also leaves the cached
                                    // bitmap unmarked.
                                    val bitmap =
                                        ImageCache.getBitmap()
                                            ?.copy(
                                                Bitmap.Config.ARGB_8888,
                                                true
                                            )

                                    // Shape 0 draws ovals; any other value draws rectangles.
                                    drawResults(
                                        bitmap,
                                        results, ByteStrings.decode(byteArrayOf(), byteArrayOf()
                                        ),
                                        0
                                    )

                                    onResultsDrawn(bitmap, results.size)
                                    onRecognitionDone()
                                }

                                override fun onRecognizeStart() {}
                            }
                        )

                    }.onFailure {
                        onRecognitionDone()
                    }

                } else {
                    // Refresh the stored key before the text request that uses it
                    val scanKey =
                        withContext(
                            Dispatchers.IO
                        ) {
                            ScanKeyStore.requestKey(
                                ScanKeyStore.getClientId(),
                                ScanKeyStore.getClientSecret()
                            )
                        }

                    // Only a non-empty key replaces the stored value. If the refresh fails, the
                    // request below uses the value stored earlier.
                    if (!scanKey.isNullOrEmpty()
                    ) {
                        ScanKeyStore.setValue(scanKey)
                    }

                    val text =
                        withContext(
                            Dispatchers.IO
                        ) {
                            // Flower and translate types send an extra fourth argument. Every
                            // other type uses the three-argument request.
                            if (cameraConfig?.resultPage?.type == ResultType.TYPE_FLOWER) {
                                OcrService.request(
                                    ScanKeyStore.getValue(),
                                    ImageCache.getCacheKey(),
                                    getResultUrl(),
                                    ByteStrings.decode(byteArrayOf(), byteArrayOf()
                                    )
                                )
                            } else if (cameraConfig?.resultPage?.type == ResultType.TYPE_TRANSLATE) {
                                OcrService.request(
                                    ScanKeyStore.getValue(),
                                    ImageCache.getCacheKey(),
                                    getResultUrl(),
                                    ByteStrings.decode(byteArrayOf(), byteArrayOf()
                                    )
                                )
                            } else {
                                OcrService.request(
                                    ScanKeyStore.getValue(),
                                    ImageCache.getCacheKey(),
                                    getResultUrl()

                                )
                            }

                        }

                    onOcrText(text)

                    // An override that returns true must end the loading state itself.
                    if (!needsRetry()) {
                        onRecognitionDone()
                    }
                }

            }
    }

    /**
     * Draws onto the given bitmap in place and sorts results in place. Each detection gets a
     * translucent fill, an opaque 2-pixel outline and a white number starting at 1, in
     * top-to-bottom order.
     */
    fun drawResults(
        bitmap: Bitmap?,
        results: ArrayList<AiResult>,
        hexColor: String,
        shape: Int
    ) {

        // The comparator truncates the float difference to Int. For example, tops 120.7 and 120.2
        // differ by 0.5, which becomes 0, so the two count as equal. The stable sort then keeps
        // their order as received.
        Collections.sort(results) { b1, b2 ->
            (b1.rect.top -
                    b2.rect.top).toInt()
        }

        // bitmap must be non-null; the !! throws otherwise.
        bitmap!!

        val newBitmap = bitmap

        val canvas =
            Canvas(newBitmap)

        val paint =
            Paint()

        paint.isAntiAlias = true

        paint.style =
            Paint.Style.FILL_AND_STROKE


        val baseColor =
            Color.parseColor(hexColor)

        // Both colours use the RGB of hexColor. The outline is fully opaque and the fill has alpha
        // 100 of 255, so the image stays visible under each box.
        val strokeColor =
            Color.argb(
                255,
                Color.red(baseColor),
                Color.green(baseColor),
                Color.blue(baseColor)
            )

        val fillColor =
            Color.argb(
                100,
                Color.red(baseColor),
                Color.green(baseColor),
                Color.blue(baseColor)
            )


        /*
         * 平均字体大小
         * */
        var totalSize = 0f

        // The label size is the mean of half of each box's shorter side. For example, boxes of
        // 100x60 and 40x80 give 30 and 20, so the text size is 25.
        for (r in results) {

            val w = r.rect.width()

            val h = r.rect.height()

            totalSize +=
                    minOf(w, h) * 0.5f
        }

        val avgSize =
            totalSize / results.size


        var index = 1

        for (result in results) {

            val rect =
                result.rect


            /*
             * 绘制填充
             * */
            paint.style =
                Paint.Style.FILL

            paint.color =
                fillColor

            if (shape == 0) {

                canvas.drawOval(
                    rect,
                    paint
                )

            } else {

                canvas.drawRect(
                    rect,
                    paint
                )
            }


            /*
             * 绘制描边
             * */

            paint.style =
                Paint.Style.STROKE

            paint.strokeWidth =
                2f

            paint.color =
                strokeColor

            if (shape == 0) {

                canvas.drawOval(
                    rect,
                    paint
                )

            } else {

                canvas.drawRect(
                    rect,
                    paint
                )
            }


            /*
             * 绘制序号
             * */

            paint.textSize =
                avgSize

            paint.style =
                Paint.Style.FILL

            paint.color =
                Color.WHITE

            val text =
                index.toString()

            val textWidth =
                paint.measureText(text)

            // Centers the number horizontally using its measured width.
            val x =
                rect.left +
                        (rect.width() - textWidth) / 2f

            // ascent is negative, so this puts the baseline where the glyph block sits vertically
            // centered. For example, top 100, height 60, ascent -20 and descent 5 give 100 + (60 -
            // 5 + 20) / 2 = 137.5.
            val y =
                rect.top +
                        (rect.height() -
                                paint.descent() -
                                        paint.ascent()) / 2f

            canvas.drawText(
                text,
                x,
                y,
                paint
            )

            index++
        }
    }

    /**
     * Asks for the storage permission group first. On a grant with a non-null bitmap, the image is
     * inserted into MediaStore and then recorded in the history; a null bitmap does nothing.
     */
    fun requestSaveImage(
        bitmap: Bitmap?
    ) {
        val maker = XXPermissions.with(this)
        maker.permission(Permission.Group.STORAGE)
        maker.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                if (bitmap!=null){
                    // Any failure inside this block stops the rest of it. Neither the history
                    // record nor the success toast happens after an error.
                    kotlin.runCatching {
                        val contentResolver = this@CommonResultActivity.contentResolver
                        // insertImage returns the new image's URI as a string. A null return makes
                        // Uri.parse throw, and runCatching absorbs that.
                        val url : Uri = Uri.parse(
                            MediaStore.Images.Media.insertImage(
                                contentResolver,
                                bitmap,
                                null,
                                null
                            )
                        )
                        // Passes SdkFacade's context rather than the activity, because the insert
                        // runs in a coroutine that may outlive this screen.
                        saveToRoom(SdkFacade.getContext(), url.toString())
                        ToastHelper.show(
                            this@CommonResultActivity,
                            ByteStrings.decode(byteArrayOf(), byteArrayOf()), 0
                        )
                    }

                }

            }
            // Any denial gets the same toast, whether or not the user chose never to be asked
            // again.
            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                ToastHelper.show(
                    this@CommonResultActivity,
                    ByteStrings.decode(byteArrayOf(), byteArrayOf()), 0
                )
            }
        })


    }

    /**
     * Records the time formatted with Locale.CHINA and a fixed time zone, together with the image
     * URL. runCatching covers only the formatting and the launch, not the insert itself.
     */
    fun saveToRoom(context: Context, url: String){
        runCatching {
            val simpleDateFormat =
                SimpleDateFormat(
                    ByteStrings.decode(byteArrayOf(), byteArrayOf()),
                    Locale.CHINA
                )

            simpleDateFormat.timeZone = TimeZone.getTimeZone(ByteStrings.decode(byteArrayOf(), byteArrayOf()))

            val date: String = simpleDateFormat.format(Date(System.currentTimeMillis()))
            val dbData = ScanHistory(
                date,
                url
            )

            // GlobalScope keeps the database insert off the main thread and lets it finish even
            // after the activity is destroyed.
            GlobalScope.launch {
                MyRoomDataBase.getInstance(context).scanResultDao().insert(dbData)
            }
        }
    }
}
