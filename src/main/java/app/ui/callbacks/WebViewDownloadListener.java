package app.ui.callbacks;

import android.os.Build;
import android.webkit.DownloadListener;

import com.rentalio.msvgolive.presentation.activities.WebViewSupport;
import ma.e_2;

/**
 * Handles WebView downloads: stores the URL, then saves it if storage permission is granted, or
 * else requests it.
 */
public final class WebViewDownloadListener implements DownloadListener {
    public final WebViewSupport activity;

    public WebViewDownloadListener(WebViewSupport webViewSupport) {
        this.activity = webViewSupport;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        WebViewSupport webViewSupport = this.activity;
        int i = WebViewSupport.DEFAULT_FLAG2;
        e_2.i(webViewSupport, "this$0");
        e_2.h(str, "url");
        // downloadUrl is set before the permission check, so it is already stored when the request
        // branch is taken.
        webViewSupport.downloadUrl = eo.j_2.N(str).toString();
        e_2.h(str3, "contentDisposition");
        e_2.h(str4, "mimetype");
        // Any result other than 0 (PERMISSION_GRANTED) takes the request path.
        if (g3.a_2.a(webViewSupport, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            int i2 = androidx.core.app.a_2.c;
            // Below API 23 the rationale is never checked. Both outcomes send the same request
            // with code 1.
            boolean shouldShowRationale = Build.VERSION.SDK_INT >= 23 ? androidx.core.app.a_2.d_2.c(webViewSupport, "android.permission.WRITE_EXTERNAL_STORAGE") : false;
            if (shouldShowRationale) {
                androidx.core.app.a_2.d(webViewSupport, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            } else {
                androidx.core.app.a_2.d(webViewSupport, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        } else {
            webViewSupport.saveDataUrl();
        }
    }
}
