package app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.components.ComponentRegistrar;
import com.rentalio.msvgolive.presentation.activities.HomeActivity;
import com.rentalio.msvgolive.presentation.activities.MSVInterSchoolChallenge;
import com.rentalio.msvgolive.presentation.fragments.PremiumFragment;
import com.smartlook.sdk.smartlook.Smartlook;
import com.smartlook.sdk.smartlook.SmartlookBase;

import requests.BoardRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

import plans.PlanClickListener;

/**
 * This class uses the same pattern: one instance per kind, and switching methods dispatch on kind.
 */
public final class DeepLinkAdapter
implements transform.Pipeline.Transformer,
mapping.Mapper,
storage.Config.Converter,
tasks.TaskCallbacks.ErrorListener,
components.ComponentsProvider,
json.JsonParser.JsonReaderCallback,
codec.Invertible,
features.Named,
features.Detectable,
events.Listeners.Disposable,
extractor.ExtractorProvider,
handlers.DeepLinkHandler,
handlers.Lifecycle {

    public static final DeepLinkAdapter ZERO = new DeepLinkAdapter(0);

    public static final DeepLinkAdapter ONE = new DeepLinkAdapter(1);

    public static final DeepLinkAdapter TWO = new DeepLinkAdapter(2);

    public static final DeepLinkAdapter THREE = new DeepLinkAdapter(3);

    public static final DeepLinkAdapter FOUR = new DeepLinkAdapter(4);

    public static final DeepLinkAdapter FIVE = new DeepLinkAdapter(5);

    public static final DeepLinkAdapter SIX = new DeepLinkAdapter(6);

    public static final DeepLinkAdapter EIGHT = new DeepLinkAdapter(8);

    public static final DeepLinkAdapter NINE = new DeepLinkAdapter(9);

    public static final DeepLinkAdapter TEN = new DeepLinkAdapter(10);

    public static final DeepLinkAdapter ELEVEN = new DeepLinkAdapter(11);

    public static final DeepLinkAdapter TWELVE = new DeepLinkAdapter(12);

    public static final DeepLinkAdapter THIRTEEN = new DeepLinkAdapter(13);

    public static final DeepLinkAdapter SEVENTEEN = new DeepLinkAdapter(17);

    public static final DeepLinkAdapter EIGHTEEN = new DeepLinkAdapter(18);

    public static final DeepLinkAdapter NINETEEN = new DeepLinkAdapter(19);

    public static final DeepLinkAdapter TWENTY = new DeepLinkAdapter(20);

    public static final DeepLinkAdapter TWENTY_ONE = new DeepLinkAdapter(21);

    public static final DeepLinkAdapter TWENTY_TWO = new DeepLinkAdapter(22);

    // Selects which of the shared behaviours this instance provides.
    public final int kind;

    public DeepLinkAdapter(final int n) {
        this.kind = n;
    }

    @Override
    public void onError(final Exception exception) {
        switch (this.kind) {
            case 18: {
                int stateFlags = MSVInterSchoolChallenge.stateFlags;
                runtime.Checks.checkParameter(exception, "it");
                return;
            }
            default: {
                int stateFlags = PremiumFragment.stateFlags;
                runtime.Checks.checkParameter(exception, "it");
                return;
            }
        }
    }

    @Override
    public void onDeepLink(Object dynamicObj) {
        links.DeepLinkData deepLink = (links.DeepLinkData) dynamicObj;
        HomeActivity.Companion companion = HomeActivity.companion;
        // A null deep link is ignored without any routing.
        if (deepLink != null) {
            deepLink.getUri();
            app.analytics.DeepLinkRouter router = app.analytics.DeepLinkRouter.INSTANCE;
            runtime.Checks.checkParameter(deepLink, "deepLink");
            // Any exception from reading the URI or from routing is dropped, so a malformed link
            // never reaches the caller.
            try {
                Uri uri = deepLink.getUri();
                List<String> queryParameters;
                String campaignName;
                // Falls back to an empty campaign name when the link carries none.
                if (uri == null || (queryParameters = uri.getQueryParameters("campaign_name")) == null
                        || queryParameters.isEmpty() || (campaignName = queryParameters.get(0)) == null) {
                    campaignName = "";
                }
                // Only the first campaign_name value is used when the parameter repeats.
                router.handle(campaignName, deepLink);
            } catch (Exception e) {}
        }
    }

    @Override
    public boolean invert(Object dynamicObj) {
        return !(Boolean) dynamicObj;
    }

    @Override
    public Object apply(final Object o) {
        switch (this.kind) {
            case 1: {
                return ((model.Holder) o).getId();
            }
            case 2: {
                Throwable e = (Throwable) o;
                codec.Format format = storage.Config.defaultFormat;
                // This kind always throws, keeping the given throwable as the cause.
                throw new SynchronizationException("Timed out while trying to open db.", e);
            }
            case 3: {
                Cursor cursor = (Cursor) o;
                codec.Format format = storage.Config.defaultFormat;
                // An empty cursor gives null here, not 0.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
            case 8: {
                BoardRequest request = (BoardRequest) o;
                // The encoded JSON text is returned as UTF-8 bytes.
                return serialization.JsonEncoding.ENCODER.encode(request).getBytes(Charset.forName("UTF-8"));
            }
            case 9: {
                List list = (List) o;
                // A null list fails at once with the message "source is null".
                Objects.requireNonNull(list, "source is null");
                return new reactive.IterableSource<>(list);
            }
            case 11: {
                messaging.Payload payload = (messaging.Payload) o;
                Objects.requireNonNull(payload);
                encoding.Encoder encoder = PlanClickListener.encoder;
                Objects.requireNonNull(encoder);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, stream);
                } catch (IOException e) {}
                return stream.toByteArray();
            }
            default: {
                return ((results.ResultHolder) o).getResult();
            }
        }
    }

    @Override
    public extractor.Extractor[] getExtractors() {
        // Only kinds 14 and 15 get a format-specific extractor; every other kind gets the default
        // one.
        switch (this.kind) {
            case 14:
                return new extractor.Extractor[] { new com.rentalio.msvgolive.exoplayer3.extractor.flv.FlvExtractor() };
            case 15:
                return new extractor.Extractor[] { new ogg.OggExtractor() };
        }
        return new extractor.Extractor[] { new fallback.DefaultExtractor() };
    }

    @Override
    public String extract(Object dynamicObj) {
        final ApplicationInfo applicationInfo = ((Context) dynamicObj).getApplicationInfo();
        // minSdkVersion is only read from API 24. Below that, or when there is no ApplicationInfo,
        // the result is "".
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    @Override
    public String getName() {
        switch (this.kind) {
            case 0:
                boolean enabled = Flags.enabled;
                return "Encoder output buffers changed";
            case 20:
                return Smartlook.K0();
            case 21:
                return SmartlookBase.n();
            default:
                return SmartlookBase.g0();
        }
    }

    @Override
    public List getComponents(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public Object readJson(JsonReader r) {
        switch (this.kind) {
            case 6:
                // Kind 6 parses leniently; every other kind parses an object.
                return json.JsonParser.parseLenient(r);
            default:
                return json.JsonParser.parseObject(r);
        }
    }

    @Override
    public void close(Object o) {
        ((resources.Releasable) o).close();
    }
}
