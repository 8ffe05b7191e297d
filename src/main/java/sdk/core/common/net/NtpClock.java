/*
 * Asks the configured host for the time with one SNTP request and reads the server's transmit
 * timestamp. The result is in milliseconds since 1970, and any failure gives 0.
 */
package sdk.core.common.net;

import android.text.TextUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import sdk.client.core.SdkFacade;

/**
 * Network time by SNTP from the server that the "ntp_host" setting names; 0 when none is set or
 * it does not answer.
 */
public class NtpClock {

    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    public static long currentTime() {
        String host = SdkFacade.getConfig("ntp_host", "");
        if (TextUtils.isEmpty(host)) {
            return 0L;
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            // The call waits at most 3 seconds for an answer, and a timeout then gives 0.
            socket.setSoTimeout(3000);
            byte[] buffer = new byte[48];
            // 0x1B sets leap indicator 0, version 3 and mode 3 (client) in the first byte of the
            // 48-byte request.
            buffer[0] = 0x1B;
            InetAddress address = InetAddress.getByName(host);
            socket.send(new DatagramPacket(buffer, buffer.length, address, 123));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long seconds = 0;
            long fraction = 0;
            // The transmit timestamp sits in bytes 40 to 47: whole seconds since 1900, then a
            // 32-bit fraction.
            for (int i = 40; i < 44; i++) {
                seconds = (seconds << 8) | (buffer[i] & 0xFF);
            }
            for (int i = 44; i < 48; i++) {
                fraction = (fraction << 8) | (buffer[i] & 0xFF);
            }
            // This shifts the era to 1970 and scales the fraction to milliseconds, so a fraction
            // of 2^31 adds 500 ms.
            return (seconds - SECONDS_1900_TO_1970) * 1000L + (fraction * 1000L >>> 32);
        } catch (Exception e) {
            return 0L;
        }
    }
}
