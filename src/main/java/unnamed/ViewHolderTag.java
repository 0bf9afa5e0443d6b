/*
 * Attaches a pending action to a view through a tag slot keyed by a transition library id, and
 * runs it only while that view still holds this same tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.transition.R;

public class ViewHolderTag {
    public ViewGroup root;
    public Runnable action;

    public static ViewHolderTag getFromView(View view) {
        return (ViewHolderTag) view.getTag(R.id.transition_current_scene);
    }

    public static void setOnView(View view, ViewHolderTag vht) {
        view.setTag(R.id.transition_current_scene, vht);
    }

    public void run() {
        // If a different tag was set on root since, this one is stale and does nothing.
        if (ViewHolderTag.getFromView(this.root) == this && this.action != null) {
            this.action.run();
        }
    }
}
