/*
 * Declares one abstract callback that subclasses implement to receive an int position.
 */
package stc.efeae.tteeist.enSttlcpf;

public abstract class PositionListener {


    public abstract void onPosition(int position);
}
