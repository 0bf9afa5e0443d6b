package unnamed;

/**
 * A row of a paged list ({@link PagedListLoader}).
 */
public class RowItem extends RenderItem {
}
