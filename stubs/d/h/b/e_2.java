package d.h.b;

/**
 * Stand-in for Kotlin's null-check helpers, which the shrunk build keeps under this name and no
 * registry serves under it. Each check returns when its value is set and throws
 * NullPointerException naming it when not.
 */
public final class e_2 {
    private e_2() {
    }

    /** Checks a parameter. */
    public static void e(Object value, String parameterName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
    }

    /** Checks the value of an expression. */
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Checks a value asserted to be non-null. */
    public static void c(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Reports a property that was read before it was assigned. */
    public static void i(String propertyName) {
        throw new NullPointerException("lateinit property " + propertyName + " has not been initialized");
    }
}
