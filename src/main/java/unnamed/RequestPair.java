/*
 * Chains two requests under an optional parent coordinator. The second request starts once the
 * first reports success. The pair reports success upward only when the second succeeds, while any
 * failure goes up at once. Status queries read the first request until its areBothComplete is
 * true, and the second after that; the second may set images or notify only from then on.
 * setRequests must run before any other method, because every method that uses first or second
 * dereferences them.
 */
package unnamed;

public final class RequestPair implements RequestCoordinator, Request2 {
  public final RequestCoordinator coordinator;
  /**
   * Both are null until setRequests is called.
   */
  public Request2 first;
  public Request2 second;

  public RequestPair(RequestCoordinator coordinator) {
    this.coordinator = coordinator;
  }

  @Override
  public void onRequestSuccess(Request2 request) {
    // When the first succeeds, the second starts through beginFirst unless it is already running,
    // and the parent is not told. When the second succeeds, the parent receives this pair. request
    // must not be null.
    if (!request.equals(second)) {
      if (!second.isRunning()) {
        second.beginFirst();
      }
      return;
    }

    if (coordinator != null) {
      coordinator.onRequestSuccess(this);
    }
  }

  @Override
  public void onRequestFailed(Request2 request) {
    // A failure of either request goes up at once, with no retry through the other.
    if (coordinator != null) {
      coordinator.onRequestFailed(this);
    }
  }

  @Override
  public boolean canSetImage(Request2 request) {
    // Each permission check needs the parent's consent (or no parent) and membership through
    // isRequestInPair.
    return parentCanSetImage() && isRequestInPair(request);
  }

  @Override
  public boolean canNotifyCompletion(Request2 request) {
    return parentCanNotifyCompletion() && isRequestInPair(request);
  }

  @Override
  public boolean canNotifyStatusChanged(Request2 request) {
    return parentCanNotifyStatusChanged() && isRequestInPair(request);
  }

  private boolean isRequestInPair(Request2 request) {
    // The first request always qualifies. The second qualifies only once the first is complete.
    // Any other request gets false.
    return request.equals(first) || (first.areBothComplete() && request.equals(second));
  }

  private boolean parentCanSetImage() {
    return coordinator == null || coordinator.canSetImage(this);
  }

  private boolean parentCanNotifyCompletion() {
    return coordinator == null || coordinator.canNotifyCompletion(this);
  }

  private boolean parentCanNotifyStatusChanged() {
    return coordinator == null || coordinator.canNotifyStatusChanged(this);
  }

  private boolean parentIsAnyResourceSet() {
    return coordinator != null && coordinator.isAnyResourceSet();
  }

  @Override
  public boolean isAnyResourceSet() {
    // True when the parent reports a resource, or when this pair's current request has failed.
    return parentIsAnyResourceSet() || isFailed();
  }

  @Override
  public void beginBoth() {
    first.beginBoth();
    second.beginBoth();
  }

  @Override
  public void pause() {
    // The first is paused only while it is incomplete, and the second only while it is running.
    if (!first.areBothComplete()) {
      first.pause();
    }
    if (second.isRunning()) {
      second.pause();
    }
  }

  @Override
  public void clear() {
    // The first is always cleared; the second only while it is running.
    first.clear();
    if (second.isRunning()) {
      second.clear();
    }
  }

  @Override
  public void beginFirst() {
    if (!first.isRunning()) {
      first.beginFirst();
    }
  }

  @Override
  public boolean isEquivalentTo(Request2 o) {
    // Equivalent only to another pair whose first and second are each equivalent in order.
    if (o instanceof RequestPair) {
      RequestPair other = (RequestPair) o;
      return first.isEquivalentTo(other.first) && second.isEquivalentTo(other.second);
    }
    return false;
  }

  @Override
  public boolean isFailed() {
    // Once the first is complete, status comes from the second. For example, a finished first and
    // a failed second make the pair failed.
    return (first.areBothComplete() ? second : first).isFailed();
  }

  @Override
  public boolean isRunning() {
    return (first.areBothComplete() ? second : first).isRunning();
  }

  @Override
  public boolean areBothComplete() {
    // True only when both requests are complete.
    return first.areBothComplete() && second.areBothComplete();
  }

  @Override
  public boolean isCancelled() {
    return (first.areBothComplete() ? second : first).isCancelled();
  }

  @Override
  public boolean isComplete() {
    return (first.areBothComplete() ? second : first).isComplete();
  }

  public void setRequests(Request2 first, Request2 second) {
    this.first = first;
    this.second = second;
  }
}
