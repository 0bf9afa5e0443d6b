/*
 * Shows a given list of Reason values as RecyclerView rows: each row displays its reason's name,
 * and a tap on it hands that Reason to the onItemClick callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_driver.R
import lozi.loship_driver.model.report.Reason

/**
 * The reasons of the reason dialog, one row each; a tapped row hands its reason to onItemClick.
 */
class ReasonAdapter(
    private val context: Context,
    private val reasons: List<Reason>,
    private val onItemClick: (Reason) -> Unit
) : RecyclerView.Adapter<ReasonAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The parent is passed with attachToRoot false so the row gets layout params from the list
        // while RecyclerView itself attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.item_reason_layout, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val reason = reasons[position]
        holder.reasonText.text = reason.name
        // The lambda captures the reason of this bind, so a recycled row reports the reason it
        // shows now.
        holder.itemView.setOnClickListener { onItemClick(reason) }
    }

    override fun getItemCount(): Int = reasons.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so binding does not search the view tree again.
         */
        val reasonText: TextView = view.findViewById(R.id.tv_reason)
    }
}
