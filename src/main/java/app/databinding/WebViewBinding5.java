package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

/**
 * Binding with 3 slots: the root FrameLayout at 0, the WebView at 1 and the ProgressBar at 2.
 */
public class WebViewBinding5 extends WebProgressBinding2 {

    public   static final SparseIntArray viewIdMap;

    public   long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.webView, 1);
        viewIdMap.put(R.id.progressBar, 2);
    }


    public WebViewBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 0,
                (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap)
        );
    }

    private WebViewBinding5(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Object[] bindings) {
        // The superclass takes the progress bar first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, localFieldCount
                , (ProgressBar) bindings[2]
                , (WebView) bindings[1]

        );
        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag( R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 until e() clears it.
        j();

    }

    @Override
    public void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }
}
