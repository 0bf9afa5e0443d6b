/*
 * Row holder that looks up its warning TextView once by id; a null view leaves the field null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import lozi.loship_driver.R;

public final class WarningViewHolder extends BaseViewHolder {
    public TextView warningText;

    public WarningViewHolder(View view) {
        super(view);
        this.warningText = view != null ? (TextView) view.findViewById(R.id.tvWarning) : null;
    }

    public final TextView getWarningText() {
        return this.warningText;
    }
}
