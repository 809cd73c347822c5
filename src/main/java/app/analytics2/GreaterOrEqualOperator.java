/*
 * Supplies ComparisonOperator's test: true when a is not below b, and false for NaN.
 */
package app.analytics2;

/** Comparison with {@code >=}. */
public final class GreaterOrEqualOperator extends ComparisonOperator {
    @Override
    public final boolean compare(final double a, final double b) {
        return a >= b;
    }
}
