/*
 * Holds two image resource ids that cannot be changed. ItemAdapter shows the first in a row's left
 * view and the second in its right view.
 */
package app.client.core.main.ui.model;

public final class IconPair {
    public final int first;
    public final int second;

    public IconPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }
}
