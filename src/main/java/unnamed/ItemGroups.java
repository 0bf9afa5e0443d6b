/*
 * Contract exposing module descriptors in three ways: all items, the selected items, and a set.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;

public interface ItemGroups {

    List<ModuleDescriptorImpl> getItems();

    List<ModuleDescriptorImpl> getSelectedItems();

    Set<ModuleDescriptorImpl> getItemSet();
}
