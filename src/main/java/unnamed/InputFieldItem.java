/*
 * Renders one form field from an InputViewModel: the title, the hint, a keyboard chosen from the
 * model's type, and a Done action on the last field or Next on the others. Text goes back through
 * the model's own watcher, which the binding detaches while it restores the saved content.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.InputViewModel;

/**
 * One labelled text field of a form. What is typed goes to the model's watcher.
 */
public final class InputFieldItem extends RecyclerItem<RecyclerView.ViewHolder> {
    public final InputViewModel input;

    public InputFieldItem(InputViewModel input) {
        this.input = input;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_input_field, null);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tvTitle);
        EditText edtContent = (EditText) holder.itemView.findViewById(R.id.edtContent);
        // A required field titled Phone shows as "Phone *"; an optional one shows its title
        // unchanged.
        tvTitle.setText(input.isRequire() ? input.getTitle() + " *" : input.getTitle());
        edtContent.setHint(input.getHint());
        switch (input.getType()) {
            // NUMBER falls through to PHONE, so numeric fields get the phone keypad rather than
            // plain text.
            case NUMBER:
            case PHONE:
                edtContent.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case EMAIL:
                edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            default:
                edtContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
        edtContent.setImeOptions(input.isLastInput() ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
        // The watcher is removed before setText so that restoring the stored content on a rebind
        // is not reported as typing. Re-adding it afterwards also keeps the same watcher from
        // being attached twice when this item binds again.
        edtContent.removeTextChangedListener(input.getWatcher());
        edtContent.setText(input.getContent());
        edtContent.addTextChangedListener(input.getWatcher());
    }
}
