/*
 * Copies a sequence into a List by draining its iterator. It returns the empty list when there are
 * no elements, a singleton list for exactly one element, and an ArrayList otherwise.
 */
package sequence;

import lists.Lists;
import runtime.Checks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

abstract class SequenceHelpers extends SequencesSupport {
    public static List toList(ItemSequence sequence) {
        List singletonList;
        Checks.checkParameter(sequence, "<this>");
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return Lists.emptyList();
        }
        Object next = it.next();
        // This second hasNext check picks the one-element case without allocating an ArrayList.
        if (!it.hasNext()) {
            singletonList = Lists.singletonList(next);
        } else {
            ArrayList arrayList = new ArrayList();
            arrayList.add(next);
            do {
                arrayList.add(it.next());
            } while (it.hasNext());
            singletonList = arrayList;
        }
        return singletonList;
    }
}
