/*
 * One callback object handles both fragment results and activity results for HomeActivity. Every
 * fragment result, whatever its key or bundle, schedules HomeActionRunnable type 0 on the UI
 * thread. For activity results, type picks one of four handlers: opening premium after an OK
 * result, a plain HomeActionRunnable type 4, upgrade navigation chosen by the CALL_FROM extra, and
 * payment-result handling.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Bundle;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.activities.HomeActivity;

import java.util.List;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
public final class HomeResultCallback implements androidx.activity.result.ActivityResultCallback, androidx.fragment.app.FragmentResultListener {


    public final HomeActivity activity;

    /**
     * type is fixed here and decides which branch of onActivityResult runs; onFragmentResult
     * ignores it.
     */
    public HomeResultCallback(HomeActivity activity, int type){
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String key, Bundle bundle) {
        HomeActivity activity = this.activity;
        HomeActivity.HomeActivityCompanion companion = HomeActivity.COMPANION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Key and bundle are only null-checked, so their content does not change what runs.
        activity.runOnUiThread(new HomeActionRunnable(activity, 0));
    }

    public final int type;

    @Override
    public void onActivityResult(Object resultObject) {
        HomeActivity activity;
        androidx.activity.result.ActivityResult result;
        switch(type){

            case 0:
                activity = this.activity;
                result = (androidx.activity.result.ActivityResult) resultObject;
                HomeActivity.HomeActivityCompanion companion = HomeActivity.COMPANION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK; any other code, including a cancel, is ignored in this
                // branch.
                if(result.getResultCode() == -1) {
                    Intent resultIntent = result.getData();
                    // The comparison is case-sensitive because ignoreCase is false; a missing
                    // intent or extra gives null, which never equals the literal, so nothing
                    // opens.
                    if (StringsKt.equals(resultIntent != null ? resultIntent.getStringExtra("MESSAGE") : null, "OPEN_PREMIUM", false)) {
                        activity.openPremium();
                    }
                }
                break;
            case 1:
                activity = this.activity;
                result = (androidx.activity.result.ActivityResult) resultObject;
                companion = HomeActivity.COMPANION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Runs whatever the result code or data.
                activity.runOnUiThread(new HomeActionRunnable(activity, 4));
                break;
            case 2:
                activity = this.activity;
                result = (androidx.activity.result.ActivityResult) resultObject;
                companion = HomeActivity.COMPANION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                Intent data = result.getData();
                // LIGA_UPGRADE is checked first and OPEN_PREMIUM second; a null intent skips both
                // and falls through to handleUpgradeResult.
                boolean isNeedFullVersion = data != null && "LIGA_UPGRADE".equals(data.getStringExtra("CALL_FROM"));
                if (isNeedFullVersion) {
                    UserInfo userInfo = AppState2.userInfo;
                    String whichPlan = null;
                    List<ContentTexts> userAds = userInfo != null ? userInfo.getUserAds() : null;
                    // An empty ad list is skipped like a missing one. A missing user or missing
                    // texts leaves whichPlan null, and that null is still passed.
                    if (userAds != null && !userAds.isEmpty()) {
                        // Only the first entry is read; any further ads are ignored.
                        ContentTexts contentText = userAds.get(0);
                        if (contentText != null) {
                            ActionDialogContent ligaContentText = contentText.getLigaTexts();
                            if (ligaContentText != null) {
                                whichPlan = ligaContentText.getAction();
                            }
                        }
                    }
                    Pair[] pairs = new Pair[]{new Pair<String, String>("WHICH_PLAN", whichPlan)};
                    Bundle upgradePlanBundle = BundleKt.bundleOf(pairs);
                    NavController navController = activity.navController;
                    if (navController != null) {
                        // If the nav controller is not set yet, the navigation is silently
                        // skipped.
                        navController.navigate(R.id.action_open_premium, upgradePlanBundle, null);
                    }
                } else if (data != null && "OPEN_PREMIUM".equals(data.getStringExtra("CALL_FROM"))) {
                    NavController navController = activity.navController;
                    if (navController != null) {
                        // data is already known to be non-null from the condition above, so this
                        // check cannot fail here.
                        Intrinsics.checkNotNull(data);
                        // The whole extras bundle of the returned intent is passed on as the
                        // navigation arguments.
                        navController.navigate(R.id.action_open_premium, data.getExtras(), null);
                    }
                } else {
                    // Reached for a null intent or for any CALL_FROM other than the two recognised
                    // values.
                    activity.handleUpgradeResult();
                }
                break;
            default:
                activity = this.activity;
                result = (androidx.activity.result.ActivityResult) resultObject;
                companion = HomeActivity.COMPANION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent paymentResultData = result.getData();
                    String  url = paymentResultData != null ? paymentResultData.getStringExtra("action") : null;
                    // String.valueOf turns a missing action into the text "null", so only an exact
                    // "payment_success" counts as success; for example, action "payment_failed"
                    // goes on to handlePaymentFailure.
                    if (Intrinsics.areEqual(String.valueOf(url), "payment_success")) {
                        activity.runOnUiThread(new HomeActionRunnable(activity, 3));
                        // The return skips the failure handling below.
                        return;
                    }
                    activity.handlePaymentFailure();
                } else {
                    // Failure handling runs for every non-OK result, before the dialog decision.
                    activity.handlePaymentFailure();
                    // The flag suppresses the cancelled dialog once and is then reset, so the next
                    // cancellation shows it again.
                    if (activity.skipCancelledDialog){
                        activity.skipCancelledDialog = false;
                        return;
                    }

                    PaymentStatus paymentStatus = PaymentStatus.PAYMENT_CANCELLED;
                    PaymentStatusDialog dialog = PaymentStatusDialog.Companion.newInstance(
                            paymentStatus, "", "");
                    dialog.show(activity.getSupportFragmentManager(), "PaymentStatusDialogFragment");
                }
        }

    }
}
