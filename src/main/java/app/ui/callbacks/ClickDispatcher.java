/*
 * Routes one View click to one of four actions, chosen by whichever constructor built the
 * instance. Each constructor fixes mode and stores a matching target, which onClick casts back.
 * Modes 0 and 1 set the shared openPremiumFromReview flag, start HomeActivity with extras that ask
 * it to open premium, and finish the review screen. Mode 0 also logs an analytics event and
 * releases the screen's resources. Mode 2 dismisses a free-trial dialog, and mode 3 forwards the
 * clicked view to a Kotlin function.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.rentalio.msvgolive.presentation.activities.HomeActivity;
import com.rentalio.msvgolive.presentation.activities.MathQuizReviewScreen;
import com.rentalio.msvgolive.presentation.activities.QuizReviewScreen;
import com.rentalio.msvgolive.presentation.dialogs.FreeTrialActivatedDialog;
import app.analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.AppFlags;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Only the four constructors set this, to 0, 1, 2 or 3, and the cast in onClick relies on
     * target matching it.
     */
    public final int mode;
    /**
     * Holds a MathQuizReviewScreen, QuizReviewScreen, FreeTrialActivatedDialog or Function1,
     * depending on mode.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MathQuizReviewScreen mathQuizReviewScreen = (MathQuizReviewScreen) this.target;
                int i1 = MathQuizReviewScreen.defaultSelection;
                Intrinsics.checkNotNullParameter(mathQuizReviewScreen, "this$0");
                AppFlags.openPremiumFromReview = true;
                // The map carries a single property, "Page On" with the value "Liga", and is sent
                // together with the event name.
                LinkedHashMap<String, Object> properties = new LinkedHashMap<>();
                properties.put("Page On", "Liga");
                AnalyticsTracker.Companion.logEventWithProperties("Native Content Tile CTA Clicked", properties);
                // Carries the same two extras as mode 1: CALL_FROM set to
                // "PROFILE_LANGUAGE_CHANGED", and OPEN_PREMIUM set to true.
                Intent premiumIntent = new Intent(mathQuizReviewScreen, HomeActivity.class);
                premiumIntent.putExtra("CALL_FROM", "PROFILE_LANGUAGE_CHANGED");
                premiumIntent.putExtra("OPEN_PREMIUM", true);
                mathQuizReviewScreen.startActivity(premiumIntent);
                // Resources are released after the new activity is requested and before this
                // screen finishes.
                mathQuizReviewScreen.releaseResources();
                mathQuizReviewScreen.finish();
                return;
            // Same path as mode 0 but without the analytics event; this screen holds nothing to release.
            case 1:
                QuizReviewScreen quizReviewScreen = (QuizReviewScreen) this.target;
                int i = QuizReviewScreen.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(quizReviewScreen, "this$0");
                AppFlags.openPremiumFromReview = true;
                Intent intent = new Intent(quizReviewScreen, HomeActivity.class);
                intent.putExtra("CALL_FROM", "PROFILE_LANGUAGE_CHANGED");
                intent.putExtra("OPEN_PREMIUM", true);
                quizReviewScreen.startActivity(intent);
                quizReviewScreen.finish();
                return;
            case 2:
                FreeTrialActivatedDialog freeTrialActivatedDialog = (FreeTrialActivatedDialog) this.target;
                int i2 = FreeTrialActivatedDialog.initialValue;
                Intrinsics.checkNotNullParameter(freeTrialActivatedDialog, "this$0");
                freeTrialActivatedDialog.dismiss();
                return;
            default:
                // Reached by mode 3. The view must be non-null before it is handed to invoke,
                // otherwise the check throws.
                Function1 listener = (Function1) this.target;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                listener.invoke(view);
                return;
        }
    }

    public ClickDispatcher(MathQuizReviewScreen screen) {
        this.mode = 0;
        this.target = screen;
    }

    public ClickDispatcher(QuizReviewScreen screen) {
        this.mode = 1;
        this.target = screen;
    }

    public ClickDispatcher(FreeTrialActivatedDialog dialog) {
        this.mode = 2;
        this.target = dialog;
    }

    public ClickDispatcher(Function1 listener) {
        this.mode = 3;
        this.target = listener;
    }
}
