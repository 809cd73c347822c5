// Stand-in for the Razorpay custom-UI checkout's payment helpers (imported by the app as
// checkout.PaymentUtils), which no registry serves: finds the installed apps that take UPI
// payments, and words an error for the user.
package checkout;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PaymentUtils {

    private PaymentUtils() {
    }

    /** UPI plugin classes by name: no plugin ships in this build, so the map is empty. */
    public static Map<String, String> getUpiAppsMap(Context context) {
        return new HashMap<>();
    }

    public static List<String> getInstalledPackages(Context context) {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }

    public static List<ResolveInfo> queryUpiResolvers(Context context, String uri) {
        return context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), 0);
    }

    /** The error's description from a checkout result JSON, or a general failure message. */
    public static String getStatusMessage(String errorInfo) {
        if (errorInfo != null) {
            try {
                JSONObject error = new JSONObject(errorInfo).optJSONObject("error");
                if (error != null && !error.optString("description").isEmpty()) {
                    return error.optString("description");
                }
            } catch (JSONException ignored) {
                // not JSON: the general message below
            }
        }
        return "Payment failed";
    }

    /** The JSON object's entries as an application/x-www-form-urlencoded body. */
    public static String toFormBody(org.json.JSONObject json) {
        StringBuilder body = new StringBuilder();
        for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (body.length() > 0) body.append('&');
            body.append(android.net.Uri.encode(key)).append('=').append(android.net.Uri.encode(json.optString(key)));
        }
        return body.toString();
    }
}
