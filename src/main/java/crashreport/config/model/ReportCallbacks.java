package crashreport.config.model;

/** Callbacks a crash configuration provider may give. */
public final class ReportCallbacks {
    /** Told when a report was uploaded. */
    public interface UploadCallback {
        void onUploaded(boolean success);
    }

    /** Told of the crash reporter's events. */
    public interface EventCallback {
        void onEvent(int eventId, android.os.Bundle data);
    }
}
