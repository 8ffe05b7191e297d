/*
 * Exposes upload under the name handle, passing the bundle and channel through unchanged.
 */
package tota.tota;

import android.os.Bundle;

import tota.tteeist.UploadChannel;

public class UploadTask extends UploadExecutor {

    public void handle(Bundle data, UploadChannel dbHelper) {
        upload(data, dbHelper);
    }
}
