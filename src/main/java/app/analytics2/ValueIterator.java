/*
 * Iterates over the indexes of a ListValue's non-null items, not over the items themselves,
 * returning each index as a NumberValue. Null slots are skipped, so items [a, null, b] yield 0.0
 * and then 2.0. The iterator is read-only, and hasNext never moves the position.
 */
package app.analytics2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ValueIterator implements Iterator<TemplateValue<?>> {
    public final ListValue owner;
    public int position;
    
    @Override
    public final TemplateValue<?> next() {
        if (this.position >= this.owner.items.size()) {
            throw new NoSuchElementException();
        }
        // Scans forward from position and leaves position one past the index it returns.
        for (int i = this.position; i < this.owner.items.size(); ++i) {
            if (this.owner.items.get(i) != null) {
                this.position = i;
                Object defaultValue = NumberValue.DEFAULT_VALUE;
                ++this.position;
                final Double d = (double) i;
                
                return new NumberValue(d);
            }
        }
        // Reached when every remaining slot is null, even though position is still below the size.
        throw new NoSuchElementException();
    }

    @Override
    public final boolean hasNext() {
        for (int i = this.position; i < this.owner.items.size(); ++i) {
            if (this.owner.items.get(i) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public ValueIterator(final ListValue owner) {
        this.owner = owner;
        this.position = 0;
    }
}
