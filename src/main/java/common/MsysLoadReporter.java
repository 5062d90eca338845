package common;

/**
 * Reports how loading the messaging engine went.
 */
public final class MsysLoadReporter {
    private MsysLoadReporter() {
    }

    public static void reportLoad(Integer status, boolean managerCreated) {
        EventLog.log("MsysLoadReporter", "msys load status=" + status + " manager_created=" + managerCreated);
    }
}
