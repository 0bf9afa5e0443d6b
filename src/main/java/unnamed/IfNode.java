/*
 * Exposes view-model and presenter types and a router class descriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public interface IfNode extends Sellable
{
	SimpleType getViewModel();
	SimpleType getPresenter();
	ClassDescriptor getRouter();
}
