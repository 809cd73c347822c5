/*
 * One holder whose constructors each set a kind number and fill two slots, primary and secondary,
 * with a different pair of objects; most methods cast those slots to the types their own
 * constructor stored, so a method fits only instances from its matching constructor. The
 * GaloisField constructor backs Reed-Solomon error-correction encoding and caches generator
 * polynomials in secondary across calls. The Context-and-SdkConfig constructor backs the
 * SdkProvider methods, which lazily build one shared component and one shared response store in
 * core.ComponentHolder and reuse them from any instance. Other constructors back an attribute
 * payload, a listener set for log fan-out, a SQLite insert helper, a Room database built by
 * reflection, and toString for three display kinds.
 */
package reedsolomon;

// The library kinds of the decompiled holder MultiTypeWrapper (ZXing Reed-Solomon encoder, MoEngage Properties/SDK provider,
// ExoPlayer HLS playlist pair, Room/DAO, in-app models), kept apart from the app kinds that stay in MultiTypeWrapper.java. Out of the build.

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.util.Log;

import report.ErrorLogger;

import callback.ResponseCallback;

import com.rentalio.msvgolive.exoplayer3.source.hls.playlist.MasterPlaylistData;
import com.rentalio.msvgolive.exoplayer3.source.hls.playlist.MediaPlaylistData;
import com.rentalio.msvgolive.framework.database.AppDatabase;
import com.moe.pushlibrary.models.GeoLocation;

import dispatch.DispatcherProvider;
import dispatch.TaskDispatcher;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import mainthread.MainDispatcherHolder;

import checks.NullChecks;


import persistence.AutoClosingHelper;
import persistence.BaseDatabase;
import persistence.DatabaseSettings;

import migration.SchemaMigration;

import sqlite.HelperFactory;

import executor.TaskExecutors;

import scope.ScopeFactory;

import org.json.JSONArray;
import org.json.JSONObject;


import common.Banner;

import app.analytics2.InAppCampaign;

import errors.ErrorFormatter;

import app.style.model.Color2;

import dialog.CommonUtils;


import logging.LogListener;
import logging.Logger;

import app.feature.FeatureStatus;

import request.BaseRequest;

/**
 * kind records which constructor built the instance; toString is the method here that branches on
 * it, the others rely on the casts matching.
 */
public class MultiTypeWrapperLibraryKinds implements sdk.SdkProvider {
    /**
     * primary is final, so each constructor assigns it exactly once on every path, including both
     * branches of the Context/int and int constructors.
     */
    public final Object primary;
    public Object secondary;
    public int kind;

    /**
     * Seeds the generator cache with the degree-0 generator, the constant polynomial 1, so once
     * extended, index d of the list holds the generator of degree d.
     */
    public MultiTypeWrapperLibraryKinds(GaloisField galoisField) {
        kind = 0;
        this.primary = galoisField;
        List<GaloisPolynomial> generators = new ArrayList<>();
        this.secondary = generators;
        generators.add(new GaloisPolynomial(galoisField, new int[]{1}));
    }

    /**
     * Reads the shared static config directly and ignores primary and secondary, so it works on an
     * instance from any constructor.
     */
    @Override // sdk.SdkProvider
    public account.RemoteConfig getPlatformInfo() {
        return account.AccountState.config;
    }

    /**
     * Returns the timestamp field of that same shared config.
     */
    @Override // sdk.SdkProvider
    public long getVersionCode() {
        return account.AccountState.config.timestamp;
    }


    /**
     * Needs the Context-and-SdkConfig constructor: primary and secondary are cast to those types,
     * and a null in either fails the parameter checks before any work.
     */
    @Override // sdk.SdkProvider
    public boolean isEnabled() {
        Context context = (Context) primary;
        config.SdkConfig sdkConfig = (config.SdkConfig) secondary;
        storage.StoreAdapter storeAdapter;
        app.prefs2.ContextDataProvider contextDataProvider;
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(sdkConfig, "config");
        component.SdkComponent sdkComponent = core.ComponentHolder.sdkComponent;
        // Checks the shared holder first, then rechecks under the holder's class lock, so a caller
        // that waited on the lock reuses the component the first caller stored instead of building
        // a second one.
        if (sdkComponent == null) {
            synchronized (core.ComponentHolder.class) {
                sdkComponent = core.ComponentHolder.sdkComponent;
                if (sdkComponent == null) {
                    storeAdapter = new storage.StoreAdapter(new storage.LocalStore());
                    contextDataProvider = new app.prefs2.ContextDataProvider(context, sdkConfig);
                    sdkComponent = new component.SdkComponent(storeAdapter, contextDataProvider, sdkConfig);
                }
                // The component is written back whether it was just built or already there, so
                // later calls from any instance find it.
                core.ComponentHolder.sdkComponent = sdkComponent;
            }
        }
        // The answer comes from the status of the shared component, not from anything held by this
        // instance.
        return sdkComponent.getStatus().sdkEnabled;
    }


    /**
     * Returns the value stored under last_message_sync in the shared response store, or 0 when
     * nothing was ever stored or it was cleared.
     */
    @Override // sdk.SdkProvider
    public long getLastMessageSync() {
        Context context = (Context) primary;
        config.SdkConfig sdkConfig = (config.SdkConfig) secondary;
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(sdkConfig, "config");
        ResponseCallback responseCallback = core.ComponentHolder.responseCallback;
        // Same lazy, lock-rechecked creation as in isEnabled, but for the shared ResponseCallback.
        if (responseCallback == null) {
            synchronized (core.ComponentHolder.class) {
                responseCallback = core.ComponentHolder.responseCallback;
                if (responseCallback == null) {
                    responseCallback = new ResponseCallback(context, sdkConfig);
                }
                core.ComponentHolder.responseCallback = responseCallback;
            }
        }
        return responseCallback.getLong("last_message_sync", 0L);
    }


    /**
     * Writes under the key that getLastMessageSync reads, so a later get on any instance returns
     * this timestamp.
     */
    @Override // sdk.SdkProvider
    public void setLastMessageSync(long timestamp) {
        Context context = (Context) primary;
        config.SdkConfig sdkConfig = (config.SdkConfig) secondary;
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(sdkConfig, "config");
        ResponseCallback responseCallback = core.ComponentHolder.responseCallback;
        if (responseCallback == null) {
            synchronized (core.ComponentHolder.class) {
                responseCallback = core.ComponentHolder.responseCallback;
                if (responseCallback == null) {
                    responseCallback = new ResponseCallback(context, sdkConfig);
                }
                core.ComponentHolder.responseCallback = responseCallback;
            }
        }
        responseCallback.putLong("last_message_sync", timestamp);
    }


    /**
     * Removing the key makes getLastMessageSync fall back to its default of 0.
     */
    @Override // sdk.SdkProvider
    public void clearLastMessageSync() {
        Context context = (Context) primary;
        config.SdkConfig sdkConfig = (config.SdkConfig) secondary;
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(sdkConfig, "config");
        ResponseCallback responseCallback = core.ComponentHolder.responseCallback;
        if (responseCallback == null) {
            synchronized (core.ComponentHolder.class) {
                responseCallback = core.ComponentHolder.responseCallback;
                if (responseCallback == null) {
                    responseCallback = new ResponseCallback(context, sdkConfig);
                }
                core.ComponentHolder.responseCallback = responseCallback;
            }
        }
        responseCallback.remove("last_message_sync");
    }


    /**
     * Uses only primary, cast to Context.
     */
    @Override // sdk.SdkProvider
    public BaseRequest getDeviceIdentity() {
        return Banner.create((Context) primary);
    }


    /**
     * Shares the lazily built component with isEnabled, so both read from one component.
     */
    @Override // sdk.SdkProvider
    public FeatureStatus getSdkInstance() {
        Context context = (Context) primary;
        config.SdkConfig sdkConfig = (config.SdkConfig) secondary;
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(sdkConfig, "config");
        component.SdkComponent sdkComponent = core.ComponentHolder.sdkComponent;
        if (sdkComponent == null) {
            synchronized (core.ComponentHolder.class) {
                sdkComponent = core.ComponentHolder.sdkComponent;
                if (sdkComponent == null) {
                    storage.StoreAdapter storeAdapter = new storage.StoreAdapter(new storage.LocalStore());
                    app.prefs2.ContextDataProvider contextDataProvider = new app.prefs2.ContextDataProvider(context, sdkConfig);
                    sdkComponent = new component.SdkComponent(storeAdapter, contextDataProvider, sdkConfig);
                }
                core.ComponentHolder.sdkComponent = sdkComponent;
            }
        }
        return sdkComponent.getFeatureStatus();
    }

    /**
     * Reed-Solomon encoding in place: codewords holds the data followed by ecCount slots, which
     * are overwritten with the remainder of the data polynomial times x^ecCount divided by the
     * generator polynomial of degree ecCount. For example, a length of 10 with ecCount 4 treats
     * entries 0 to 5 as data and fills entries 6 to 9. Coefficients are stored highest degree
     * first. Needs the GaloisField constructor.
     */
    public void encodeErrorCorrection(int[] codewords, int ecCount) {
        GaloisPolynomial term;
        GaloisPolynomial remainder;
        if (ecCount != 0) {
            int dataCount = codewords.length - ecCount;
            // At least one data codeword is required, so an ecCount equal to or above the array
            // length throws here.
            if (dataCount <= 0) {
                throw new IllegalArgumentException("No data bytes provided");
            }
            // extend the cached generator polynomials up to the requested degree
            if (ecCount >= ((List) secondary).size()) {
                List<GaloisPolynomial> generators = (List) secondary;
                GaloisPolynomial lastGenerator = generators.get(generators.size() - 1);
                // Each pass multiplies the previous generator by x plus the expTable entry at
                // degree−1+generatorBase and appends the product; a list of size 1 with ecCount 2
                // gains degrees 1 and 2 and ends with size 3.
                for (int degree = ((List) secondary).size(); degree <= ecCount; degree++) {
                    GaloisField galoisField = (GaloisField) primary;
                    GaloisPolynomial factor = new GaloisPolynomial(galoisField, new int[]{1, galoisField.expTable[(degree - 1) + galoisField.generatorBase]});
                    if (!lastGenerator.field.equals(galoisField)) {
                        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                    }
                    // A zero factor makes the product zero, so the multiplication is skipped.
                    if (lastGenerator.isZero() || factor.isZero()) {
                        lastGenerator = lastGenerator.field.zero;
                    } else {
                        int[] coefficients = lastGenerator.coefficients;
                        int coefficientsLength = coefficients.length;
                        int[] factorCoefficients = factor.coefficients;
                        int factorLength = factorCoefficients.length;
                        // Factors of lengths m and n give a product of length m+n−1; each
                        // coefficient pair adds into index i+j by XOR, which is addition in a
                        // binary Galois field. For example [1, a] times [1, b] gives [1, a XOR b,
                        // a·b].
                        int[] product = new int[(coefficientsLength + factorLength) - 1];
                        for (int i = 0; i < coefficientsLength; i++) {
                            int coefficient = coefficients[i];
                            for (int j = 0; j < factorLength; j++) {
                                int index = i + j;
                                product[index] = lastGenerator.field.multiply(coefficient, factorCoefficients[j]) ^ product[index];
                            }
                        }
                        lastGenerator = new GaloisPolynomial(lastGenerator.field, product);
                    }
                    ((List) secondary).add(lastGenerator);
                }
            }
            // Index ecCount holds the generator of degree ecCount, which the extension above
            // guarantees exists.
            GaloisPolynomial generator = (GaloisPolynomial) ((List) secondary).get(ecCount);
            int[] dataCoefficients = new int[dataCount];
            System.arraycopy(codewords, 0, dataCoefficients, 0, dataCount);
            GaloisField dataField = (GaloisField) primary;
            // Multiplying the data polynomial by x^ecCount makes its remainder modulo the
            // generator the check part that goes into the ecCount slots.
            GaloisPolynomial multiplyByMonomial = new GaloisPolynomial(dataField, dataCoefficients).multiplyByMonomial(ecCount, 1);
            if (!multiplyByMonomial.field.equals(generator.field)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            if (generator.isZero()) {
                throw new IllegalArgumentException("Divide by 0");
            }
            GaloisPolynomial quotient = multiplyByMonomial.field.zero;
            int coefficient = generator.getCoefficient(generator.getDegree());
            GaloisField divisionField = multiplyByMonomial.field;
            Objects.requireNonNull(divisionField);
            if (coefficient == 0) {
                throw new ArithmeticException();
            }
            // The multiplicative inverse of the generator's leading coefficient is looked up
            // through the log and exp tables once, so each division step only needs one multiply
            // to scale the generator.
            int inverseLeading = divisionField.expTable[(divisionField.size - divisionField.logTable[coefficient]) - 1];
            // Polynomial long division: each pass scales the generator to match the remainder's
            // leading term, shifts it to the same degree and XORs it away, which lowers the
            // remainder's degree until it is below the generator's or the remainder is zero.
            for (remainder = multiplyByMonomial;
                    remainder.getDegree() >= generator.getDegree() && !remainder.isZero();
                    remainder = remainder.addOrSubtract(term)) {
                // The shift aligns the generator's top term with the remainder's top term; the
                // loop condition keeps it at zero or above.
                int degree = remainder.getDegree() - generator.getDegree();
                // Leading remainder coefficient times the inverse gives the scale that cancels
                // that leading term exactly.
                int multiply = multiplyByMonomial.field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLeading);
                term = generator.multiplyByMonomial(degree, multiply);
                GaloisField monomialField = multiplyByMonomial.field;
                Objects.requireNonNull(monomialField);
                if (degree < 0) {
                    throw new IllegalArgumentException();
                }
                GaloisPolynomial monomial;
                if (multiply == 0) {
                    monomial = monomialField.zero;
                } else {
                    int[] monomialCoefficients = new int[degree + 1];
                    monomialCoefficients[0] = multiply;
                    monomial = new GaloisPolynomial(monomialField, monomialCoefficients);
                }
                quotient = quotient.addOrSubtract(monomial);
            }
            int[] remainderCoefficients = remainder.coefficients;
            // The remainder can be shorter than ecCount, so the check slots are left-padded with
            // zeros: ecCount 4 and a 3-coefficient remainder give one 0 followed by the three
            // coefficients.
            int padding = ecCount - remainderCoefficients.length;
            for (int i = 0; i < padding; i++) {
                codewords[dataCount + i] = 0;
            }
            System.arraycopy(remainderCoefficients, 0, codewords, dataCount + padding, remainderCoefficients.length);
        } else {
            // An ecCount of zero ends here, before any codeword is touched.
            throw new IllegalArgumentException("No error correction bytes");
        }
    }

    /**
     * Drops name and flags: it delegates with a null name, which the two-argument constructor
     * accepts since it checks only state.
     */
    public MultiTypeWrapperLibraryKinds(sdkstate.SdkState state, String name, int flags) {
        this(state, (String) null);
    }

    /**
     * kind 8; state must be non-null, name may be null.
     */
    public MultiTypeWrapperLibraryKinds(sdkstate.SdkState state, String name) {
        kind = 8;
        NullChecks.checkParameter(state, "state");
        this.primary = state;
        this.secondary = name;
    }

    // The first commit's form of MultiTypeWrapper(Context, int), with Room's database builder and the coroutine
    // Main dispatcher inlined from their internals; MultiTypeWrapper builds both through the public API.
    public MultiTypeWrapperLibraryKinds(Context context, int i) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        // kind keeps i, so the Room branch runs for every value except 3.
        kind = i;
        if (i != 3) {
            this.primary = context;
            BaseDatabase.MigrationRegistry migrationRegistry = new BaseDatabase.MigrationRegistry();
            Executor ioExecutor = TaskExecutors.ioExecutor;
            HelperFactory helperFactory = new HelperFactory();
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // Journal mode 3 later turns on write-ahead logging; low-RAM devices, and the case
            // where no ActivityManager is returned, get 2 instead.
            int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
            // The database file is msvgo-db, and ioExecutor fills both executor arguments;
            // settings.queryExecutor is what the database later runs queries on.
            DatabaseSettings settings = new DatabaseSettings(context, "msvgo-db", helperFactory, migrationRegistry, null, false,
                    journalMode, ioExecutor, ioExecutor, null, true, false, null, null, null, null, null, null);
            String packageName = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            // Builds the generated class name from the simple name with dots turned to
            // underscores, so AppDatabase in com.rentalio.msvgolive.framework.database resolves to
            // com.rentalio.msvgolive.framework.database.AppDatabase_Impl, and a nested Outer.Inner
            // would map to Outer_Inner_Impl.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object instance;
            // Each reflection failure is rethrown as an unchecked RuntimeException, so none of the
            // checked exceptions in the signature escape this block.
            try {
                instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                        AppDatabase.class.getClassLoader()).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName()
                        + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
            }
            BaseDatabase database = (BaseDatabase) instance;
            // The open helper is created from the settings assembled above before any migration or
            // converter checks run.
            database.openHelper = database.createOpenHelper(settings);
            // match every required auto migration spec against the configured ones
            Set specClasses = database.getAutoMigrationSpecClasses();
            BitSet usedSpecs = new BitSet();
            Iterator iterator = specClasses.iterator();
            while (iterator.hasNext()) {
                int foundIndex = -1;
                Class specClass = (Class) iterator.next();
                // Searching from the last configured spec lets the later one win when two fit the
                // same required class; the BitSet marks which configured specs were claimed.
                for (int index = settings.migrationSpecs.size() - 1; index >= 0; index--) {
                    if (specClass.isAssignableFrom(settings.migrationSpecs.get(index).getClass())) {
                        usedSpecs.set(index);
                        foundIndex = index;
                        break;
                    }
                }
                // A required spec class with no fitting configured instance stops construction.
                if (foundIndex < 0) {
                    throw new IllegalArgumentException("A required auto migration spec (" + specClass.getCanonicalName()
                            + ") is missing in the database configuration.");
                }
                database.autoMigrationSpecs.put(specClass, settings.migrationSpecs.get(foundIndex));
            }
            // A configured spec that no required class claimed is rejected as well, so configured
            // and required specs must pair up both ways.
            for (int index = settings.migrationSpecs.size() - 1; index >= 0; index--) {
                if (!usedSpecs.get(index)) {
                    throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                }
            }
            for (SchemaMigration migration : database.createAutoMigrations(database.autoMigrationSpecs)) {
                Map registered = Collections.unmodifiableMap(settings.migrations.migrationMap);
                if (!registered.containsKey(0)) {
                    BaseDatabase.MigrationRegistry registry = settings.migrations;
                    SchemaMigration[] migrations = {migration};
                    for (int index = 0; index < 1; index++) {
                        SchemaMigration added = migrations[index];
                        HashMap<Integer, TreeMap<Integer, SchemaMigration>> migrationMap = registry.migrationMap;
                        Integer version = 0;
                        TreeMap<Integer, SchemaMigration> targets = migrationMap.get(version);
                        if (targets == null) {
                            targets = new TreeMap<>();
                            registry.migrationMap.put(version, targets);
                        }
                        SchemaMigration existing = targets.get(version);
                        if (existing != null) {
                            Log.w("ROOM", "Overriding migration " + existing + " with " + added);
                        }
                        targets.put(version, added);
                    }
                }
            }
            androidx.room.d_2 copyHelper = database.unwrapHelper(androidx.room.d_2.class, database.openHelper);
            if (copyHelper != null) {
                copyHelper.A = settings;
            }
            if ((AutoClosingHelper) database.unwrapHelper(AutoClosingHelper.class, database.openHelper) != null) {
                Objects.requireNonNull(database.closer);
                throw null;
            }
            // Write-ahead logging is enabled only for journal mode 3, the case chosen above for
            // devices that are not low-RAM.
            boolean writeAheadLogging = settings.journalMode == 3;
            database.openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
            database.callbackList = null;
            // Queries run on the io executor taken from the settings.
            database.executor = settings.queryExecutor;
            new ArrayDeque<>();
            database.allowMainThread = false;
            // match every required type converter against the configured ones
            Map converterClasses = database.getTypeConverterClasses();
            BitSet usedConverters = new BitSet();
            for (Map.Entry entry : (Set<Map.Entry>) converterClasses.entrySet()) {
                Class owner = (Class) entry.getKey();
                // Converters are required per owning class; the search runs from the end of the
                // configured list, so the later instance wins, and a match marks its index used.
                for (Class converterClass : (List<Class>) entry.getValue()) {
                    int index = settings.typeConverters.size() - 1;
                    while (true) {
                        if (index < 0) {
                            index = -1;
                            break;
                        }
                        if (converterClass.isAssignableFrom(settings.typeConverters.get(index).getClass())) {
                            usedConverters.set(index);
                            break;
                        }
                        index--;
                    }
                    // index is −1 only when no configured converter fits, which throws with the
                    // owner's name.
                    if (index < 0) {
                        throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                + owner.getCanonicalName() + " is missing in the database configuration.");
                    }
                    // One configured instance can serve several owners, because required classes
                    // that fit the same instance all map to its index.
                    database.typeConverters.put(converterClass, settings.typeConverters.get(index));
                }
            }
            // Any configured converter that no owner claimed is rejected, mirroring the auto
            // migration spec check.
            for (int index = settings.typeConverters.size() - 1; index >= 0; index--) {
                if (!usedConverters.get(index)) {
                    Object converter = settings.typeConverters.get(index);
                    throw new IllegalArgumentException("Unexpected type converter " + converter
                            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                }
            }
            // The finished database is kept in secondary while primary keeps the Context.
            this.secondary = (AppDatabase) database;
            return;
        }
        // Kind 3 skips the database: primary keeps the context and secondary holds a scope built
        // on the main dispatcher.
        this.primary = context;
        TaskDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
        this.secondary = ScopeFactory.create(MainDispatcherHolder.dispatcher);
        flushPendingLogs();
    }

    public MultiTypeWrapperLibraryKinds(String first, String second) {
        kind = 7;
        this.primary = first;
        this.secondary = second;
    }

    public MultiTypeWrapperLibraryKinds(JSONObject first, JSONObject second) {
        kind = 6;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Constructor for the SdkProvider methods: both parameters are null-checked up front, the same
     * checks those methods repeat on every call.
     */
    public MultiTypeWrapperLibraryKinds(Context context, config.SdkConfig sdkConfig) {
        kind = 14;
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(sdkConfig, "config");
        this.primary = context;
        this.secondary = sdkConfig;
    }

    /**
     * Any kind other than 5 gets a fresh payload for AddAttribute and setTrackingFlags plus a
     * fixed log tag in secondary; kind 5 gets an empty listener set for logMessage.
     */
    public MultiTypeWrapperLibraryKinds(int i) {
        kind = i;
        if (i != 5) {
            this.primary = new com.moe.pushlibrary.a_2();
            this.secondary = "Core_Properties";
            return;
        }
        this.primary = new HashSet<>();
        this.secondary = "MoEngage_v11404";
    }

    public MultiTypeWrapperLibraryKinds(MasterPlaylistData masterPlaylist, MediaPlaylistData mediaPlaylist) {
        kind = 1;
        this.primary = masterPlaylist;
        this.secondary = mediaPlaylist;
    }

    /**
     * The fixed tag in primary labels insertRow failures in the error log.
     */
    public MultiTypeWrapperLibraryKinds(SQLiteOpenHelper openHelper) {
        kind = 10;
        this.secondary = openHelper;
        this.primary = "Core_BaseDao";
    }

    public MultiTypeWrapperLibraryKinds(String name, String[] values) {
        kind = 9;
        this.primary = name;
        this.secondary = values;
    }

    /**
     * toString renders kind 11 from these two values as a JSON-like background object.
     */
    public MultiTypeWrapperLibraryKinds(Color2 color2, String content) {
        kind = 11;
        this.primary = color2;
        this.secondary = content;
    }

    /**
     * secondary starts as an empty concurrent map.
     */
    public MultiTypeWrapperLibraryKinds(startup.ModuleLoader moduleLoader) {
        kind = 15;
        this.primary = moduleLoader;
        this.secondary = new ConcurrentHashMap<>();
    }

    /**
     * toString renders kind 12 from this content and style.
     */
    public MultiTypeWrapperLibraryKinds(String content, inapp.ComponentStyle style) {
        kind = 12;
        this.primary = content;
        this.secondary = style;
    }

    /**
     * toString renders kind 13 from the activity's class name and the campaign.
     */
    public MultiTypeWrapperLibraryKinds(Activity activity, InAppCampaign inAppCampaign) {
        kind = 13;
        this.primary = activity;
        this.secondary = inAppCampaign;
    }

    /**
     * Sets two flags on the payload built by the int constructor and returns this, so it can be
     * chained with AddAttribute.
     */
    public MultiTypeWrapperLibraryKinds setTrackingFlags() {
        com.moe.pushlibrary.a_2 payload = (com.moe.pushlibrary.a_2) primary;
        payload.c = false;
        payload.d = true;
        return this;
    }


    /**
     * Null values and values that isSupportedType rejects are dropped without error, and every
     * path returns this so calls can be chained. A Short value, for example, is not one of the
     * accepted types and is ignored.
     */
    public MultiTypeWrapperLibraryKinds AddAttribute(String attributeName, Object value) {

        // The name is checked before the value, so a null name throws even when the value is null.
        NullChecks.checkParameter(attributeName, "attributeName");
        if (value != null) {
            if (isSupportedType(value)) {
                AddAttributeInternal(attributeName, value);
            }
        } else {
            return this;
        }
        return this;
    }


    /**
     * GeoLocation, Date and Location values each go to their own payload method; any other value
     * goes into the payload's map under the trimmed name, so the name " score " with value 5 is
     * stored under "score".
     */
    public void AddAttributeInternal(String attributeName, Object value) {
        try {
            // A name that CommonUtils reports as null or empty is skipped without logging.
            if (CommonUtils.isNullOrEmpty(attributeName)) {
                return;
            }
            if (value instanceof GeoLocation) {
                ((com.moe.pushlibrary.a_2) primary).g(attributeName, (GeoLocation) value);
            } else if (value instanceof Date) {
                ((com.moe.pushlibrary.a_2) primary).d(attributeName, (Date) value);
            } else if (value instanceof Location) {
                ((com.moe.pushlibrary.a_2) primary).f(attributeName, (Location) value);
            } else {
                com.moe.pushlibrary.a_2 payload = (com.moe.pushlibrary.a_2) primary;
                try {
                    payload.c(attributeName);
                    payload.a.put(attributeName.trim(), value);
                } catch (Exception e) {
                    // A failure of the plain map put is logged here and does not reach the outer
                    // handler.
                    Logger.error("EventPayload: putAttrObject() : Exception ", e);
                }
            }
        } catch (Exception e) {
            // Failures of the typed payload calls are logged with the tag held in secondary.
            ErrorLogger.log(new StringBuilder(), (String) secondary, " addAttributeInternal() : ", e);
        }
    }


    /**
     * Accepts exactly eleven types; boxed Short, Byte and Character, and collections other than
     * JSONArray, are rejected.
     */
    public boolean isSupportedType(Object value) {
        return ((value instanceof String) || (value instanceof Integer) || (value instanceof Long) || (value instanceof Double) || (value instanceof Float) || (value instanceof Boolean) || (value instanceof Date) || (value instanceof GeoLocation) || (value instanceof JSONArray) || (value instanceof JSONObject) || (value instanceof Location));
    }

    /**
     * Fans a message out to each listener in the kind-5 set that reports itself enabled for the
     * level and tag. With a throwable, each listener receives the message plus " : " and the
     * formatted stack trace, and the throwable itself as well. An exception from a listener ends
     * the loop silently, so the remaining listeners are skipped and the caller sees nothing.
     */
    public void logMessage(int level, String tag, String message, Throwable throwable) {
        try {
            for (LogListener listener : (Set<LogListener>) this.primary) {
                if (listener.isEnabled(level, tag)) {
                    String listenerMessage = message;
                    if (throwable != null) {
                        listenerMessage = message + " : " + ErrorFormatter.stackTraceOf(throwable);
                    }
                    listener.log(level, tag, listenerMessage, throwable);
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Needs the SQLiteOpenHelper constructor. Returns the new row id from SQLiteDatabase.insert,
     * or −1 when opening the database or inserting throws; insert itself also yields −1 when the
     * row cannot be added.
     */
    public long insertRow(String table, ContentValues contentValues) {
        NullChecks.checkParameter(contentValues, "contentValue");
        try {
            return ((SQLiteOpenHelper) secondary).getWritableDatabase().insert(table, null, contentValues);
        } catch (Exception e) {
            ErrorLogger.log(new StringBuilder(), (String) primary, " insert() : ", e);
            return -1;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 11:
                // With content Hi, kind 11 yields {"Background":{"color":<the color's toString>,
                // "content":"Hi"}}, with the content inserted as is.
                StringBuilder sb = new StringBuilder();
                sb.append("{\"Background\":{\"color\":");

                sb.append((Color2) primary);

                sb.append(", \"content\":\"");
                sb.append((String) this.secondary);
                sb.append("\"}}");
                return sb.toString();
            case 12:
                // Kind 12 gives text such as InAppComponent{content='x', style=<the style's
                // toString>}.
                StringBuilder componentText = new StringBuilder();
                componentText.append("InAppComponent{");
                componentText.append("content='");
                componentText.append((String) this.primary);
                componentText.append('\'');
                componentText.append(", style=");
                componentText.append((inapp.ComponentStyle) this.secondary);
                componentText.append('}');
                return componentText.toString();
            case 13:
                // Kind 13 shows only the activity's simple class name, not the activity itself.
                StringBuilder activityText = new StringBuilder();
                activityText.append("activity: '");
                activityText.append(((Activity) this.primary).getClass().getSimpleName());
                activityText.append("', inAppCampaign: ");
                activityText.append((InAppCampaign) this.secondary);
                return activityText.toString();
            // Every other kind falls back to Object's default text.
            default:
                return super.toString();
        }
    }
}
