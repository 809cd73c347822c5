/*
 * Stores the plan root view, the prepaid logo image as planImage and the prepaid title as
 * planTitle for the bindings that extend it, after passing the component, the root and the local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionBaseBinding extends ViewDataBinding {

    public final android.view.View planRoot;
    public final ImageView planImage;
    public final TextView planTitle;

    public SubscriptionBaseBinding(Object bindingComponent, View root
            , int localFieldCount, View planRoot
            , RelativeLayout llPrepaidView, ImageView imagePrepaidLogo
            , TextView tvChooseYourSub, TextView planSubText, TextView tvPrepaidTitle) {
        super(bindingComponent, root, localFieldCount);
        this.planRoot = planRoot;
        this.planImage = imagePrepaidLogo;
        this.planTitle = tvPrepaidTitle;

    }
}
