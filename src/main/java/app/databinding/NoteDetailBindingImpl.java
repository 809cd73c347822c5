/*
 * Binds a note-detail layout with a ScrollView at the top and 15 views with ids: an image card,
 * close and note images, a text editor, and cancel and report rows with their texts. The
 * constructor maps 16 slots, passes them to CardEditBinding, tags the root and marks everything
 * dirty. Binding passes then only clear the single flag, since no variables or observable fields
 * are wired.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class NoteDetailBindingImpl extends CardEditBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids take slots 1 to 15 in the order listed; slot 0 is the ScrollView.
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.imgVwClose, 1);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.linlay, 2);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.card_iamge, 3);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.imgVwNote, 4);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.linLayNoteDetails, 5);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.txtVwTitle, 6);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.txtVwSharedby, 7);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.txtVwDate, 8);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.edTxtNoteUpdate, 9);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.linLaycancel, 10);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.txtVwcancel, 11);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.linLayreportInActive, 12);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.txtVwReportDisable, 13);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.linLayreportActive, 14);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.txtVwReport, 15);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public NoteDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 covers the 15 views with ids plus the root slot; null because nothing is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private NoteDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts are grouped by type for the superclass, so slot 3 (the card) comes first and slot 11
    // last. Each cast must match the view type in the layout, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.EditText) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        );
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    // Lets the library find this binding from the root view later. Because it is stored under a
    // key, it leaves the plain tag cleared above at null.
    root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set to 1 before the rebind request, so a pending check made in between already sees
        // work.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
