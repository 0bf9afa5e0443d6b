package unnamed;

/**
 * One row of a SelectableItemAdapter dropdown: a key, the text shown (name and title are the
 * same text) and whether it is the selected row.
 */
public class SelectableItem {
    public String key;
    public boolean selected;
    public String name;
    public boolean disabled;

    public SelectableItem(String key, boolean selected, String name, boolean disabled) {
        this.key = key;
        this.selected = selected;
        this.name = name;
        this.disabled = disabled;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
