// Stand-in for the FlatBuffers table base under the shortened names the app's tables call; it hands on to the
// served com.google.flatbuffers.Table (flatbuffers-java): field tteeist is the table's position, Siia its buffer,
// Siia(int) reads a field's offset from the vtable, ioadisnf(int) reads the string at an offset.
package stc.cflna.enSttlcpf;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public class Siia extends Table {
    protected int tteeist;
    protected ByteBuffer Siia;

    protected int Siia(int vtableOffset) {
        __reset(tteeist, Siia);
        return __offset(vtableOffset);
    }

    protected String ioadisnf(int offset) {
        return __string(offset);
    }
}
