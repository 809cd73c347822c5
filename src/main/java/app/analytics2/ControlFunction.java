package app.analytics2;

import checks.Assertions;
import coercion.ValueCoercion;

import com.google.android.gms.internal.gtm.t_2;

/**
 * Chooses its behaviour by kind: 0 compares two strings, 1 is a ternary, 2 returns UNDEFINED, and
 * every other kind expands a macro.
 */
public final class ControlFunction implements TemplateFunction {

    /**
     * This field is static and shared, and holds the MacroContext passed to the most recently built
     * macro instance. It is used by macro-expanding instances built without their own context.
     */
    public static MacroContext macroContext;

    private MacroContext boundMacroContext;

    public final int kind;

    public ControlFunction(final int kind) {
        this.kind = kind;
    }

    public ControlFunction(final MacroContext macroContext) {
        // Kind 3 falls to the default branch, which expands a macro.
        this(3);
        this.boundMacroContext = macroContext;
        ControlFunction.macroContext = macroContext;
    }

    @Override
    public final TemplateValue evaluate(final t_2 context, final TemplateValue... arguments) {
        switch (this.kind) {
            case 0:
                String s1 = ValueCoercion.toStringValue(arguments[0]);
                String s2 = ValueCoercion.toStringValue(arguments[1]);
                // compareTo returns the character or length difference, not only -1, 0 or 1. For
                // example, "a" against "c" gives -2.0.
                return new NumberValue((double) s1.compareTo(s2));
            case 1:
                Assertions.check(arguments != null);
                Assertions.check(arguments.length == 3);
                // Only the condition and the chosen branch are resolved. The branch not taken is
                // never evaluated.
                TemplateValue resolvedValue =
                        ValueResolver.resolve(
                                context, ValueCoercion.isTruthy(ValueResolver.resolve(context, arguments[0])) ? arguments[1] : arguments[2]);
                // Only FALSE, NULL and UNDEFINED of the special values may be returned.
                if (resolvedValue instanceof SpecialValue
                        && resolvedValue != SpecialValue.FALSE
                        && resolvedValue != SpecialValue.NULL
                        && resolvedValue != SpecialValue.UNDEFINED) {
                    throw new IllegalArgumentException("Illegal InternalType passed to Ternary.");
                }
                return resolvedValue;
            case 2:
                Assertions.check(arguments != null);
                Assertions.check(arguments.length == 0);
                return SpecialValue.UNDEFINED;
            default:
                // A macro call takes a single String argument.
                Assertions.check(arguments != null);
                Assertions.check(arguments.length == 1);
                Assertions.check(arguments[0] instanceof StringValue);

                // Uses this instance's own context, else the shared static context. One of them
                // must have been set by the MacroContext constructor, or this dereference fails.
                MacroContext macroContext = this.boundMacroContext != null
                        ? this.boundMacroContext : ControlFunction.macroContext;
                String macroEvaluationId = ((StringValue) arguments[0]).value;
                // Check to see if this macro is already in our stack.
                if (macroContext.macroStack.contains(macroEvaluationId)) {
                    throw new IllegalStateException("Macro cycle detected.  Current macro reference: "
                            + macroEvaluationId + ". Previous macro references: "
                            + macroContext.macroStack.toString());
                }
                // This macro is not yet in our stack, so we reset the count and evaluate it.
                macroContext.expansionCount = 0;
                return macroContext.expandMacro(macroEvaluationId);
        }
    }
}
