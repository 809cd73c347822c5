package viewscan;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import geometry.ViewGeometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.ViewInfo;

import update.RectIntersection;

import viewtree.ViewTree;

public final class ViewHierarchyCollector {

    /**
     * Collect visible rectangles with assigned levels in a view hierarchy.
     *
     * @param acc receives the collected views
     * @param view view to collect together with its descendants
     * @param clipRect area the view is clipped to
     * @param xpath key of the parent view
     * @param clipChildren whether the parent clips its children
     * @param level level assigned to the view
     * @param positionOfItemReducedBecauseWindowsSplitScreen adapter position of the enclosing RecyclerView item, if any
     * @param prevIndexPath key of the closest scrolling ancestor
     * @param prevParentIsRv whether the parent is a RecyclerView
     * @return the highest level assigned in the collected subtree
     */
    public final int collectViews(
            final List<ViewInfo> acc,
            final View view,
            final Rect clipRect,
            final String xpath,
            final boolean clipChildren,
            int level,
            final Integer positionOfItemReducedBecauseWindowsSplitScreen,
            final String prevIndexPath,
            final boolean prevParentIsRv
    ) {
        // Gone views and their whole subtree are skipped, and the level is returned unchanged.
        if (view.getVisibility() == View.GONE) return level;

        // The key is the hash code, or hash code and position joined, such as "12345_3".
        final String recyclerXpath = positionOfItemReducedBecauseWindowsSplitScreen == null
                ? String.valueOf(view.hashCode())
                : view.hashCode() + "_" + positionOfItemReducedBecauseWindowsSplitScreen;

        final Rect viewRect = ViewGeometry.INSTANCE.getRect(view);

        Rect minClipRect = RectIntersection.intersect(viewRect, clipRect);

        // A view with no visible part is skipped together with its descendants.
        if (minClipRect == null) return level; // meaning rect is not visible

        // scrolling containers pass their own key down to their descendants
        String index = (view instanceof RecyclerView || view instanceof ScrollView || view instanceof HorizontalScrollView) ? recyclerXpath : prevIndexPath;

        // A missing scrolling ancestor key is stored as an empty string.
        ViewInfo viewInfo = new ViewInfo(viewRect, minClipRect, level, view, recyclerXpath, xpath, index == null ? "" : index, prevParentIsRv);

        acc.add(viewInfo);

        // Children of the containers listed below are not walked.
        if (view instanceof ViewGroup && !containers(view)) {

            // A clipping parent narrows its children to its visible rect; otherwise they keep the
            // parent's own clip.
            final Rect childClipRect = ((ViewGroup) view).getClipChildren() ? minClipRect : clipRect;
            ViewGroup parent = (ViewGroup) view;
            int childCount = parent.getChildCount();

            // children split into groups, each group drawn on top of the previous ones
            List<List<Integer>> contextGroupItems;

            if (childCount == 0) {
                contextGroupItems = Collections.emptyList();
            } else if (childCount == 1) {
                contextGroupItems = Collections.singletonList(Collections.singletonList(0));
            } else {
                List<Rect> itemRectList = new ArrayList<>();

                // Rects are indexed by child position, so this list must follow the same order as
                // the children list read below.
                for (View element : ViewTree.getChildren(parent, true)) {
                    itemRectList.add(ViewGeometry.INSTANCE.getRect(element));
                }

                contextGroupItems = new ArrayList<>();
                List<Integer> firstGroup = new ArrayList<>();
                firstGroup.add(0);
                contextGroupItems.add(firstGroup);

                // Each child joins the group just above the topmost group holding a child it
                // overlaps. With A, B over A, and C over A only: B opens group 1, and C joins
                // group 1 beside B.
                for (int child = 1; child < parent.getChildCount(); child++) {
                    Rect childRect = itemRectList.get(child);
                    int lastIndex = contextGroupItems.size() - 1;

                    // look for the topmost group with a child overlapping this one
                    int group = lastIndex;
                    while (group >= 0) {
                        boolean overlaps = false;
                        for (int other : contextGroupItems.get(group)) {
                            // the other rect is shrunk by the tolerance before checking the overlap
                            Rect shrunkRect = new Rect(itemRectList.get(other));
                            // Shrinking by the tolerance keeps rects that only touch or barely
                            // overlap from counting as overlapping.
                            shrunkRect.left += RectIntersection.TOLERANCE;
                            shrunkRect.top += RectIntersection.TOLERANCE;
                            shrunkRect.right -= RectIntersection.TOLERANCE;
                            shrunkRect.bottom -= RectIntersection.TOLERANCE;
                            if (Rect.intersects(childRect, shrunkRect)) {
                                overlaps = true;
                                break;
                            }
                        }
                        if (overlaps) break;
                        group--;
                    }

                    if (group >= 0) {
                        // Overlapping the current top group opens a new group above it.
                        if (group == lastIndex) {
                            List<Integer> newGroup = new ArrayList<>();
                            newGroup.add(child);
                            contextGroupItems.add(newGroup);
                        } else {
                            contextGroupItems.get(group + 1).add(child);
                        }
                    } else {
                        // A child overlapping nothing stays in the bottom group.
                        contextGroupItems.get(0).add(child);
                    }
                }
            }

            List<View> children = ViewTree.getChildren(parent, true);

            for (int i = 0; i < contextGroupItems.size(); i++) {
                // each group gets a level above everything collected so far
                int childLevel = level + 1;

                // All children of one group start at the same level.
                for (int ele : contextGroupItems.get(i)) {

                    View v = children.get(ele);

                    Integer posOfItemReducedBecauseWindowsSplitScreen = null;

                    if (view instanceof RecyclerView) {
                        // Direct children of a RecyclerView take their value from K(v); deeper
                        // descendants inherit the enclosing item's value.
                        posOfItemReducedBecauseWindowsSplitScreen = ((RecyclerView) view).K(v);
                    } else if (null != positionOfItemReducedBecauseWindowsSplitScreen) {
                        posOfItemReducedBecauseWindowsSplitScreen = positionOfItemReducedBecauseWindowsSplitScreen;
                    }

                    int newLevel = collectViews(
                        acc,
                        v,
                        childClipRect,
                        recyclerXpath,
                        parent.getClipChildren(),
                        childLevel,
                        posOfItemReducedBecauseWindowsSplitScreen,
                        index,
                        view instanceof RecyclerView
                    );

                    // Level keeps the highest level seen so far, so the next group is placed above
                    // this whole subtree.
                    level = Math.max(
                        newLevel,
                        level
                    );
                }
            }
        }

        return level;
    }

    /**
     * Views whose children are not collected.
     *
     * @param view view to check
     * @return true when the children of the view are skipped
     */
    private static boolean containers(final View view) {
        return view instanceof WebView || view instanceof DatePicker || view instanceof TimePicker || view instanceof CalendarView;
    }
}
