/*
 * Evaluates template functions chosen by kind: a short-circuit and, a break signal, list building,
 * a while or do-while loop, and a fixed string. Each kind asserts its argument count first. The
 * and and loop kinds receive unresolved argument expressions and resolve them through
 * ValueResolver in the given context, so the evaluation order is decided here.
 */
package app.analytics2;

import checks.Assertions;
import coercion.ValueCoercion;

import com.google.android.gms.internal.gtm.t_2;

import java.util.ArrayList;

public final class ListFunction implements TemplateFunction {

    public final int kind;

    public ListFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final TemplateValue evaluate(final t_2 context, final TemplateValue... arguments) {
        switch (kind) {
            // Short-circuit and: a falsy first value is returned as it is and the second argument
            // is never resolved; otherwise the result is the resolved second argument.
            case 0:
                Assertions.check(arguments != null);
                Assertions.check(arguments.length == 2);
                TemplateValue conditionValue = ValueResolver.resolve(context, arguments[0]);
                return ValueCoercion.isTruthy(conditionValue)
                        ? ValueResolver.resolve(context, arguments[1])
                        : conditionValue;
            case 1:
                Assertions.check(arguments != null);
                Assertions.check(arguments.length == 0);
                return SpecialValue.BREAK;
            case 2:
                Assertions.check(arguments != null);
                // Arguments are stored as passed, without being resolved in the context.
                ArrayList<TemplateValue> list = new ArrayList<>(arguments.length);
                for(TemplateValue arg : arguments) {
                    list.add(arg);
                }
               return  new ListValue(list);
            case 3:
                Assertions.check(arguments != null);
                Assertions.check(arguments.length == 4);
                // Arguments are the condition, the step, the do-while flag and the body list. The
                // body must resolve to a ListValue, while the flag must already be a literal
                // BooleanValue.
                TemplateValue elementValue = ValueResolver.resolve(context, arguments[3]);
                Assertions.check(elementValue instanceof ListValue);
                ArrayList statements = ((ListValue)elementValue).elements;
                TemplateValue testForSecondExecution = arguments[2];
                Assertions.check(testForSecondExecution instanceof BooleanValue);
                boolean isDo = ((BooleanValue)testForSecondExecution).value;

                SpecialValue result;
                // Do-while: the body and the step run once before the condition is first checked.
                if (isDo) {
                    result = ValueResolver.resolveBlock(context, statements);
                    if (result == SpecialValue.BREAK) {
                        return SpecialValue.FALSE;
                    } else if (result.abrupt) {
                        return result;
                    }
                    ValueResolver.resolve(context, arguments[1]);
                }

                while (true) {
                    if (!ValueCoercion.isTruthy(ValueResolver.resolve(context, arguments[0]))) {
                        result = SpecialValue.FALSE;
                        break;
                    }
                    result = ValueResolver.resolveBlock(context, statements);
                    // A BREAK ends the loop normally and becomes FALSE; any other abrupt result
                    // leaves the loop and is returned unchanged.
                    if (result == SpecialValue.BREAK) {
                        result = SpecialValue.FALSE;
                        break;
                    }
                    if (result.abrupt) {
                        break;
                    }
                    // The step runs after each body that completes normally, before the condition
                    // is tested again.
                    ValueResolver.resolve(context, arguments[1]);
                }
                return result;
            default:
                Assertions.check(arguments != null);
                Assertions.check(arguments.length == 0);
                return new StringValue("5.06");
        }
    }
}
