/*
 * Immutable spacing on four sides in int units, printed in left, right, top, bottom order.
 */
package app.style.model;

import app.format.BuilderFinisher;
import app.text.StringBuilderFactory;

public class Insets {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * The constructor takes left, right, top, bottom in that order, so check argument positions
     * when calling it.
     */
    public Insets(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("{left=");
        sb.append(this.left);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return BuilderFinisher.finish(sb, this.bottom, '}');
    }
}
