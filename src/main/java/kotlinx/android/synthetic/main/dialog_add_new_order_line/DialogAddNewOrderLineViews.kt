// Stand-in for the removed kotlin-android-extensions "synthetic" properties of layout dialog_add_new_order_line:
// a property per android:id the app's code reads, for Activity, Fragment, Dialog and View receivers.
@file:Suppress("unused")
package kotlinx.android.synthetic.main.dialog_add_new_order_line

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import lozi.loship_driver.R

/**
 * btnClose is typed as plain View, so callers can only attach listeners or change visibility
 * through it, and any widget class under R.id.btnClose satisfies it. Like every getter here, it
 * repeats the lookup on each read and caches nothing.
 */
inline val Activity.btnClose: View get() = findViewById<View>(R.id.btnClose)
/**
 * btnMinus and btnPlus must be ImageView or a subclass in the layout. Otherwise the cast fails as
 * soon as the value is used.
 */
inline val Activity.btnMinus: ImageView get() = findViewById<ImageView>(R.id.btnMinus)
inline val Activity.btnPlus: ImageView get() = findViewById<ImageView>(R.id.btnPlus)
inline val Activity.btnConfirm: TextView get() = findViewById<TextView>(R.id.btnConfirm)
/**
 * The three inputs are EditText and give back raw user text. Turning quantity and price into
 * numbers, including empty or non-numeric text, is left to the caller.
 */
inline val Activity.edtDishName: EditText get() = findViewById<EditText>(R.id.edtDishName)
inline val Activity.edtQuantity: EditText get() = findViewById<EditText>(R.id.edtQuantity)
/**
 * edt_price keeps the layout's snake_case id. The property name follows the id because
 * R.id.edt_price is generated from that id.
 */
inline val Activity.edt_price: EditText get() = findViewById<EditText>(R.id.edt_price)
/**
 * viewLoading is plain View, so only generic View calls such as visibility changes are available
 * through it.
 */
inline val Activity.viewLoading: View get() = findViewById<View>(R.id.viewLoading)

/**
 * Fragment receivers call requireView(), which throws IllegalStateException outside the span from
 * onCreateView to onDestroyView.
 */
inline val Fragment.btnClose: View get() = requireView().findViewById<View>(R.id.btnClose)
inline val Fragment.btnMinus: ImageView get() = requireView().findViewById<ImageView>(R.id.btnMinus)
inline val Fragment.btnPlus: ImageView get() = requireView().findViewById<ImageView>(R.id.btnPlus)
inline val Fragment.btnConfirm: TextView get() = requireView().findViewById<TextView>(R.id.btnConfirm)
inline val Fragment.edtDishName: EditText get() = requireView().findViewById<EditText>(R.id.edtDishName)
inline val Fragment.edtQuantity: EditText get() = requireView().findViewById<EditText>(R.id.edtQuantity)
inline val Fragment.edt_price: EditText get() = requireView().findViewById<EditText>(R.id.edt_price)
inline val Fragment.viewLoading: View get() = requireView().findViewById<View>(R.id.viewLoading)

/**
 * Dialog receivers search the dialog's window and succeed only after its content view is set.
 */
inline val Dialog.btnClose: View get() = findViewById<View>(R.id.btnClose)
inline val Dialog.btnMinus: ImageView get() = findViewById<ImageView>(R.id.btnMinus)
inline val Dialog.btnPlus: ImageView get() = findViewById<ImageView>(R.id.btnPlus)
inline val Dialog.btnConfirm: TextView get() = findViewById<TextView>(R.id.btnConfirm)
inline val Dialog.edtDishName: EditText get() = findViewById<EditText>(R.id.edtDishName)
inline val Dialog.edtQuantity: EditText get() = findViewById<EditText>(R.id.edtQuantity)
inline val Dialog.edt_price: EditText get() = findViewById<EditText>(R.id.edt_price)
inline val Dialog.viewLoading: View get() = findViewById<View>(R.id.viewLoading)

/**
 * View receivers search the given view and its descendants, for example the root inflated for this
 * dialog.
 */
inline val View.btnClose: View get() = findViewById<View>(R.id.btnClose)
inline val View.btnMinus: ImageView get() = findViewById<ImageView>(R.id.btnMinus)
inline val View.btnPlus: ImageView get() = findViewById<ImageView>(R.id.btnPlus)
inline val View.btnConfirm: TextView get() = findViewById<TextView>(R.id.btnConfirm)
inline val View.edtDishName: EditText get() = findViewById<EditText>(R.id.edtDishName)
inline val View.edtQuantity: EditText get() = findViewById<EditText>(R.id.edtQuantity)
inline val View.edt_price: EditText get() = findViewById<EditText>(R.id.edt_price)
inline val View.viewLoading: View get() = findViewById<View>(R.id.viewLoading)
