/*
 * Performs one tag fetch as a Callable, returning whether the request succeeded. upload reports a
 * start event built from the input data, then runs a TagRequest through Call using the provider
 * held by UserTagManager and parses the reply into a ResourceEntry. When the entry has tags and a
 * version different from the stored one, it logs the tags, saves the title, version and tags to
 * remote preferences, and broadcasts UserTagSettings.ACTION_UPDATED to its own package. Every path
 * past the network check ends by reporting a result event with the response code.
 */
package sdk.tagging.usertag.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.Callable;

import androidx.work.Data;

import org.adoto.xut.core.UserTagManager;

import sdk.client.core.SdkFacade;
import draralin.Snm.ApiResult;
import draralin.Snm.Call;
import app.common.prefs.RemotePrefs;
import sdk.tagging.remote.request.ResourceEntry;
import sdk.tagging.remote.request.TagRequest;
import sdk.tagging.remote.request.TagResponseParser;
import sdk.tagging.remote.stats.StatsLogger;
import sdk.tagging.remote.stats.report.BundleReporter;
import sdk.tagging.usertag.TagConfigProvider;
import sdk.tagging.usertag.UserTagSettings;

import app.mobile.core.main.util.ByteStrings;

public class UploadTask implements Callable {

    /**
     * May be null; upload then reports only the fixed property.
     */
    public Data inputData;

    public UploadTask(Data inputData) {
        this.inputData = inputData;
    }

    @Override
    public Object call() {
        return upload();
    }

    /**
     * Writes the entry's title (skipped when null) and version into one preference group, clears a
     * named group, then copies each tag pair into another group. The tags map must be non-null;
     * upload calls this only when it is non-empty.
     */
    public final void sendResultBroadcast(Context context, ResourceEntry resourceEntry) {

        Bundle settings = new Bundle();
        if (resourceEntry.title != null) {
            settings.putString(ByteStrings.decode(new byte[]{}, new byte[]{}),
                    resourceEntry.title);
        }
        settings.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), resourceEntry.version);
        RemotePrefs.putBundle(context, ByteStrings.decode(new byte[]{},
                new byte[]{}), settings);
        RemotePrefs.clear(context, ByteStrings.decode(new byte[]{},
                new byte[]{}));

        Bundle tags = new Bundle();
        for (Map.Entry<String, String> entry : resourceEntry.tags.entrySet()) {
            tags.putString(entry.getKey(), entry.getValue());
        }
        RemotePrefs.putBundle(context, ByteStrings.decode(new byte[]{},
                new byte[]{}), tags);
    }

    public Boolean upload() {
        final Context context = SdkFacade.getContext();
        // Without a network it returns false before either event is reported.
        if (!SdkFacade.isNetworkAvailable()) {
            return false;
        }
        Bundle properties = new Bundle();
        properties.putString(ByteStrings.decode(new byte[]{}, new byte[]{}),
                ByteStrings.decode(new byte[]{}, new byte[]{}));
        if (inputData != null) {
            // Copies the trigger's long value (0 when absent) and string from the work input.
            properties.putLong(ByteStrings.decode(new byte[]{},
                    new byte[]{}), inputData.getLong(ByteStrings.decode(new byte[]{},
                    new byte[]{}), 0));
            properties.putString(ByteStrings.decode(new byte[]{},
                    new byte[]{}), inputData.getString(ByteStrings.decode(new byte[]{},
                    new byte[]{})));
        }
        BundleReporter.report(properties);
        final TagConfigProvider config = UserTagManager.getInstance().getConfig();
        ApiResult result = new Call<>(context,
                new TagRequest(context, config), new TagResponseParser(context)).execute2();
        // Only a non-zero code sets this to false; a null entry or an empty tag list still counts
        // as success.
        boolean success = true;
        Bundle bundle = new Bundle();
        // The do/while(false) lets break skip straight to the shared reporting below.
        do {
            // failed
            if (result.code != 0) {
                success = false;
                break;
            }
            final ResourceEntry resource = (ResourceEntry) result.data;
            // entry is invalid, or empty data list
            if (resource == null || resource.tags == null || resource.tags.isEmpty()) {
                if (resource != null) {
                    bundle.putString(ByteStrings.decode(new byte[]{},
                            new byte[]{}), resource.message);
                }
            } else {
                bundle.putString(ByteStrings.decode(new byte[]{},
                        new byte[]{}), resource.message);
                // A stored version number, 0 when absent. For example, with a stored version of 3,
                // a response version of 4 writes and broadcasts, while a response version of 3
                // only records the unchanged marker.
                final int installSource = RemotePrefs.getInt(context, ByteStrings.decode(new byte[]{},
                        new byte[]{}), ByteStrings.decode(new byte[]{},
                        new byte[]{}), 0);
                if (resource.version == installSource) {
                    bundle.putString(ByteStrings.decode(new byte[]{},
                            new byte[]{}), ByteStrings.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    bundle.putString(ByteStrings.decode(new byte[]{},
                            new byte[]{}), ByteStrings.decode(new byte[]{},
                            new byte[]{}));
                    StatsLogger.logMap(resource.tags);
                    sendResultBroadcast(context, resource);
                    Intent intent = new Intent(UserTagSettings.ACTION_UPDATED);
                    // Restricting the intent to this package keeps the broadcast inside the app.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            }
        } while (false);
        bundle.putString(ByteStrings.decode(new byte[]{},
                new byte[]{}), ByteStrings.decode(new byte[]{},
                new byte[]{}));
        // The raw result code is reported as text, for example "0" on success.
        bundle.putString(ByteStrings.decode(new byte[]{},
                new byte[]{}), result.code + "");
        BundleReporter.report(bundle);
        return success;
    }
}
