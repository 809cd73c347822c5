/*
 * Runnable that shows an error popup for the board details activity when the ApiStatus held in a
 * shared Kotlin Ref has a non-null message. The code that builds the task keeps the same holder,
 * so the popup uses whatever it stores in holder.element before the task runs. All kind values
 * take the same path. The task casts the element, builds a SystemErrorPopup only when the status
 * and its message are both non-null, and then requires the activity to be non-null.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Ref;
import app.model.ApiStatus;
import app.videoplayer.SystemErrorPopup;

import com.rentalio.msvgolive.presentation.activities.BoardDetailsActivity;

import java.util.Objects;

public final class BoardDetailsDelegateTask implements Runnable {
    /**
     * Chooses the branch in run(). Any int is accepted, because default covers every value other
     * than 0 and 1.
     */
    public final int kind;
    public final BoardDetailsActivity activity;
    /**
     * A shared mutable box: the task keeps the box itself, not the value it held at construction.
     */
    public final Ref.ObjectRef<Object> holder;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BoardDetailsActivity activity = this.activity;
                // holder.element is read when the task runs, not when it is built, so later changes
                // to the holder are seen here. The value must be an ApiStatus or null; anything
                // else throws ClassCastException.
                ApiStatus status = (ApiStatus) holder.element;
                // A null status skips the popup without error.
                if (status != null) {
                    String message = status.getMessage();
                    // A status whose getMessage() returns null also shows nothing.
                    if (message != null) {
                        new SystemErrorPopup(activity, message, activity);
                    }
                }
                // This runs even when no popup was built, so a null activity throws
                // NullPointerException here.
                Objects.requireNonNull(activity);
                return;
            }
            case 1: {
                BoardDetailsActivity activity = this.activity;
                ApiStatus status = (ApiStatus) holder.element;
                if (status != null) {
                    String message = status.getMessage();
                    if (message != null) {
                        new SystemErrorPopup(activity, message, activity);
                    }
                }
                Objects.requireNonNull(activity);
                return;
            }
            default: {
                BoardDetailsActivity activity = this.activity;
                ApiStatus status = (ApiStatus) holder.element;
                if (status != null) {
                    String message = status.getMessage();
                    if (message != null) {
                        new SystemErrorPopup(activity, message, activity);
                    }
                }
                Objects.requireNonNull(activity);
                return;
            }
        }
    }

    /**
     * Both branches store the same two fields, so kind only affects run().
     */
    public BoardDetailsDelegateTask(BoardDetailsActivity activity, Ref.ObjectRef<Object> holder, int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.activity = activity;
                this.holder = holder;
                break;
            }
            case 1: {
                this.activity = activity;
                this.holder = holder;
                break;
            }
        }
    }
}
