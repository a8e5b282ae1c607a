/*
 * Adds a HashMap from each key to its Node on top of EntryListMap, so lookups go straight to the
 * node. putIfAbsent and remove keep the index and the linked entries in step.
 */
package collection;

import java.util.HashMap;
import java.util.Map;

// Keeps a hash index of the linked entries for direct lookup by key
public class CacheMap extends EntryListMap{
    private final HashMap map = new HashMap();

    public boolean contains(Object key){
        return map.containsKey(key);
    }

    @Override
    protected Node getEntry(Object key){
        return (Node)map.get(key);
    }

    @Override
    public Object putIfAbsent(Object key, Object value){
        Node entry = getEntry(key);
        if (entry != null){
            return entry.value;
        }
        // Only reached when the key is absent, so the index never replaces an existing node for
        // the same key.
        map.put(key, putEntry(key, value));
        return null;
    }

    @Override
    public Object remove(Object key){
        Object v = super.remove(key);
        map.remove(key);
        return v;
    }

    public Map.Entry entryFor(Object key){
        if (contains(key)){
            return ((Node)map.get(key)).linkedEntry;
        }
        return null;
    }
}
