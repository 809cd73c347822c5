/*
 * Holds one kind number and implements several single-method callback interfaces; each method
 * either ignores kind or branches on it. The named constants supply log messages, a cursor reader
 * and a JSON reader. The cursor reader turns each row into a built record and collects the records
 * in a list. The JSON reader builds a record from a name, an importance and a frames array, and
 * fails with the names of any of those left unset. An ID3 frame filter accepts comment and MLLT
 * frames. Kind is the only state and never changes.
 */
package app;

// The library kinds of the decompiled dispatcher FrameBatchTask (Smartlook logs, datatransport, Crashlytics JSON and
// ExoPlayer ID3/extractor lambdas), kept apart from the app kinds that stay in FrameBatchTask.java. Out of the build.

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.smartlook.sdk.smartlook.SmartlookBase;

import gc.b0_2;
import gc.q_2;

import j7.r_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import pg.s_2;

import util.StringConcat;

/**
 * Shared implementation of several small callbacks; {@link #kind} selects which one runs.
 */
public final class FrameBatchTaskLibraryKinds implements e2.c_2.b_2, r2.a_2, q7.n_2.b_2, hc.a_2.a_3, pc.c_2.a_2.a_3, tm.a_2, oh.e_2.a_2,
        tg.g_2.a_2, jg.i_2 {
    /**
     * Shared instances. A kind with no case in a method takes that method's default branch. For
     * example, resultLog (4) returns SmartlookBase.v() from a(), and kind 3 reads cursor rows in
     * d().
     */
    public static final FrameBatchTaskLibraryKinds bitrateLog = new FrameBatchTaskLibraryKinds(0);
    public static final FrameBatchTaskLibraryKinds encoderSearchLog = new FrameBatchTaskLibraryKinds(1);
    public static final FrameBatchTaskLibraryKinds cursorBatch = new FrameBatchTaskLibraryKinds(2);
    public static final FrameBatchTaskLibraryKinds frameListParser = new FrameBatchTaskLibraryKinds(3);
    public static final FrameBatchTaskLibraryKinds resultLog = new FrameBatchTaskLibraryKinds(4);
    public static final FrameBatchTaskLibraryKinds smartlookLog = new FrameBatchTaskLibraryKinds(5);
    public static final FrameBatchTaskLibraryKinds batchLog = new FrameBatchTaskLibraryKinds(6);
    public static final FrameBatchTaskLibraryKinds cursorRows = new FrameBatchTaskLibraryKinds(7);
    public static final FrameBatchTaskLibraryKinds frameLog = new FrameBatchTaskLibraryKinds(8);
    public static final FrameBatchTaskLibraryKinds errorLog = new FrameBatchTaskLibraryKinds(10);
    public static final FrameBatchTaskLibraryKinds jsonLog = new FrameBatchTaskLibraryKinds(12);
    public static final FrameBatchTaskLibraryKinds saveLog = new FrameBatchTaskLibraryKinds(13);
    public final int kind;

    public FrameBatchTaskLibraryKinds(int i) {
        this.kind = i;
    }

    /**
     * Ignores kind, so every instance logs the same cache-write message.
     */
    @Override
    public void run() {
        a9.i_2.o("Wrote to cache");
    }

    @Override
    public String a() {
        // Kind 0 reads the static RenderingWorker.bitrate each time a() runs. The message
        // therefore shows the value at call time, not at construction.
        switch (this.kind) {
            case 0:
                return "Bitrate setup: bitrate = " + RenderingWorker.bitrate;
            case 1:
                return "Find avc encoder: encoder null -> find first";
            case 12:
                return SmartlookBase.j0();
            default:
                return SmartlookBase.v();
        }
    }

    /**
     * Ignores kind: the argument is cast to ig.a_2 and g() is called on it.
     */
    @Override
    public void k(Object obj) {
        ((ig.a_2) obj).g();
    }

    /**
     * Accepts COMM and MLLT frames, and their three-letter forms COM and MLL in major version 2.
     */
    @Override
    public boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        // The ids are ASCII codes: 67, 79, 77 spell COM and 77, 76, 76 spell MLL. For example, (3,
        // 67, 79, 77, 77) passes as COMM. (3, 67, 79, 77, 0) fails, because only major version 2
        // accepts the three-letter form. Kind is not consulted.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public Object d(Object obj) {
        // Kind 2 calls j0() on the argument. Every other kind treats the argument as a Cursor and
        // reads every row from its current position to the end.
        switch (this.kind) {
            case 2:
                return ((r4.a_2) obj).j0();
            default:
                Cursor query = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                // Column 3 holds optional Base64-encoded extras.
                while (query.moveToNext()) {
                    r_2.a_2 builder = r_2.a();
                    builder.b(query.getString(1));
                    builder.c(t7.a_2.b(query.getInt(2)));
                    String string = query.getString(3);
                    // A null column stays null rather than becoming an empty array. Flag 0 is
                    // Base64.DEFAULT.
                    byte[] extras = string == null ? null : Base64.decode(string, 0);
                    // The extras are set through a cast to the concrete builder type, so r_2.a()
                    // must return a j7.j_2.b_2 or the cast throws.
                    j7.j_2.b_2 builderImpl = (j7.j_2.b_2) builder;
                    builderImpl.b_5 = extras;
                    arrayList.add(builderImpl.a());
                }
                // An exhausted cursor yields an empty list. The cursor is left open and positioned
                // after its last row.
                return arrayList;
        }
    }

    /**
     * Keys may come in any order and unknown keys are skipped. A repeated key overwrites the
     * earlier value.
     */
    @Override
    public Object g(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        b0_2 frames = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "frames":
                    ArrayList frameList = new ArrayList();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        // Each array element is parsed by hc.a_2.a on the same reader, which must
                        // consume exactly one element for the hasNext loop to stay in step.
                        frameList.add(hc.a_2.a(jsonReader));
                    }
                    jsonReader.endArray();
                    frames = new b0_2(frameList);
                    break;
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // If name, importance or frames is absent, an IllegalStateException names the absent ones.
        // An empty frames array still counts as present.
        String missing = "";
        if (name == null) {
            missing = " name";
        }
        if (importance == null) {
            missing = StringConcat.concat(missing, " importance");
        }
        if (frames == null) {
            missing = StringConcat.concat(missing, " frames");
        }
        if (missing.isEmpty()) {
            return new q_2(name, importance, frames, null);
        }
        throw new IllegalStateException(StringConcat.concat("Missing required properties:", missing));
    }

    @Override
    public jg.g_2[] h() {
        // Ignores kind. Each call returns a new one-element array holding a new s_2.
        return new jg.g_2[]{new s_2()};
    }
}
