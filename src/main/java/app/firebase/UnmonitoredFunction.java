/*
 * Defines a NamedFunction called "unmonitored" whose call ignores context and arguments and
 * returns the function itself.
 */
package app.firebase;

import java.util.List;
import w2.EvaluationContext;

public final class UnmonitoredFunction extends NamedFunction {
    @Override
    public final Value call(EvaluationContext evaluationContext, List list) {
        return this;
    }

    public UnmonitoredFunction() {
        super("unmonitored");
    }
}
