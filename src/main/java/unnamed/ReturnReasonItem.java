/*
 * Binds the return reason input: the row holds one EditText, and each bind hooks the shared
 * watcher to it so that typed text reaches the presenter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Reason slot of the return request: the text typed here goes through the watcher to the
 * presenter.
 */
public class ReturnReasonItem extends AdapterDelegate<ReturnReasonItem.Holder> {
    public final TextChangeWatcher watcher;

    public ReturnReasonItem(TextChangeWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_return_reason, null));
    }

    @Override
    public void onBindViewHolder(Holder holder) {
        // Removing before adding keeps a rebound holder from holding the same watcher twice, which
        // would send each keystroke twice; removing an absent watcher does nothing.
        holder.reason.removeTextChangedListener(watcher);
        holder.reason.addTextChangedListener(watcher);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final EditText reason;

        public Holder(View itemView) {
            super(itemView);
            reason = itemView.findViewById(R.id.edt_return_reason);
        }
    }
}
