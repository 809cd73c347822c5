/*
 * Posts a ContextToastTask, built from the home activity and the int, onto the given handler so
 * that it runs on that handler's thread.
 */
package app.ui.callbacks;

import android.os.Handler;

import app.fragments.ContextToastTask;
import com.rentalio.msvgolive.presentation.activities.HomeActivity;

public final class HandlerUtils {
    public static void postOnHandler(HomeActivity homeActivity, int i, Handler handler) {
        handler.post(new ContextToastTask(homeActivity, i));
    }
}
