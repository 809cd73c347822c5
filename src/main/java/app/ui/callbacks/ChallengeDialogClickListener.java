/*
 * Handles taps on a dialog shown over the inter-school challenge screen, with the behaviour fixed
 * by the mode given at construction. Both paths first play the menu-button sound through a new
 * media player and then dismiss the dialog. Mode 0 then goes back through onBackPressed. Any other
 * mode sets the shared openedSchoolDetailsFromChallenge flag, starts SchoolDetailsActivity with a
 * slide transition and finishes the challenge screen.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.activities.MSVInterSchoolChallenge;
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.AppFlags;

public final class ChallengeDialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the back path, and every other value, not only 1, selects the school-details path.
     */
    public final int mode;
    public final AlertDialog dialog;
    public final MSVInterSchoolChallenge activity;

    public ChallengeDialogClickListener(MSVInterSchoolChallenge mSVInterSchoolChallenge, AlertDialog alertDialog, int i) {
        this.mode = i;
        this.activity = mSVInterSchoolChallenge;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MSVInterSchoolChallenge mSVInterSchoolChallenge = this.activity;
                AlertDialog alertDialog = this.dialog;
                int i = MSVInterSchoolChallenge.initialIndex;
                Intrinsics.checkNotNullParameter(mSVInterSchoolChallenge, "this$0");
                try {
                    // The old player is released before the new one is stored in mediaPlayer, so
                    // the field never holds a player that was dropped without release. Any
                    // exception while creating or starting the sound is caught and ignored, so a
                    // sound failure never blocks dismissing or navigating.
                    mSVInterSchoolChallenge.releaseMediaPlayer();
                    MediaPlayer create = MediaPlayer.create(mSVInterSchoolChallenge, R.raw.app_menu_button);
                    Intrinsics.checkNotNullExpressionValue(create, "create(this, R.raw.app_menu_button)");
                    mSVInterSchoolChallenge.mediaPlayer = create;
                    create.start();
                } catch (Exception unused) {
                }
                alertDialog.dismiss();
                mSVInterSchoolChallenge.onBackPressed();
                return;
            default:
                MSVInterSchoolChallenge mSVInterSchoolChallenge2 = this.activity;
                AlertDialog alertDialog2 = this.dialog;
                int i2 = MSVInterSchoolChallenge.initialIndex;
                Intrinsics.checkNotNullParameter(mSVInterSchoolChallenge2, "this$0");
                try {
                    mSVInterSchoolChallenge2.releaseMediaPlayer();
                    MediaPlayer create2 = MediaPlayer.create(mSVInterSchoolChallenge2, R.raw.app_menu_button);
                    Intrinsics.checkNotNullExpressionValue(create2, "create(this, R.raw.app_menu_button)");
                    mSVInterSchoolChallenge2.mediaPlayer = create2;
                    create2.start();
                } catch (Exception unused2) {
                }
                // The flag is set before the new screen is started, so it is already in place when
                // SchoolDetailsActivity launches.
                AppFlags.openedSchoolDetailsFromChallenge = true;
                alertDialog2.dismiss();
                // The new intent is stored on the activity with setIntent and then read back by
                // getIntent. This replaces the activity's own intent just before it finishes.
                mSVInterSchoolChallenge2.setIntent(new Intent(mSVInterSchoolChallenge2, SchoolDetailsActivity.class));
                mSVInterSchoolChallenge2.startActivity(mSVInterSchoolChallenge2.getIntent());
                // Called right after startActivity so that the slide-in and slide-out animations
                // apply to this switch.
                mSVInterSchoolChallenge2.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                mSVInterSchoolChallenge2.finish();
                return;
        }
    }
}
