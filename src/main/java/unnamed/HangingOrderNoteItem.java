/*
 * Shows a hanging order's note as one line of text: the localized note title, styled over its own
 * span, then a space and the trimmed note. Both creation paths inflate the same note layout, one
 * without a parent and one using the given parent only for layout params. Binding turns on
 * auto-linking and link clicks for the text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.HangingOrder;

public final class HangingOrderNoteItem extends AdapterDelegate<HangingOrderNoteViewHolder> {
    /**
     * Fixed at construction and must be non-null; only its note is read.
     */
    public final HangingOrder order;

    public HangingOrderNoteItem(HangingOrder hangingOrder) {
        Intrinsics.checkParameterIsNotNull(hangingOrder, "mOrder");
        this.order = hangingOrder;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.item_common_order_manager_note_layout, null);
        Intrinsics.checkExpressionValueIsNotNull(viewInflate, "LayoutInflater.from(cont\u2026anager_note_layout, null)");
        return new HangingOrderNoteViewHolder(viewInflate);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderWithParent(Context context, ViewGroup viewGroup, boolean z) {
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.item_common_order_manager_note_layout, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(viewInflate, "LayoutInflater.from(cont\u2026_layout, viewGroup,false)");
        return new HangingOrderNoteViewHolder(viewInflate);
    }

    @Override
    public void bindViewHolder(HangingOrderNoteViewHolder hangingOrderNoteViewHolder) {
        Intrinsics.checkParameterIsNotNull(hangingOrderNoteViewHolder, "viewHolder");
        String noteText;
        // A null note gives an empty text, so the view still shows the title followed by a space.
        if (this.order.getNote() != null) {
            CharSequence note = this.order.getNote();
            // Strips leading and trailing characters up to and including the space
            int length = note.length() - 1;
            int i = 0;
            boolean z = false;
            // The loop first moves i past leading characters at or below ' ', then sets z and
            // walks length back from the end. For example, with "  ab " i stops at 2, length drops
            // from 4 to 3, and subSequence(2, 4) is "ab". An all-blank note ends with i past
            // length, which gives an empty string.
            while (i <= length) {
                boolean z2 = note.charAt(z ? length : i) <= ' ';
                if (z) {
                    if (!z2) {
                        break;
                    } else {
                        length--;
                    }
                } else if (z2) {
                    i++;
                } else {
                    z = true;
                }
            }
            noteText = note.subSequence(i, length + 1).toString();
        } else {
            noteText = "";
        }
        String string2 = AppResources.getString(R.string.item_order_manager_note_title);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string2 + ' ' + noteText);
        // Only the title range, from 0 to its length, gets the StyleSpan, so the note text stays
        // unstyled.
        spannableStringBuilder.setSpan(new StyleSpan(1), 0, string2.length(), 33);
        hangingOrderNoteViewHolder.getNoteView().setText(spannableStringBuilder);
        hangingOrderNoteViewHolder.getNoteView().setAutoLinkMask(4);
        hangingOrderNoteViewHolder.getNoteView().setClickable(true);
        hangingOrderNoteViewHolder.getNoteView().setVisibility(View.VISIBLE);
        // The LinkMovementMethod makes the links produced by the auto-link mask respond to taps.
        hangingOrderNoteViewHolder.getNoteView().setMovementMethod(LinkMovementMethod.getInstance());
    }
}
