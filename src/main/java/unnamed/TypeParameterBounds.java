/*
 * A JavaClassifier that also reports its upper bounds as a collection of JavaClassifierType
 * values.
 */
package unnamed;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;

public interface TypeParameterBounds extends JavaClassifier {
    Collection<JavaClassifierType> getUpperBounds();
}
