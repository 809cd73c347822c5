/*
 * Runnable that shows an error popup for the school details activity when the given StatusResponse
 * has a non-null message. Every kind runs the same steps: read the message, build a
 * SystemErrorPopup only if the message is non-null, then require the activity to be non-null.
 * Unlike BoardDetailsDelegateTask, the response is fixed when the task is built.
 */
package app.ui.callbacks;

import app.model.StatusResponse;
import app.videoplayer.SystemErrorPopup;

import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity;

import java.util.Objects;

public final class SchoolDetailsTask implements Runnable {
    public final int kind;
    public final SchoolDetailsActivity activity;
    public final StatusResponse dataSource;

    @Override
    public final void run(){
        switch (kind) {
            case 0:{
                SchoolDetailsActivity activity = this.activity;
                // dataSource must be non-null; a null response throws NullPointerException here,
                // before the message check.
                String message = dataSource.getMessage();
                // A null message skips the popup without error.
                if (message != null) {
                    new SystemErrorPopup(activity, message, activity);
                }
                // Checked even when no popup was built, so a null activity always throws here.
                Objects.requireNonNull(activity);
                return;
            }
            case 1:{
                SchoolDetailsActivity activity = this.activity;
                String message = dataSource.getMessage();
                if (message != null) {
                    new SystemErrorPopup(activity, message, activity);
                }
                Objects.requireNonNull(activity);
                return;
            }
            default:{
                SchoolDetailsActivity activity = this.activity;
                String message = dataSource.getMessage();
                if (message != null) {
                    new SystemErrorPopup(activity, message, activity);
                }
                Objects.requireNonNull(activity);
                return;
            }
        }
    }

    /**
     * Both constructor branches store the same two fields; kind affects only run().
     */
    public SchoolDetailsTask(SchoolDetailsActivity activity, StatusResponse dataSource, int kind) {
        this.kind = kind;
        switch (kind) {
            default:{
                this.activity = activity;
                this.dataSource = dataSource;
                break;
            }
            case 1:{
                this.activity = activity;
                this.dataSource = dataSource;
            }
        }
    }
}
