/*
 * Fills one order row: it masks the phone number, shows the order code, the completion time and
 * whether a report was sent, and routes a tap on the row to the order-detail screen. The adapter
 * is bound to a single OrderModel, and each bind reads only from that order.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_driver.R
import lozi.loship_driver.model.OrderModel

class NeedReportAdapter(
    private val order: OrderModel,
    private val listener: OrderListView
) : AdapterDelegate<NeedReportViewHolder>() {

    override fun createViewHolder(context: Context): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_order_need_validation, null)
        return NeedReportViewHolder(view)
    }

    override fun bindViewHolder(holder: NeedReportViewHolder) {
        val formatDate = DateUtils.formatParsedDate(order.createdAt, "dd MMM yyyy")
        val spannable = SpannableFormatter.from(SpannableStringBuilder(formatDate))
        spannable.endAt(formatDate.indexOf(" "))
        spannable.textColor(ResourceUtil.getColor(R.color.gray_9b))
        spannable.build()
        // A missing phone or one of six characters or fewer shows only six asterisks. A longer one
        // has its first six characters replaced, so "0901234567" becomes "******4567".
        if (order.phone.isNullOrEmpty() || order.phone.length <= 6) {
            holder.tvPhone.text = "******"
        } else {
            holder.tvPhone.text = order.phone.replaceRange(0, 6, "******").toString()
        }
        holder.tvCode.text = order.code
        holder.tvDoneAt.text = DateUtils.formatUtc(DateUtils.parseIsoMillis(order.doneAt), "HH:mm dd/MM/yyyy")
        holder.tvReportStatus.text = if (order.isReportSent) holder.itemView.context.getString(R.string.is_reported) else holder.itemView.context.getString(R.string.not_reported)
        // INVISIBLE rather than GONE keeps the status view's space, so rows line up whether or not
        // a report was sent.
        holder.tvReportStatus.visibility = if (order.isReportSent) View.VISIBLE else View.INVISIBLE
        // The click hands back the same order the row was bound with.
        holder.itemView.setOnClickListener {
            listener.openOrderDetail(order)
        }
    }

}
