/*
 * Focus listener whose constructor fixes both the target screen and the type, so onFocusChange can
 * cast target back to the right class. For LoginPhoneNoActivity, losing focus hides the keyboard
 * for the view. For ThresholdPopup, gaining focus sets the soft input mode of the dialog's window.
 * For FragmentSearch, the profile view's stroke colour switches between the yellow colour while
 * focused and the light grey one otherwise.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.activities.LoginPhoneNoActivity;
import com.rentalio.msvgolive.presentation.dialogs.ThresholdPopup;
import com.rentalio.msvgolive.presentation.fragments.FragmentSearch;

import app.databinding.ProfileScreenBinding;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to focus changes for a {@link LoginPhoneNoActivity}, a {@link ThresholdPopup} or a
 * {@link FragmentSearch}, depending on the constructor used.
 */
public final class ViewFocusListener implements View.OnFocusChangeListener {

    /**
     * The screen whose views are updated.
     */
    public final Object target;
    /**
     * 0, 1 or 2, each set only by its matching constructor; onFocusChange casts target according
     * to it.
     */
    public final int type;

    public ViewFocusListener(LoginPhoneNoActivity target) {
        this.type = 0;
        this.target = target;
    }

    public ViewFocusListener(ThresholdPopup target) {
        this.type = 1;
        this.target = target;
    }

    public ViewFocusListener(FragmentSearch target) {
        this.type = 2;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch(type){

            case 0:
                {   LoginPhoneNoActivity activity = (LoginPhoneNoActivity) target;
                    int zero = LoginPhoneNoActivity.zero;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Gaining focus does nothing for the login screen.
                    if (!hasFocus) {
                        Intrinsics.checkNotNullExpressionValue(view, "v");
                        activity.hideKeyboard(view);
                    }
                    break;
                }

            case 1:
                {
                    ThresholdPopup thresholdPopup = (ThresholdPopup) target;
                    int defaultPlan = ThresholdPopup.DEFAULT_PLAN;
                    Intrinsics.checkNotNullParameter(thresholdPopup, "this$0");
                    if (hasFocus) {
                        // If the popup has no dialog or window yet, nothing happens; losing focus
                        // leaves the mode unchanged.
                        Dialog dialog = thresholdPopup.getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setSoftInputMode(5);
                            }
                        }
                    }

                    break;
                }

            default:

                {
                    FragmentSearch fragmentSearch = (FragmentSearch) target;
                    Intrinsics.checkNotNullParameter(fragmentSearch, "this$0");
                    // For example, focus on gives a primary_yellow_koonzi stroke and focus off
                    // gives gray_bg_light_koonzi.
                    if (hasFocus) {
                        Context context = fragmentSearch.getContext();
                        // Without an attached context nothing changes and the binding is not read,
                        // so no exception is thrown.
                        if (context != null) {
                            ProfileScreenBinding profileScreenBinding = fragmentSearch.binding;
                            if (profileScreenBinding != null) {
                                profileScreenBinding.profileView.setStrokeColor(ContextCompat.getColor(context, R.color.primary_yellow_koonzi));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw null;
                            }
                        }

                    } else {
                        Context context = fragmentSearch.getContext();
                        if (context != null) {
                            ProfileScreenBinding profileScreenBinding = fragmentSearch.binding;
                            if (profileScreenBinding != null) {
                                profileScreenBinding.profileView.setStrokeColor(ContextCompat.getColor(context, R.color.gray_bg_light_koonzi));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw null;
                            }
                        }
                    }

                }

        }
    }

}
