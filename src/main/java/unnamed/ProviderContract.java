/*
 * Extends ProviderBase with accessors for a ClassKey and a ClassId config.
 */
package unnamed;

public interface ProviderContract extends ProviderBase {
   ClassKey getKey();

  ClassId getConfig();
}
