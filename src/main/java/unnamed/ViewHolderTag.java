package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewHolderTag {
    public ViewGroup root;
    public Runnable action;

    public static ViewHolderTag getFromView(View view) {
        return (ViewHolderTag) view.getTag(ResourceIds4.currentTag);
    }

    public static void setOnView(View view, ViewHolderTag vht) {
        view.setTag(ResourceIds4.currentTag, vht);
    }

    /**
     * Acts only while this tag is still the one set on root, so a replaced tag does nothing.
     */
    public void run() {
        if (ViewHolderTag.getFromView(this.root) == this && this.action != null) {
            this.action.run();
        }
    }
}
