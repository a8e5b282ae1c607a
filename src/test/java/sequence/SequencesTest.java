/*
 * Checks the Sequences helpers. A sequence built from an iterator can be walked only once.
 * generateSequence ends at the first null. toList gives empty, single-item and many-item lists,
 * and the single-item list rejects additions.
 */
package sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class SequencesTest {

    @Test
    public void sequenceOfIteratorCanBeWalkedOnce() {
        ItemSequence sequence = Sequences.sequence(Arrays.asList(1, 2).iterator());
        assertEquals(Arrays.asList(1, 2), Sequences.toList(sequence));
        // The first toList used up the only iterator, so asking for another one throws.
        assertThrows(IllegalStateException.class, sequence::iterator);
    }

    @Test
    public void generateSequenceStopsAtFirstNull() {
        // The third next() returns null, so the sequence ends there and the 4 is never read.
        Iterator values = Arrays.asList(1, 2, null, 4).iterator();
        assertEquals(Arrays.asList(1, 2), Sequences.toList(Sequences.generateSequence(values::next)));
    }

    @Test
    public void toListGivesEmptyOneItemAndManyItemLists() {
        assertEquals(Collections.emptyList(), toList());
        List one = toList("x");
        assertEquals(Collections.singletonList("x"), one);
        // The one-item list must reject additions with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> one.add("y"));
        assertEquals(Arrays.asList("x", "y", "z"), toList("x", "y", "z"));
    }

    private static List toList(Object... items) {
        return Sequences.toList(Sequences.sequence(Arrays.asList(items).iterator()));
    }
}
