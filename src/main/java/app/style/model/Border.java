/*
 * Immutable border style made of a color, a radius and a width, compared by value and printed for
 * debugging.
 */
package app.style.model;

import app.text.StringBuilderFactory;

public class Border {
    public final Color2 color;
    public final double radius;
    public final double width;

    public Border(Color2 color, double radius, double width) {
        this.color = color;
        this.radius = radius;
        this.width = width;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Border.class != obj.getClass()) {
            return false;
        }
        Border border = (Border) obj;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, the
        // same as Double.equals.
        if (Double.compare(border.radius, this.radius) != 0 || Double.compare(border.width, this.width) != 0) {
            return false;
        }
        Color2 color = this.color;
        Color2 otherColor = border.color;
        // Colors are compared null-safely: two null colors match, and a null color never matches a
        // non-null one.
        if (color != null) {
            return color.equals(otherColor);
        }
        if (otherColor != null) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The color is wrapped in single quotes around whatever Color2's own toString prints.
        StringBuilder sb = StringBuilderFactory.create("Border{color='");
        sb.append(this.color);
        sb.append('\'');
        sb.append(", radius=");
        sb.append(this.radius);
        sb.append(", width=");
        sb.append(this.width);
        sb.append('}');
        return sb.toString();
    }
}
