/*
 * Reads a FlatBuffers table from a ByteBuffer that it switches to little-endian. getRootAs and
 * initRoot find the root table from the offset stored at the buffer's current position. Each
 * getter looks up its field slot in the table's vtable and returns the string at that offset, or
 * null when the field is absent.
 */
package stats.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class RecordTable extends Table {
  public static RecordTable initRoot (ByteBuffer _bb, final RecordTable obj) {
    _bb.order (ByteOrder.LITTLE_ENDIAN);
    // The root offset is relative to the current position, so position 0 holding the int 12 puts
    // the table at byte 12.
    return (obj).init (_bb.getInt (_bb.position ()) + _bb.position (), _bb);
  }

  public static RecordTable getRootAs (ByteBuffer _bb) {
    return initRoot (_bb, new RecordTable ());
  }

  public String getName () {
    // Vtable slots start at 4 and step by 2, so 6, 8, 10, 12 and 14 are the next five string
    // fields; __offset gives 0 for a field that was never written.
    final int off = __offset (4);
    return off != (0) ? __string (off + bb_pos) : null;
  }

  public String getTitle () {
    final int off = __offset (6);
    return off != (0) ? __string (off + bb_pos) : null;
  }

  public String getIdentifier () {
    final int off = __offset (8);
    return off != (0) ? __string (off + bb_pos) : null;
  }

  public String getSource () {
    final int off = __offset (10);
    return off != (0) ? __string (off + bb_pos) : null;
  }

  public String getDescription () {
    final int off = __offset (12);
    return off != (0) ? __string (off + bb_pos) : null;
  }

  public String getLocale () {
    final int off = __offset (14);
    return off != (0) ? __string (off + bb_pos) : null;
  }

  public RecordTable init (int _i, ByteBuffer _bb) {
    __reset (_i, _bb);
    return this;
  }
}
