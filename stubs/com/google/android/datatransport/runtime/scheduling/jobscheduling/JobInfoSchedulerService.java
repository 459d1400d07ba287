// Stand-in for datatransport's JobInfoSchedulerService (datatransport is not served here); r is a
// static the code reads under its R8 name. It schedules nothing here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int r;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Finishes at once; datatransport's service returns true and uploads.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
