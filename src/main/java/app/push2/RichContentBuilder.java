/*
 * Prepares a push notification's text and, when the payload image loads, attaches a picture style
 * to a given IconBuilder. The constructor fills imageUrls with title, message and summary.
 * Rich-text or template payloads pass that text through UrlEncoder with 63; other payloads copy it
 * unchanged. applyStyle loads the image, scales landscape images to the screen width, and installs
 * a NotificationBuilder holding the picture and text. Without a loadable image the builder is
 * returned unchanged.
 */
package app.push2;

import app.firebase.CoreUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;

import app.text.TextContent;
import app.logging.Logger;
import app.message.PushMessage;
import app.notification.IconBuilder;
import app.notification.NotificationBuilder;
import app.payload.NotificationPayload;
import app.text.UrlEncoder;
import dialog.CommonUtils;

public class RichContentBuilder {
    public Context context;
    public Intent launchIntent;
    public TextContent imageUrls;
    public NotificationPayload pushPayload;
    public int requestCode;

    public RichContentBuilder(Context context, NotificationPayload pushPayload, int requestCode, Intent launchIntent) {
        this.context = context;
        this.pushPayload = pushPayload;
        this.requestCode = requestCode;
        this.launchIntent = launchIntent;
        if (pushPayload.isRichText || pushPayload.isTemplate) {
            // An empty summary is stored as "" instead of being encoded, so later blank checks
            // treat it as absent.
            this.imageUrls = new TextContent(UrlEncoder.encode(pushPayload.text.title, 63), UrlEncoder.encode(this.pushPayload.text.message, 63), CommonUtils.isEmpty(this.pushPayload.text.summary) ? "" : UrlEncoder.encode(this.pushPayload.text.summary, 63));
            return;
        }
        PushMessage pushMessage = pushPayload.text;
        this.imageUrls = new TextContent(pushMessage.title, pushMessage.message, pushMessage.summary);
    }

    public IconBuilder applyStyle(IconBuilder iconBuilder) {
        Context context = this.context;
        Bitmap bitmap = CommonUtils.loadBitmap(this.pushPayload.imageUrl);
        if (bitmap == null) {
            bitmap = null;
        } else if (bitmap.getWidth() > bitmap.getHeight()) {
            // landscape images are scaled to the screen width
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // The height keeps the aspect ratio: a 2000x1000 image on a 1080-pixel-wide screen
            // gives 1080*1000/2000 = 540. Portrait and square images keep their own size.
            int height = (displayMetrics.widthPixels * bitmap.getHeight()) / bitmap.getWidth();
            try {
                // If scaling throws, the unscaled bitmap is kept and still used.
                bitmap = Bitmap.createScaledBitmap(bitmap, displayMetrics.widthPixels, height, true);
            } catch (Exception e) {
                Logger.error("PushBase_5.3.00_MoEngageNotificationUtils scaleBitmapToDeviceSpecs", e);
            }
        }
        if (bitmap == null) {
            return iconBuilder;
        }
        NotificationBuilder notificationBuilder = new NotificationBuilder();
        notificationBuilder.picture = bitmap;
        notificationBuilder.title = IconBuilder.limitLength(this.imageUrls.title);
        // From API 24 the summary line always shows the message; older versions prefer a non-blank
        // summary and fall back to the message.
        if (Build.VERSION.SDK_INT >= 24) {
            notificationBuilder.setSummary(this.imageUrls.message);
        } else if (!CoreUtils.isBlank(this.imageUrls.summary)) {
            notificationBuilder.setSummary(this.imageUrls.summary);
        } else {
            notificationBuilder.setSummary(this.imageUrls.message);
        }
        // The link goes both ways: the builder gets the style and the style gets the builder. It
        // is made only when the style is not already attached.
        if (iconBuilder.style != notificationBuilder) {
            iconBuilder.style = notificationBuilder;
            notificationBuilder.setBuilder(iconBuilder);
        }
        iconBuilder.tag = "moe_rich_content";
        return iconBuilder;
    }
}
