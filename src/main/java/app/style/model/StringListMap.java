/*
 * Mutable holder that maps each string key to a list of strings.
 */
package app.style.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringListMap {
    public Map<String, List<String>> entries = new HashMap();
}
