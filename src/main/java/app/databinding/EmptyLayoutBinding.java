package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class EmptyLayoutBinding extends EmptyBaseBinding {

    /**
     * Starts at -1 but is 1 once the constructor's call to j() returns.
     */
    public long dirtyFlags = -1;

    public EmptyLayoutBinding(@Nullable androidx.databinding.b_2 bindingComponent, @NonNull View root) {
        // One slot for the RelativeLayout root alone. No includes and no id map are passed, so
        // bindings[0] is the only entry read.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 1, null, null));
    }

    private EmptyLayoutBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();

    }

    @Override
    public void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
