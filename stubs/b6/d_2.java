// Stand-in for the BubbleShowCase library's BubbleShowCase (a coach-mark bubble), which no registry serves, under the
// obfuscated name the app's code uses (app/analytics/CoachMarks.kt and the coach-mark callbacks). A plain stand-in
// written only from how the app calls it: k() shows the builder's title in a bubble over a dim overlay on the
// activity's content view, b() removes it, and taps are passed to the builder's listener.
package b6;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.b_2;

public class d_2 {
    private final b_2 builder;
    private FrameLayout overlay;

    public d_2(b_2 builder) {
        this.builder = builder;
    }

    /** Shows the bubble; a second call while it is shown does nothing. */
    public void k() {
        if (overlay != null) {
            return;
        }
        Activity activity = builder.a;
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(160, 0, 0, 0));
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (builder.h != null) builder.h.a(this);
        });

        // A clear area over the target view: tapping it is a tap on the target.
        int[] rootPos = new int[2];
        root.getLocationInWindow(rootPos);
        int targetBottom = 0;
        View target = builder.g != null ? builder.g.get() : null;
        if (target != null) {
            int[] targetPos = new int[2];
            target.getLocationInWindow(targetPos);
            View hotspot = new View(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
            lp.leftMargin = targetPos[0] - rootPos[0];
            lp.topMargin = targetPos[1] - rootPos[1];
            targetBottom = lp.topMargin + target.getHeight();
            hotspot.setOnClickListener(v -> {
                if (builder.h != null) builder.h.d(this);
            });
            overlay.addView(hotspot, lp);
        }

        LinearLayout bubble = new LinearLayout(activity);
        bubble.setOrientation(LinearLayout.HORIZONTAL);
        bubble.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        bubble.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText(builder.b);
        title.setOnClickListener(v -> {
            if (builder.h != null) builder.h.c(this);
        });
        bubble.addView(title);
        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setPadding(pad, 0, 0, 0);
        close.setOnClickListener(v -> {
            if (builder.h != null) builder.h.b(this);
        });
        bubble.addView(close);
        FrameLayout.LayoutParams bp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bp.topMargin = targetBottom;
        overlay.addView(bubble, bp);

        root.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the bubble if it is shown. */
    public void b() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }
}
