/*
 * Passes a Firebase Dynamic Links short-link result to the math quiz review screen. Both branches
 * read the short-link URI through CoreUtils and store its string form on the screen. They then
 * call buildShareMessage, so the message is rebuilt after each of the two results arrives.
 */
package app.ui.callbacks;

import android.net.Uri;

import com.rentalio.msvgolive.presentation.activities.MathQuizReviewScreen;
import app.firebase.CoreUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives a short-link result for the math quiz review screen. Mode 0 fills shareLink; any
 * other mode fills shareSubject.
 */
public final class MathQuizLinkCallback implements OnSuccessListener<ShortDynamicLink> {
    public final MathQuizReviewScreen activity;
    /**
     * Selects the screen field that receives the link. Every value other than 0 goes to
     * shareSubject.
     */
    public final int mode;

    @Override // OnSuccessListener
    public final void onSuccess(ShortDynamicLink obj) {
        switch (this.mode) {
            case 0:
                MathQuizReviewScreen mathQuizReviewScreen = this.activity;
                ShortDynamicLink shortLinkResult = obj;
                int i = MathQuizReviewScreen.defaultSelection;
                Intrinsics.checkNotNullParameter(mathQuizReviewScreen, "this$0");
                // The result must be non-null, otherwise this check throws before any field
                // changes.
                Intrinsics.checkNotNullExpressionValue(shortLinkResult, "(shortLink, flowchartLink)");
                Uri uri = CoreUtils.getShortLinkUri(shortLinkResult);
                CoreUtils.getPreviewUri(shortLinkResult);
                // String.valueOf turns a null URI into the text "null" instead of throwing.
                mathQuizReviewScreen.setShareLink(String.valueOf(uri));
                mathQuizReviewScreen.buildShareMessage();
                return;
            default:
                // Same steps as mode 0; only the setter differs.
                MathQuizReviewScreen mathQuizReviewScreen2 = this.activity;
                ShortDynamicLink shortLinkResult2 = obj;
                int i2 = MathQuizReviewScreen.defaultSelection;
                Intrinsics.checkNotNullParameter(mathQuizReviewScreen2, "this$0");
                Intrinsics.checkNotNullExpressionValue(shortLinkResult2, "(shortLink, flowchartLink)");
                Uri uri2 = CoreUtils.getShortLinkUri(shortLinkResult2);
                CoreUtils.getPreviewUri(shortLinkResult2);
                mathQuizReviewScreen2.setShareSubject(String.valueOf(uri2));
                mathQuizReviewScreen2.buildShareMessage();
                return;
        }
    }

    public MathQuizLinkCallback(MathQuizReviewScreen mathQuizReviewScreen, int i) {
        this.mode = i;
        this.activity = mathQuizReviewScreen;
    }
}
