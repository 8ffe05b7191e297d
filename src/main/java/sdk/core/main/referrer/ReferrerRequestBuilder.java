/*
 * Builds request objects and an encrypted token for them. buildPayload serializes network details
 * into a flat buffer: the operator code and name, plus one entry per network interface with its
 * name, hex hardware address and flags, but only when full info is asked for and restrictions are
 * off. createToken makes an AES key, passes it with that payload to KeyWrapper, encrypts the
 * request's own payload, and Base64-encodes the three results into a Token.
 */
package sdk.core.main.referrer;

import android.content.Context;
import android.util.Base64;

import sdk.common.util.support.TelephonyInfo;
import sdk.model.request.Request;
import serial.buffer.builder.BufferBuilder;
import app.mobile.core.main.util.ByteStrings;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import okio.ByteString;

public class ReferrerRequestBuilder {

    // Decodes a string when the class is loaded; the result is not used.
    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The request type is fixed at 1, and the body is the start parameters' serialized bytes.
     */
    public static Request createRequest(Context context, sdk.core.main.start.StartParams startParams) {
        byte[] payload = startParams.toBytes();
        return new Request((byte) 1, payload);
    }

    public static byte[] buildPayload(boolean fullInfo) {
        Context context = sdk.client.core.SdkFacade.getContext();
        BufferBuilder builder = new BufferBuilder(0);
        // When fullInfo is false these stay empty, but both operator fields are still written.
        String operatorCode = "";
        String operatorName = "";
        if (fullInfo) {
            operatorCode = TelephonyInfo.getNetworkOperatorCode(context);
            operatorName = TelephonyInfo.getNetworkOperatorName(context);
        }
        int[] networks = null;
        if (fullInfo && !sdk.policy.Restrictions.isRestricted()) {
            ArrayList<sdk.common.util.net.NetworkInterfaces.NetInterface> interfaces = sdk.common.util.net.NetworkInterfaces.getInterfaces();
            // With no interfaces, networks stays null and the vector offset below is passed as 0.
            if (!interfaces.isEmpty()) {
                int count = interfaces.size();
                int[] entries = new int[count];
                for (int i = 0; i < count; i++) {
                    sdk.common.util.net.NetworkInterfaces.NetInterface net = interfaces.get(i);
                    String mac = ByteString.of(net.hardwareAddress).hex();
                    // Each entry takes the offsets of its two strings, so the strings are created
                    // first.
                    int nameOffset = builder.createString(net.name);
                    int macOffset = builder.createString(mac);
                    int netEntry = sdk.core.main.schema.InterfaceEntry.createInterfaceEntry(
                            builder, nameOffset, macOffset, net.flags);
                    entries[i] = netEntry;
                }
                networks = entries;
            }
        }
        int networksOffset = networks != null ? sdk.core.main.schema.NetworkInfo.createInterfacesVector(builder, networks) : 0;
        // The vector and both strings are written before createNetworkInfo, which takes their
        // offsets, and finish then marks that table as root.
        int codeOffset = sdk.model.flat.FlatStrings.writeString(builder, operatorCode);
        int nameOffset = sdk.model.flat.FlatStrings.writeString(builder, operatorName);
        int root = sdk.core.main.schema.NetworkInfo.createNetworkInfo(builder, codeOffset, nameOffset, networksOffset);
        builder.finish(root);
        // Copy the finished bytes out of the builder's buffer.
        ByteBuffer buffer = builder.dataBuffer();
        int length = builder.offset();
        byte[] bytes = new byte[length];
        System.arraycopy(buffer.array(), buffer.position(), bytes, 0, length);
        return bytes;
    }

    /**
     * Holds the Base64 encrypted request, the IV and the wrapped key from KeyWrapper, and the
     * request type narrowed to a short.
     */
    public static class Token {
        public String data;
        public String iv;
        public short type;
        public String key;

        public Token(int id, String data, String iv, short type, String key) {
            this.data = data;
            this.iv = iv;
            this.type = type;
            this.key = key;
        }
    }

    /**
     * Returns null for a null request or when key wrapping fails. The data field comes from the
     * request payload, and the bytes from buildPayload go only to wrapKey.
     */
    public static Token createToken(Request request, boolean fullInfo) {
        if (request == null) {
            return null;
        }
        byte[] aesKey = sdk.common.util.support.crypto.KeyWrapper.generateAesKey();
        byte[] payload = buildPayload(fullInfo);
        sdk.common.util.support.crypto.KeyWrapper.WrappedKey wrapped =
                sdk.common.util.support.crypto.KeyWrapper.wrapKey(aesKey, payload);
        if (wrapped == null) {
            return null;
        }
        byte[] encryptedData = sdk.core.base.util.RsaEncryptor.encrypt(request.payload, aesKey);
        // Flag 3 is Base64.NO_PADDING | Base64.NO_WRAP.
        String data = Base64.encodeToString(encryptedData, 3);
        String keyB64 = Base64.encodeToString(wrapped.encryptedKey, 3);
        String ivB64 = Base64.encodeToString(wrapped.iv, 3);
        return new Token(1, data, ivB64, (short) request.type, keyB64);
    }
}
