/*
 * Holds one of three unrelated field layouts, chosen by kind, in six untyped Object fields. Kind
 * 0, from the Context constructor, stores an application context, config, callback, executor and
 * scheduler, which createInstance casts back to wire up a CampaignInstance. Kind 1 is a campaign
 * record of id, name, optional actions and a required context, and it is the only kind that
 * toString prints field by field. Kind 2 stores three metadata resource paths, two concurrent maps
 * and a wrapped config. Readers must cast each field to the type its kind stored, or a
 * ClassCastException follows.
 */
package app.analytics2;

import android.content.Context;

import com.google.android.gms.tagmanager.c_2;
import com.google.android.gms.tagmanager.l_2;

import actions.CustomAction;
import actions.NavigationAction;
import app.style.model.CampaignContext;
import builders.StringBuilderFactory;
import campaign.selfhandled.SelfHandledCampaign;
import config.CampaignConfig;
import metadata.ConfigWrapper;
import paramchecks.ParameterChecks;
import phonenumbers.CountryCodeMaps;
import strings.BuilderText;
import timing.DefaultDispatchers;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class InAppCampaign {
    /**
     * Set by every constructor: 0 for the Context constructor, 1 for the campaign constructors and
     * 2 for the metadata constructors. toString switches on it, but createInstance does not check
     * it.
     */
    public int kind;
    // The fields are shared by all kinds; what each one holds depends on kind.
    public final Object campaignId;
    public final Object navigationAction;
    public final Object campaignContext;
    public final Object campaignName;
    public final Object customAction;
    public final Object selfHandledCampaign;

    /**
     * Kind 0: the config, callback, executor and shared scheduler are null-checked before they are
     * stored, so a missing one fails here with a NullPointerException rather than later in
     * createInstance.
     */
    public InAppCampaign(Context ctx, l_2 conf, c_2 callback) {
        this.kind = 0;
        ContextInfo contextInfo = new ContextInfo(ctx);
        ExecutorService executorService = ExecutorFactory.create(ctx);

        // Read from a static holder, so every kind-0 instance shares the same scheduler.
        ScheduledExecutorService scheduledExecutorService = SchedulerHolder.scheduler;
        this.campaignId = ctx.getApplicationContext();
        this.navigationAction = Objects.requireNonNull(conf, "null reference");

        this.campaignContext = Objects.requireNonNull(callback, "null reference");
        this.campaignName = contextInfo;
        this.customAction = Objects.requireNonNull(executorService, "null reference");
        this.selfHandledCampaign = Objects.requireNonNull(scheduledExecutorService, "null reference");
    }

    /**
     * Returns true if the country calling code maps to the single region "001", denoting the
     * non-geographical entities.
     */
    public boolean isNonGeographicCallingCode(int countryCallingCode) {
        // Looks up the region codes for the calling code. The code counts as non-geographic only
        // when that list has exactly one entry, so a code shared by several regions returns false
        // even if one of them is 001.
        List list = (List) ((HashMap) CountryCodeMaps.getCountryCodeMap()).get(Integer.valueOf(countryCallingCode));
        return list.size() == 1 && "001".equals(list.get(0));
    }

    @Override
    public String toString() {
        // Only kind 1 holds strings and campaign objects in these fields; kinds 0 and 2 fall back
        // to Object.toString, because their fields would fail these casts.
        switch (this.kind) {
            default:
                return super.toString();
            case 1:
                StringBuilder stringBuilder = StringBuilderFactory.create("MoEInAppCampaign(campaignId='");
                stringBuilder.append((String) this.campaignId);
                stringBuilder.append("', campaignName='");
                BuilderText.appendField(stringBuilder, (String) this.campaignName, "', ", "customAction=");
                return stringBuilder
                        .append((CustomAction) this.customAction)
                        .append(", selfHandledCampaign=").append((SelfHandledCampaign)this.selfHandledCampaign)
                        .append(", ")
                        .append("navigationAction=")
                        .append((NavigationAction) this.navigationAction)
                        .append(", campaignContext=")
                        .append((CampaignContext) this.campaignContext)
                        .append(')')
                        .toString();

        }
    }

    /*for navigation*/
    public InAppCampaign(String campaignId, String campaignName, NavigationAction navigationAction, CampaignContext campaignContext) {
        // Chains to the six-argument constructor with no custom or self-handled action and keeps
        // only the navigation action.
        this(campaignId, campaignName, (CustomAction)null, (SelfHandledCampaign)null, navigationAction, campaignContext);
        this.kind = 1;
        ParameterChecks.checkNotNullParameter(campaignId, "campaignId");
        ParameterChecks.checkNotNullParameter(campaignName, "campaignName");
        ParameterChecks.checkNotNullParameter(campaignContext, "campaignContext");
    }

    /*for selfhandled*/
    public InAppCampaign(String campaignId, String campaignName, SelfHandledCampaign selfHandledCampaign, CampaignContext campaignContext) {
        // Keeps only the self-handled campaign; the custom and navigation actions are null.
        this(campaignId, campaignName, (CustomAction)null, selfHandledCampaign, (NavigationAction)null, campaignContext);
        this.kind = 1;
        ParameterChecks.checkNotNullParameter(campaignId, "campaignId");
        ParameterChecks.checkNotNullParameter(campaignName, "campaignName");
        ParameterChecks.checkNotNullParameter(campaignContext, "campaignContext");
    }

    /*no special action*/
    public InAppCampaign(String campaignId, String campaignName, CampaignContext campaignContext) {
        // Mask 28 has the bit of value 4 set (28 & 4 == 4), so the mask constructor drops the
        // custom action, which is null here anyway.
        this(campaignId, campaignName, (CustomAction)null, (SelfHandledCampaign)null, (NavigationAction)null, campaignContext, 28);
        this.kind = 1;
    }

    /*custom action*/
    public InAppCampaign(String campaignId, String campaignName, CustomAction customAction, CampaignContext campaignContext) {
        // Mask 24 has the bit of value 4 clear (24 & 4 == 0), so the custom action passes through,
        // while the mask constructor nulls both other actions.
        this(campaignId, campaignName, customAction, (SelfHandledCampaign)null, (NavigationAction)null, campaignContext, 24);
        this.kind = 1;
    }

    /**
     * Base kind-1 constructor: id, name and context must be non-null, while any of the three
     * actions may be null.
     */
    public InAppCampaign(String campaignId, String campaignName, CustomAction customAction, SelfHandledCampaign selfHandledCampaign, NavigationAction navigationAction, CampaignContext campaignContext) {
        this.kind = 1;
        ParameterChecks.checkNotNullParameter(campaignId, "campaignId");
        ParameterChecks.checkNotNullParameter(campaignName, "campaignName");
        ParameterChecks.checkNotNullParameter(campaignContext, "campaignContext");
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.customAction = customAction;
        this.selfHandledCampaign = selfHandledCampaign;
        this.navigationAction = navigationAction;
        this.campaignContext = campaignContext;
    }

    /* bit 4 of defaultsMask replaces the custom action with null */
    public InAppCampaign(String campaignId, String campaignName, CustomAction customAction, SelfHandledCampaign selfHandledCampaign, NavigationAction navigationAction, CampaignContext campaignContext, int defaultsMask) {
        // Whatever the mask, the self-handled and navigation arguments become null. Only the bit
        // of value 4 is tested: for example, mask 5 (binary 101) drops the custom action and mask
        // 3 (binary 011) keeps it.
        this(campaignId, campaignName, (defaultsMask & 4) != 0 ? null : customAction, (SelfHandledCampaign)null, (NavigationAction)null, campaignContext);
        this.kind = 1;
    }

    /**
     * Reads the fields in the kind-0 layout, so it works only on an instance built by the Context
     * constructor. A new data source and store are made for the given container id on each call,
     * and the stored executor, scheduler and config are handed to the new instance.
     */
    public CampaignInstance createInstance(String containerId, String containerDir, String templateDir) {
        CampaignDataSource uploader = new CampaignDataSource((Context)this.campaignId, (l_2)this.navigationAction, (c_2)this.campaignContext, containerId);
        CampaignStore store = new CampaignStore((Context)this.campaignId, containerId);

        return new CampaignInstance(
                (Context)this.campaignId,
                containerId,
                containerDir,
                templateDir,
                uploader,
                (ContextInfo)this.campaignName,
                (ExecutorService)this.customAction,
                (ScheduledExecutorService)this.selfHandledCampaign,
                (l_2)this.navigationAction,
                DefaultDispatchers.defaultDispatcher,
                store);

    }

    /**
     * Kind 2 with the bundled metadata resource paths; the chained constructor sets kind to 2 as
     * well.
     */
    public InAppCampaign(CampaignConfig config) {
        this(
                "/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto",
                "/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto",
                "/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto",
                config);
        this.kind = 2;
    }

    /**
     * Stores the three paths in campaignId, campaignName and customAction, and keeps config
     * wrapped in a ConfigWrapper in selfHandledCampaign.
     */
    public InAppCampaign(String metadataPath, String alternateFormatsPath, String shortNumberMetadataPath, CampaignConfig config) {
        this.kind = 2;

        // Both maps start empty; ConcurrentHashMap lets several threads read and fill them without
        // outside locking.
        this.navigationAction = new ConcurrentHashMap<>();
        this.campaignContext = new ConcurrentHashMap<>();
        this.campaignId = metadataPath;
        this.campaignName = alternateFormatsPath;
        this.customAction = shortNumberMetadataPath;
        this.selfHandledCampaign = new ConfigWrapper(config);
    }
}
