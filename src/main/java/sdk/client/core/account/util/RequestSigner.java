/*
 * Builds signed session strings for account requests and reads session values back from response
 * headers. signPayload takes the id, token and secret from an account and hands them to
 * signRequest, which mixes CRC-32 values of the body and the secret with StringCodec output for
 * the id, encrypts that text through RsaHelper using the token, URL-encodes the parts and joins
 * them after KEY_SESSION. extractSession and extractExtra scan the header values under one decoded
 * name, split each with parseParams, and then install a fresh empty default CookieManager.
 * extractSession also decrypts the returned token value with RsaHelper and checks it with
 * verifySession. All methods are static and share only the key constants set up when the class
 * loads.
 */
package sdk.client.core.account.util;

import android.content.Context;
import android.text.TextUtils;

import http.HeaderSource;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mobile.core.main.util.ByteStrings;
import sdk.core.base.util.StringCodec;

import org.n.account.core.exception.AuthFailureError;

public class RequestSigner {
    public static final String KEY_EXTRA;
    /**
     * KEY_SESSION is both the prefix of the string signRequest returns and the map key that
     * extractSession reads and writes.
     */
    public static final String KEY_SESSION = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TIMESTAMP;
    public static final String KEY_TOKEN;

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        KEY_TOKEN = ByteStrings.decode(new byte[]{}, new byte[]{});
        KEY_EXTRA = ByteStrings.decode(new byte[]{}, new byte[]{});
        KEY_TIMESTAMP = ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Throws AuthFailureError when account is null or when any of the three values taken from it
     * is empty, so signRequest only sees non-empty id, token and secret on this path.
     */
    public static String signPayload(Context context, sdk.account.core.auth.model.AccountInfo account, String bodyJson) throws AuthFailureError {
        if (account == null) {
            throw new AuthFailureError(ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        String id2 = ContentHelper.extractPayload(account);
        String token2 = ContentHelper.extractToken(account);
        String secret2 = ContentHelper.extractSecret(account);
        if (!TextUtils.isEmpty(id2) && !TextUtils.isEmpty(token2) && !TextUtils.isEmpty(secret2)) {
            // The body is encoded with the charset named by the decoded string, whereas signBody
            // uses the platform default from getBytes().
            return signRequest(context, token2, id2, secret2, bodyJson.getBytes(Charset.forName(ByteStrings.decode(new byte[]{}, new byte[]{}))));
        }
        throw new AuthFailureError(ByteStrings.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * When decode is true the body is URL-decoded before signing; if the charset is unsupported
     * the raw body is signed instead. The result is whatever signRequest returns, including null.
     */
    public static String signBody(Context context, String token, String id, String secret, String bodyJson, boolean decode) throws AuthFailureError {
        String decodedJson = bodyJson;
        if (decode) {
            try {
                decodedJson = URLDecoder.decode(bodyJson, ByteStrings.decode(new byte[]{}, new byte[]{}));
            } catch (UnsupportedEncodingException e) {
            }
        }
        return signRequest(context, token, id, secret, decodedJson.getBytes());
    }

    /**
     * Returns null for an empty id or secret, a null RSA result or an encoding failure, but throws
     * AuthFailureError when a checksum comes back as -1 or the id encodes to null; the token
     * itself is not checked here.
     */
    public static String signRequest(Context context, String token, String id, String secret, byte[] data) throws AuthFailureError {
        String idEnc;
        String secretEnc;
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(secret)) {
            return null;
        }
        // A real CRC-32 lies in 0..4294967295, so a negative value can only be the -1 that
        // Crc32Util returns after an exception.
        long dataCheckSum = Crc32Util.checksum(data);
        if (dataCheckSum < 0) {
            throw new AuthFailureError(ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        String secretEnc2 = StringCodec.encryptString(id);
        if (secretEnc2 == null) {
            throw new AuthFailureError(ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        // The secret is turned into bytes with the platform default charset before its checksum is
        // taken.
        long infoCheckSum = Crc32Util.checksum(secret.getBytes());
        if (infoCheckSum < 0) {
            throw new AuthFailureError(ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        // The combined checksums and the id hash are encrypted with the token
        String sign = RsaHelper.rsaEncrypt(ByteStrings.decode(new byte[]{}, new byte[]{}) + (dataCheckSum ^ infoCheckSum) + ByteStrings.decode(new byte[]{}, new byte[]{}) + secretEnc2, token);
        // The XOR of two values in 0..4294967295 stays in that range and is added to the text as a
        // decimal number; for example, 15 ^ 3 is appended as "12".
        if (sign == null) {
            return null;
        }
        try {
            // Both the id and the ciphertext are URL-encoded so that their characters are escaped
            // before they are joined with the separator strings below.
            idEnc = URLEncoder.encode(id, ByteStrings.decode(new byte[]{}, new byte[]{}));
            secretEnc = URLEncoder.encode(sign, ByteStrings.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        if (TextUtils.isEmpty(idEnc) || TextUtils.isEmpty(secretEnc)) {
            return null;
        }
        // The layout is KEY_SESSION, a separator, the encoded id, three more decoded strings and
        // then the encoded signature.
        return KEY_SESSION
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + idEnc
                + ByteStrings.decode(new byte[]{}, new byte[]{})
                + ByteStrings.decode(new byte[]{}, new byte[]{})
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + secretEnc;
    }

    /**
     * Every header value is scanned, and a later value replaces an earlier one under the same key.
     * Returns null when nothing is found, a partial map when the session or token is missing, null
     * on any decode, decrypt or verify failure, and otherwise the map with KEY_TIMESTAMP added and
     * KEY_SESSION replaced by the checked session id.
     */
    public static Map<String, String> extractSession(HeaderSource headerSource, String token) {
        String sessionToken;
        Map<String, String> params = new HashMap<>();
        if (headerSource != null) {
            // A null header list is treated the same as having no headers.
            List<String> cookieStrings = headerSource.getHeaders(ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (cookieStrings != null) {
                for (String cookie : cookieStrings) {
                    if (!TextUtils.isEmpty(cookie)) {
                        Map<String, String> cookieParams = parseParams(cookie);
                        String sessionToken2 = cookieParams.get(KEY_SESSION);
                        String sessionToken3 = cookieParams.get(KEY_TOKEN);
                        String extra2 = cookieParams.get(KEY_EXTRA);
                        if (!TextUtils.isEmpty(sessionToken2)) {
                            params.put(KEY_SESSION, sessionToken2);
                        }
                        if (!TextUtils.isEmpty(sessionToken3)) {
                            params.put(KEY_TOKEN, sessionToken3);
                        }
                        if (!TextUtils.isEmpty(extra2)) {
                            params.put(KEY_EXTRA, extra2);
                        }
                    }
                }
            }
        }
        // Reset the default cookie store
        CookieManager cookieManager = new CookieManager();
        // This runs whether or not any headers matched, and it replaces the process-wide cookie
        // handler, so cookies held by the previous default handler are no longer used.
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        String sessionToken4 = params.get(KEY_TOKEN);
        String sessionId = params.get(KEY_SESSION);
        String extra3 = params.get(KEY_EXTRA);
        // The extra value is URL-decoded in place before the early return below, so partial maps
        // also carry the decoded value; if the charset is unsupported, the raw value stays.
        String str3 = KEY_EXTRA;
        if (extra3 != null) {
            try {
                params.put(str3, URLDecoder.decode(extra3, ByteStrings.decode(new byte[]{}, new byte[]{})));
            } catch (UnsupportedEncodingException e) {
            }
        }
        // For example, headers that hold only the extra key produce a one-entry map, and headers
        // that hold none of the keys produce null.
        if (params.get(KEY_SESSION) == null || params.get(KEY_TOKEN) == null) {
            return params.size() == 0 ? null : params;
        }
        try {
            // The token value is URL-decoded before it is decrypted with the caller's token.
            sessionToken = URLDecoder.decode(sessionToken4, ByteStrings.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e2) {
            return null;
        }
        String sign = RsaHelper.rsaDecrypt(sessionToken, token);
        if (sign == null) {
            return null;
        }
        String[] messages = verifySession(sign, sessionId);
        if (messages == null) {
            return null;
        }
        // verifySession returns a two-element array: the decoded session first and the digits-only
        // timestamp second.
        String timestamp = messages[1];
        params.put(KEY_TIMESTAMP, timestamp);
        String sessionId2 = messages[0];
        params.put(KEY_SESSION, sessionId2);
        return params;
    }

    /**
     * Keeps only the extra value from the headers, resets the default cookie handler the same way
     * extractSession does, and returns a single-entry map with the URL-decoded value, or null when
     * no value is found or the charset is unsupported.
     */
    public static Map<String, String> extractExtra(HeaderSource headerSource) {
        Map<String, String> params = new HashMap<>();
        if (headerSource != null) {
            List<String> cookieStrings = headerSource.getHeaders(ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (cookieStrings != null) {
                for (String cookie : cookieStrings) {
                    if (!TextUtils.isEmpty(cookie)) {
                        String extra = parseParams(cookie).get(KEY_EXTRA);
                        if (!TextUtils.isEmpty(extra)) {
                            params.put(KEY_EXTRA, extra);
                        }
                    }
                }
            }
        }
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        String extra2 = params.get(KEY_EXTRA);
        if (extra2 == null) {
            return null;
        }
        try {
            params.put(KEY_EXTRA, URLDecoder.decode(extra2, ByteStrings.decode(new byte[]{}, new byte[]{})));
            return params;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * The first piece of the decrypted text must equal the StringCodec output for the URL-decoded
     * session, and the second must be all digits; if either check fails, the result is null.
     */
    public static String[] verifySession(String checkInfo, String session) {
        String[] strs = checkInfo.split(ByteStrings.decode(new byte[]{}, new byte[]{}));
        if (strs == null || strs.length < 2) {
            return null;
        }
        String checkSum = strs[0];
        String timestamp = strs[1];
        String session2;
        try {
            // A null session makes URLDecoder throw, and the catch turns that into a null result.
            session2 = URLDecoder.decode(session, ByteStrings.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            return null;
        }
        if (TextUtils.isEmpty(session2)) {
            return null;
        }
        String inputCheckSum = StringCodec.encryptString(session2);
        if (!checkSum.equals(inputCheckSum) || !TextUtils.isDigitsOnly(timestamp)) {
            return null;
        }
        return new String[]{session2, timestamp};
    }

    /**
     * Returns an immutable empty map for empty input or on any exception. Otherwise each non-empty
     * item that splits into exactly two parts is kept, and a later duplicate key overwrites an
     * earlier one.
     */
    public static Map<String, String> parseParams(String rawString) {
        if (TextUtils.isEmpty(rawString)) {
            return Collections.emptyMap();
        }
        try {
            String[] items = rawString.split(ByteStrings.decode(new byte[]{}, new byte[]{}));
            HashMap<String, String> params = new HashMap<>();
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    String[] kv = item.split(ByteStrings.decode(new byte[]{}, new byte[]{}));
                    // An item with nothing after its separator splits into one part, because
                    // String.split drops trailing empty strings, so it is skipped; an item whose
                    // value contains the separator gives three or more parts and is also skipped.
                    if (kv != null && kv.length == 2) {
                        params.put(kv[0], kv[1]);
                    }
                }
            }
            return params;
        } catch (Exception e) {
            return Collections.emptyMap();
        }
    }
}
