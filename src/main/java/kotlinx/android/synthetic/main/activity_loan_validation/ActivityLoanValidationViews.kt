// Stand-in for the removed kotlin-android-extensions "synthetic" properties of layout activity_loan_validation:
// a property per android:id the app's code reads, for Activity, Fragment, Dialog and View receivers.
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_loan_validation

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import android.widget.FrameLayout
import android.widget.TextView
import lozi.loship_driver.widget.ActionbarDriver
import lozi.loship_driver.widget.step_view.StepView
import lozi.loship_driver.R

/**
 * Activity.findViewById searches the current content view on every read, so nothing is cached and
 * a read before setContentView, or with another layout set, finds nothing. The declared TextView
 * type is checked when the value is used, so a different widget class under R.id.btnContinue fails
 * with ClassCastException.
 */
inline val Activity.btnContinue: TextView get() = findViewById<TextView>(R.id.btnContinue)
inline val Activity.actionbar: ActionbarDriver get() = findViewById<ActionbarDriver>(R.id.actionbar)
inline val Activity.contentPanelParent: FrameLayout get() = findViewById<FrameLayout>(R.id.contentPanelParent)
inline val Activity.stepView: StepView get() = findViewById<StepView>(R.id.stepView)

/**
 * Fragment receivers go through requireView(), which throws IllegalStateException when read before
 * onCreateView has returned a view or after onDestroyView.
 */
inline val Fragment.btnContinue: TextView get() = requireView().findViewById<TextView>(R.id.btnContinue)
inline val Fragment.actionbar: ActionbarDriver get() = requireView().findViewById<ActionbarDriver>(R.id.actionbar)
inline val Fragment.contentPanelParent: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.contentPanelParent)
inline val Fragment.stepView: StepView get() = requireView().findViewById<StepView>(R.id.stepView)

/**
 * Dialog receivers search the dialog's window, so they find these views only once the dialog's
 * content view has been set.
 */
inline val Dialog.btnContinue: TextView get() = findViewById<TextView>(R.id.btnContinue)
inline val Dialog.actionbar: ActionbarDriver get() = findViewById<ActionbarDriver>(R.id.actionbar)
inline val Dialog.contentPanelParent: FrameLayout get() = findViewById<FrameLayout>(R.id.contentPanelParent)
inline val Dialog.stepView: StepView get() = findViewById<StepView>(R.id.stepView)

/**
 * View receivers search that view and its descendants, such as an inflated root.
 */
inline val View.btnContinue: TextView get() = findViewById<TextView>(R.id.btnContinue)
inline val View.actionbar: ActionbarDriver get() = findViewById<ActionbarDriver>(R.id.actionbar)
inline val View.contentPanelParent: FrameLayout get() = findViewById<FrameLayout>(R.id.contentPanelParent)
inline val View.stepView: StepView get() = findViewById<StepView>(R.id.stepView)
