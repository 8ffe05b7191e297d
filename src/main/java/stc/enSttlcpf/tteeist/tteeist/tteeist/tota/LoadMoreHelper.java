/*
 * Declares a single final method, setPreLoadNumber, which takes an int.
 */
package stc.enSttlcpf.tteeist.tteeist.tteeist.tota;

public class LoadMoreHelper {

    public final void setPreLoadNumber(int preLoadNumber) {
        throw null;
    }
}
