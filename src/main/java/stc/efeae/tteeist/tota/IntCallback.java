/*
 * Interface with two methods, onFirst and onSecond, each taking a single int.
 */
package stc.efeae.tteeist.tota;

public interface IntCallback {

    void onFirst(int i);

    void onSecond(int i);
}
