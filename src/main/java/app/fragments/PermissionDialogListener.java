/*
 * Handles a button in a ChapterNotesFragment dialog: kind 0 requests storage and camera
 * permissions, and any other kind opens the system app-details settings screen. The clicked button
 * index is not read. Both actions run only on API 23 or later.
 */
package app.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 requests the storage and camera permissions; any other kind opens the app's settings page.
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChapterNotesFragment owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ChapterNotesFragment owner = this.owner;
                int defaultId = ChapterNotesFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Runtime permission requests exist from API 23; on earlier versions this branch
                // does nothing.
                if (Build.VERSION.SDK_INT >= 23) {
                    // The result reaches the fragment's onRequestPermissionsResult tagged with
                    // permissionRequestCode, so the fragment must check that same code.
                    owner.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, owner.permissionRequestCode);
                    return;
                }
                return;
            default:
                Fragment fragment = this.owner;
                int defaultId2 = ChapterNotesFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (Build.VERSION.SDK_INT >= 23) {
                    // The settings action selects the app from a "package:" URI; the name given
                    // here is fixed in the code.
                    fragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.rentalio.msvgolive")));
                    return;
                }
                return;
        }
    }

    public PermissionDialogListener(ChapterNotesFragment chapterNotesFragment, int kind) {
        this.kind = kind;
        this.owner = chapterNotesFragment;
    }
}
