/*
 * Schedules and runs a periodic background task that relaunches the live service through
 * Utils.launchLiveService. startLineWorker enqueues unique periodic work every 15 minutes after an
 * initial delay. Under the KEEP policy, an existing schedule with the same name stays as it is,
 * and the new delay is ignored. doWork reports success when the launch call returns and failure
 * when it throws.
 */
package com.fenvidex.phone2crm.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Utils;

import java.util.concurrent.TimeUnit;

public class LineWorker extends Worker {
    private static final String TAG = "LineWorker";
    private static final String UNIQ_WORKER_NAME = "uniq_LineWorker";


    public static void startLineWorker(int delaySeconds){
        WorkManager workManager = WorkManager.getInstance(Phone2CrmApplication.getAppContext());
        Log.hd(TAG, "startLineWorker");

        // 15 minutes is the shortest interval WorkManager allows for periodic work.
        PeriodicWorkRequest requestBuilder = new PeriodicWorkRequest.Builder(LineWorker.class, 15, TimeUnit.MINUTES)
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .build();

        workManager.enqueueUniquePeriodicWork(UNIQ_WORKER_NAME, ExistingPeriodicWorkPolicy.KEEP, requestBuilder);
    }


    public LineWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
    }
    @NonNull
    @Override
    public Result doWork() {
        try {
            Utils.launchLiveService();
            return Result.success();
        } catch (Exception e) {
            Log.e(TAG, "doWork E: " + e);
            return Result.failure();
        }
    }
}
