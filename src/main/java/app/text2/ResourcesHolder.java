/*
 * Holds a Resources reference and fails fast with NullPointerException when constructed with null.
 */
package app.text2;

import android.content.res.Resources;

import java.util.Objects;

public class ResourcesHolder implements ResourcesProvider {

    public final Resources resources;

    public ResourcesHolder(Resources resources) {
        this.resources = Objects.requireNonNull(resources);
    }
}
