/*
 * Popup dismiss listener exposed as two shared instances that differ only in type. onDismiss reads
 * a static field of LoginPhoneNoActivity or of LoginDialogFragment and does nothing with the
 * value.
 */
package app.ui.callbacks;

import android.widget.PopupWindow;

import com.rentalio.msvgolive.presentation.activities.LoginPhoneNoActivity;

import ci.LoginDialogFragment;

/**
 * Popup dismiss listener that does no work of its own.
 */
public final class DismissListener implements PopupWindow.OnDismissListener  {

    public static final DismissListener LOGIN_DISMISS;

    public final int type;

    public DismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onDismiss() {
        // Type 0, used by LOGIN_DISMISS, reads LoginPhoneNoActivity.zero; any other type,
        // including OTHER_DISMISS, reads LoginDialogFragment.initialValue.
        switch(this.type){

            case 0:
                int zero = LoginPhoneNoActivity.zero;
                break;
            default:
                int initialValue = LoginDialogFragment.initialValue;
        }
    }

    static {
        LOGIN_DISMISS = new DismissListener(0);
        OTHER_DISMISS = new DismissListener(1);
    }


    public static final DismissListener OTHER_DISMISS;

}
