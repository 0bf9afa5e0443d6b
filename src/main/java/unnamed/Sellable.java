/*
 * Kotlin reflection descriptor contract that combines classifier, named, member and substitutable
 * roles, where substitution yields another Sellable. It adds an availability flag and a list of
 * type parameter descriptors.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Substitutable;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public interface Sellable extends ClassifierDescriptor, Named, MemberDescriptor, Substitutable<Sellable> {
  boolean isAvailable();

  List<TypeParameterDescriptor> getPins();
}
