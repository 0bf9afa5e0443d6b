/*
 * Abstract type joining PropertyReferenceImpl with Kotlin's KProperty1 interface; it adds no
 * members.
 */
package unnamed;

import kotlin.reflect.KProperty1;

public abstract class BaseDialog
  extends PropertyReferenceImpl
  implements KProperty1
{}
