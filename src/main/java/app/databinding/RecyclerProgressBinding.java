/*
 * Abstract binding that takes a ProgressBar and a RecyclerView but keeps only the RecyclerView, as
 * listView.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerProgressBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;

    public RecyclerProgressBinding(Object bindingComponent, View root, int localFieldCount,
                                      ProgressBar progressBar,
                                      RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }


}
