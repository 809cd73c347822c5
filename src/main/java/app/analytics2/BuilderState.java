/*
 * Carries an id, a data object and an items collection that build() passes to a new BuildResult.
 * build() casts id to Integer and items to List, so only the two-argument constructor, which
 * supplies an empty ArrayList, gives a buildable state.
 */
package app.analytics2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import buffers.CircularBuffer;

public final class BuilderState {
    public final Object id;
    public final Object data;
    public final Object items;
    public boolean finished;

    public BuilderState() {
        this.id = new float[16];
        this.data = new float[16];
        this.items = new CircularBuffer(10);
    }

    public BuilderState(final int id, final Object data) {
        this.items = new ArrayList<>();
        this.finished = false;
        this.id = id;
        this.data = data;
    }


    public BuildResult build() {
        Objects.requireNonNull((Integer) this.id, "null reference");
        Objects.requireNonNull(this.data, "null reference");
        return new BuildResult((Integer) this.id, this.data, (List) this.items);
    }
}
