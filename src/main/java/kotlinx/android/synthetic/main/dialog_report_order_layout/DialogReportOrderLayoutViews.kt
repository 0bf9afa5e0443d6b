// Stand-in for the removed kotlin-android-extensions "synthetic" properties of layout dialog_report_order_layout:
// a property per android:id the app's code reads, for Activity, Fragment, Dialog and View receivers.
@file:Suppress("unused")
package kotlinx.android.synthetic.main.dialog_report_order_layout

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_driver.R

inline val Activity.lv_reason: RecyclerView get() = findViewById<RecyclerView>(R.id.lv_reason)
inline val Activity.rlContainer: View get() = findViewById<View>(R.id.rlContainer)

inline val Fragment.lv_reason: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.lv_reason)
inline val Fragment.rlContainer: View get() = requireView().findViewById<View>(R.id.rlContainer)

inline val Dialog.lv_reason: RecyclerView get() = findViewById<RecyclerView>(R.id.lv_reason)
inline val Dialog.rlContainer: View get() = findViewById<View>(R.id.rlContainer)

inline val View.lv_reason: RecyclerView get() = findViewById<RecyclerView>(R.id.lv_reason)
inline val View.rlContainer: View get() = findViewById<View>(R.id.rlContainer)
