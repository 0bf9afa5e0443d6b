package unnamed;

/**
 * Callbacks for a holder gaining or losing selection at a position.
 */
public interface ItemActionListener {
         void onItemSelected(ItemHolder holder, int position);

          void onItemDeselected(ItemHolder holder, int position);
}
