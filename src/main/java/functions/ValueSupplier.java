/*
 * Untyped no-argument supplier; GeneratedSequence calls it once per iterator for the first item.
 */
package functions;

public interface ValueSupplier {
    Object get();
}
