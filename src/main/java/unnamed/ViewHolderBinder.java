/*
 * A view holder that adds each attached view to the helper from BaseViewHolder and removes it on
 * detach, so the helper holds only views that are currently attached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolderBinder extends BaseViewHolder implements ViewStateListener {

    public ViewHolderBinder(Context context, ViewGroup parent, View root) {
        super(context, parent, root);
    }

    public static ViewHolderBinder from(ViewGroup parent) {
        // The cast assumes create returns a ViewHolderBinder for this parent.
        return (ViewHolderBinder) create(parent);
    }

    @Override
    public void onViewAttached(View view) {
        helper.add(view);
    }

    @Override
    public void onViewDetached(View view) {
        helper.remove(view);
    }
}
