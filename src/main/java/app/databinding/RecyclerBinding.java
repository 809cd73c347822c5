/*
 * Abstract base binding that keeps a public reference to a RecyclerView supplied by a subclass. It
 * forwards the component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;

	public RecyclerBinding(Object _bindingComponent
			, View _root
			, int _localFieldCount
			, ProgressBar progressbar
			, RecyclerView recyclerview
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerview;
	}
}
