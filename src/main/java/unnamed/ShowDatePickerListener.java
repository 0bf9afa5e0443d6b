/*
 * Shows the date picker dialog it was built with on each click of the attached view, reusing that
 * same dialog instance every time.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

public final class ShowDatePickerListener implements View.OnClickListener {
    public final DatePickerDialog dialog;

    @Override
    public final void onClick(View it) {
        dialog.show();
    }

    public ShowDatePickerListener(DatePickerDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
