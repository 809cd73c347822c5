/*
 * Function type with no parameters whose invoke operator lets an instance be called as f().
 */
package function.types

import kotlin.Function

interface Function0<out R> : Function<R> {
    operator fun invoke(): R
}
