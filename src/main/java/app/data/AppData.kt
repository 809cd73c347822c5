package app.data

import android.content.Context
import app.network2.ApiClient

/**
 * One API client per base-URL type, under the names CloudRepository uses. Types 5 to 8 are the
 * long-timeout clients (liga, LRS, payment, entitlement).
 */
class AppData(context: Context, kind: Int) {
    val mainClient = ApiClient(context, 1)
    val userClient = ApiClient(context, 2)
    val notesClient = ApiClient(context, 3)
    val quizClient = ApiClient(context, 4)
    val ligaClient = ApiClient(context, 5)
    val lrsClient = ApiClient(context, 6)
    val paymentClient = ApiClient(context, 7)
    val entitleClient = ApiClient(context, 8)
}
