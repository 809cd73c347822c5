package app.ui.callbacks;

import com.rentalio.msvgolive.presentation.activities.HomeActivity;

public final class UiThreadHelper {

    /**
     * Safe to call from any thread, since the task itself is posted to the UI thread.
     */
    public static void postOnUiThread(HomeActivity homeActivity, int i) {
        // Runs a HomeActionTask of the given kind on the activity's UI thread.
        homeActivity.runOnUiThread(new HomeActionTask(homeActivity, i));
    }
}
