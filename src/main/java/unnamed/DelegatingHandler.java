/*
 * Adapts an owner and a delegate into a Handler, passing each request to HandlerOwner.dispatch
 * together with both objects rather than calling the delegate directly.
 */
package unnamed;

public final class DelegatingHandler implements Handler {

    public final HandlerOwner owner;
    public final Handler delegate;

    public DelegatingHandler(HandlerOwner owner, Handler delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public static Handler create(HandlerOwner owner, Handler delegate) {
        return new DelegatingHandler(owner, delegate);
    }

    @Override
    public void handle(Request request) {
        HandlerOwner.dispatch(owner, delegate, request);
    }
}
