package internal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * Hands a push intent to PushJobService as an immediate job, for targets that may not start
 * services from the background. The job gets the intent's plain extras and its own "job_id".
 */
public final class PushJobStarter {
    /** Push jobs take ids from here up, one per push in flight. */
    private static final int JOB_ID_BASE = 0x46424e00;
    private static final int JOB_ID_SPAN = 256;

    private PushJobStarter() {
    }

    public static void start(Context context, Intent intent) {
        String notificationId = intent.getStringExtra("extra_notification_id");
        int hash = notificationId != null ? notificationId.hashCode() : (int) System.currentTimeMillis();
        int jobId = JOB_ID_BASE + Math.floorMod(hash, JOB_ID_SPAN);
        PersistableBundle extras = toPersistable(intent.getExtras());
        extras.putString("job_id", Integer.toString(jobId));
        JobInfo job = new JobInfo.Builder(jobId, new ComponentName(context, PushJobService.class))
                .setOverrideDeadline(0)
                .setExtras(extras)
                .build();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null || scheduler.schedule(job) != JobScheduler.RESULT_SUCCESS) {
            LiteLog.logFormat("PushJobStarter", "could not schedule push job %d", jobId);
        }
    }

    /** Keeps the string, number and boolean extras; a job can carry no others. */
    private static PersistableBundle toPersistable(Bundle bundle) {
        PersistableBundle out = new PersistableBundle();
        if (bundle == null) {
            return out;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                out.putString(key, (String) value);
            } else if (value instanceof Integer) {
                out.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                out.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                out.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                out.putDouble(key, (Double) value);
            }
        }
        return out;
    }
}
