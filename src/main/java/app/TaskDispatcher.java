package app;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The app kinds of a decompiled dispatcher: no-op failure listeners of short-link tasks
 * (recordCallback: QuizReviewScreen, renderCallback: FragmentSnapToSolve, uploadCallback:
 * DispatchTask). (Its library kinds stand in TaskDispatcherLibraryKinds.java.)
 */
public final class TaskDispatcher implements OnFailureListener {
    public static final TaskDispatcher recordCallback = new TaskDispatcher(10);
    public static final TaskDispatcher renderCallback = new TaskDispatcher(11);
    public static final TaskDispatcher uploadCallback = new TaskDispatcher(12);
    /** Fixed at construction: 10, 11 or 12; onFailure acts the same for all of them. */
    public final int kind;

    @Override
    public void onFailure(Exception exc) {
        // The failure listeners grouped here ignore the error.
    }

    public TaskDispatcher(int i) {
        this.kind = i;
    }
}
