/*
 * Lazily generates items from a seed supplier and a step function, computing each one only when
 * the iterator needs it. Each iterator() call returns a new iterator that starts again with
 * first.get(). The iterator keeps the item it last returned and passes it to next.apply to get the
 * following one. Repeated hasNext() calls compute nothing further until next() consumes the item.
 */
package sequence;

import functions.ValueMapper;
import functions.ValueSupplier;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Yields first.get(), then next.apply(previous) for each following item, ending at the first null
final class GeneratedSequence implements ItemSequence {
    private final ValueSupplier first;
    private final ValueMapper next;

    GeneratedSequence(ValueSupplier first, ValueMapper next) {
        this.first = first;
        this.next = next;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // Negative states mean the next item is not yet computed: START selects the supplier
            // and UNKNOWN the mapper.
            private static final int START = -2;
            private static final int UNKNOWN = -1;
            private static final int DONE = 0;
            private static final int READY = 1;

            private Object nextItem;
            private int state = START;

            private void calcNext() {
                nextItem = state == START ? first.get() : next.apply(nextItem);
                state = nextItem == null ? DONE : READY;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) {
                    calcNext();
                }
                return state == READY;
            }

            @Override
            public Object next() {
                if (state < 0) {
                    calcNext();
                }
                if (state == DONE) {
                    throw new NoSuchElementException();
                }
                // nextItem is kept as the previous value for the following apply.
                state = UNKNOWN;
                return nextItem;
            }
        };
    }
}
