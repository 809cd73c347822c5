package app;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.rentalio.msvgolive.presentation.activities.HomeActivity;
import com.rentalio.msvgolive.presentation.activities.MSVInterSchoolChallenge;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app kinds of a decompiled dispatcher: kind 18 (MSVInterSchoolChallenge) and failureListener
 * (PremiumFragment) ignore a failed short-link task; onSuccess routes an incoming dynamic link by its
 * campaign_name. (Its library kinds stand in DeepLinkAdapterLibraryKinds.java.)
 */
public final class DeepLinkAdapter implements OnFailureListener, OnSuccessListener<PendingDynamicLinkData> {

    public static final DeepLinkAdapter EIGHTEEN = new DeepLinkAdapter(18);

    // PremiumFragment's short-link failure listener: any kind but 18 takes the default branch of onFailure.
    public static final DeepLinkAdapter failureListener = new DeepLinkAdapter(7);

    // Selects which of the shared behaviours this instance provides.
    public final int kind;

    public DeepLinkAdapter(final int n) {
        this.kind = n;
    }

    @Override
    public void onFailure(final Exception exception) {
        switch (this.kind) {
            case 18: {
                int stateFlags = MSVInterSchoolChallenge.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(exception, "it");
                return;
            }
            default: {
                // PremiumFragment's listener (failureListener).
                Intrinsics.checkNotNullParameter(exception, "it");
                return;
            }
        }
    }

    @Override
    public void onSuccess(PendingDynamicLinkData dynamicObj) {
        PendingDynamicLinkData deepLink = dynamicObj;
        HomeActivity.HomeActivityCompanion companion = HomeActivity.companion;
        // A null deep link is ignored without any routing.
        if (deepLink != null) {
            deepLink.getLink();
            app.analytics.DeepLinkRouter router = app.analytics.DeepLinkRouter.INSTANCE;
            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            // Any exception from reading the URI or from routing is dropped, so a malformed link
            // never reaches the caller.
            try {
                Uri uri = deepLink.getLink();
                List<String> queryParameters;
                String campaignName;
                // Falls back to an empty campaign name when the link carries none.
                if (uri == null || (queryParameters = uri.getQueryParameters("campaign_name")) == null
                        || queryParameters.isEmpty() || (campaignName = queryParameters.get(0)) == null) {
                    campaignName = "";
                }
                // Only the first campaign_name value is used when the parameter repeats.
                router.handleDeepLink(campaignName, deepLink);
            } catch (Exception e) {}
        }
    }
}
