/*
 * Runs one of eighteen small actions on the home activity: cases 0 to 16 plus a default. The
 * action is chosen by the mode given to the constructor, so one class can be posted to handlers or
 * run on the UI thread for many purposes. Some modes chain. Mode 0 posts a mode 10 instance to the
 * main looper after 90 ms, and that instance calls runDelayedAction. Mode 2 posts a mode 11
 * instance, which creates and shows a processing dialog and stores it in processingDialog; mode 3
 * retitles that dialog when it exists. The other modes apply pending states, hide the loader,
 * start login, navigate with the NavController, or sync the bottom navigation's checked item with
 * the fragment currently hosted.
 */
package app.ui.callbacks;

import android.view.View;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.fragments.ProcessingDialogFragment;
import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.activities.HomeActivity;
import com.rentalio.msvgolive.presentation.fragments.FragmentHome;
import com.rentalio.msvgolive.presentation.fragments.PremiumFragment;
import com.rentalio.msvgolive.presentation.webviews.ProgressFragment;
import com.rentalio.msvgolive.presentation.webviews.TestsSeriesFragment;
import app.databinding.AbstractTitleBinding;
import app.databinding.HomeBinding;
import androidx.navigation.Navigation;
import androidx.navigation.NavController;
import app.analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeActionRunnable implements Runnable {
    public final HomeActivity activity;
    /**
     * Any value outside 0 to 16 takes the default branch, which calls runPendingAction.
     */
    public final int mode;

    @Override
    public final void run() {
        int i = this.mode;
        Fragment fragment = null;
        switch (i) {
            case 0:
                HomeActivity homeActivity = this.activity;
                HomeActivity.HomeActivityCompanion homeActivityCompanion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Posting a new mode 10 instance delays runDelayedAction by 90 milliseconds and
                // runs it on the main thread, whatever thread runs this instance.
                new Handler(Looper.getMainLooper()).postDelayed(new HomeActionRunnable(homeActivity, 10), 90L);
                return;
            case 1:
                HomeActivity homeActivity2 = this.activity;
                HomeActivity.HomeActivityCompanion homeActivityCompanion2 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity2, "this$0");
                // Modes 1 and 6 differ only in the pending state they pass: firstPendingState here
                // and secondPendingState in mode 6. Both pass true as the first argument.
                homeActivity2.applyState(true, homeActivity2.firstPendingState);
                return;
            case 2:
                HomeActivity homeActivity3 = this.activity;
                HomeActivity.HomeActivityCompanion homeActivityCompanion3 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity3, "this$0");
                // The mode 11 action is posted rather than run inline, so the dialog is created on
                // a later turn of the main loop and the fragment lookup below runs first. The
                // lookup needs a non-null host fragment and child fragment manager, otherwise
                // fragment stays null.
                new Handler(Looper.getMainLooper()).post(new HomeActionRunnable(homeActivity3, 11));
                Fragment hostFragment2 = homeActivity3.hostFragment;
                FragmentManager childFragmentManager;
                if (!(hostFragment2 == null || (childFragmentManager = hostFragment2.getChildFragmentManager()) == null)) {
                    fragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment);
                }
                PremiumFragment premiumFragment = fragment instanceof PremiumFragment ? (PremiumFragment) fragment : null;
                return;
            case 3:
                HomeActivity homeActivity4 = this.activity;
                HomeActivity.HomeActivityCompanion homeActivityCompanion4 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity4, "this$0");
                // Nothing happens while no processing dialog exists, for example before a mode 11
                // instance has run. If the dialog exists but its binding B is unset, the access
                // throws.
                ProcessingDialogFragment processingDialogFragment = homeActivity4.processingDialog;
                if (processingDialogFragment != null) {
                    AbstractTitleBinding abstractTitleBinding = processingDialogFragment.B;
                    if (abstractTitleBinding != null) {
                        abstractTitleBinding.titleText.setText(processingDialogFragment.getString(R.string.text_payment_processing));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("B");
                        throw null;
                    }
                }
                return;
            case 4:
                HomeActivity homeActivity5 = this.activity;
                HomeActivity.HomeActivityCompanion homeActivityCompanion5 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity5, "this$0");
                // Any exception from hideLoader is swallowed, and isLoading then stays unchanged
                // because the assignment comes after the call.
                try {
                    homeActivity5.hideLoader();
                    homeActivity5.isLoading = false;
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 5:
                HomeActivity homeActivity6 = this.activity;
                HomeActivity.HomeActivityCompanion homeActivityCompanion6 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity6, "this$0");
                // callFrom is set before showLoginDialog, so the login begins with the free-trial
                // source already in place.
                homeActivity6.setCallFrom("FROM_GUEST_LOGIN_FREE_TRIAL");
                homeActivity6.showLoginDialog();
                return;
            case 6:
                HomeActivity homeActivity7 = this.activity;
                HomeActivity.HomeActivityCompanion homeActivityCompanion7 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity7, "this$0");
                homeActivity7.applyState(true, homeActivity7.secondPendingState);
                return;
            case 7:
                HomeActivity homeActivity8 = this.activity;
                HomeActivity.HomeActivityCompanion homeActivityCompanion8 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity8, "this$0");
                // If _view is unset this throws UninitializedPropertyAccessException instead of
                // returning quietly. Modes 9 and 12 behave the same way.
                HomeBinding homeBinding = homeActivity8._view;
                if (homeBinding != null) {
                    homeBinding.wordsLbi4View2Sub3Column2.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
            case 8:
                HomeActivity homeActivity9 = this.activity;
                HomeActivity.HomeActivityCompanion homeActivityCompanion9 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity9, "this$0");
                // Unlike mode 4, this mode catches no exception and leaves isLoading unchanged.
                homeActivity9.hideLoader();
                return;
            case 9:
                HomeActivity homeActivity10 = this.activity;
                HomeActivity.HomeActivityCompanion homeActivityCompanion10 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity10, "this$0");
                Fragment hostFragment3 = homeActivity10.hostFragment;
                // Does nothing unless the host fragment exists and is currently added to its
                // activity.
                if (hostFragment3 != null && hostFragment3.isAdded()) {
                    Fragment hostFragment4 = homeActivity10.hostFragment;
                    FragmentManager childFragmentManager2;
                    List<Fragment> fragments;
                    // Takes the first child fragment. If the list is null or empty, the result
                    // is null.
                    Fragment currentFragment = (hostFragment4 == null || (childFragmentManager2 = hostFragment4.getChildFragmentManager()) == null || (fragments = childFragmentManager2.getFragments()) == null || fragments.isEmpty()) ? null : fragments.get(0);
                    // Maps the current child fragment to a bottom-nav item: FragmentHome to home,
                    // PremiumFragment to premium, ProgressFragment to progress and
                    // TestsSeriesFragment to tests. Because instanceof is false for null, an empty
                    // child list falls through to the last branch.
                    if (currentFragment instanceof FragmentHome) {
                        HomeBinding homeBinding2 = homeActivity10._view;
                        if (homeBinding2 != null) {
                            homeBinding2.navBottom.getMenu().findItem(R.id.home).setChecked(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                    } else if (currentFragment instanceof PremiumFragment) {
                        HomeBinding homeBinding3 = homeActivity10._view;
                        if (homeBinding3 != null) {
                            homeBinding3.navBottom.getMenu().findItem(R.id.premium).setChecked(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                    } else if (currentFragment instanceof ProgressFragment) {
                        HomeBinding homeBinding4 = homeActivity10._view;
                        if (homeBinding4 != null) {
                            homeBinding4.navBottom.getMenu().findItem(R.id.progress).setChecked(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                    } else if (currentFragment instanceof TestsSeriesFragment) {
                        HomeBinding homeBinding5 = homeActivity10._view;
                        if (homeBinding5 != null) {
                            homeBinding5.navBottom.getMenu().findItem(R.id.tests).setChecked(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                    } else {
                        // Any other fragment type, or no fragment at all, checks the home item.
                        HomeBinding homeBinding6 = homeActivity10._view;
                        if (homeBinding6 != null) {
                            homeBinding6.navBottom.getMenu().findItem(R.id.home).setChecked(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                    }
                } else {
                    return;
                }
            case 10:
                HomeActivity homeActivity11 = this.activity;
                HomeActivity.HomeActivityCompanion homeActivityCompanion11 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity11, "this$0");
                homeActivity11.runDelayedAction();
                return;
            case 11:
                HomeActivity homeActivity12 = this.activity;
                HomeActivity.HomeActivityCompanion homeActivityCompanion12 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity12, "this$0");
                (homeActivity12.processingDialog = new ProcessingDialogFragment()).show(homeActivity12.getSupportFragmentManager(), "ProcessingDialogFragment");
                return;
            case 12:
                HomeActivity homeActivity13 = this.activity;
                Intrinsics.checkNotNullParameter(homeActivity13, "this$0");
                HomeBinding homeBinding7 = homeActivity13._view;
                if (homeBinding7 != null) {
                    // The container comes from the viewSource4 binding field. findNavController
                    // resolves the controller attached to that view, and navigate opens the math
                    // gym destination with no arguments or options.
                    FragmentContainerView fragmentContainerView = homeBinding7.viewSource4;
                    Intrinsics.checkNotNullExpressionValue(fragmentContainerView, "_view.navHostFragment");
                    Navigation.findNavController(fragmentContainerView).navigate(R.id.action_open_math_gym, null, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_view");
                throw null;
            case 13:
                HomeActivity homeActivity14 = this.activity;
                Intrinsics.checkNotNullParameter(homeActivity14, "this$0");
                // Modes 13, 15 and the default all delegate to static HomeActivity methods that
                // take the activity as their argument.
                HomeActivity.runDeferredAction(homeActivity14);
                return;
            case 14:
                HomeActivity homeActivity15 = this.activity;
                Intrinsics.checkNotNullParameter(homeActivity15, "this$0");
                // When navController is null the navigation is skipped, but the Progress-NavBar
                // event is still logged.
                NavController navController = homeActivity15.navController;
                if (navController != null) {
                    navController.navigate(R.id.action_open_progress, null, null);
                }
                AnalyticsTracker.Companion.logEvent("Progress-NavBar");
                return;
            case 15:
                HomeActivity homeActivity16 = this.activity;
                Intrinsics.checkNotNullParameter(homeActivity16, "this$0");
                HomeActivity.runQueuedAction(homeActivity16);
                return;
            case 16:
                HomeActivity homeActivity17 = this.activity;
                Intrinsics.checkNotNullParameter(homeActivity17, "this$0");
                // Unlike mode 14, nothing is logged, and a null controller turns this mode into a
                // no-op.
                NavController navController2 = homeActivity17.navController;
                if (navController2 != null) {
                    navController2.navigate(R.id.action_open_premium, null, null);
                    return;
                }
                return;
            default:
                HomeActivity homeActivity18 = this.activity;
                Intrinsics.checkNotNullParameter(homeActivity18, "this$0");
                HomeActivity.runPendingAction(homeActivity18);
                return;
        }
    }

    /**
     * Every branch stores the same activity, so construction depends only on the arguments. The
     * mode is stored as given and is not range-checked; out-of-range values reach the default
     * branch in run.
     */
    public HomeActionRunnable(HomeActivity homeActivity, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.activity = homeActivity;
                return;
            case 2:
                this.activity = homeActivity;
                return;
            case 3:
                this.activity = homeActivity;
                return;
            case 4:
                this.activity = homeActivity;
                return;
            case 5:
                this.activity = homeActivity;
                return;
            case 6:
                this.activity = homeActivity;
                return;
            case 7:
                this.activity = homeActivity;
                return;
            case 8:
                this.activity = homeActivity;
                return;
            case 9:
                this.activity = homeActivity;
                return;
            case 10:
                this.activity = homeActivity;
                return;
            case 11:
                this.activity = homeActivity;
                return;
            case 12:
                this.activity = homeActivity;
                return;
            case 13:
                this.activity = homeActivity;
                return;
            case 14:
                this.activity = homeActivity;
                return;
            case 15:
                this.activity = homeActivity;
                return;
            case 16:
                this.activity = homeActivity;
                return;
            case 17:
                this.activity = homeActivity;
                return;
            default:
                this.activity = homeActivity;
                return;
        }
    }
}
