package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    /**
     * Holds no views; recyclerView and i2 are not passed to ViewDataBinding.
     */
    public RecyclerBinding2(Object obj, View view, int i, RecyclerView recyclerView, int i2) {
        super(obj, view, i);
    }
}
