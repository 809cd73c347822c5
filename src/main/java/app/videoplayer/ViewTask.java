/*
 * Carries one deferred UI update for a ConceptVideoView as a Runnable, chosen by the action code
 * given to the constructor. Codes 0 to 3 each have a branch, and any other code takes the default
 * branch. The default branch sizes the background overlay and may hide the upgrade tile. The
 * height branches copy getHeight() values, which are only meaningful once the source views have
 * been measured.
 */
package app.videoplayer;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rentalio.msvgolive.R;

import app.analytics.CoachMarks;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTask implements Runnable {

    public final int action;

    public final ConceptVideoView view;

    public ViewTask(ConceptVideoView conceptVideoView, int action) {
        this.action = action;
        this.view = conceptVideoView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SharedPreferences sharedPreferences;
        int action = this.action;
        int tilePosition = 0;
        switch (action) {
            case 0:
                ConceptVideoView conceptVideoView = this.view;
                Intrinsics.checkNotNullParameter(conceptVideoView, "this$0");
                // Passes the rapid-revise view as both the child and the focused view, so a
                // scrolling parent can bring it into view.
                conceptVideoView.getParent().requestChildFocus(conceptVideoView.get_viewRapidRevise(), conceptVideoView.get_viewRapidRevise());
                return;
            case 1:
                this.view.refreshLayout();
                return;
            case 2:
                ConceptVideoView conceptVideoView2 = this.view;
                Intrinsics.checkNotNullParameter(conceptVideoView2, "this$0");
                CoachMarks.Companion companion = CoachMarks.Companion;
                // The cast requires the view's context to be an Activity; any other Context throws
                // ClassCastException here.
                Activity activity = (Activity) conceptVideoView2.get_context();
                RelativeLayout relativeLayout = conceptVideoView2.get_fragHolder();
                String string = conceptVideoView2.get_context().getString(R.string.text_tap_target_concept_video);
                Intrinsics.checkNotNullExpressionValue(string, "_context.getString(R.str…tap_target_concept_video)");
                // The coach mark is anchored to the fragment holder and tagged with a fixed source
                // label, and its callback receives this same view.
                companion.showCoachMarks(activity, relativeLayout, string, "From_Concept_Video", new BubbleShowCaseCallback(conceptVideoView2));
                return;
            case 3:
                ConceptVideoView conceptVideoView3 = this.view;
                Intrinsics.checkNotNullParameter(conceptVideoView3, "this$0");
                // Only the last item, where the position equals the total count minus one, gets
                // extra height below the options bar.
                if (conceptVideoView3.get_viewPos() == conceptVideoView3.getTotalItemCount() - 1) {
                    ViewGroup.LayoutParams layoutParams = conceptVideoView3.get_subTopicOverlay().getLayoutParams();
                    int height = conceptVideoView3.getRlPlayerSubOptions().getHeight();
                    // For example, a 120 px options bar and a dimension resolving to 96 px give a
                    // 216 px overlay; the int cast drops any fractional pixel.
                    float dimension = conceptVideoView3.getResources().getDimension(R.dimen.padding_48);
                    Context context = conceptVideoView3.get_context();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // getDimension already returns pixels for the current density
                    layoutParams.height = ((int) dimension) + height;
                } else {
                    // Every other item matches the overlay height to the options bar exactly.
                    conceptVideoView3.get_subTopicOverlay().getLayoutParams().height = conceptVideoView3.getRlPlayerSubOptions().getHeight();
                }
                conceptVideoView3.get_subTopicOverlay().setVisibility(View.VISIBLE);
                return;
            default:
                ConceptVideoView conceptVideoView4 = this.view;
                Intrinsics.checkNotNullParameter(conceptVideoView4, "this$0");
                ViewGroup.LayoutParams layoutParams2 = conceptVideoView4.get_bgOverLay().getLayoutParams();
                RelativeLayout relativeLayout2 = conceptVideoView4.mainContainer;
                // A missing main container fails with UninitializedPropertyAccessException before
                // either overlay is changed.
                if (relativeLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_mainContainer");
                    throw null;
                }
                layoutParams2.height = relativeLayout2.getHeight();
                conceptVideoView4.get_bgOverLay().setVisibility(View.VISIBLE);
                Integer position = conceptVideoView4.get_viewPos();
                Context context2 = conceptVideoView4.getContext();
                try {
                    // A null context makes checkNotNull throw, and that or any failure reading
                    // preferences is caught, leaving tilePosition at 0.
                    if (context2 != null) {
                        sharedPreferences = context2.getSharedPreferences("msv_pref", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    Intrinsics.checkNotNull(sharedPreferences);
                    // A stored 0 and a missing key both leave tilePosition at 0, so item 0 is
                    // treated as the tile position when nothing was saved.
                    int storedPosition = sharedPreferences.getInt("TILE_POSITION", 0);
                    if (storedPosition != 0) {
                        tilePosition = storedPosition;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Integer.equals compares values against the boxed int. When both are 3, for
                // example, the upgrade tile is removed from layout, and nothing here shows it
                // again.
                if (position.equals(tilePosition)) {
                    conceptVideoView4.getTileUpgrade().setVisibility(View.GONE);
                }
                return;
        }
    }
}
