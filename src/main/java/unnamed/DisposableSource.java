/*
 * Source on top of BaseSource that also exposes the Subscription it holds.
 */
package unnamed;

public interface DisposableSource extends BaseSource {

    Subscription getSubscription();

}
