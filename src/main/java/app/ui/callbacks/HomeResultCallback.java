package app.ui.callbacks;

import android.content.Intent;
import android.os.Bundle;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.activities.HomeActivity;

import java.util.List;

import app.fragments.PaymentStatusDialog;
import app.model.ActionDialogContent;
import app.model.ContentTexts;
import app.model.UserInfo;
import app.enums.PaymentStatus;
import app.prefs.AppState2;

/**
 * Handles activity and fragment results delivered to {@link HomeActivity}; {@code type} selects
 * which result is handled.
 */
public final class HomeResultCallback implements androidx.activity.result.b_2, androidx.fragment.app.d0_2 {


    public final HomeActivity activity;

    /**
     * type is fixed here and picks the branch in a(): 0, 1, 2, or anything else.
     */
    public HomeResultCallback(HomeActivity activity, int type){
        this.type = type;
        this.activity = activity;
    }

    /**
     * The key and bundle contents are ignored. Every fragment result posts the same action to the
     * UI thread.
     */
    @Override
    public void c(String key, Bundle bundle) {
        HomeActivity activity = this.activity;
        HomeActivity.HomeActivityCompanion companion = HomeActivity.COMPANION;
        ma.e_2.i(activity, "this$0");
        ma.e_2.i(key, "key");
        ma.e_2.i(bundle, "bundle");
        activity.runOnUiThread(new HomeActionRunnable(activity, 0));
    }

    public final int type;

    @Override
    public void a(Object resultObject) {
        HomeActivity activity;
        androidx.activity.result.a_2 result;
        switch(type){

            case 0:
                activity = this.activity;
                result = (androidx.activity.result.a_2) resultObject;
                HomeActivity.HomeActivityCompanion companion = HomeActivity.COMPANION;
                ma.e_2.i(activity, "this$0");
                ma.e_2.i(result, "result");
                // Only RESULT_OK (-1) can lead to openPremium. The MESSAGE extra is then tested
                // against OPEN_PREMIUM.
                if(result.c == -1) {
                    Intent resultIntent = result.d;
                    if (eo.h_2.u(resultIntent != null ? resultIntent.getStringExtra("MESSAGE") : null, "OPEN_PREMIUM", false, 2)) {
                        activity.openPremium();
                    }
                }
                break;
            case 1:
                activity = this.activity;
                result = (androidx.activity.result.a_2) resultObject;
                companion = HomeActivity.COMPANION;
                ma.e_2.i(activity, "this$0");
                ma.e_2.i(result, "result");
                // Runs for every result code, with no check on the returned data.
                activity.runOnUiThread(new HomeActionRunnable(activity, 4));
                break;
            case 2:
                activity = this.activity;
                result = (androidx.activity.result.a_2) resultObject;
                companion = HomeActivity.COMPANION;
                ma.e_2.i(activity, "this$0");
                ma.e_2.i(result, "result");
                Intent data = result.d;
                // The result code is not checked. Only the CALL_FROM extra selects among the three
                // outcomes.
                boolean isNeedFullVersion = data != null && "LIGA_UPGRADE".equals(data.getStringExtra("CALL_FROM"));
                if (isNeedFullVersion) {
                    UserInfo userInfo = AppState2.userInfo;
                    String whichPlan = null;
                    List<ContentTexts> userAds = userInfo != null ? userInfo.getUserAds() : null;
                    // A non-null but empty ad list makes get(0) throw. A missing user or missing
                    // texts leaves whichPlan null, and that null is still passed.
                    if (userAds != null) {
                        ContentTexts contentText = userAds.get(0);
                        if (contentText != null) {
                            ActionDialogContent ligaContentText = contentText.getLigaTexts();
                            if (ligaContentText != null) {
                                whichPlan = ligaContentText.getAction();
                            }
                        }
                    }
                    mn.g_2[] pairs = new mn.g_2[]{new mn.g_2<String, String>("WHICH_PLAN", whichPlan)};
                    Bundle upgradePlanBundle = b.x_2.i(pairs);
                    j4.i_2 navController = activity.navController;
                    // Without a navController, the navigation is skipped silently.
                    if (navController != null) {
                        navController.j(R.id.action_open_premium, upgradePlanBundle, null);
                    }
                } else if (data != null && "OPEN_PREMIUM".equals(data.getStringExtra("CALL_FROM"))) {
                    j4.i_2 navController = activity.navController;
                    if (navController != null) {
                        ma.e_2.d(data);
                        // Passes the returned intent's extras on unchanged as the destination's
                        // arguments.
                        navController.j(R.id.action_open_premium, data.getExtras(), null);
                    }
                } else {
                    activity.handleUpgradeResult();
                }
                break;
            default:
                activity = this.activity;
                result = (androidx.activity.result.a_2) resultObject;
                companion = HomeActivity.COMPANION;
                ma.e_2.i(activity, "this$0");
                ma.e_2.i(result, "result");
                if (result.c == -1) {
                    Intent paymentResultData = result.d;
                    String  url = paymentResultData != null ? paymentResultData.getStringExtra("action") : null;
                    // String.valueOf turns a missing extra into "null", so an absent action counts
                    // as a failure.
                    if (ma.e_2.b(String.valueOf(url), "payment_success")) {
                        activity.runOnUiThread(new HomeActionRunnable(activity, 3));
                        return;
                    }
                    activity.handlePaymentFailure();
                } else {
                    // Failure handling runs before the flag check, so it happens even when the
                    // dialog is suppressed.
                    activity.handlePaymentFailure();
                    // The flag suppresses the cancelled dialog exactly once and is cleared before
                    // returning.
                    if (activity.skipCancelledDialog){
                        activity.skipCancelledDialog = false;
                        return;
                    }

                    PaymentStatus paymentStatus = PaymentStatus.PAYMENT_CANCELLED;
                    PaymentStatusDialog dialog = PaymentStatusDialog.Companion.newInstanceWithDefaults(
                            PaymentStatusDialog.COMPANION, paymentStatus, null, null, 6);
                    // The tag is the string later lookups of this dialog must use.
                    dialog.show(activity.getSupportFragmentManager(), "PaymentStatusDialogFragment");
                }
        }

    }
}
