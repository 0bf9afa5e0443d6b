package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Item access as the full list, the selected subset and a set.
 */
public interface ItemGroups {

    List<kp0> getItems();

    List<kp0> getSelectedItems();

    Set<kp0> getItemSet();
}
