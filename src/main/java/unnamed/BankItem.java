/*
 * Holds one bank entry: an id, a display name and whether it is selected, with equality and
 * hashing over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BankItem {
    public int id;

    public String name;

    public boolean selected;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public BankItem(int id, String name, boolean selected) {
        // A null name is rejected here with an exception.
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BankItem) {
                BankItem bankViewModel = (BankItem) obj;
                // Equal only when id, name and selected all match, so toggling setSelected changes
                // both equality and hashCode for an item already stored in a hash-based
                // collection.
                if (this.id == bankViewModel.id && Intrinsics.areEqual((Object) this.name, (Object) bankViewModel.name) && this.selected == bankViewModel.selected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.id * 31;
        String name = this.name;
        // Example: id 2 with selected true gives (2*31 + name.hashCode())*31 + 1.
        int result = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        return result + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BankViewModel(id=" + this.id + ", name=" + this.name + ", isSelected=" + this.selected + ")";
    }
}
