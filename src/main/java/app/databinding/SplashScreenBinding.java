/*
 * Binds a splash layout with a ConstraintLayout root and nine views found by id: imgLogo, two info
 * text views, a ViewPager, two TabLayouts, pagerDot, btnContinue and a Guideline. mapBindings
 * fills ten slots, and the private constructor passes all ten, including the root, to
 * MainTabsBinding. It then clears the tag on the superclass field rootLayout, attaches itself to
 * the root view and marks itself dirty. Beyond that, the class only sets and clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rentalio.msvgolive.R;

public class SplashScreenBinding extends MainTabsBinding {

    /**
     * Nine ids take slots 1 to 9, and with the root at 0 that gives the 10 requested from
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 1);
        sViewsWithIds.put(R.id.textInfoPrimary, 2);
        sViewsWithIds.put(R.id.textInfoSecondary, 3);
        sViewsWithIds.put(R.id.splashViewpager, 4);
        sViewsWithIds.put(R.id.tabSplash, 5);
        sViewsWithIds.put(R.id.tab_indicator, 6);
        sViewsWithIds.put(R.id.pagerDot, 7);
        sViewsWithIds.put(R.id.btnContinue, 8);
        sViewsWithIds.put(R.id.guideLineTen, 9);
    }
    public long mDirtyFlags = -1L;

    public SplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two TabLayout arguments come from slot 6 (tab_indicator) and then slot 5
        // (tabSplash). Swapping them would still compile, so the order must follow
        // MainTabsBinding's parameters. btnContinue at slot 8 is passed as a plain View.
        super(bindingComponent, root, 0, (View) bindings[8]
            , (Guideline) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (ViewPager) bindings[4]
            , (TabLayout) bindings[6]
            , (TabLayout) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are evaluated, so hasPendingBindings turns false here and stays false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
