package stats.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import stc.cflna.enSttlcpf.Siia;

/**
 * Read-only view over a little-endian table held in a ByteBuffer; every getter reads from the
 * buffer on each call.
 */
public final class RecordTable extends Siia {
  public static RecordTable initRoot (ByteBuffer _bb, final RecordTable obj) {
    _bb.order (ByteOrder.LITTLE_ENDIAN);
    // The root table sits at the buffer position plus the int offset stored there, for example
    // position 0 holding 12 gives table start 12.
    return (obj).init (_bb.getInt (_bb.position ()) + _bb.position (), _bb);
  }

  public static RecordTable getRootAs (ByteBuffer _bb) {
    return initRoot (_bb, new RecordTable ());
  }

  public String getName () {
    // Field slots go up in steps of 2 (4, 6, ... 14); an offset of 0 means the field is absent and
    // the getter returns null.
    final int off = Siia (4);
    return off != (0) ? ioadisnf (off + tteeist) : null;
  }

  public String getTitle () {
    final int off = Siia (6);
    return off != (0) ? ioadisnf (off + tteeist) : null;
  }

  public String getIdentifier () {
    final int off = Siia (8);
    return off != (0) ? ioadisnf (off + tteeist) : null;
  }

  public String getSource () {
    final int off = Siia (10);
    return off != (0) ? ioadisnf (off + tteeist) : null;
  }

  public String getDescription () {
    final int off = Siia (12);
    return off != (0) ? ioadisnf (off + tteeist) : null;
  }

  public String getLocale () {
    final int off = Siia (14);
    return off != (0) ? ioadisnf (off + tteeist) : null;
  }

  public RecordTable init (int _i, ByteBuffer _bb) {
    tteeist = _i;
    Siia = _bb;
    return this;
  }
}
