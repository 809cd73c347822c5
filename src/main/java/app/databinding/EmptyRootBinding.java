package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class EmptyRootBinding extends EmptyBaseBinding {

    public long mDirtyFlags = -1;

    public EmptyRootBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map: only the root is mapped, so bindings[0] is the root view itself.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and then calls o(), once both tags are in place.
        j();
    }


    @Override
    public void e() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        o();
    }
}
