/*
 * Empty abstract base, type-parameterised on a ShareClickListener subtype, declaring no members.
 */
package app.util2

import y8.ShareClickListener

abstract class BaseStore<S : ShareClickListener>()
