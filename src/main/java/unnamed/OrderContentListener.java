/*
 * Callback contract for an order list that builds items from params and is told of additions and
 * removals.
 */
package unnamed;

public interface OrderContentListener {

    public ListItem createItem(ListItem.Params itemParams);

    public void onItemAdded(ListItem item);

    public void onItemRemoved(ListItem item);

}
