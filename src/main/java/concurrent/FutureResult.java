package concurrent;

// Outcome of created work; no members are called
public interface FutureResult {
}
