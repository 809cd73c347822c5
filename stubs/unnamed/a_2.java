// Stand-in for the BubbleShowCase library's layout listener, under the obfuscated name app/analytics/CoachMarks.kt
// uses: once the target view has been laid out, it stops listening and shows the bubble.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class a_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final b6.d_2 showCase;
    private final View target;
    private final b_2 builder;

    public a_2(b6.d_2 showCase, View target, b_2 builder) {
        this.showCase = showCase;
        this.target = target;
        this.builder = builder;
    }

    @Override
    public void onGlobalLayout() {
        target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        builder.i = null;
        showCase.k();
    }
}
