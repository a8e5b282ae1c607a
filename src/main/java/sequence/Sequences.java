/*
 * Public entry point that forwards sequence creation and list conversion to SequenceBuilders and
 * SequenceHelpers, adding no behaviour of its own.
 */
package sequence;

import functions.ValueSupplier;

import java.util.Iterator;
import java.util.List;

public abstract class Sequences extends SequenceHelpers {
    public static ItemSequence sequence(Iterator it) {
        return SequenceBuilders.fromIterator(it);
    }

    public static ItemSequence generateSequence(ValueSupplier nextFunction) {
        return SequenceBuilders.generateSequence(nextFunction);
    }

    public static List toList(ItemSequence sequence) {
        return SequenceHelpers.toList(sequence);
    }
}
