/*
 * Gives implementing types a jClass property holding a Java Class.
 */
package app.collections

import functional.c_2

internal interface JavaClassHolder : c_2 {
    val jClass: Class<*>
}
