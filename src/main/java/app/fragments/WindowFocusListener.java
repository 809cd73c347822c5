/*
 * Forwards window focus changes to a Kotlin callback; both type values call it the same way.
 */
package app.fragments;

import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final Function1 callback;

    public final int type;

    public WindowFocusListener(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Case 0 serves the home page, the default case the topic video page.
        switch (this.type) {
            case 0:
                // hasFocus is boxed to a Boolean because Function1 takes an object argument.
                this.callback.invoke(hasFocus);
                break;
            default:
                this.callback.invoke(hasFocus);
                break;
        }
    }
}
