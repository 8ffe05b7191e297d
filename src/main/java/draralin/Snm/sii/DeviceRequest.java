/*
 * Request base for calls that describe this device, whose identifiers, version, permissions,
 * operator, certificate, signature, session and user come from the abstract getters. intercept
 * records the local socket address and network type of the current connection before passing the
 * call on. getLocalIp and getNetworkType read back the values from the most recent call.
 */
package draralin.Snm.sii;

import android.content.Context;

import core.net.address.AddressFormatter;
import core.util.device.network.NetworkInfo;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Response;

import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

/**
 * 本设备请求方式
 */
public abstract class DeviceRequest extends draralin.Snm.sii.CompressedBody {
    public String localIp;
    public int networkType = 0;
    public Context context;

    public abstract String getDeviceId(Context context);

    public abstract String getAppVersion();

    public abstract List<String> getPermissions(Context context);

    public abstract String getSimOperatorName(Context context);

    public abstract byte[] getCertificate();

    public abstract String getSignature();

    public abstract String getAndroidId(Context context);

    public abstract String getSessionId();

    public abstract String getUserId();

    @Deprecated public DeviceRequest(Context context) {
        // Passes an empty path to CompressedBody, so getPath returns an empty string unless a
        // subclass overrides it.
        super(context, "");
        this.context = context;
    }

    public final String getLocalIp() {
        return localIp;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    public final int getNetworkType() {
        return this.networkType;
    }

    @Override public final Response intercept(Interceptor.Chain link) {
        // Both values start as null and 0 and are stored even when the lookup fails, so a call
        // without a connection or socket clears what an earlier call recorded.
        String localIp = null;
        byte networkType = 0;

        try {
            Connection connection = link.connection();

            if (connection != null) {
                Socket socket = connection.socket();
                if (socket != null) {
                    InetAddress localAddress = socket.getLocalAddress();
                    if (localAddress != null) {
                        localIp = AddressFormatter.toIpString(localAddress);
                        networkType = NetworkInfo.lookupNetworkType(this.context, localAddress);
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }

        this.localIp = localIp;
        this.networkType = networkType;

        return super.intercept(link);
    }
}
