/*
 * Static helpers that return the JDK's immutable empty and one-item lists as raw List types.
 */
package lists;

import java.util.Collections;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    public static List singletonList(Object item) {
        return Collections.singletonList(item);
    }
}
