/*
 * Handles a download started inside a WebView on the WebViewSupport screen. The URL is trimmed and
 * stored on the activity. If write-external-storage permission is already granted, saveDataUrl
 * runs at once; otherwise the permission is requested with request code 1.
 */
package app.ui.callbacks;

import android.os.Build;
import android.webkit.DownloadListener;

import com.rentalio.msvgolive.presentation.activities.WebViewSupport;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebViewDownloadListener implements DownloadListener {
    public final WebViewSupport activity;

    public WebViewDownloadListener(WebViewSupport webViewSupport) {
        this.activity = webViewSupport;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        WebViewSupport webViewSupport = this.activity;
        int i = WebViewSupport.DEFAULT_FLAG2;
        Intrinsics.checkNotNullParameter(webViewSupport, "this$0");
        Intrinsics.checkNotNullExpressionValue(str, "url");
        // url is set before the permission check, so it is already stored when the request
        // branch is taken.
        webViewSupport.setUrl(StringsKt.trim((CharSequence) str).toString());
        Intrinsics.checkNotNullExpressionValue(str3, "contentDisposition");
        Intrinsics.checkNotNullExpressionValue(str4, "mimetype");
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held; any
        // other value takes the request path.
        if (ContextCompat.checkSelfPermission(webViewSupport, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // Below API 23 the rationale check is skipped and treated as false. Both branches make
            // the same request, so the rationale result does not change what happens.
            boolean shouldShowRationale = Build.VERSION.SDK_INT >= 23 ? ActivityCompat.shouldShowRequestPermissionRationale(webViewSupport, "android.permission.WRITE_EXTERNAL_STORAGE") : false;
            if (shouldShowRationale) {
                // Request code 1 identifies this request when the activity receives the permission
                // result.
                ActivityCompat.requestPermissions(webViewSupport, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            } else {
                ActivityCompat.requestPermissions(webViewSupport, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        } else {
            // Runs only when permission is already held; the request path does not call it here.
            webViewSupport.saveDataUrl();
        }
    }
}
