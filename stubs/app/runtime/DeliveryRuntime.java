// Stand-in for datatransport's TransportRuntime under an invented name (no artifact has it): its
// uploader (Uploader.logAndUpdateState). No transport backend runs here, so by default the
// uploader sends nothing.
package app.runtime;

public final class DeliveryRuntime {
    private static final DeliveryRuntime INSTANCE = new DeliveryRuntime();

    public Uploader uploader = (context, attempt) -> {
    };

    private DeliveryRuntime() {
    }

    public static DeliveryRuntime getInstance() {
        return INSTANCE;
    }

    public interface Uploader {
        void upload(SendContext context, int attempt);
    }
}
