package unnamed;

/**
 * A node exposing its FunctionDescriptor and whether it is suspend.
 */
public interface SessionProvider extends UnknownNode {
    FunctionDescriptor getFunctionDescriptor();

    boolean isSuspend();
}
