package sii.enSttlcpf;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import dalnotix.handler.CrashHandler;
import dalnotix.handler.StorageUtils;
import fenbetro.fun.xm.R;
import hera.store.CrashFiles;
import hera.util.HeraUtils;

/** Packs a crash report into the pending directory and uploads every pending report to the crash server. */
public class ReportSender {
    public final Context context;
    public final CrashReport report;

    public ReportSender(Context context, CrashReport report) {
        this.context = context;
        this.report = report;
    }

    /** Returns true when every pending report was received by the server. */
    public boolean send() {
        CrashFiles.pruneFiles(context);
        boolean sent = true;
        if (report != null && report.extras != null) {
            // Named by the current Unix second, for example 1700000000.zip.
            File pending = new File(StorageUtils.getPendingDir(context), System.currentTimeMillis() / 1000L + ".zip");
            try {
                CrashFiles.saveCacheFile(context, report.extras, pending);
            } catch (RuntimeException e) {
                sent = false; // the store could not be packed: this report is lost, the pending ones still go
            }
            // The extras are cleared even when packing failed, so a later send does not pack them
            // again.
            report.extras.clear();
        }
        String url = serverUrl();
        // The list is taken after saving, so this call's report goes out in the same pass.
        List<File> files = CrashFiles.listPendingFiles(context);
        for (File file : files) {
            // A file is deleted only after a 2xx answer. A failed file stays pending for the next
            // send.
            if (upload(url, file)) {
                file.delete();
            } else {
                sent = false;
            }
        }
        return sent;
    }

    /** The server address: the running crash configuration's, else the setting. */
    public final String serverUrl() {
        // The running handler's configuration wins over the string resource.
        CrashHandler handler = CrashHandler.sInstance;
        if (handler != null && handler.mConfig != null) {
            return handler.mConfig.getServerUrl();
        }
        return context.getString(R.string.crash_server_url);
    }

    /** POSTs the packed report (a zip) to the server; true on a 2xx answer. */
    public final boolean upload(String url, File file) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/zip");
            connection.setRequestProperty("X-Report-Name", file.getName());
            connection.setRequestProperty("X-Package", context.getPackageName());
            if (report != null) {
                // String.valueOf turns a null name into the text "null" instead of dropping the
                // header.
                connection.setRequestProperty("X-App", String.valueOf(report.appName));
                connection.setRequestProperty("X-Version", String.valueOf(report.versionName));
            }
            // A fixed length sends Content-Length and streams the file without buffering it whole
            // in memory.
            connection.setFixedLengthStreamingMode(file.length());
            OutputStream out = connection.getOutputStream();
            in = new FileInputStream(file);
            HeraUtils.copyStream(in, out);
            // The body must be closed before getResponseCode so the server receives all of it.
            out.close();
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            HeraUtils.closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
