/*
 * Runs one of two actions on a ChapterTestsFragment: kind 0 opens a share chooser with a text
 * link, and any other kind shows the web view and hides the progress bar.
 */
package app.fragments;

import android.view.View;
import android.content.Intent;

import app.databinding.WebContentBinding;
import app.prefs.AppFlags;
import com.rentalio.msvgolive.R;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 opens the share chooser; any other kind shows the web view and hides the progress bar.
public final class ShareTask implements Runnable {
    public final int kind;
    public final ChapterTestsFragment host;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChapterTestsFragment owner = this.host;
                int defaultValue = ChapterTestsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // ACTION_SEND with a subject and text extra lets the chooser offer any app that
                // accepts this type.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/html");
                // The shared text is the share_text string, one space, then AppFlags.shareUrl; if
                // shareUrl is null, Java concatenation inserts "null".
                String shareLink = owner.getResources().getString(R.string.share_text) + " " + AppFlags.shareUrl;
                share.putExtra(Intent.EXTRA_SUBJECT, owner.getResources().getString(R.string.msvgo));
                share.putExtra(Intent.EXTRA_TEXT, shareLink);
                // The chooser is started through settingsLauncher, so any result goes to that
                // launcher's callback; no launch options are passed.
                owner.settingsLauncher.launch(Intent.createChooser(share, owner.getResources().getString(R.string.share_via_text)), null);
                // shareRequested is set only after launch returns; if launch throws, the flag
                // keeps its old value.
                owner.shareRequested = true;
                return;
            default:
                ChapterTestsFragment chapterTestsFragment = this.host;
                int zero = TestsWebViewClient.ZERO;
                Intrinsics.checkNotNullParameter(chapterTestsFragment, "this$0");
                WebContentBinding webContentBinding = chapterTestsFragment.binding;
                // A missing binding throws UninitializedPropertyAccessException named "binding".
                if (webContentBinding != null) {
                    // The web view is shown before the progress bar is hidden.
                    webContentBinding.webView.setVisibility(View.VISIBLE);
                    WebContentBinding webContentBinding2 = chapterTestsFragment.binding;
                    if (webContentBinding2 != null) {
                        webContentBinding2.progressBar.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }

    public ShareTask(ChapterTestsFragment chapterTestsFragment, int kind) {
        this.kind = kind;
        this.host = chapterTestsFragment;
    }
}
