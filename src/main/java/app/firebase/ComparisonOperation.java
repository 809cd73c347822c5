/*
 * Evaluates comparison expressions. With operationType 0 it resolves the first two operands
 * through the EvaluationContext and returns Value.TRUE or Value.FALSE from one of eight
 * comparisons. Any other type calls a NamedFunction registered in the context. The static helpers
 * give loose equality with coercion between numbers, strings, booleans and references. They also
 * give an ordering where two strings compare lexicographically, other pairs compare numerically,
 * and NaN is never ordered.
 */
package app.firebase;

import com.google.android.gms.internal.measurement.c_2;
import java.util.List;
import w2.EvaluationContext;

public final class ComparisonOperation extends OperationBase {
    // 0 compares two operands, any other value calls a named function.
    public final int operationType;

    /**
     * Unless i is 1, registers the eight comparison operators in the inherited operators list.
     */
    public ComparisonOperation(int i) {
        super();
        this.operationType = i;
        if (i != 1) {
            this.operators.add(c_2.EQUALS);
            this.operators.add(c_2.GREATER_THAN);
            this.operators.add(c_2.GREATER_THAN_EQUALS);
            this.operators.add(c_2.IDENTITY_EQUALS);
            this.operators.add(c_2.IDENTITY_NOT_EQUALS);
            this.operators.add(c_2.LESS_THAN);
            this.operators.add(c_2.LESS_THAN_EQUALS);
            this.operators.add(c_2.NOT_EQUALS);
        }
    }

    @Override
    public final Value evaluate(String str, EvaluationContext evaluationContext, List list) {
        if (this.operationType != 0) {
            // A null, empty or unregistered name fails before lookup; a registered name bound to
            // anything but a NamedFunction fails just after.
            if (str == null || str.isEmpty() || !evaluationContext.hasCommand(str)) {
                throw new IllegalArgumentException(String.format("Command not found: %s", new Object[]{str}));
            }
            Value lookup = evaluationContext.lookup(str);
            if (lookup instanceof NamedFunction) {
                return ((NamedFunction) lookup).call(evaluationContext, list);
            }
            throw new IllegalArgumentException(String.format("Function %s is not defined", new Object[]{str}));
        }
        OperationHelper.checkArgumentCount(OperationHelper.operationFor(str).name(), 2, list);
        Value resolve = evaluationContext.resolve((Value) list.get(0));
        Value resolve2 = evaluationContext.resolve((Value) list.get(1));
        switch (OperationHelper.operationFor(str).ordinal()) {
            case 23:
                return looseEquals(resolve, resolve2) ? Value.TRUE : Value.FALSE;
            case 37:
                // The operands are swapped, so the result is whether the second is below the
                // first: 5 and 3 gives lessThan(3, 5), which is true.
                return lessThan(resolve2, resolve) ? Value.TRUE : Value.FALSE;
            case 38:
                // Swapped the same way, so 2 and 3 gives lessThanOrEqual(3, 2), which is false.
                return lessThanOrEqual(resolve2, resolve) ? Value.TRUE : Value.FALSE;
            case 39:
                return OperationHelper.strictEquals(resolve, resolve2) ? Value.TRUE : Value.FALSE;
            case 40:
                return !OperationHelper.strictEquals(resolve, resolve2) ? Value.TRUE : Value.FALSE;
            case 42:
                return lessThan(resolve, resolve2) ? Value.TRUE : Value.FALSE;
            case 43:
                return lessThanOrEqual(resolve, resolve2) ? Value.TRUE : Value.FALSE;
            case 48:
                return !looseEquals(resolve, resolve2) ? Value.TRUE : Value.FALSE;
            default:
                throwUnsupported(str);
                // Ends this path if throwUnsupported returns, so no case leaves the switch without
                // a result.
                throw null;
        }
    }

    /**
     * Values of the same class compare by kind: undefined and null match their own kind, numbers
     * by double, strings by content, booleans by boxed value, and anything else by identity. Mixed
     * kinds coerce and recurse. Undefined and null match each other only, and a number against a
     * string compares as numbers. A boolean on either side becomes a number, and a reference
     * against a string or number becomes a string. Other mixes are unequal.
     */
    public static boolean looseEquals(Value value, Value value2) {
        if (value.getClass().equals(value2.getClass())) {
            if ((value instanceof Undefined) || (value instanceof Null)) {
                return true;
            }
            if (value instanceof NumberValue) {
                // NaN on either side gives false, so NaN never equals itself; 0.0 and -0.0 count
                // as equal because != treats them alike.
                return (Double.isNaN(value.numberValue().doubleValue()) || Double.isNaN(value2.numberValue().doubleValue()) || value.numberValue().doubleValue() != value2.numberValue().doubleValue()) ? false : true;
            } else {
                if (value instanceof StringValue) {
                    return value.stringValue().equals(value2.stringValue());
                }
                if (value instanceof BooleanValue) {
                    return value.objectValue().equals(value2.objectValue());
                }
                return value == value2;
            }
        } else if ((value instanceof Undefined) || (value instanceof Null)) {
            if ((value2 instanceof Undefined) || (value2 instanceof Null)) {
                return true;
            }
            return false;
        } else if ((value instanceof NumberValue) && (value2 instanceof StringValue)) {
            return looseEquals(value, new NumberValue(value2.numberValue()));
        } else {
            if ((value instanceof StringValue) && (value2 instanceof NumberValue)) {
                return looseEquals(new NumberValue(value.numberValue()), value2);
            } else if (value instanceof BooleanValue) {
                // A boolean against a string becomes a number, then the number-string branch
                // converts the string on the next call, so two recursions occur.
                return looseEquals(new NumberValue(value.numberValue()), value2);
            } else {
                if (value2 instanceof BooleanValue) {
                    return looseEquals(value, new NumberValue(value2.numberValue()));
                } else if (((value instanceof StringValue) || (value instanceof NumberValue)) && (value2 instanceof ReferenceValue)) {
                    return looseEquals(value, new StringValue(value2.stringValue()));
                } else if ((value instanceof ReferenceValue) && ((value2 instanceof StringValue) || (value2 instanceof NumberValue))) {
                    return looseEquals(new StringValue(value.stringValue()), value2);
                }
            }
        }
        return false;
    }

    /**
     * References become strings first. Two strings then compare with compareTo, so "10" sorts
     * below "9" because '1' precedes '9'. Other pairs compare their numberValue() doubles.
     */
    public static boolean lessThan(Value value, Value value2) {
        if (value instanceof ReferenceValue) {
            value = new StringValue(value.stringValue());
        }
        if (value2 instanceof ReferenceValue) {
            value2 = new StringValue(value2.stringValue());
        }
        if ((value instanceof StringValue) && (value2 instanceof StringValue)) {
            return value.stringValue().compareTo(value2.stringValue()) < 0;
        } else {
            double doubleValue = value.numberValue().doubleValue();
            double doubleValue2 = value2.numberValue().doubleValue();
            if (!Double.isNaN(doubleValue) && !Double.isNaN(doubleValue2)) {
                // Two zeros never compare as less than each other.
                if (doubleValue == 0.0d && doubleValue2 == 0.0d) {
                    return false;
                }
                if (doubleValue == 0.0d && doubleValue2 == 0.0d) {
                    return false;
                }
                // Double.compare alone would rank -0.0 below 0.0; with NaN and zero pairs excluded
                // above, this is plain numeric order.
                if (Double.compare(doubleValue, doubleValue2) < 0) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * True when both are strings or neither is NaN, and the reversed lessThan fails; NaN against
     * anything is therefore false here too.
     */
    public static boolean lessThanOrEqual(Value value, Value value2) {
        if (value instanceof ReferenceValue) {
            value = new StringValue(value.stringValue());
        }
        if (value2 instanceof ReferenceValue) {
            value2 = new StringValue(value2.stringValue());
        }
        if ((((value instanceof StringValue) && (value2 instanceof StringValue)) || (!Double.isNaN(value.numberValue().doubleValue()) && !Double.isNaN(value2.numberValue().doubleValue()))) && !lessThan(value2, value)) {
            return true;
        }
        return false;
    }
}
