/*
 * Binds a scroll-based selection screen with country, city and school lists, search views,
 * register-school controls, buttons, message texts, progress and an included header.
 * IncludedLayouts declares that slot 0 holds an include whose binding goes in slot 1, built from
 * R.layout.view_screen_header. viewIdMap fills slots 2 to 29, and mapBindings returns 30 slots.
 * The private constructor hands every slot from 0 to 29 to SchoolDetailsBinding exactly once,
 * registers the header include as contained, tags the root and marks everything dirty.
 * executeBindings, hasPendingBindings and invalidateAll each act on this binding's flag together
 * with toolbarInclude.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class SchoolSelectionBinding extends SchoolDetailsBinding {

    /**
     * Describes the single include at slot 0; its size of 30 must match the mapBindings slot
     * count.
     */
    public   static final ViewDataBinding.IncludedLayouts includes;
    public   static final SparseIntArray viewIdMap;
    /**
     * -1 reads as pending until invalidateAll sets it to 2.
     */
    public   long dirtyFlags = -1;

    static {
        includes = new ViewDataBinding.IncludedLayouts(30);

        includes.setIncludes(0, new String[]{"view_screen_header"}, new int[]{1}, new int[]{R.layout.view_screen_header});

        // Ids map to slots 2 to 29; slots 0 and 1 belong to the root and the header's binding.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nsv, 2);
        viewIdMap.put(R.id.tv_header, 3);
        viewIdMap.put(R.id.tv_select, 4);
        viewIdMap.put(R.id.infoIcon, 5);
        viewIdMap.put(R.id.tv_msg, 6);
        viewIdMap.put(R.id.rlCountry, 7);
        viewIdMap.put(R.id.spText, 8);
        viewIdMap.put(R.id.spCountryImg, 9);
        viewIdMap.put(R.id.lvCountrySpinner, 10);
        viewIdMap.put(R.id.rlCity, 11);
        viewIdMap.put(R.id.searchView_city, 12);
        viewIdMap.put(R.id.img_city, 13);
        viewIdMap.put(R.id.img_close_city, 14);
        viewIdMap.put(R.id.lv_city, 15);
        viewIdMap.put(R.id.rlSchool, 16);
        viewIdMap.put(R.id.searchView_school, 17);
        viewIdMap.put(R.id.img_school, 18);
        viewIdMap.put(R.id.img_close_school, 19);
        viewIdMap.put(R.id.lv_school, 20);
        viewIdMap.put(R.id.cv_register_school, 21);
        viewIdMap.put(R.id.tv_cancel_register_school, 22);
        viewIdMap.put(R.id.tv_add_register_school, 23);
        viewIdMap.put(R.id.linearLayout, 24);
        viewIdMap.put(R.id.btnSkip, 25);
        viewIdMap.put(R.id.btnLets_go, 26);
        viewIdMap.put(R.id.txtVwInternetMesg, 27);
        viewIdMap.put(R.id.txtVwInternetMesgOn, 28);
        viewIdMap.put(R.id.progress, 29);
    }


    /**
     * localFieldCount is 1, giving ViewDataBinding a listener entry for the contained header
     * binding.
     */
    public SchoolSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 1,
                (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 30, includes, viewIdMap)
        );
    }

    private SchoolSelectionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 26 comes first, the header binding
        // (slot 1) is eighth and the root (slot 0) is fourteenth. Each slot from 0 to 29 appears
        // once.
        super(bindingComponent, root, localFieldCount
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (LinearLayout) bindings[21]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[18]
                , (ViewScreenHeaderBinding) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (LinearLayout) bindings[24]
                , (ListView) bindings[15]
                , (ListView) bindings[10]
                , (ListView) bindings[20]
                , (RelativeLayout) bindings[0]
                , (NestedScrollView) bindings[2]
                , (ProgressBar) bindings[29]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[16]
                , (SearchView) bindings[12]
                , (SearchView) bindings[17]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[22]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[27]
                , (TextView) bindings[28]

        );

        // Links the header to this binding so the header's rebind requests go through this parent.
        if (this.toolbarInclude != null) {
            setContainedBinding(toolbarInclude);
        }

        // rootLayout is slot 0, the same view as root, so this clears the plain tag that the keyed
        // tag on the next line does not touch.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with pending state, so hasPendingBindings() reports work until executeBindings() clears it.
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the header's pending bindings in the same pass, after this binding's flag is
        // cleared.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending when either it or the header has work; the header is called
        // without a null check.
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true. The include is reset right after this.
            dirtyFlags = 2;
        }
        // The header is invalidated before this binding schedules its own pass.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never triggers a rebind.
        return false;
    }
}
