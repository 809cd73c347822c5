/*
 * Builds the phenotype content URI for the measurement package once and returns the cached
 * instance after that.
 */
package app.firebase;

import android.net.Uri;

public final class PhenotypeUris {
    public static final v2.a_2 uriCache = new v2.a_2();

    // The argument is not used; the measurement package is always looked up.
    public static synchronized Uri getUri(String providerName) {
        // The method is synchronized, so the lookup and the put below run as one step and
        // concurrent first calls cache a single URI.
        v2.h_2 simpleArrayMap = uriCache;
        Uri uri = (Uri) simpleArrayMap.getOrDefault("com.google.android.gms.measurement", null);
        if (uri != null) {
            return uri;
        }
        uri = Uri.parse("content://com.google.android.gms.phenotype/".concat(String.valueOf(Uri.encode("com.google.android.gms.measurement"))));
        simpleArrayMap.put("com.google.android.gms.measurement", uri);
        return uri;
    }
}
