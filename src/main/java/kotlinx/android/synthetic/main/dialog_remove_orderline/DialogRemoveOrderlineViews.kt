// Stand-in for the removed kotlin-android-extensions "synthetic" properties of layout dialog_remove_orderline:
// a property per android:id the app's code reads, for Activity, Fragment, Dialog and View receivers.
@file:Suppress("unused")
package kotlinx.android.synthetic.main.dialog_remove_orderline

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import android.widget.TextView
import lozi.loship_driver.R

/**
 * btn_cancel and btn_ok are typed as plain View, so any clickable widget class under those ids
 * satisfies the cast. Each read repeats findViewById on the current content view, and nothing is
 * cached between reads.
 */
inline val Activity.btn_cancel: View get() = findViewById<View>(R.id.btn_cancel)
inline val Activity.btn_ok: View get() = findViewById<View>(R.id.btn_ok)
/**
 * The four text fields must be TextView or a subclass in the layout. A different class under one
 * of these ids throws ClassCastException where the value is used.
 */
inline val Activity.tv_custom_option: TextView get() = findViewById<TextView>(R.id.tv_custom_option)
inline val Activity.tv_position: TextView get() = findViewById<TextView>(R.id.tv_position)
inline val Activity.tv_quantity: TextView get() = findViewById<TextView>(R.id.tv_quantity)
inline val Activity.tv_custom_name: TextView get() = findViewById<TextView>(R.id.tv_custom_name)

/**
 * Fragment receivers call requireView(), which throws IllegalStateException before onCreateView
 * has produced a view or after onDestroyView.
 */
inline val Fragment.btn_cancel: View get() = requireView().findViewById<View>(R.id.btn_cancel)
inline val Fragment.btn_ok: View get() = requireView().findViewById<View>(R.id.btn_ok)
inline val Fragment.tv_custom_option: TextView get() = requireView().findViewById<TextView>(R.id.tv_custom_option)
inline val Fragment.tv_position: TextView get() = requireView().findViewById<TextView>(R.id.tv_position)
inline val Fragment.tv_quantity: TextView get() = requireView().findViewById<TextView>(R.id.tv_quantity)
inline val Fragment.tv_custom_name: TextView get() = requireView().findViewById<TextView>(R.id.tv_custom_name)

/**
 * Dialog receivers search the dialog's window, so they find these views only after its content
 * view is set.
 */
inline val Dialog.btn_cancel: View get() = findViewById<View>(R.id.btn_cancel)
inline val Dialog.btn_ok: View get() = findViewById<View>(R.id.btn_ok)
inline val Dialog.tv_custom_option: TextView get() = findViewById<TextView>(R.id.tv_custom_option)
inline val Dialog.tv_position: TextView get() = findViewById<TextView>(R.id.tv_position)
inline val Dialog.tv_quantity: TextView get() = findViewById<TextView>(R.id.tv_quantity)
inline val Dialog.tv_custom_name: TextView get() = findViewById<TextView>(R.id.tv_custom_name)

/**
 * View receivers search the given view and its descendants, for example the root inflated for this
 * dialog.
 */
inline val View.btn_cancel: View get() = findViewById<View>(R.id.btn_cancel)
inline val View.btn_ok: View get() = findViewById<View>(R.id.btn_ok)
inline val View.tv_custom_option: TextView get() = findViewById<TextView>(R.id.tv_custom_option)
inline val View.tv_position: TextView get() = findViewById<TextView>(R.id.tv_position)
inline val View.tv_quantity: TextView get() = findViewById<TextView>(R.id.tv_quantity)
inline val View.tv_custom_name: TextView get() = findViewById<TextView>(R.id.tv_custom_name)
