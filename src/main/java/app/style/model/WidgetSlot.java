/*
 * Immutable pair of an int index and the ViewItem placed at it.
 */
package app.style.model;

import app.analytics2.ViewItem;

public class WidgetSlot {
    public final int index;
    public final ViewItem item;

    public WidgetSlot(int index, ViewItem item) {
        this.index = index;
        this.item = item;
    }
}
