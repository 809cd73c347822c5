/*
 * Pairs a mutable name with a final reference to a list of FunctionCall values.
 */
package app.analytics2;

import java.util.List;

public final class NamedArguments {
    public String name;
    public final List<FunctionCall> arguments;

    public NamedArguments(final String name, final List<FunctionCall> arguments) {
        this.name = name;
        this.arguments = arguments;
    }
}
