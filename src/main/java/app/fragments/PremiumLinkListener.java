package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rentalio.msvgolive.presentation.fragments.PremiumFragment;

/**
 * The int given to the constructor is not stored; both callbacks act on the same fragment.
 */
public final class PremiumLinkListener implements ActivityResultCallback, m9.d_2 {
    public final PremiumFragment fragment;

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        PremiumFragment premiumFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultValue = PremiumFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
        // Every result clears the flag, whatever its result code, including a cancelled one.
        premiumFragment.sharePopupShown = false;
    }

    @Override
    public void b(Object obj) {
        PremiumFragment premiumFragment = this.fragment;
        dd.g_2 dynamicLinkData = (dd.g_2) obj;
        int defaultValue = PremiumFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(dynamicLinkData, "(shortLink, flowchartLink)");
        Uri shortLinkUri = a9.p2_2.j(dynamicLinkData);
        a9.p2_2.k(dynamicLinkData);
        // String.valueOf turns a null Uri into the text "null" rather than throwing.
        premiumFragment.shareSuffix = String.valueOf(shortLinkUri);
    }

    public PremiumLinkListener(PremiumFragment premiumFragment, int i) {
        this.fragment = premiumFragment;
    }
}
