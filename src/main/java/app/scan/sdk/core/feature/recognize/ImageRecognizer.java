/*
 * Runs image recognition off the main thread and reports back on it. recognize queues a
 * RecognizeTask on a single-thread executor. The task posts a start notice, saves the bitmap as a
 * JPEG under the app's files dir, and passes the file, its hash, the rotation and
 * DeviceInfo.toJson() to UploadApi.client.upload. DetectionCallback parses the response into
 * AiResult rectangles and posts SuccessRunnable or FailureRunnable to mainHandler. Each runnable
 * reaches the listener through the task it references, so every listener call happens on the main
 * thread.
 */
package app.scan.sdk.core.feature.recognize;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import sdk.client.core.SdkFacade;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.scan.sdk.core.feature.device.DeviceInfo;
import app.scan.core.main.common.util.FileHasher;
import lti.ioadisnf.tteeist.tteeist.oinot.image.ImageCache;
import app.scan.sdk.core.feature.listener.RecognizeListener;
import app.mobile.core.main.util.ByteStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import trade.intelligence.scanning.matrix.scan.data.AiResult;

public class ImageRecognizer {

    /**
     * Bound to the main looper; every listener call is posted through it.
     */
    public Handler mainHandler;
    /**
     * Has one worker thread, so tasks run one at a time in submission order.
     */
    public ExecutorService executor;

    public ImageRecognizer() {
        this.executor = Executors.newFixedThreadPool(1);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates parent directories and the file when it is absent, then writes the bitmap as a JPEG
     * at quality 100, replacing earlier content. An IOException is logged, not thrown, and the
     * File built from path is returned either way.
     */
    public static File saveBitmap(Bitmap bitmap, String path) {
        File file = null;
        try {
            file = new File(path);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            Log.e(ByteStrings.decode(new byte[] {}, new byte[] {}),
                    ByteStrings.decode(new byte[] {}, new byte[] {}) + e.getMessage());
        }
        Log.i(ByteStrings.decode(new byte[] {}, new byte[] {}),
                ByteStrings.decode(new byte[] {}, new byte[] {}) + file.getAbsolutePath());
        return file;
    }

    /**
     * Static accessor that DetectionCallback uses to post results to the main thread.
     */
    public static Handler getMainHandler(ImageRecognizer recognizer) {
        return recognizer.mainHandler;
    }

    /**
     * Returns at once; the listener is called later on the main thread.
     */
    public void recognize(Bitmap bitmap, int rotation, RecognizeListener listener) {
        executor.submit(new RecognizeTask(this, listener, bitmap, rotation));
    }

    private static class RecognizeTask implements Runnable {

        protected final ImageRecognizer recognizer;

        private final Bitmap bitmap;
        private final int rotation;
        private final RecognizeListener listener;

        protected RecognizeTask(ImageRecognizer recognizer, RecognizeListener listener, Bitmap bitmap, int rotation) {
            this.recognizer = recognizer;
            this.listener = listener;
            this.bitmap = bitmap;
            this.rotation = rotation;
        }

        @Override
        public void run() {
            // The start notice is posted before the cache check, so the listener gets
            // onRecognizeStart even when the task ends early.
            recognizer.mainHandler.post(new NotifyRunnable(this));

            // When ImageCache holds no bitmap, the task stops here and the listener never receives
            // onResults.
            if (ImageCache.getBitmap() == null)
                return;

            // Every task uses the same file name, so each request replaces the previous image. The
            // single worker keeps two saves from overlapping.
            String path = SdkFacade.getApplication().getFilesDir().getAbsolutePath() + File.separator
                    + ByteStrings.decode(new byte[] {}, new byte[] {});
            File file = saveBitmap(bitmap, path);
            // An empty list handed to the callback, which fills it before SuccessRunnable delivers
            // it.
            ArrayList<AiResult> resultArr = new ArrayList<>();
            app.scan.sdk.core.feature.api.UploadApi.client.upload(file,
                    SdkFacade.getApplication().getPackageName(),
                    SdkFacade.getVersionCode(),
                    FileHasher.hashFile(file),
                    rotation, DeviceInfo.toJson(), new DetectionCallback(this, resultArr));
        }
    }

    /**
     * Completion handler for the upload; the response it receives may be null.
     */
    private static class DetectionCallback implements Function1<JSONObject, Unit> {
        protected final RecognizeTask task;
        private final ArrayList<AiResult> results;

        public DetectionCallback(RecognizeTask task, ArrayList<AiResult> results) {
            this.task = task;
            this.results = results;
        }

        @Override
        public Unit invoke(JSONObject response) {
            // A null response, or one without an array under the decoded key, is reported as
            // failure.
            JSONArray jcl = response == null ? null : response.optJSONArray(ByteStrings.decode(new byte[] {}, new byte[] {}));
            if (jcl == null) {
                getMainHandler(task.recognizer).post(new FailureRunnable(this));
            } else {
                // Each entry is read as left, top, right, bottom, so [10,20,110,220] becomes
                // RectF(10,20,110,220). Entries that are not arrays are skipped. If any of the
                // four ints cannot be read, set is not called and the result keeps an all-zero
                // rect.
                for (int j = 0; j < jcl.length(); j++) {
                    JSONArray jRect = jcl.optJSONArray(j);
                    if (jRect == null) {
                        continue;
                    }
                    RectF rect = new RectF();
                    try {
                        rect.set(jRect.getInt(0), jRect.getInt(1), jRect.getInt(2), jRect.getInt(3));
                    } catch (JSONException ex) {
                    }
                    AiResult detection = new AiResult(rect);
                    results.add(detection);
                }
                // Success is posted even when the array is empty, in which case onResults receives
                // an empty list.
                getMainHandler(task.recognizer).post(new SuccessRunnable(this));
            }
            return null;
        }
    }

    /**
     * Delivers the filled list on the main thread; nothing happens when the listener is null.
     */
    private static class SuccessRunnable implements Runnable {
        private final DetectionCallback callback;

        public SuccessRunnable(DetectionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            if (callback.task.listener != null)
                callback.task.listener.onResults(callback.results);
        }
    }

    /**
     * Signals failure by passing null to onResults, so listeners must tell null apart from an
     * empty list.
     */
    private static class FailureRunnable implements Runnable {
        private final DetectionCallback callback;

        public FailureRunnable(DetectionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            if (callback.task.listener != null)
                callback.task.listener.onResults(null);
        }
    }

    /**
     * Runs on the main thread to call onRecognizeStart before any result arrives.
     */
    private static class NotifyRunnable implements Runnable {
        protected final RecognizeTask task;

        protected NotifyRunnable(RecognizeTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (task.listener != null) {
                task.listener.onRecognizeStart();
            }
        }
    }
}
