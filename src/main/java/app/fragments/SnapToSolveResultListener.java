package app.fragments;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.firebase.CoreUtils;
import app.links.ShortLinkResult;
import app.tasks.SuccessListener;

import com.rentalio.msvgolive.presentation.fragments.FragmentSnapToSolve;

public final class SnapToSolveResultListener implements ActivityResultCallback, SuccessListener {

    public final FragmentSnapToSolve fragment;

    /**
     * The type argument is ignored.
     */
    public SnapToSolveResultListener(FragmentSnapToSolve fragment, int type) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result is not used.
    }

    @Override
    public final void onSuccess(Object obj) {
        ShortLinkResult linkResult = (ShortLinkResult) obj;
        Uri shortLink = CoreUtils.getShortLink(linkResult);
        // The returned link is discarded.
        CoreUtils.getFlowchartLink(linkResult);
        // String.valueOf turns a null Uri into the text "null".
        this.fragment.shortLink = String.valueOf(shortLink);
    }
}
