/*
 * Builds ItemSequence instances that can be iterated only once, either from an existing Iterator
 * or from a supplier. Both builders pass their result through constrainOnce, which returns an
 * already once-only sequence as it is instead of wrapping it again.
 */
package sequence;

import functions.ValueMapper;
import functions.ValueSupplier;
import runtime.Checks;
import runtime.LambdaBase;

import java.util.Iterator;

abstract class SequenceBuilders extends SequencesBase {

    public static ItemSequence fromIterator(Iterator it) {
        Checks.checkParameter(it, "<this>");
        return constrainOnce(new ItemSequence() {
            @Override
            public Iterator iterator() {
                // Returns the same iterator on every call, which is why the sequence is limited to
                // a single pass.
                return it;
            }
        });
    }

    public static final ItemSequence constrainOnce(ItemSequence sequence) {
        Checks.checkParameter(sequence, "<this>");
        return sequence instanceof OnceSequence ? sequence : new OnceSequence(sequence);
    }

    public static ItemSequence generateSequence(ValueSupplier nextFunction) {
        Checks.checkParameter(nextFunction, "nextFunction");

        // Ignores the previous value and asks the supplier for the next one
        final class ReturnNext extends LambdaBase implements ValueMapper {
            ReturnNext() {
                super(1);
            }

            @Override
            public final Object apply(Object it) {
                Checks.checkParameter(it, "it");
                return nextFunction.get();
            }
        }
        // nextFunction is passed in directly and also through ReturnNext, which discards the
        // previous element and calls the supplier again.
        return constrainOnce(new GeneratedSequence(nextFunction, new ReturnNext()));
    }
}
