/*
 * Raw-typed source of iterators, implemented by the generated and the once-only sequences.
 */
package sequence;

import java.util.Iterator;

public interface ItemSequence {
    Iterator iterator();
}
