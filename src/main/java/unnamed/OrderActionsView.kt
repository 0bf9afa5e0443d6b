/*
 * Defines the contract for an order's action area (optional left, right and swipe buttons plus a
 * notice text view) and a helper object of static functions that build those widgets and drive
 * their states. Each helper takes any OrderActionsView and acts only on whichever buttons are
 * non-null, so implementations with only some of the buttons can share the same code. Buttons are
 * built with createButton or createSwipeButton, placed with addButtonsTo and wired with
 * bindListeners. They are then switched between a disabled gray swipe and a green ready state,
 * while the notice and the left button's text show countdowns given in milliseconds.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import lozi.loship_driver.R
import lozi.loship_driver.widget.swipe_view.SwipeButton

interface OrderActionsView {
    fun showReceiveCountdown(remainingTime: Long)

    fun showRemainingTime(remainingTime: Long)

    fun clearNotice()

    fun hideNotice()

    fun showReceiveOrderButton()

    fun hideReceiveOrderButton()

    fun showAllButtons()

    fun hideAllButtons()

    fun setListeners(callBack: View.OnClickListener, stateChange: StateChangeListener)

    fun addButtonsTo(vwWrapper: LinearLayout)

    fun resetState()

    val context: Context

    val leftButton: Button?

    val rightButton: Button?

    val noticeView: TextView

    val swipeButton: SwipeButton?

    object OrderActionsViewHelper {

        // Greys out and disables the swipe button; showReadyState undoes this with the green
        // background and false passed to updateThumbIcon.
        @JvmStatic
        fun disableSwipeButton(orderActions: OrderActionsView) {
            orderActions.swipeButton?.isEnabled = false
            orderActions.swipeButton?.setBackgroundSlide(ContextCompat.getDrawable(orderActions.context, R.drawable.sl_gray_radius))
            orderActions.swipeButton?.updateThumbIcon(true)
        }

        @JvmStatic
        fun showReadyState(orderActions: OrderActionsView) {
            // Hides the notice and enables whichever of the swipe and left buttons exist, both
            // with the green background; the right button is left as it is.
            orderActions.noticeView.visibility = View.GONE
            if (orderActions.swipeButton != null) {
                orderActions.swipeButton?.isEnabled = true
                orderActions.swipeButton?.setBackgroundSlide(ContextCompat.getDrawable(orderActions.context, R.drawable.sl_green_radius))
                orderActions.swipeButton?.updateThumbIcon(false)
            }
            if (orderActions.leftButton != null) {
                orderActions.leftButton?.isEnabled = true
                orderActions.leftButton?.setBackgroundDrawable(ContextCompat.getDrawable(orderActions.context, R.drawable.sl_green_radius))
            }
        }

        @JvmStatic
        fun showRemainingTimeText(orderActions: OrderActionsView, remainingTime: Long) {
            orderActions.noticeView.visibility = View.VISIBLE
            // Splits milliseconds into whole minutes and leftover seconds by truncating division:
            // 125000 gives min 2 and sec 125 - 120 = 5, passed to the format string in that order.
            val min = (remainingTime / 60000).toInt()
            val sec = (remainingTime / 1000 - min * 60).toInt()
            val messageNotice = Resources.getString(R.string.message_notice_canReceiveOrder)
            orderActions.noticeView.text = String.format(messageNotice, min, sec)
        }

        @JvmStatic
        fun clearNoticeText(orderActions: OrderActionsView) {
            orderActions.noticeView.text = ""
            orderActions.noticeView.visibility = View.GONE
        }

        @JvmStatic
        fun bindListeners(orderActions: OrderActionsView, callBack: View.OnClickListener, stateChange: StateChangeListener) {
            // The left and right buttons share one click listener, while the swipe button reports
            // through the state change listener instead.
            if (orderActions.rightButton != null) {
                orderActions.rightButton?.setOnClickListener(callBack)
            }
            if (orderActions.leftButton != null) {
                orderActions.leftButton?.setOnClickListener(callBack)
            }
            if (orderActions.swipeButton != null) {
                orderActions.swipeButton?.setOnStateChangeListener(stateChange)
            }
        }

        @JvmStatic
        fun addButtonsTo(orderActions: OrderActionsView, vwWrapper: LinearLayout) {
            // Views are appended right, left, swipe, which fixes their order in the wrapper;
            // addView throws for a view that already has a parent, so each button can be added to
            // one wrapper only.
            if (orderActions.rightButton != null) {
                vwWrapper.addView(orderActions.rightButton)
            }
            if (orderActions.leftButton != null) {
                vwWrapper.addView(orderActions.leftButton)
            }
            if (orderActions.swipeButton != null) {
                vwWrapper.addView(orderActions.swipeButton)
            }
        }

        @JvmStatic
        fun createSwipeButton(orderActions: OrderActionsView, topMargin: Int, bottomMargin: Int, id: Int, text: String): SwipeButton {
            val inflater = orderActions.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null root drops the layout params of the XML root, which is why
            // explicit wrap-content params with dp margins are set next.
            val swipeButton = inflater.inflate(R.layout.item_swipe_button, null) as SwipeButton
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.topMargin = DimensionUtils.dpToPx(topMargin)
            lp.bottomMargin = DimensionUtils.dpToPx(bottomMargin)
            swipeButton.layoutParams = lp
            swipeButton.id = id
            swipeButton.setText(text)
            val dpToPx = DimensionUtils.dpToPx(10)
            swipeButton.setPadding(dpToPx, dpToPx, dpToPx, dpToPx)
            return swipeButton
        }

        @JvmStatic
        fun createButton(orderActions: OrderActionsView, weight: Int, marginLeft: Int, marginRight: Int, id: Int, text: String, drawable: Drawable): Button {
            val btn = Button(orderActions.context)
            // Zero width with a weight lets buttons in one horizontal layout split the width by
            // weight, so weights 1 and 1 give halves; the height fills the parent.
            val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            lp.weight = weight.toFloat()
            lp.leftMargin = DimensionUtils.dpToPx(marginLeft)
            lp.rightMargin = DimensionUtils.dpToPx(marginRight)
            btn.layoutParams = lp
            val padding = DimensionUtils.dpToPx(12)
            btn.setPadding(padding, padding, padding, padding)
            btn.text = text
            btn.setTextColor(Resources.getColor(R.color.white))
            btn.textSize = 20f
            btn.setBackgroundDrawable(drawable)
            btn.id = id
            btn.isAllCaps = false
            return btn
        }

        @JvmStatic
        fun showReceiveCountdownText(orderActions: OrderActionsView, remainingTime: Long) {
            val builder = StringBuilder()
            builder.append(Resources.getString(R.string.general_action_receiveOrder))
            // Whole seconds, truncated: 45900 ms appends "(45s)" to the receive-order label, which
            // is shown on the left button only.
            builder.append(String.format("(%ss)", (remainingTime / 1000).toString()))
            if (orderActions.leftButton != null) {
                orderActions.leftButton?.text = builder.toString()
            }
        }

        // Map the swipe's off and on states to the accept and cancel action ids; the passed view
        // is not read, so every implementation gets the same ids.
        @JvmStatic
        fun getSwipeStateOff(orderActions: OrderActionsView): Int {
            return R.id.btn_action_accept
        }

        @JvmStatic
        fun getSwipeStateOn(orderActions: OrderActionsView): Int {
            return R.id.btn_action_cancel
        }

    }
}
