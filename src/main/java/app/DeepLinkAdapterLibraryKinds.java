/*
 * Holds one kind number, fixed at construction, and implements several single-method interfaces.
 * Each method either ignores kind or switches on it to pick a branch. The branches read a holder's
 * id or a result, turn a throwable into a sync exception, read a cursor's first long, encode a
 * request or payload to bytes, wrap a list as a source, choose extractors, pick a JSON parse mode,
 * read the app's minimum SDK level and supply a name. The shared constants below are built once
 * and reused. Kind is the only state and never changes.
 */
package app;

// The library kinds of the decompiled dispatcher DeepLinkAdapter (Firebase datatransport/components, Smartlook, ExoPlayer
// extractors, JSON and payload lambdas), kept apart from the app kinds that stay in DeepLinkAdapter.java. Out of the build.

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.components.ComponentRegistrar;
import com.smartlook.sdk.smartlook.Smartlook;
import com.smartlook.sdk.smartlook.SmartlookBase;

import requests.BoardRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

import plans.PlanClickListener;

public final class DeepLinkAdapterLibraryKinds
implements transform.Pipeline.Transformer,
mapping.Mapper,
storage.Config.Converter,
components.ComponentsProvider,
json.JsonParser.JsonReaderCallback,
codec.Invertible,
features.Named,
features.Detectable,
events.Listeners.Disposable,
extractor.ExtractorProvider,
handlers.Lifecycle {

    /**
     * Shared instances. Each constant's name spells its kind number. Kinds 7, 14 to 16 and 18 have
     * no constant here, so the extractor kinds 14 and 15 are reached only through the public
     * constructor.
     */
    public static final DeepLinkAdapterLibraryKinds ZERO = new DeepLinkAdapterLibraryKinds(0);

    public static final DeepLinkAdapterLibraryKinds ONE = new DeepLinkAdapterLibraryKinds(1);

    public static final DeepLinkAdapterLibraryKinds TWO = new DeepLinkAdapterLibraryKinds(2);

    public static final DeepLinkAdapterLibraryKinds THREE = new DeepLinkAdapterLibraryKinds(3);

    public static final DeepLinkAdapterLibraryKinds FOUR = new DeepLinkAdapterLibraryKinds(4);

    public static final DeepLinkAdapterLibraryKinds FIVE = new DeepLinkAdapterLibraryKinds(5);

    public static final DeepLinkAdapterLibraryKinds SIX = new DeepLinkAdapterLibraryKinds(6);

    public static final DeepLinkAdapterLibraryKinds EIGHT = new DeepLinkAdapterLibraryKinds(8);

    public static final DeepLinkAdapterLibraryKinds NINE = new DeepLinkAdapterLibraryKinds(9);

    public static final DeepLinkAdapterLibraryKinds TEN = new DeepLinkAdapterLibraryKinds(10);

    public static final DeepLinkAdapterLibraryKinds ELEVEN = new DeepLinkAdapterLibraryKinds(11);

    public static final DeepLinkAdapterLibraryKinds TWELVE = new DeepLinkAdapterLibraryKinds(12);

    public static final DeepLinkAdapterLibraryKinds THIRTEEN = new DeepLinkAdapterLibraryKinds(13);

    public static final DeepLinkAdapterLibraryKinds SEVENTEEN = new DeepLinkAdapterLibraryKinds(17);

    public static final DeepLinkAdapterLibraryKinds NINETEEN = new DeepLinkAdapterLibraryKinds(19);

    public static final DeepLinkAdapterLibraryKinds TWENTY = new DeepLinkAdapterLibraryKinds(20);

    public static final DeepLinkAdapterLibraryKinds TWENTY_ONE = new DeepLinkAdapterLibraryKinds(21);

    public static final DeepLinkAdapterLibraryKinds TWENTY_TWO = new DeepLinkAdapterLibraryKinds(22);

    // Selects which of the shared behaviours this instance provides.
    public final int kind;

    /**
     * Any int is accepted. A kind with no case of its own in a method falls to that method's
     * default branch.
     */
    public DeepLinkAdapterLibraryKinds(final int n) {
        this.kind = n;
    }

    @Override
    public boolean invert(Object dynamicObj) {
        // Ignores kind and unboxes the argument. A null argument throws NullPointerException, and
        // a non-Boolean argument throws ClassCastException.
        return !(Boolean) dynamicObj;
    }

    @Override
    public Object apply(final Object o) {
        // Kinds 1, 2, 3, 8, 9 and 11 have their own branch. Every other kind, ZERO included, casts
        // the input to ResultHolder and returns its result.
        switch (this.kind) {
            case 1: {
                return ((model.Holder) o).getId();
            }
            case 2: {
                Throwable e = (Throwable) o;
                codec.Format format = storage.Config.defaultFormat;
                // This branch never returns normally: the input throwable becomes the cause of a
                // SynchronizationException with a fixed timeout message.
                throw new SynchronizationException("Timed out while trying to open db.", e);
            }
            case 3: {
                Cursor cursor = (Cursor) o;
                codec.Format format = storage.Config.defaultFormat;
                // Advances the cursor by one row and reads column 0 as a long. When no row is left
                // it returns null instead of a Long, so callers must expect null.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
            case 8: {
                BoardRequest request = (BoardRequest) o;
                // The request is first encoded to a JSON string, and the returned bytes are that
                // string in UTF-8.
                return serialization.JsonEncoding.ENCODER.encode(request).getBytes(Charset.forName("UTF-8"));
            }
            case 9: {
                List list = (List) o;
                // A null list fails here with "source is null" before any source is built.
                Objects.requireNonNull(list, "source is null");
                return new reactive.IterableSource<>(list);
            }
            case 11: {
                messaging.Payload payload = (messaging.Payload) o;
                // Both the payload and the shared static encoder must be non-null, or
                // NullPointerException is thrown before the stream exists.
                Objects.requireNonNull(payload);
                encoding.Encoder encoder = PlanClickListener.encoder;
                Objects.requireNonNull(encoder);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, stream);
                } catch (IOException e) {}
                // If the encoder throws IOException, whatever bytes were already written are
                // returned, which may be an empty array.
                return stream.toByteArray();
            }
            default: {
                return ((results.ResultHolder) o).getResult();
            }
        }
    }

    @Override
    public extractor.Extractor[] getExtractors() {
        // Kind 14 gives a single FLV extractor, kind 15 a single Ogg extractor, and any other kind
        // one DefaultExtractor. Each call builds a fresh array and a fresh extractor.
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
        // Ignores kind and casts the argument to Context. ApplicationInfo.minSdkVersion exists
        // only from API 24. Older devices and a null info both return the empty string.
        final ApplicationInfo applicationInfo = ((Context) dynamicObj).getApplicationInfo();
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    @Override
    public String getName() {
        // Kind 0 returns a fixed message. Kinds 20 and 21 each use their own static call, and any
        // other kind uses SmartlookBase.g0().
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
        // Ignores kind and returns the registrar's list as the registrar gives it.
        return registrar.getComponents();
    }

    @Override
    public Object readJson(JsonReader r) {
        // Kind 6 parses with parseLenient. Every other kind uses parseObject on the reader as the
        // caller left it.
        switch (this.kind) {
            case 6:
                return json.JsonParser.parseLenient(r);
            default:
                return json.JsonParser.parseObject(r);
        }
    }

    /**
     * Ignores kind. The argument must be a Releasable, or the cast throws.
     */
    @Override
    public void close(Object o) {
        ((resources.Releasable) o).close();
    }
}
