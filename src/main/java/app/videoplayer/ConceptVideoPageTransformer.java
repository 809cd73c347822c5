/*
 * Fades ViewPager pages in place instead of sliding them. A page strictly between -1 and 1 is
 * shifted against its scroll offset, and its alpha falls as it moves from the centre. Pages at or
 * beyond one page away are hidden.
 */
package app.videoplayer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rentalio.msvgolive.presentation.uiComponents.RapidReviseConceptVideo;

import kotlin.jvm.internal.Intrinsics;

public final class ConceptVideoPageTransformer implements ViewPager.PageTransformer {

    public final RapidReviseConceptVideo conceptVideo;

    public ConceptVideoPageTransformer(RapidReviseConceptVideo rapidReviseConceptVideo) {
        this.conceptVideo = rapidReviseConceptVideo;
    }

    @Override
    public final void transformPage(View view, float position) {
        RapidReviseConceptVideo rapidReviseConceptVideo = this.conceptVideo;
        Intrinsics.checkNotNullParameter(rapidReviseConceptVideo, "this$0");
        // With width 1000 and position 0.25, the last branch runs: translationX is -250 and alpha
        // is 0.75.
        if ((position <= -1.0f) || (position >= 1.0f)) {
            view.setTranslationX(((float) view.getWidth()) * position);
            view.setAlpha(0.0f);
        } else if (position == 0.0f) {
            view.setTranslationX(((float) view.getWidth()) * position);
            view.setAlpha(1.0f);
        } else {
            view.setTranslationX(((float) view.getWidth()) * (-position));
            view.setAlpha(1.0f - Math.abs(position));
        }
    }
}
