/*
 * Handles the two buttons of the snap-to-solve permission dialog: type 0 asks again for storage
 * and camera permissions, and any other type opens this app's system settings page.
 */
package app.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.rentalio.msvgolive.presentation.fragments.FragmentSnapToSolve;

public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {

    public final FragmentSnapToSolve fragment;

    public final int type;

    public PermissionSettingsClickListener(FragmentSnapToSolve fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // Runtime permission requests exist from API 23; on older versions the click does
                // nothing.
                if (Build.VERSION.SDK_INT >= 23) {
                    this.fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"},
                            this.fragment.requestCodePermissions);
                }
                break;
            default:
                if (Build.VERSION.SDK_INT >= 23) {
                    // The package URI is built from the hosting activity's package name, so the
                    // settings page shown is this app's details screen.
                    this.fragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:" + this.fragment.getActivity().getPackageName())));
                }
                break;
        }
    }
}
