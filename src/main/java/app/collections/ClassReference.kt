/*
 * Wraps a Java Class; two wrappers are equal and hash alike exactly when they hold the same class.
 */
package app.collections

internal class ClassReference(override val jClass: Class<*>, moduleName: String) : JavaClassHolder {
    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass.equals(other.jClass)

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
