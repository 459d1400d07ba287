// Stand-in for Crashlytics' ReportQueue under an invented name (no artifact has it): its transport.
package app.reports;

import app.common.Holder;

public class ReportUploader {
    public final Holder transportHolder;

    public ReportUploader(Holder transportHolder) {
        this.transportHolder = transportHolder;
    }
}
