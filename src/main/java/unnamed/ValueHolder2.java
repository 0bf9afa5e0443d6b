/*
 * Model marker that exposes a HasPool value and a withTransform step taking a TypeSubstitutor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface ValueHolder2 extends ModelMarker {
	ValueHolder2 withTransform(TypeSubstitutor transformerList);

	HasPool getValue();

}
