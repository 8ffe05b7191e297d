/*
 * Transforms a byte array in place through chainable steps: raw deflate at best compression, a
 * 2-byte big-endian length prefix, and a framed packet holding a type byte, length, CRC32 and
 * XOR-masked body. Each step replaces data and returns this, so calls such as
 * compress().prependLength() chain, and getData reads the final bytes. Errors are handed to
 * handleError, and the step carries on with whatever bytes were written.
 */
package app.core.sdk.base.net.api;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import sdk.util.io.stream.IoUtils;

public class PayloadCodec {
    public byte[] data;

    public PayloadCodec(byte[] data){
        this.data = data;
    }

    public PayloadCodec compress() {
        // The true flag selects raw deflate with no zlib header or checksum, so the reader has to
        // inflate in nowrap mode too.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(baos, deflater);
        try {
            dos.write(data);
        } catch (Exception e) {
            handleError(e);
        }
        try {
            // finish writes the remaining compressed bytes; the buffer is read only after the
            // stream is closed and the deflater's native memory is freed.
            dos.finish();
            dos.flush();
        } catch (IOException e) {
            handleError(e);
        } finally {
            IoUtils.closeQuietly(dos);
            IoUtils.closeQuietly(baos);
            deflater.end();
        }

        data = baos.toByteArray();

        return this;
    }

    public PayloadCodec prependLength() {
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(compressed);
        try {
            // Only the low 16 bits of the length are kept, so 70000 bytes is written as 4464
            // (70000 minus 65536); bodies of 65536 bytes or more lose their true length.
            short compressedLength = (short) (data.length & 0xFFFF);
            dos.writeShort(compressedLength);
            dos.write(data);
            dos.flush();
        } catch (Exception ex) {
            handleError(ex);
        } finally {
            IoUtils.closeQuietly(compressed);
            IoUtils.closeQuietly(dos);
        }

        data = compressed.toByteArray();
        return this;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * 数据封包<br/>
     * <p>
     * <pre>
     *  网络序(大端序)
     *  ---------------------
     *  | 1字节 | 包类型     |
     *  ---------------------
     *  | 4字节 | 数据长度（N） |
     *  ---------------------
     *  | 4字节  | 异或后数据的校验码    |
     *  ---------------------
     *  | N字节|  异或后的数据本体      |
     *  --------------------
     * </pre>
     */
    public PayloadCodec pack(int pkgType, int randNum) {
        // The frame is built in a fresh buffer, and write(int) keeps only the low 8 bits of
        // pkgType for the type byte.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            //按网络字节序写入
            dos.write(pkgType);
            //写入数据长度
            int datalen = data.length;
            // Masking does not change the length, so the count taken before the loop matches the
            // body written after it.
            dos.writeInt(datalen);
            //异或数据
            for (int i = 0; i < datalen; i++) {
                // Each byte is XORed with the low 8 bits of randNum in the array held in data
                // itself, and the CRC below covers the masked bytes, not the originals.
                int code = randNum;
                data[i]
                        = (byte) (data[i] ^ code);
            }
            //Crc32 校验
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            // getValue returns the unsigned 32-bit checksum in a long; the cast keeps its bits for
            // writeInt.
            dos.writeInt((int) crc32.getValue());
            //最后写入本体数据
            dos.write(data);
            dos.flush();
        } catch (Exception e) {
            handleError(e);
        } finally {
            IoUtils.closeQuietly(bos);
            IoUtils.closeQuietly(dos);
        }
        data = bos.toByteArray();
        return this;
    }

    public static void handleError(Throwable e){

    }
}
