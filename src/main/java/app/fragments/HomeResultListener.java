/*
 * Receives results for the home fragment. Finishing an activity result ends the share-in-progress
 * state. A fragment result is routed by its KEY_ACTION value to reloads, free-trial and banner
 * updates, or control of the top video. Unknown or missing actions do nothing.
 */
package app.fragments;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import app.model.QuickAccessDetails;
import app.model.UserInfo;
import app.prefs.AppState2;
import app.ui.callbacks.DispatchTask;

import com.rentalio.msvgolive.presentation.fragments.FragmentHome;

import java.util.ArrayList;
import java.util.Objects;

public final class HomeResultListener implements ActivityResultCallback, FragmentResultListener {

    public final FragmentHome fragmentHome;

    /**
     * type is accepted but not stored; both callbacks always run the same way.
     */
    public HomeResultListener(FragmentHome fragmentHome, int type) {
        this.fragmentHome = fragmentHome;
    }

    @Override
    public final void onActivityResult(Object obj) {
        this.fragmentHome.shareInProgress = false;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        FragmentHome fragmentHome = this.fragmentHome;
        // A missing KEY_ACTION is null, matches no branch below, and the call does nothing.
        Object obj = result.get("KEY_ACTION");
        if (Objects.equals(obj, "KEY_RELOAD_HOME_BOARDS")) {
            FragmentActivity activity = fragmentHome.getActivity();
            if (activity != null) {
                // Both reload branches post work to the UI thread and do nothing while the
                // fragment has no activity.
                activity.runOnUiThread(new FragmentHomeRunnable(fragmentHome, 6));
                return;
            }
            return;
        }
        if (Objects.equals(obj, "KEY_RELOAD_HOME_SCREEN")) {
            FragmentActivity activity2 = fragmentHome.getActivity();
            if (activity2 != null) {
                activity2.runOnUiThread(new DispatchTask(result, fragmentHome));
                return;
            }
            return;
        }
        if (Objects.equals(obj, "KEY_CALCULATE_FREE_TRIAL")) {
            fragmentHome.calculateFreeTrialUsed();
            return;
        }
        if (Objects.equals(obj, "KEY_ON_USER_DETAILS_RESPONSE")) {
            fragmentHome.checkInternetConnection();
            fragmentHome.getHomePageDataFromService("CALL_FOR_VIDEO");
            ArrayList<QuickAccessDetails> quickActions = null;
            // quickActions stays null when no user info is stored, and setupQuickAccess receives
            // that null.
            UserInfo userInfo = AppState2.userInfo;
            if (userInfo != null) {
                quickActions = userInfo.getQuickActions();
            }
            fragmentHome.setupQuickAccess(quickActions);
            fragmentHome.updateGradeEditVisibility();
            fragmentHome.loadSelectedGrades();
            fragmentHome.loadSubjectList();
            return;
        }
        if (Objects.equals(obj, "KEY_TOP_VIDEO_CONSTRAINTS")) {
            Object obj2 = result.get("KEY_EXTRA_ACTION");
            // Objects.equals against int literals compares with boxed Integer values, so only
            // Integer extras 5, 6 or 7 set firstLoad false; for example 6 gives false, while any
            // other value or a missing extra gives true.
            fragmentHome.firstLoad = !(Objects.equals(obj2, 5) || Objects.equals(obj2, 6) || Objects.equals(obj2, 7));
            try {
                FragmentActivity activity3 = fragmentHome.getActivity();
                // The child fragment manager is only consulted while an activity is attached.
                FragmentManager supportFragmentManager = activity3 == null ? null : fragmentHome.getChildFragmentManager();
                if ((supportFragmentManager != null ? supportFragmentManager.findFragmentByTag(fragmentHome.TAG) : null) != null) {
                    // The top video is stopped only when the tagged fragment exists and firstLoad
                    // is false.
                    if (fragmentHome.firstLoad) {
                        return;
                    }
                    fragmentHome.stopTopVideo();
                    return;
                }
                return;
            } catch (Exception unused) {
                return;
            }
        }
        if (Objects.equals(obj, "KEY_NEW_USER")) {
            return;
        }
        if (Objects.equals(obj, "KEY_ON_PAYMENT_SUCCESS")) {
            fragmentHome.checkBannerVisibility();
            fragmentHome.updateGradeEditVisibility();
            fragmentHome.loadSubjectList();
            return;
        }
        if (Objects.equals(obj, "KEY_DAYS_LEFT_DIALOG_DISMISSED")) {
            try {
                // Playback resumes only when the top video is visible and the tagged fragment is
                // found.
                if (fragmentHome.isTopVideoVisible()) {
                    FragmentActivity activity4 = fragmentHome.getActivity();
                    FragmentManager supportFragmentManager2 = activity4 == null ? null : fragmentHome.getChildFragmentManager();
                    Fragment videoFragment = null;
                    if (supportFragmentManager2 != null) {
                        videoFragment = supportFragmentManager2.findFragmentByTag(fragmentHome.TAG);
                    }
                    if (videoFragment != null) {
                        ((VideoPlayerFragment) videoFragment).setPlaybackState(true);
                        fragmentHome.firstLoad = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
