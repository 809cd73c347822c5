/*
 * Background task that syncs push-amp messages with the server when local settings allow it. It
 * builds a SyncRequest from the base request, the stored sync data and the force flag, and passes
 * it to the repository. It then calls the JobRequest's callback if one was supplied.
 */
package pelrotro;

import android.content.Context;

import tasks.BaseTask;
import tasks.TaskResult;

import logging.Logger;

import jobs.JobRequest;

import repository.PackLocationSource;
import repository.PushAmpRepository;
import config.RequestProvider;
import network.SyncRequest;

public class PelroTroServerSyncTask extends BaseTask {

    public JobRequest jobRequest;
    public boolean forceSync;

    public PelroTroServerSyncTask(Context context, boolean forceSync, JobRequest jobRequest) {
        super(context);
        this.forceSync = forceSync;
        this.jobRequest = jobRequest;
    }

    @Override
    public String getTaskTag() {
        return "PUSH_AMP_SERVER_SYNC_TASK";
    }

    @Override
    public boolean isSingleInstance() {
        return true;
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.verbose("PelroTro_3.2.00_PelroTroServerSyncTask execute() : Executing task");
            PushAmpRepository repository = PackLocationSource.getInstance().getRepository(context);
            // When sync is disabled the task returns without calling jobComplete, so the job's
            // callback is not notified.
            if (!repository.localRepository.isSyncEnabled()) {
                return taskResult;
            }
            SyncRequest request = new SyncRequest(
                    ((RequestProvider) repository.localRepository.requestProvider).getBaseRequest(),
                    repository.localRepository.getSyncData(),
                    forceSync);
            repository.syncMessages(context, request);
            // jobComplete runs only after syncMessages returns normally. Any exception skips it
            // and is only logged, including a ClassCastException from the provider cast.
            if (jobRequest != null)
                jobRequest.callback.jobComplete(jobRequest);
            Logger.verbose("PelroTro_3.2.00_PelroTroServerSyncTask execute() : Task Complete");
        } catch (Exception e) {
            Logger.error("PelroTro_3.2.00_PelroTroServerSyncTask execute() : Exception: ", e);
        }
        // The inherited taskResult is returned as is on every path, whether the sync succeeded or
        // failed.
        return taskResult;
    }
}
