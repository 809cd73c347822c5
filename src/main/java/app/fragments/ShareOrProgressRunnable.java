/*
 * Runs one of two UI actions for a chapter test fragment: type 0 opens a share chooser for the app
 * link and marks sharing as started, and any other type swaps the progress bar for the loaded web
 * view.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;

import app.prefs.AppFlags;

import com.rentalio.msvgolive.R;

public final class ShareOrProgressRunnable implements Runnable {

    public final ChapterTestFragment fragment;

    public final int type;

    public ShareOrProgressRunnable(ChapterTestFragment chapterTestFragment, int type) {
        this.type = type;
        this.fragment = chapterTestFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/html");
                // The message is the share text and the share link joined by one space.
                String shareText = this.fragment.getResources().getString(R.string.share_text) + " " + AppFlags.appShareLink;
                intent.putExtra("android.intent.extra.SUBJECT", this.fragment.getResources().getString(R.string.msvgo));
                intent.putExtra("android.intent.extra.TEXT", shareText);
                // Launched through the fragment's activity result launcher, so the fragment is
                // called back when the chooser closes.
                this.fragment.getActivityResultLauncher().launch(Intent.createChooser(intent,
                        this.fragment.getResources().getString(R.string.share_via_text)), null);
                // Set after the launch call, marking that a share is in progress.
                this.fragment.isSharing = true;
                break;
            default:
                this.fragment.binding.webView.setVisibility(View.VISIBLE);
                this.fragment.binding.progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
