package common;

/**
 * Ids the app's services are scheduled under.
 */
public final class ServiceConstants {
    /** The JobScheduler job id of the storage exposure report (ManageStorageExposureService). */
    public static final int JOB_ID = 20481;

    private ServiceConstants() {
    }
}
