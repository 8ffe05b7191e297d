/*
 * Immutable pair of a type byte and a byte array, with the array stored as given.
 */
package draralin.Snm.sii;

public class Payload {

    public final byte type;

    public final byte[] payload;

    public Payload(byte type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "";
    }
}
