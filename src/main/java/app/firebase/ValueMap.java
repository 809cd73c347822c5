/*
 * Holds one mutable HashMap; the field is final but its entries can change.
 */
package app.firebase;

import java.util.HashMap;
import java.util.Map;

public final class ValueMap {
    public final Map entries = new HashMap();
}
