/*
 * Prints the stack trace of a failed payment update and does nothing else.
 */
package com.rentalio.msvgolive.presentation.activities

class UpdatePaymentErrorHandler(private val exception: Exception) {
    operator fun invoke() {
        exception.printStackTrace()
    }
}
