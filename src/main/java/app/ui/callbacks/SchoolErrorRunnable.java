/*
 * Shows the message from an ApiStatus as a SystemErrorPopup on the school details screen. All
 * three mode branches run the same steps, so the mode value does not change the outcome. A null
 * message skips the popup, and the activity is then still checked for null.
 */
package app.ui.callbacks;

import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity;
import app.videoplayer.SystemErrorPopup;
import app.model.ApiStatus;

import java.util.Objects;

public final class SchoolErrorRunnable implements Runnable {
    public final SchoolDetailsActivity activity;
    /**
     * Must be non-null, because getMessage is called on it without a check and a null status
     * throws NullPointerException.
     */
    public final ApiStatus status;
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SchoolDetailsActivity schoolDetailsActivity = this.activity;
                ApiStatus apiStatus = this.status;
                String message = apiStatus.getMessage();
                if (message != null) {
                    new SystemErrorPopup(schoolDetailsActivity, message, schoolDetailsActivity);
                }
                // Throws NullPointerException when the activity is null; otherwise the returned
                // value is discarded.
                Objects.requireNonNull(schoolDetailsActivity);
                return;
            case 1:
                SchoolDetailsActivity schoolDetailsActivity2 = this.activity;
                ApiStatus apiStatus2 = this.status;
                String message2 = apiStatus2.getMessage();
                if (message2 != null) {
                    new SystemErrorPopup(schoolDetailsActivity2, message2, schoolDetailsActivity2);
                }
                Objects.requireNonNull(schoolDetailsActivity2);
                return;
            default:
                SchoolDetailsActivity schoolDetailsActivity3 = this.activity;
                ApiStatus apiStatus3 = this.status;
                String message3 = apiStatus3.getMessage();
                if (message3 != null) {
                    new SystemErrorPopup(schoolDetailsActivity3, message3, schoolDetailsActivity3);
                }
                Objects.requireNonNull(schoolDetailsActivity3);
                return;
        }
    }

    /**
     * The references are stored as given, and neither is checked here.
     */
    public SchoolErrorRunnable(SchoolDetailsActivity schoolDetailsActivity, ApiStatus apiStatus, int i) {
        this.mode = i;
        this.activity = schoolDetailsActivity;
        this.status = apiStatus;
    }
}
