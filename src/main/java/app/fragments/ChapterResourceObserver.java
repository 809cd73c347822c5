/*
 * Observes live data for a chapter resource fragment, with type choosing the handler. Type 0
 * reacts to connectivity changes, hiding the loader when offline and reloading the current tab
 * when online. Any other type waits for a ready flag, then builds the pager adapter from the view
 * model's fragments and wires the tab layout to the view pager.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.ConnectivityLiveData;
import app.dispatch2.CallbackDispatcher;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment;

import java.util.ArrayList;

public final class ChapterResourceObserver implements androidx.lifecycle.Observer {

    public final ChapterResourceFragment fragment;

    public final int type;

    public ChapterResourceObserver(ChapterResourceFragment chapterResourceFragment, int type) {
        this.type = type;
        this.fragment = chapterResourceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ConnectivityLiveData.ConnectionState state = (ConnectivityLiveData.ConnectionState) obj;
                // A null state is ignored and leaves the screen unchanged.
                if (state != null) {
                    if (!state.getConnected()) {
                        this.fragment.hideLoader();
                    } else {
                        this.fragment.reloadCurrentTab();
                    }
                }
                break;
            default:
                Boolean ready = (Boolean) obj;
                if (ready) {
                    // The three lists come from the view model and are used together: fragments
                    // become pages, while titles and ids go to the tab configuration.
                    ArrayList<Fragment> fragments = this.fragment.getViewModel().getFragments();
                    ArrayList<String> titles = this.fragment.getViewModel().getTitles();
                    ArrayList<Integer> tabIcons = this.fragment.getViewModel().getIds();
                    // PagerAdapter is an inner class of the fragment, so it is created through the
                    // fragment instance.
                    ChapterResourceFragment.PagerAdapter adapter = this.fragment.new PagerAdapter(this.fragment, fragments);
                    this.fragment.setPagerAdapter(adapter);
                    this.fragment.binding.viewPager.setAdapter(adapter);
                    // Passing false jumps to the saved position without a scroll animation.
                    this.fragment.binding.viewPager.setCurrentItem(this.fragment.getSelectedPosition(), false);
                    // A limit equal to the page count keeps every page alive beside the visible
                    // one.
                    this.fragment.binding.viewPager.setOffscreenPageLimit(fragments.size());
                    TabLayout tabLayout = this.fragment.binding.mainDetailsTabLayout;
                    ViewPager2 viewPager = this.fragment.binding.viewPager;
                    // Receives the titles and icon ids used to set up each tab the mediator
                    // creates.
                    CallbackDispatcher tabConfiguration = new CallbackDispatcher(this.fragment, titles, tabIcons);
                    TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, tabConfiguration);
                    ChapterTabListener tabSelectedListener = new ChapterTabListener(this.fragment);
                    tabLayout.addOnTabSelectedListener(tabSelectedListener);
                    // Attached last: TabLayoutMediator needs the view pager's adapter set at
                    // attach time and builds the tabs from it then.
                    mediator.attach();
                }
                break;
        }
    }
}
