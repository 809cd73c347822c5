/*
 * Immutable font description made of a name, a size and a color, printed as nested JSON-like text.
 */
package app.style.model;

import app.text.StringBuilderFactory;

public class Font {
    public final Color2 color;
    public final String name;
    public final float size;

    public Font(String name, int size, Color2 color) {
        this.name = name;
        // The int size is widened to float, so toString shows a size of 12 as 12.0.
        this.size = (float) size;
        this.color = color;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("{\"Font\":{\"name\":\"");
        sb.append(this.name);
        sb.append("\", \"size\":");
        sb.append(this.size);
        sb.append(", \"color\":");
        sb.append(this.color);
        sb.append("}}");
        return sb.toString();
    }
}
