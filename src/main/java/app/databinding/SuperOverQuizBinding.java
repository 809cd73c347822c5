/*
 * Binds a quiz screen with a RelativeLayout root and forty views found by id: answer buttons and
 * their containers, six ball image and score pairs, scoring and timer texts, replay controls and a
 * ProgressBar. mapBindings is asked for 41 slots, with the root at 0 and the ids at 1 to 40. The
 * private constructor passes slots 1 to 40 to ResultBinding in that constructor's parameter order.
 * After clearing the root's tag and registering itself under R.id.dataBinding, the binding marks
 * itself dirty, and executeBindings only clears that flag because no expressions are bound.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

@SuppressLint("UnknownNullness")
public class SuperOverQuizBinding extends ResultBinding {
  /**
   * Slots run from 1 to 40 with no gaps or repeats. A new view needs the next free slot and a
   * higher count in the mapBindings call, since each slot must stay below that count.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // R is written fully qualified throughout because this file does not import it.
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.quiz_bg, 1);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.img_back, 2);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.tv_title, 3);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.logo_liga, 4);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_close, 5);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.score_container, 6);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.timer, 7);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.left_text, 8);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_fantasy, 9);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.score, 10);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_run, 11);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_team_container, 12);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_container, 13);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_super_over, 14);
    // Balls and their scores alternate from slot 15 onward. ball_N takes an odd slot and
    // ball_score_N the even slot after it, so ball_3 is 19 and ball_score_3 is 20.
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_1, 15);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_score_1, 16);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_2, 17);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_score_2, 18);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_3, 19);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_score_3, 20);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_4, 21);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_score_4, 22);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_5, 23);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_score_5, 24);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_6, 25);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ball_score_6, 26);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.team_name, 27);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.question, 28);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ans_1_container, 29);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ans_1, 30);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ans_2, 31);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ans3_4_conatainer, 32);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ans_3, 33);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.ans_4, 34);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_reaction, 35);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_hit, 36);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_misses, 37);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.replay_container, 38);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.image_replay, 39);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.service_progress, 40);
  }

  /**
   * -1L keeps hasPendingBindings true from creation, and invalidateAll then sets exactly 0x1.
   */
  public long mDirtyFlags = -1L;

  public SuperOverQuizBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 41 is one slot for the root plus the 40 entries of sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
  }

  private SuperOverQuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ResultBinding's parameters, not slot order. The answer buttons and their
    // containers come first (30, 29, 31, 33, 32, 34), then ball images 15 to 25, ball container 13
    // and ball scores 16 to 26. Each cast must match its view's class or construction throws
    // ClassCastException, while two same-class views swapped would compile and fill the wrong
    // fields.
    super(bindingComponent, root, 0,
        (AppCompatButton) bindings[30], (LinearLayout) bindings[29], (AppCompatButton) bindings[31], (AppCompatButton) bindings[33], (LinearLayout) bindings[32], (AppCompatButton) bindings[34], (ImageView) bindings[15], (ImageView) bindings[17], (ImageView) bindings[19], (ImageView) bindings[21], (ImageView) bindings[23], (ImageView) bindings[25], (RelativeLayout) bindings[13], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[24], (TextView) bindings[26], (RelativeLayout) bindings[12], (ImageView) bindings[39], (ImageView) bindings[2], (TextView) bindings[8], (ImageView) bindings[4], (TextView) bindings[28], (ImageView) bindings[1], (LinearLayout) bindings[38], (TextView) bindings[10], (RelativeLayout) bindings[6], (ProgressBar) bindings[40], (TextView) bindings[27], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[35], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[3] );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Registration comes after ResultBinding has its views and before invalidateAll, so the
    // binding can already be reached from the root when the rebind is requested.
    root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
