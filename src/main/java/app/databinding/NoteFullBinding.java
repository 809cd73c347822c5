/*
 * Binds a note layout with a ScrollView root and nineteen id-tagged views to NoteDetailBinding.
 * mapBindings fills a 20-slot array from viewIdMap, and the private constructor casts each slot
 * into the base constructor in that constructor's parameter order. dirtyFlags is the only state,
 * set by invalidateAll and cleared by executeBindings under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class NoteFullBinding extends NoteDetailBinding {
  /**
   * Slot 0 is the ScrollView root. Slots 1 to 19 follow the order in which the ids are put below,
   * from constraintFullImage to txtVwInternetMesgOn.
   */
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(com.rentalio.msvgolive.R.id.constraintFullImage, 1);
      viewIdMap.put(com.rentalio.msvgolive.R.id.closeImageFull, 2);
      viewIdMap.put(com.rentalio.msvgolive.R.id.imgVwNoteFull, 3);
      viewIdMap.put(com.rentalio.msvgolive.R.id.constraintMain, 4);
      viewIdMap.put(com.rentalio.msvgolive.R.id.closeImage, 5);
      viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwPageCount, 6);
      viewIdMap.put(com.rentalio.msvgolive.R.id.imgVwNote, 7);
      viewIdMap.put(com.rentalio.msvgolive.R.id.fabUpvote, 8);
      viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwUpVoteNote, 9);
      viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwTitle, 10);
      viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwSharedby, 11);
      viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwDate, 12);
      viewIdMap.put(com.rentalio.msvgolive.R.id.linLayShare, 13);
      viewIdMap.put(com.rentalio.msvgolive.R.id.imgFavouriteTrue, 14);
      viewIdMap.put(com.rentalio.msvgolive.R.id.imgFav, 15);
      viewIdMap.put(com.rentalio.msvgolive.R.id.imgShare, 16);
      viewIdMap.put(com.rentalio.msvgolive.R.id.imageRecyclerNotes, 17);
      viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwInternetMesg, 18);
      viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwInternetMesgOn, 19);
    }

  public long dirtyFlags = -1;

  public NoteFullBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
      // The size 20 is the 19 mapped ids plus the root.
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 20, null, viewIdMap));
  }

  private NoteFullBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
      // Worked mapping: closeButton gets slot 5 (closeImage), fullCloseButton slot 2
      // (closeImageFull), upvoteLayout slot 8 (fabUpvote), favoriteButton slot 15 (imgFav) and
      // favoriteSelectedIcon slot 14 (imgFavouriteTrue). Each cast requires the view found for
      // that slot to be of the cast type, or a ClassCastException is thrown during construction.
      super(_bindingComponent, root, 0
      , (ImageView) bindings[5]
      , (ImageView) bindings[2]
      , (ConstraintLayout) bindings[1]
      , (ConstraintLayout) bindings[4]
      , (LinearLayout) bindings[8]
      , (RecyclerView) bindings[17]
      , (ImageView) bindings[15]
      , (ImageView) bindings[14]
      , (ImageView) bindings[16]
      , (ImageView) bindings[7]
      , (ImageView) bindings[3]
      , (LinearLayout) bindings[13]
      , (TextView) bindings[12]
      , (TextView) bindings[18]
      , (TextView) bindings[19]
      , (TextView) bindings[6]
      , (TextView) bindings[11]
      , (TextView) bindings[10]
      , (TextView) bindings[9]
      );
        ((ScrollView) bindings[0]).setTag(null);
        // The plain tag on the root was just cleared. The keyed tag set here is separate, so it
        // stays until replaced.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
      // Sets dirtyFlags from -1 to 1 and schedules the first binding pass.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Writes under the same lock that hasPendingBindings and executeBindings take, so a
          // check from another thread sees either 1 or 0, never a partial state.
          dirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          // After this, hasPendingBindings returns false until invalidateAll runs again.
          dirtyFlags = 0;
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any variable id is accepted and ignored, because this binding declares no variables.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
