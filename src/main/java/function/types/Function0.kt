package function.types

import kotlin.Function as a_2

/**
 * invoke lets instances be called as f(); out R allows covariant use.
 */
interface Function0<out R> : a_2<R> {
    operator fun invoke(): R
}
