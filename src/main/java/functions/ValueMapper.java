/*
 * Untyped one-argument function; GeneratedSequence calls it to step from each item to the next.
 */
package functions;

public interface ValueMapper {
    Object apply(Object it);
}
