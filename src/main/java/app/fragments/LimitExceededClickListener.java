/*
 * Handles the two buttons of the limit-exceeded bottom sheet, logging each click with its label
 * text. Type 0 closes the sheet and notifies that it was dismissed. Any other type hands code 403
 * to the sheet's listener.
 */
package app.fragments;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.listeners.FragmentInteraction;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.fragments.ShowLimitExceededBottomSheet;

public final class LimitExceededClickListener implements View.OnClickListener {

    public final ShowLimitExceededBottomSheet bottomSheet;

    public final int type;

    public LimitExceededClickListener(ShowLimitExceededBottomSheet showLimitExceededBottomSheet, int type) {
        this.type = type;
        this.bottomSheet = showLimitExceededBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                String string = this.bottomSheet.getResources().getString(R.string.text_may_be_later);
                tracker.logButtonClick(string);
                this.bottomSheet.dismiss();
                // Notification follows the dismiss call.
                this.bottomSheet.notifyDismissed();
                break;
            }
            default: {
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                tracker.logEvent("Popup Act Now");
                String string = this.bottomSheet.getResources().getString(R.string.text_act_now);
                tracker.logButtonClick(string);
                // The act-now path leaves the sheet open; with no listener set, only the analytics
                // calls happen.
                FragmentInteraction listener = this.bottomSheet.listener;
                if (listener != null) {
                    listener.onAction(403);
                }
                break;
            }
        }
    }
}
