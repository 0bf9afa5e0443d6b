package unnamed;

/**
 * An entry of a rendered list ({@link RenderItemList}); shown as a {@link ListItem}.
 */
public class RenderItem extends ListItem {
}
