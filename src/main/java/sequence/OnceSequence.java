package sequence;

import java.util.Iterator;

// Hands out the wrapped sequence's iterator once; later calls throw
final class OnceSequence implements ItemSequence {
    private ItemSequence sequence;

    OnceSequence(ItemSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        ItemSequence s = sequence;
        if (s == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        sequence = null;
        return s.iterator();
    }
}
