package app.ui.callbacks;

import android.net.Uri;

import com.rentalio.msvgolive.presentation.activities.MathQuizReviewScreen;
import dd.g_2;
import ma.e_2;

/**
 * Receives a short-link result for the math quiz review screen. Mode 0 fills firstShareLink; any
 * other mode fills secondShareLink.
 */
public final class MathQuizLinkCallback implements m9.d_2 {
    public final MathQuizReviewScreen activity;
    public final int mode;

    @Override // m9.d_2
    public final void b(Object obj) {
        switch (this.mode) {
            case 0:
                MathQuizReviewScreen mathQuizReviewScreen = this.activity;
                g_2 shortLinkResult = (g_2) obj;
                int i = MathQuizReviewScreen.MATH_REVIEW_FLAG;
                e_2.i(mathQuizReviewScreen, "this$0");
                e_2.h(shortLinkResult, "(shortLink, flowchartLink)");
                Uri uri = shortLinkResult.F();
                shortLinkResult.M();
                // String.valueOf turns a null uri into the text "null", not into null.
                mathQuizReviewScreen.firstShareLink = String.valueOf(uri);
                // Called after each link is stored, so it runs once per link.
                mathQuizReviewScreen.onShareLinkReady();
                return;
            default:
                MathQuizReviewScreen mathQuizReviewScreen2 = this.activity;
                g_2 shortLinkResult2 = (g_2) obj;
                int i2 = MathQuizReviewScreen.MATH_REVIEW_FLAG;
                e_2.i(mathQuizReviewScreen2, "this$0");
                e_2.h(shortLinkResult2, "(shortLink, flowchartLink)");
                Uri uri2 = shortLinkResult2.F();
                shortLinkResult2.M();
                mathQuizReviewScreen2.secondShareLink = String.valueOf(uri2);
                mathQuizReviewScreen2.onShareLinkReady();
                return;
        }
    }

    public MathQuizLinkCallback(MathQuizReviewScreen mathQuizReviewScreen, int i) {
        this.mode = i;
        this.activity = mathQuizReviewScreen;
    }
}
