package collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CacheMapTest {

    @Test
    public void putIfAbsentKeepsFirstValue() {
        CacheMap map = new CacheMap();
        assertNull(map.putIfAbsent("a", 1));
        assertEquals(1, map.putIfAbsent("a", 2));
    }

    @Test
    public void entryForGivesEntryPutBeforeKeyAcrossRemovals() {
        CacheMap map = new CacheMap();
        map.putIfAbsent("a", 1);
        map.putIfAbsent("b", 2);
        map.putIfAbsent("c", 3);
        assertNull(map.entryFor("a"));
        assertEquals("a", map.entryFor("b").getKey());
        assertNull(map.entryFor("x"));

        // Removing the middle entry links its follower to the entry before it.
        assertEquals(2, map.remove("b"));
        assertFalse(map.contains("b"));
        assertNull(map.entryFor("b"));
        assertNull(map.remove("b"));
        assertEquals("a", map.entryFor("c").getKey());

        // Removing the last entry makes the one before it the end of the list.
        map.remove("c");
        map.putIfAbsent("d", 4);
        assertEquals("a", map.entryFor("d").getKey());
        assertEquals(4, map.remove("d"));
    }
}
