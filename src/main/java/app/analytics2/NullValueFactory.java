/*
 * A ValueFactory with no members of its own, shared through the single INSTANCE.
 */
package app.analytics2;

public final class NullValueFactory implements ValueFactory
{
	public static final NullValueFactory INSTANCE = new NullValueFactory();
}
