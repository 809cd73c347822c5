/*
 * An activity-scoped view model that holds a single progress counter.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PageStateViewModel(application: Application) : AndroidViewModel(application) {

    var progress = 0

}
