/*
 * Dismiss listener for a sign-in pop-up window. onDismiss only reads SignInActivity.NONE and
 * changes no state.
 */
package app.ui.callbacks;

import android.widget.PopupWindow;

import com.rentalio.msvgolive.presentation.activities.SignInActivity;

public final class SignInPopupDismissListener implements PopupWindow.OnDismissListener {
    public static final SignInPopupDismissListener instance = new SignInPopupDismissListener();

    @Override
    public final void onDismiss() {
        int none = SignInActivity.NONE;
    }
}
