/*
 * A single class stands in for many one-method interfaces, including transformers, mappers,
 * listeners, extractor providers and name sources. The int kind given at construction picks which
 * branch runs inside the methods that switch on it. The static constants are shared instances that
 * callers can reuse instead of allocating one per use. The methods that do not switch on kind
 * behave the same for every instance.
 */
package app;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import com.rentalio.msvgolive.presentation.activities.HomeActivity;
import com.rentalio.msvgolive.presentation.activities.MathQuizReviewScreen;
import com.smartlook.sdk.smartlook.Smartlook;
import com.smartlook.sdk.smartlook.SmartlookBase;
import com.smartlook.sdk.smartlook.SmartlookSegmentIntegration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MultiFunctionAdapter implements transform.Pipeline.Transformer, mapping.Mapper, storage.Config.Converter, tasks.TaskCallbacks.ErrorListener, json.JsonParser.JsonReaderCallback, features.Named, features.Detectable, codec.Invertible, events.Listeners.Disposable, extractor.ExtractorProvider, handlers.Lifecycle, lists.ListSplitter {

    public static final MultiFunctionAdapter ZERO = new MultiFunctionAdapter(0);

    public static final MultiFunctionAdapter ONE = new MultiFunctionAdapter(1);

    public static final MultiFunctionAdapter THREE = new MultiFunctionAdapter(3);

    public static final MultiFunctionAdapter FOUR = new MultiFunctionAdapter(4);

    public static final MultiFunctionAdapter FIVE = new MultiFunctionAdapter(5);

    public static final MultiFunctionAdapter SIX = new MultiFunctionAdapter(6);

    public static final MultiFunctionAdapter SEVEN = new MultiFunctionAdapter(7);

    public static final MultiFunctionAdapter EIGHT = new MultiFunctionAdapter(8);

    public static final MultiFunctionAdapter NINE = new MultiFunctionAdapter(9);

    public static final MultiFunctionAdapter TEN = new MultiFunctionAdapter(10);

    public static final MultiFunctionAdapter ELEVEN = new MultiFunctionAdapter(11);

    public static final MultiFunctionAdapter FOURTEEN = new MultiFunctionAdapter(14);

    public static final MultiFunctionAdapter FIFTEEN = new MultiFunctionAdapter(15);

    public static final MultiFunctionAdapter SIXTEEN = new MultiFunctionAdapter(16);

    public static final MultiFunctionAdapter SEVENTEEN = new MultiFunctionAdapter(17);

    public static final MultiFunctionAdapter EIGHTEEN = new MultiFunctionAdapter(18);

    public static final MultiFunctionAdapter NINETEEN = new MultiFunctionAdapter(19);

    // Selects which of the shared behaviours this instance provides.
    public final int kind;

    /**
     * Kind is fixed for the instance's life. Any int is accepted, and a value that no switch lists
     * falls through to that method's default branch.
     */
    public MultiFunctionAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Both branches pass exc to runtime.Checks.checkParameter under the name "it" and then return.
     * The error is not otherwise handled here.
     */
    @Override
    public void onError(Exception exc) {
        switch (this.kind) {
            case 14: {
                HomeActivity.Companion companion = HomeActivity.companion;
                runtime.Checks.checkParameter(exc, "it");
                return;
            }
            default: {
                int stateFlags = MathQuizReviewScreen.stateFlags;
                runtime.Checks.checkParameter(exc, "it");
                return;
            }
        }
    }

    /**
     * Only kinds 1, 3, 4 and 7 have their own branches. Every other kind casts obj to byte[], so a
     * different argument type throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return ((model.Holder) obj).getValue();
            case 3: {
                Cursor cursor = (Cursor) obj;
                codec.Format format = storage.Config.defaultFormat;
                // Reads only column 0 of the next row. An empty cursor yields 0L rather than null,
                // so a missing row and a stored zero look the same to the caller.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 4: {
                Cursor cursor = (Cursor) obj;
                codec.Format format = storage.Config.defaultFormat;
                // Joins the blob chunks of all rows into a single array.
                ArrayList list = new ArrayList<>();
                // The sizes are summed first so the result can be allocated once. For example,
                // blobs of 3 and 5 bytes give totalLength 8 and are copied at offsets 0 and 3.
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] chunk = cursor.getBlob(0);
                    list.add(chunk);
                    totalLength += chunk.length;
                }
                // The copy needs a second pass because the total is known only after every row has
                // been read. The cursor is left past its last row.
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < list.size(); index++) {
                    byte[] part = (byte[]) list.get(index);
                    System.arraycopy(part, 0, result, offset, part.length);
                    offset += part.length;
                }
                return result;
            }
            case 7:
                return ((wrap.Wrapper) obj).unwrap();
            default:
                return (byte[]) obj;
        }
    }

    /**
     * Kind 12 has no constant above, so only new MultiFunctionAdapter(12) returns the typed
     * extractor. Each call builds a fresh one-element array.
     */
    @Override
    public extractor.Extractor[] getExtractors() {
        switch (this.kind) {
            case 12:
                return new extractor.Extractor[]{new typed.TypedExtractor(0)};
            default:
                return new extractor.Extractor[]{new plain.DefaultExtractor()};
        }
    }

    /**
     * Unboxing a null argument throws NullPointerException.
     */
    @Override
    public boolean invert(Object obj) {
        return !(Boolean) obj;
    }

    /**
     * Checks run in order: television, watch, then automotive from API 23 and embedded from API
     * 26. The first match wins, so a device reporting both television and watch gives "tv". No
     * match gives "".
     */
    @Override
    public String extract(Object obj) {
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = (Context)obj;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (sdkInt < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
    }

    /**
     * Kind 0 returns fixed text, while kinds 16 and 17 and all others return whatever the listed
     * Smartlook calls produce.
     */
    @Override
    public String getName() {
        switch (this.kind) {
            case 0:
                boolean enabled = Flags.enabled;
                return " Ignoring BUFFER_FLAG_CODEC_CONFIG";
            case 16:
                return Smartlook.J0();
            case 17:
                return SmartlookBase.t0();
            default:
                return SmartlookSegmentIntegration.c();
        }
    }

    /**
     * Delegates to lists.ListUtils.split whatever the kind.
     */
    public List split(String str) {
        return lists.ListUtils.split(str);
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        return json.JsonParser.parse(jsonReader);
    }

    /**
     * The argument must be a resources.Releasable, or the cast throws ClassCastException before
     * release is called.
     */
    @Override
    public void close(Object obj) {
        ((resources.Releasable) obj).release();
    }
}
