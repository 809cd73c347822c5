/*
 * Wraps a ComponentActivity as a no-argument function that returns its ViewModelStore, read from
 * the activity on each call.
 */
package com.rentalio.msvgolive.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(activity: ComponentActivity) :
    () -> ViewModelStore {
    private val activity: ComponentActivity = activity
    override operator fun invoke() = activity.viewModelStore
}
