package runtime;

// Base of function classes, made with the number of parameters they take
public abstract class LambdaBase {
    private final int arity;

    protected LambdaBase(int arity) {
        this.arity = arity;
    }
}
