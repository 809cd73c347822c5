/*
 * Connectivity observer for HomeActivity that casts each new value to ConnectionState and reads
 * HomeActivity.COMPANION, taking no further action. One shared instance is exposed.
 */
package app.ui.callbacks;

import com.rentalio.msvgolive.presentation.activities.HomeActivity;

import app.analytics.ConnectivityLiveData;

public final class ResultObserver2 implements androidx.lifecycle.Observer {

    public static final ResultObserver2 INSTANCE=new ResultObserver2();

    @Override
    public final void onChanged(Object result) {
        // A value of any other type makes this cast throw ClassCastException.
        ConnectivityLiveData.ConnectionState state = (ConnectivityLiveData.ConnectionState) result;
        HomeActivity.HomeActivityCompanion companion = HomeActivity.COMPANION;

    }
}
