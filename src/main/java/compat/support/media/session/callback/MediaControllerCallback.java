/*
 * Defines a Binder callback interface through which a media session pushes changes (session
 * events, playback state, metadata, queue and its title, extras, volume info, repeat, shuffle and
 * captioning modes, destruction and readiness) to a controller. The abstract Stub is the receiving
 * side: its constructor registers it under the interface descriptor, and onTransact maps each
 * numbered transaction code to one callback method. For each code it checks the interface token,
 * then reads the arguments in the exact order the sender wrote them. Subclasses supply the
 * callback bodies.
 */
package compat.support.media.session.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

/**
 * Each method carries one kind of session change; most nullable arguments arrive as null when the
 * sender's presence marker was zero.
 */
public interface MediaControllerCallback extends IInterface {
    void onCaptioningEnabledChanged(boolean captioningEnabled);

    void onExtrasChanged(Bundle extras);

    void onMetadataChanged(MediaMetadataCompat metadata);

    void onPlaybackStateChanged(PlaybackStateCompat state);

    void onRepeatModeChanged(int repeatMode);

    void onQueueChanged(List<MediaSessionCompat.QueueItem> queue);

    void onQueueTitleChanged(CharSequence title);

    void onSessionDestroyed();

    void onSessionEvent(String event, Bundle extras);

    void onShuffleModeEnabledChanged(boolean enabled);

    void onShuffleModeChanged(int shuffleMode);

    void onAudioInfoChanged(ParcelableVolumeInfo info);

    void onSessionReady();

    /**
     * Subclasses implement the callbacks; this class only decodes incoming parcels and dispatches
     * them.
     */
    public static abstract class Stub extends Binder implements MediaControllerCallback {
        public Stub() {
            // attachInterface links this object to the descriptor, so a queryLocalInterface call
            // with the same descriptor returns this object directly instead of a proxy.
            attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each handled code returns true, and unknown codes fall through to Binder's default
         * handling. The code numbers and argument layout must match the sender's exactly, or
         * callbacks are misrouted or read garbage.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Starts false so case 10 only has to set it when the flag is nonzero.
            boolean captioningEnabled = false;
            Bundle extras;
            PlaybackStateCompat state;
            MediaMetadataCompat metadata;
            CharSequence title;
            ParcelableVolumeInfo volumeInfo;
            switch (code) {
                case 1:
                    // enforceInterface throws a SecurityException if the caller's interface token
                    // does not match this descriptor.
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    String event = data.readString();
                    // Nullable parcelables are preceded by an int marker: 0 means null, and any
                    // other value means the object's data follows, e.g. marker 1 and then the
                    // bundle's contents.
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    onSessionEvent(event, extras);
                    return true;
                case 2:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    onSessionDestroyed();
                    return true;
                case 3:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        state = PlaybackStateCompat.CREATOR.createFromParcel(data);
                    } else {
                        state = null;
                    }
                    onPlaybackStateChanged(state);
                    return true;
                case 4:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        metadata = MediaMetadataCompat.CREATOR.createFromParcel(data);
                    } else {
                        metadata = null;
                    }
                    onMetadataChanged(metadata);
                    return true;
                case 5:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // createTypedArrayList reads a count and then that many items, and it yields
                    // null when the count is negative.
                    onQueueChanged(data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
                    return true;
                case 6:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        // TextUtils' creator reads styled text, so spans in the queue title
                        // survive the transfer.
                        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
                    } else {
                        title = null;
                    }
                    onQueueTitleChanged(title);
                    return true;
                case 7:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    onExtrasChanged(extras);
                    return true;
                case 8:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        volumeInfo = ParcelableVolumeInfo.CREATOR.createFromParcel(data);
                    } else {
                        volumeInfo = null;
                    }
                    onAudioInfoChanged(volumeInfo);
                    return true;
                case 9:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // The repeat mode is passed through as a raw int, with no range check.
                    onRepeatModeChanged(data.readInt());
                    return true;
                case 10:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // Any nonzero int counts as true, so both 1 and 2 enable captioning.
                    if (data.readInt() != 0) {
                        captioningEnabled = true;
                    }
                    onCaptioningEnabledChanged(captioningEnabled);
                    return true;
                case 11:
                    boolean shuffleModeEnabled;
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        shuffleModeEnabled = true;
                    } else {
                        shuffleModeEnabled = false;
                    }
                    onShuffleModeEnabledChanged(shuffleModeEnabled);
                    return true;
                case 12:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // As with repeat mode, the shuffle mode int reaches the callback unchecked.
                    onShuffleModeChanged(data.readInt());
                    return true;
                case 13:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    onSessionReady();
                    return true;
                // This code requests the interface descriptor, so the reply gets the descriptor
                // string and no token is checked first.
                case 1598968902:
                    reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
