package app.chapterlist;

import android.view.MotionEvent;
import android.view.View;

public final class TouchInterceptListener implements View.OnTouchListener {

    public static final TouchInterceptListener INSTANCE = new TouchInterceptListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Keeps the parent from taking over the touch stream.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
