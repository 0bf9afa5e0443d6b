/*
 * A disposable tree node for a section, exposing children, expansion state, a non-null title and a
 * nullable subtitle.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface SectionItem extends Disposable, TreeNode {

    List<TreeNode> getChildren();

    @NonNull
    DisposableViewCallback getType();

    boolean isExpanded();

    @NonNull
    String getTitle();

    @Nullable
    String getSubtitle();
}
