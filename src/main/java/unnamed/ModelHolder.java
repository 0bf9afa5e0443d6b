/*
 * Declares a holder that exposes a model descriptor and extends HasPool.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public interface ModelHolder extends HasPool {

  DeclarationDescriptor getModel();
}
