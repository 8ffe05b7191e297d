/*
 * Interface with three getters: a String title and two ints named index and count.
 */
package stc.efeae.tteeist.tota;

public interface InfoSource {

    String getTitle();

    int getIndex();

    int getCount();
}
