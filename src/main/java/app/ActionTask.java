/*
 * Serves as one of two callbacks, depending on which constructor built it. As a fragment result
 * listener, it copies the call origin and an optional asset id from the result bundle into a
 * BaseActivity, then asks that activity to show a login dialog when the origin is one of five
 * content screens. As a success listener for a short dynamic link, it builds a plain-text send
 * intent from the current user's name, their school and the short link, and hands it to the
 * inter-school challenge screen. Each callback casts target to the type its own constructor
 * stored, so firing the other callback throws a ClassCastException.
 */
package app;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.activities.MSVInterSchoolChallenge;

import java.util.Arrays;

import app.model.UserInfo;
import app.prefs.AppState2;
import app.ui.callbacks.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app kinds of a decompiled dispatcher: kind 28 handles the guest-blocker fragment result of a
 * BaseActivity, kind 29 shares the inter-school challenge short link. (Its library kinds stand in
 * ActionTaskLibraryKinds.java.)
 */
public final class ActionTask implements FragmentResultListener, OnSuccessListener<ShortDynamicLink> {
    /**
     * The screen the callbacks act on; its runtime type must match the callback that fires.
     */
    public final Object target;
    /** Fixed by the constructor that was called: 28 or 29. */
    public final int kind;

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        BaseActivity activity = (BaseActivity) target;
        int flag = BaseActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        String msg = "key " + str + " action-> " + bundle.get("KEY_ACTION") + " callFrom-> " + bundle.get("CALL_FROM");
        Intrinsics.checkNotNullParameter(msg, "message");
        // String.valueOf turns a missing CALL_FROM entry into the text "null", so the value passed
        // here is never a null reference.
        activity.setCallFrom(String.valueOf(bundle.get("CALL_FROM")));
        // The asset id is only replaced when the bundle carries the key; otherwise the activity's
        // setter is not called at all.
        if (bundle.containsKey("ASSET_ID")) {
            activity.setAssetId(String.valueOf(bundle.get("ASSET_ID")));
        }
        // Only these five origins open the login dialog; any other origin, including the text
        // "null", ends the callback with just the fields updated.
        if (Intrinsics.areEqual(activity.getCallFrom(), "CALL_FROM_SOLUTION_VIDEO_PLAYER") || Intrinsics.areEqual(activity.getCallFrom(), "CALL_FROM_TOPIC_VIDEO_PLAYER") || Intrinsics.areEqual(activity.getCallFrom(), "CALL_FROM_QUIZ") || Intrinsics.areEqual(activity.getCallFrom(), "CALL_FROM_RAPID_REVISE") || Intrinsics.areEqual(activity.getCallFrom(), "CALL_FROM_CHAPTER_NOTES")) {
            activity.showLoginDialog();
        }
    }

    @Override
    public final void onSuccess(ShortDynamicLink obj) {
        MSVInterSchoolChallenge challenge = (MSVInterSchoolChallenge) this.target;
        ShortDynamicLink dynamicLinkData = obj;
        int flag = MSVInterSchoolChallenge.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(challenge, "this$0");
        Intrinsics.checkNotNullExpressionValue(dynamicLinkData, "(shortLink, flowchartLink)");
        // A null short link appears in the shared text as "null".
        String valueOf = String.valueOf(dynamicLinkData.getShortLink());
        dynamicLinkData.getPreviewLink();
        StringBuilder sb = new StringBuilder();
        UserInfo userInfo = AppState2.userInfo;
        // With no stored user, each name part is appended as "null", so the name becomes "null
        // null".
        sb.append(userInfo == null ? null : userInfo.getFirstName());
        sb.append(' ');
        UserInfo userInfo2 = AppState2.userInfo;
        sb.append(userInfo2 == null ? null : userInfo2.getLastName());
        String userName = sb.toString();
        UserInfo userInfo3 = AppState2.userInfo;
        String schoolName = userInfo3 == null ? null : userInfo3.getSchoolName();
        // Unlike the name parts, a missing school falls back to empty text.
        if (schoolName == null) {
            schoolName = "";
        }
        Intrinsics.checkNotNullParameter(valueOf, "link");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(schoolName, "schoolName");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        String string = challenge.getResources().getString(R.string.interschool_share_msg);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ng.interschool_share_msg)");
        // The arguments fill the resource string's specifiers in order: name, then school, then
        // link.
        String format = String.format(string, Arrays.copyOf(new Object[]{userName, schoolName, valueOf}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        intent.putExtra("android.intent.extra.TEXT", format);
        intent.setType("text/plain");
        // The screen launches the intent itself; this callback only prepares it.
        challenge.launchShareIntent(intent);
    }

    public ActionTask(MSVInterSchoolChallenge mSVInterSchoolChallenge) {
        this.kind = 29;
        this.target = mSVInterSchoolChallenge;
    }

    public ActionTask(BaseActivity baseActivity) {
        this.kind = 28;
        this.target = baseActivity;
    }
}
