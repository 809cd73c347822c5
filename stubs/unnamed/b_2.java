// Stand-in for the BubbleShowCase library's builder, under the obfuscated name app/analytics/CoachMarks.kt uses. A plain
// holder of the settings the app fills in; b6.d_2 reads them when it shows the bubble.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class b_2 {
    /** The activity whose content view the bubble is shown over. */
    public final Activity a;
    /** The bubble's title. */
    public String b;
    /** Flags the app sets to true when unset; this stand-in does not read them. */
    public Boolean c;
    public Boolean d;
    /** The show-once id; the app records which coach marks were seen itself, so this stand-in does not read it. */
    public String e;
    /** The view the bubble points at. */
    public WeakReference<View> g;
    /** Told about taps on the bubble. */
    public b6.e_2 h;
    /** The layout listener that waits for the target view to be laid out. */
    public ViewTreeObserver.OnGlobalLayoutListener i;

    public b_2(Activity activity) {
        this.a = activity;
    }
}
