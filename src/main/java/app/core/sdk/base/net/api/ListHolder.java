/*
 * Holds a list behind a wildcard type and hands it back as List<T> through an unchecked cast.
 */
package app.core.sdk.base.net.api;

import java.util.ArrayList;
import java.util.List;

public final class ListHolder<T> {

    public List<? extends T> items = new ArrayList<>();

    public final void setItems(List<? extends T> items) {
        this.items = items;
    }

    public final List<T> getItems() {
        // Returns the stored instance itself, not a copy.
        return (List<T>) items;
    }

    public final void setEnabled(boolean b) {
    }
}
