/*
 * Exposes the Koin binding qualified appContext, resolved lazily on first access.
 */
package app.analytics

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

object ContextProvider : KoinComponent {

    val context: Context by inject(named("appContext"))
}
