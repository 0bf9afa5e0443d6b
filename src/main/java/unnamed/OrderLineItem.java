/*
 * Binds one LineModel to a row of the line editor. The holder finds the row's views by id.
 * onBindViewHolder writes the line's text and decides which buttons show from the line's deleted
 * flag and the removable flag given by the list. Each button passes the line to the LineListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.LineModel;

/**
 * One line of the order in the line editor: position, name and quantity, with its actions. A
 * deleted line is struck through and has none; removing is offered only while another line
 * stays.
 */
public class OrderLineItem extends AdapterDelegate<OrderLineItem.Holder> {

    /**
     * Implemented by OrderEditorFragment, which opens the matching screen for each call.
     */
    public interface LineListener {
        void onEditLine(LineModel line);

        void onChangeQuantity(LineModel line);

        void onRemoveLine(LineModel line);
    }

    public final LineModel line;
    /**
     * Worked out once for the whole list, not from this line alone.
     */
    public final boolean removable;
    public final LineListener listener;

    public OrderLineItem(LineModel line, boolean removable, LineListener listener) {
        this.line = line;
        this.removable = removable;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_order_line_edit, null));
    }

    @Override
    public void onBindViewHolder(Holder holder) {
        // A line at position 3 with quantity 2 reads "3. " and "x2".
        holder.position.setText(line.getPosition() + ". ");
        holder.name.setText(line.getName());
        holder.quantity.setText("x" + line.getQuantity());
        boolean deleted = line.isDeleted();
        int flags = holder.name.getPaintFlags();
        // Both branches set the strike-through bit explicitly, so a holder reused from a deleted
        // line loses it when it shows a live one.
        holder.name.setPaintFlags(deleted ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.edit.setVisibility(deleted ? View.GONE : View.VISIBLE);
        holder.changeQuantity.setVisibility(deleted ? View.GONE : View.VISIBLE);
        // A live line in a list with only one live line shows edit and quantity but no remove. A
        // deleted line shows none of the three.
        holder.remove.setVisibility(!deleted && removable ? View.VISIBLE : View.GONE);
        holder.edit.setOnClickListener(v -> listener.onEditLine(line));
        holder.changeQuantity.setOnClickListener(v -> listener.onChangeQuantity(line));
        holder.remove.setOnClickListener(v -> listener.onRemoveLine(line));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView position;
        public final TextView name;
        public final TextView quantity;
        public final View edit;
        public final View changeQuantity;
        public final View remove;

        public Holder(View itemView) {
            super(itemView);
            position = itemView.findViewById(R.id.tv_line_position);
            name = itemView.findViewById(R.id.tv_line_name);
            quantity = itemView.findViewById(R.id.tv_line_quantity);
            edit = itemView.findViewById(R.id.btn_line_edit);
            changeQuantity = itemView.findViewById(R.id.btn_line_quantity);
            remove = itemView.findViewById(R.id.btn_line_remove);
        }
    }
}
