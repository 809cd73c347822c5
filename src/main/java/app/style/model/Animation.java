/*
 * Immutable pair of entry and exit int values, with value equality and readable debug text.
 */
package app.style.model;

import app.format.BuilderFinisher;
import app.text.StringBuilderFactory;

public class Animation {
    public final int entry;
    public final int exit;

    public Animation(int entry, int exit) {
        this.entry = entry;
        this.exit = exit;
    }

    /**
     * Two instances are equal only when their classes match exactly and both entry and exit match,
     * so a subclass instance never equals a plain Animation.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Animation.class != obj.getClass()) {
            return false;
        }
        Animation animation = (Animation) obj;
        if (this.entry != animation.entry) {
            return false;
        }
        return this.exit == animation.exit;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("Animation{entry=");
        sb.append(this.entry);
        sb.append(", exit=");
        return BuilderFinisher.finish(sb, this.exit, '}');
    }
}
