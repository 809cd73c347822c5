// Stand-in for the MoEngage analytics/push SDK's event Properties (com.moengage.core.Properties),
// which no registry serves. A plain stand-in: it keeps the attributes in memory, in the order they
// were added, and sends nothing.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    /** A null or blank name, or a null value, is skipped. Returns this for chaining. */
    public Properties addAttribute(String name, Object value) {
        if (name != null && !name.trim().isEmpty() && value != null) {
            synchronized (attributes) {
                attributes.put(name.trim(), value);
            }
        }
        return this;
    }

    /** A copy of the attributes, in insertion order. */
    public Map<String, Object> getAttributes() {
        synchronized (attributes) {
            return new LinkedHashMap<>(attributes);
        }
    }

    @Override
    public String toString() {
        return "Properties" + getAttributes();
    }
}
