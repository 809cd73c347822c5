/*
 * Registers three singletons for injection: the application's CloudRepository, the application as
 * a Context named appContext, and FirebaseAnalytics.
 */
package com.rentalio.msvgolive.application

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Starts Koin with what the app's classes inject. */
fun startAppKoin(app: MSVGoApplication) {
    startKoin {
        androidContext(app)
        modules(module {
            // The lambda runs on first injection, reading the repository that onCreate has already
            // set.
            single { app.cloudRepository }
            single<Context>(named("appContext")) { app }
            single { FirebaseAnalytics.getInstance(app) }
        })
    }
}
