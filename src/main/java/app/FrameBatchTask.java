package app;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The app kind of a decompiled dispatcher: parseLog, the no-op failure listener of DispatchTask's
 * math-gym short-link task. (Its library kinds stand in FrameBatchTaskLibraryKinds.java.)
 */
public final class FrameBatchTask implements OnFailureListener {
    public static final FrameBatchTask parseLog = new FrameBatchTask(11);
    public final int kind;

    public FrameBatchTask(int i) {
        this.kind = i;
    }

    @Override
    public void onFailure(Exception e) {
        // The failure listeners grouped here ignore the error.
    }
}
