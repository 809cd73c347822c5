/*
 * Sizes the dark backdrop under a curtain panel on global layout passes and, when tab and extra
 * items both exist, slides the curtain up into view. In that case the backdrop is sized from the
 * second tab's window position. Otherwise the backdrop takes at least half the display below its
 * own top. The listener removes itself from the anchor view only after a nonzero tab position or
 * container height shows that layout has settled.
 */
package checkout;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.rentalio.msvgolive.R;

import java.util.ArrayList;

public final class CurtainLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public CurtainFragment mCKView;

  public CurtainLayoutListener(CurtainFragment _CKView) {
    mCKView = _CKView;
  }

  @Override
  public final void onGlobalLayout() {
    boolean isLayoutComplete = false;
    Activity activity = mCKView.getActivity();
    LinearLayout curtainContainer =
        (LinearLayout) activity.findViewById(R.id.ll_curtain_container);

    if (PaymentUtils.debugEnabled) {
    }

    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int heightPixels = displayMetrics.heightPixels;

    View darkBackground = activity.findViewById(R.id.dark_background);
    int[] backgroundLocation = new int[2];
    darkBackground.getLocationInWindow(backgroundLocation);
    int backdropViewY = backgroundLocation[1];
    ArrayList<String> tabItems = mCKView.tabItems;
    ArrayList<String> extraItems;
    if ((tabItems != null && tabItems.size() > 0) && ((extraItems = mCKView.extraItems) != null && extraItems.size() > 0)) {
      // The tab row is taken to be the container's third child. If it is not a LinearLayout with
      // two children, nothing changes and the listener stays attached.
      View curtainTabContainer = curtainContainer.getChildAt(2);

      if (curtainTabContainer instanceof LinearLayout) {
        LinearLayout tabContainer = (LinearLayout) curtainTabContainer;
        if (tabContainer.getChildCount() >= 2) {
          View tab = tabContainer.getChildAt(1);

          int[] containerLocation = new int[2];
          curtainContainer.getLocationInWindow(containerLocation);
          int containerTop = containerLocation[1];
          int[] tabLocation = new int[2];
          tab.getLocationInWindow(tabLocation);
          final int tabY = tabLocation[1];
          isLayoutComplete = tabY != 0;

          // Example: display 2000, tab y 1500, container y 1200, backdrop y 100, tab height 80
          // gives 2000 - 300 - 100 - 40 = 1560.
          int heightOfBackground =
              heightPixels - (tabY - containerTop) - backdropViewY - tab.getHeight() / 2;
          if (heightOfBackground < 0) heightOfBackground = 0;

          darkBackground.setLayoutParams(
              new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT, heightOfBackground));

          curtainContainer.setVisibility(View.VISIBLE);
          // Starts offset down by the container's height and slides up over 500 ms, held at the
          // end position by fill-after.
          TranslateAnimation translateAnimation =
              new TranslateAnimation(0, 0, curtainContainer.getHeight(), 0);
          
          translateAnimation.setDuration(500);
          translateAnimation.setFillAfter(true);
          curtainContainer.startAnimation(translateAnimation);
        }
      }
    } else {
      int containerHeight = curtainContainer.getHeight();
      if (containerHeight == 0) {
        isLayoutComplete = false;
      } else {
        isLayoutComplete = true;
      }
      int heightOfBackground = heightPixels - backdropViewY;
      heightOfBackground = heightOfBackground / 2;
      // Example: display 2000, backdrop y 200, container 600: half is 900 but 1200 remains above
      // the container, so 1200 wins; a 1200 container leaves 600, so 900 stays.
      if ((heightPixels - backdropViewY - containerHeight) > heightOfBackground)
        heightOfBackground = heightPixels - backdropViewY - containerHeight;
      darkBackground.setLayoutParams(
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightOfBackground));
    }

    // Stop listening once the curtain has been measured.
    if (isLayoutComplete) {
      mCKView
          .anchorView
          .getViewTreeObserver()
          .removeGlobalOnLayoutListener(this);
    }
  }
}
