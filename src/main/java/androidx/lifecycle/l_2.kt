/*
 * Declares an abstract base type whose subclasses act as coroutine scopes.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

abstract class l_2(): CoroutineScope
