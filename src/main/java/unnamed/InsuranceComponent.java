/*
 * Declares a pool-backed component that also supplies a request provider descriptor.
 */
package unnamed;

public interface InsuranceComponent extends HasPool {
  ClassDescriptor getRequestProvider();
}
