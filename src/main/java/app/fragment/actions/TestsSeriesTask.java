/*
 * Runs one of two deferred actions on a test series fragment, picked by the id given at
 * construction. Id 0 builds a share intent and opens a system chooser through the fragment's
 * result launcher, logging one analytics event before and one after. Any other id forwards a
 * navigation request to the fragment's listener, which must already be set.
 */
package app.fragment.actions;

import android.content.Intent;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.webviews.TestsSeriesFragment;

import app.analytics.AnalyticsTracker;
import app.navigation.NavigationListener;
import app.prefs.AppFlags;
import kotlin.jvm.internal.Intrinsics;

/** Runs one of the test series screen's deferred actions, chosen by {@code actionId}. */
public final class TestsSeriesTask implements Runnable {
    public final int actionId;
    public final TestsSeriesFragment fragment;

    public TestsSeriesTask(TestsSeriesFragment testsSeriesFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = testsSeriesFragment;
    }

    @Override
    public final void run() {
        TestsSeriesFragment testsSeriesFragment;
        switch (this.actionId) {
            case 0:
                testsSeriesFragment = this.fragment;
                int initialZero = TestsSeriesFragment.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(testsSeriesFragment, "this$0");
                AnalyticsTracker analyticsTracker = AnalyticsTracker.AnalyticsLogger;
                analyticsTracker.trackEvent("Floating Home Share Clicked");
                // The subject and the chooser title come from string resources. The body joins the
                // share text resource and AppFlags.shareUrl with one space, so a text of "Try" and
                // a URL of "u" give "Try u".
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/html");
                String shareText = "" + testsSeriesFragment.getResources().getString(R.string.share_text) + " " + AppFlags.shareUrl;
                intent.putExtra("android.intent.extra.SUBJECT", testsSeriesFragment.getResources().getString(R.string.msvgo));
                intent.putExtra("android.intent.extra.TEXT", shareText);
                testsSeriesFragment.getResultLauncher().launch(Intent.createChooser(intent, testsSeriesFragment.getResources().getString(R.string.share_via_text)), null);
                // The flag is set only after launch returns; if launch throws, the flag and the
                // second analytics event are both skipped.
                testsSeriesFragment.shareRequested = true;
                analyticsTracker.trackEvent("Share-NavBar");
                return;
            default:
                testsSeriesFragment = this.fragment;
                int initialZeroValue = TestsSeriesFragment.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(testsSeriesFragment, "this$0");
                NavigationListener navigationListener = testsSeriesFragment.listener;
                if (navigationListener != null) {
                    navigationListener.onNavigationRequested();
                    return;
                } else {
                    // Thrown while the listener is still null, so the fragment must assign it
                    // before this task runs.
                    Intrinsics.throwUninitializedPropertyAccessException("_listener");
                    throw null;
                }
        }
    }
}
