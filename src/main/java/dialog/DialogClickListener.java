/*
 * A dialog click listener that ignores every click.
 */
package dialog;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
