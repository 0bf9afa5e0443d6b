package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that builds the notification API service through ApiClient.createService
 * on every invoke; the static instance can be passed wherever a Function0 is expected.
 */
public final class NotificationServiceFactory extends Lambda<NotificationService> implements Function0<NotificationService> {

    public static final NotificationServiceFactory INSTANCE = new NotificationServiceFactory();

    @Override
    public final NotificationService invoke() {
        return ApiClient.createService(NotificationService.class);
    }

    public NotificationServiceFactory() {
        // The arity 0 given to Lambda matches Function0.
        super(0);
    }

}
