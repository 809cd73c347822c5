/*
 * Applies a layout manager, the fixed-size flag, the off-screen item view cache size and the
 * drawing cache flag to a RecyclerView in one static call.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewConfigurer {

    public static void configure(RecyclerView view, LinearLayoutManager layoutManager,
                                 boolean hasFixedSize, int cacheSize, boolean chacheEnabled) {
        view.setLayoutManager(layoutManager);
        view.setHasFixedSize(hasFixedSize);
        view.setItemViewCacheSize(cacheSize);
        view.setDrawingCacheEnabled(chacheEnabled);
        return;
    }


}
