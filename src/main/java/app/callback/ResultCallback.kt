/*
 * Receives the outcome of an operation, wrapped in a MultiTypeWrapper, through separate success
 * and failure methods.
 */
package app.callback

import reedsolomon.MultiTypeWrapper

interface ResultCallback {
    fun onSuccess(result: MultiTypeWrapper)
    fun onFailure(result: MultiTypeWrapper)
}
