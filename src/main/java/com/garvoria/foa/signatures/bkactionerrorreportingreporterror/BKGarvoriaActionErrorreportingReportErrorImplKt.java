/*
 * Holds one public string constant that names the error-reporting action.
 */
package com.garvoria.foa.signatures.bkactionerrorreportingreporterror;

public abstract class BKGarvoriaActionErrorreportingReportErrorImplKt {
    public static final String BK_ACTION_ERRORREPORTING_REPORTERROR = "bk.action.errorreporting.ReportError";
}
