/*
 * Serves the premium fragment as two callbacks on one object. As an activity-result callback it
 * marks the share popup as no longer shown. As a Firebase Dynamic Links success listener it stores
 * the generated short link's string form as the fragment's share suffix.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rentalio.msvgolive.presentation.fragments.PremiumFragment;

public final class PremiumLinkListener implements ActivityResultCallback, com.google.android.gms.tasks.OnSuccessListener {
    public final PremiumFragment fragment;

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        PremiumFragment premiumFragment = this.fragment;
        // The result's code and data are not read, so the popup flag resets whether the launched
        // activity finished normally or was cancelled.
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultValue = PremiumFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
        premiumFragment.setSharePopupShown(false);
    }

    @Override
    public void onSuccess(Object obj) {
        PremiumFragment premiumFragment = this.fragment;
        com.google.firebase.dynamiclinks.ShortDynamicLink dynamicLinkData = (com.google.firebase.dynamiclinks.ShortDynamicLink) obj;
        int defaultValue = PremiumFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(dynamicLinkData, "(shortLink, flowchartLink)");
        Uri shortLinkUri = dynamicLinkData.getShortLink();
        dynamicLinkData.getPreviewLink();
        // String.valueOf accepts a null Uri and yields the text null rather than throwing.
        premiumFragment.setShareSuffix(String.valueOf(shortLinkUri));
    }

    public PremiumLinkListener(PremiumFragment premiumFragment, int i) {
        this.fragment = premiumFragment;
    }
}
