/*
 * Immutable RGBA color that holds three int channels and a float alpha, printable as a small
 * JSON-like object.
 */
package app.style.model;

import app.text.StringBuilderFactory;

public class Color2 {
    public final int blue;
    public final float alpha;
    public final int green;
    public final int red;

    public Color2(int red, int green, int blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public String toString() {
        // Produces text like {"Color":{"red":255, "green":0, "blue":0, "alpha":1.0}}; the float
        // alpha prints with a decimal point.
        StringBuilder sb = StringBuilderFactory.create("{\"Color\":{\"red\":");
        sb.append(this.red);
        sb.append(", \"green\":");
        sb.append(this.green);
        sb.append(", \"blue\":");
        sb.append(this.blue);
        sb.append(", \"alpha\":");
        sb.append(this.alpha);
        sb.append("}}");
        return sb.toString();
    }
}
