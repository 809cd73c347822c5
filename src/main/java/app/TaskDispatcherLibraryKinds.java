/*
 * Holds one kind number and implements several single-method callbacks; each method either ignores
 * kind or picks a branch by it. The named constants supply log messages and an installation-ID
 * logger. Others give a cursor check and a JSON reader for a record of base address, size, name
 * and uuid, which fails on missing required fields. Extractor arrays come from h(). Kind is the
 * only state; the constructor at the end of the class sets it and it never changes.
 */
package app;

// The library kinds of the decompiled dispatcher TaskDispatcher (Smartlook logs, Crashlytics JSON, in-app messaging and
// ExoPlayer extractor lambdas), kept apart from the app kinds that stay in TaskDispatcher.java. Out of the build.

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.smartlook.sdk.smartlook.SmartlookBase;

import gc.a0_2;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

import pg.y_2;

import util.StringConcat;

/**
 * Shared implementation of several small callbacks; {@link #kind} selects which one runs.
 */
public final class TaskDispatcherLibraryKinds implements e2.c_2.b_2, r2.a_2, q7.n_2.b_2, hc.a_2.a_3, m9.d_2, tm.a_2, jg.i_2 {
    /**
     * The constants cover kinds 0 to 6, 9, 13 and 14. Kind 7, which h() handles on its own, is
     * reached only through the public constructor.
     */
    public static final TaskDispatcherLibraryKinds frameRateLog = new TaskDispatcherLibraryKinds(0);
    public static final TaskDispatcherLibraryKinds encoderLog = new TaskDispatcherLibraryKinds(1);
    public static final TaskDispatcherLibraryKinds sessionLog = new TaskDispatcherLibraryKinds(2);
    public static final TaskDispatcherLibraryKinds inAppLog = new TaskDispatcherLibraryKinds(3);
    public static final TaskDispatcherLibraryKinds rateLimiterLog = new TaskDispatcherLibraryKinds(4);
    public static final TaskDispatcherLibraryKinds sessionCallback = new TaskDispatcherLibraryKinds(5);
    public static final TaskDispatcherLibraryKinds bitrateCallback = new TaskDispatcherLibraryKinds(6);
    public static final TaskDispatcherLibraryKinds trackCallback = new TaskDispatcherLibraryKinds(9);
    public static final TaskDispatcherLibraryKinds eventCallback = new TaskDispatcherLibraryKinds(13);
    public static final TaskDispatcherLibraryKinds syncCallback = new TaskDispatcherLibraryKinds(14);
    public final int kind;

    @Override
    public void b(Object o) {
        // Only kind 5 logs. The argument is cast to String, so a non-String throws
        // ClassCastException, while null is printed as "null".
        switch (this.kind) {
            case 5:
                a9.i_2.p("Starting InAppMessaging runtime with Installation ID " + (String) o);
                return;
            default:
                return;
        }
    }

    @Override
    public Object d(Object o) {
        // Kind 2 calls J0() on the argument. Every other kind answers, as a boxed Boolean, whether
        // the cursor holds any rows at all. The cursor is neither moved nor closed.
        switch (this.kind) {
            case 2:
                return ((r4.e_2) o).J0();
            default:
                Cursor cursor = (Cursor) o;
                return cursor.getCount() > 0;
        }
    }

    @Override
    public Object g(JsonReader jsonReader) throws IOException {
        // Keys may come in any order and unknown keys are skipped. A later duplicate key replaces
        // the earlier value.
        jsonReader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    break;
                case "uuid":
                    // The uuid text is Base64-decoded with flag 2, Base64.NO_WRAP. The bytes
                    // become a String in the charset a0_2.a.
                    uuid = new String(Base64.decode(jsonReader.nextString(), 2), a0_2.a);
                    break;
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Only baseAddress, size and name are required. A missing uuid reaches the record as null
        // without an error.
        String missing = "";
        if (baseAddress == null) {
            missing = " baseAddress";
        }
        if (size == null) {
            missing = StringConcat.concat(missing, " size");
        }
        if (name == null) {
            missing = StringConcat.concat(missing, " name");
        }
        if (missing.isEmpty()) {
            return new gc.n_2(baseAddress, size, name, uuid, null);
        }
        throw new IllegalStateException(StringConcat.concat("Missing required properties:", missing));
    }

    /**
     * Kind 7 yields a record built from zero, nulls and an empty list. Every other kind yields a
     * y_2 built from 1 and zero-valued parts. Each call builds a fresh array.
     */
    @Override
    public jg.g_2[] h() {
        switch (this.kind) {
            case 7:
                return new jg.g_2[]{new ng.d_2(0, null, null, null, Collections.emptyList())};
            default:
                return new jg.g_2[]{new y_2(1, new oh.o_2(0L), new pg.e_2(0))};
        }
    }

    /**
     * Ignores kind, so every instance logs the same write-success message.
     */
    @Override
    public void run() {
        a9.i_2.o("Rate limiter client write success");
    }

    @Override
    public String a() {
        // Kind 0 reads RenderingWorker.frameRate and allowFrameRateChange each time a() runs, so
        // the message shows the values at call time.
        switch (this.kind) {
            case 0:
                return "Frame rate setup: frameRate = " + RenderingWorker.frameRate + ", allowFrameRateChange = " + Boolean.toString(RenderingWorker.allowFrameRateChange);
            case 1:
                return "Find avc encoder: encoder null -> did not find anything";
            case 13:
                return SmartlookBase.E0();
            default:
                return SmartlookBase.G();
        }
    }

    /**
     * Any int is accepted. A kind with no case of its own takes each method's default branch.
     */
    public TaskDispatcherLibraryKinds(int i) {
        this.kind = i;
    }
}
