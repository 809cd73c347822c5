package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ChapterRowBinding extends AbstractPlainBinding {
    public long dirtyFlags = -1L;

    /**
     * Only slot 0 is mapped, with no includes or id map; the root RelativeLayout's tag is cleared
     * and the binding is stored on it.
     */
    public ChapterRowBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void j() {
        // Flag 1 is the only bit in use with no local fields, and it is set before o runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        o();
    }
}
