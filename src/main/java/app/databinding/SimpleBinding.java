/*
 * Abstract base binding holding no views; it only forwards its three constructor arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

	public SimpleBinding(Object _bindingComponent
			, View _root
			, int _localFieldCount
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
