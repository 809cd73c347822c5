/*
 * Handles a dialog button on the home fragment. Kind 0 asks again for storage-read, camera and
 * storage-write permissions under the fragment's own request code. Any other kind opens the system
 * app-details settings screen for the package named in the URI, where the permissions can be
 * granted by hand. Both actions run only on API level 23 or higher, which has runtime permissions;
 * below that the click does nothing.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.rentalio.msvgolive.presentation.fragments.FragmentHome;

public final class PermissionDialogListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final FragmentHome fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        if (kind == 0) {
            FragmentHome fragmentHome = this.fragment;
            int requestCodeDefault = FragmentHome.REQUEST_CODE_DEFAULT;
            Intrinsics.checkNotNullParameter(fragmentHome, "this$0");
            if (Build.VERSION.SDK_INT >= 23) {
                // The answer arrives in the fragment's permission-result callback, tagged with
                // permissionRequestCode so it can be told apart from other requests.
                fragmentHome.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, fragmentHome.permissionRequestCode);
            }
        } else {
            Fragment fragment = this.fragment;
            int requestCodeDefault = FragmentHome.REQUEST_CODE_DEFAULT;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (Build.VERSION.SDK_INT >= 23) {
                fragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.rentalio.msvgolive")));
            }
        }
    }

    public PermissionDialogListener2(FragmentHome fragmentHome, int i) {
        this.kind = i;
        this.fragment = fragmentHome;
    }
}
