/*
 * Receives the snap-to-solve fragment's activity results, which it ignores, and dynamic-link
 * results, whose short link it sets as the share footer.
 */
package app.fragments;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.firebase.CoreUtils;
import androidx.activity.result.ActivityResult;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import com.rentalio.msvgolive.presentation.fragments.FragmentSnapToSolve;

public final class SnapToSolveResultListener implements ActivityResultCallback<ActivityResult>, OnSuccessListener<ShortDynamicLink> {

    public final FragmentSnapToSolve fragment;

    /**
     * type is accepted but not stored.
     */
    public SnapToSolveResultListener(FragmentSnapToSolve fragment, int type) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // The result is not used.
    }

    @Override
    public final void onSuccess(ShortDynamicLink obj) {
        ShortDynamicLink linkResult = obj;
        Uri shortLink = CoreUtils.getShortLinkUri(linkResult);
        CoreUtils.getPreviewUri(linkResult);
        // String.valueOf turns a null link into the text "null", which is then set as the footer.
        this.fragment.setShareFooter(String.valueOf(shortLink));
    }
}
