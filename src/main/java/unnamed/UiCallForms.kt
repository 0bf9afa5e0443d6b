@file:JvmName("UiCallFormsKt")

package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

/*
 * Kotlin call forms of the view and fragment helpers. The recovered Kotlin screens call the
 * extensions of UiExtensionsKt and the Java FragmentExtKt in their plain-argument form
 * (setOnClickAction(view) { }, show(view), popBack(), popBackOk(this), ...); these forward to them.
 */

fun setOnClickAction(view: View?, function: () -> Unit) = view.setOnClickAction(function)

fun onClick(view: View?, function: () -> Unit) = view.setOnClickAction(function)

fun show(view: View?) {
    view?.show()
}

fun hide(view: View?) {
    view?.hide()
}

fun hideKeyboard(context: Context?, view: View?) = FragmentUtils2.hideKeyboard(context, view)

fun Fragment.popBack() = FragmentExtKt.popBack(this)

/**
 * Without an intent, one naming the fragment's own class goes back to the target, as in
 * FragmentExtKt.popBackOk$default.
 */
fun Fragment.popBackOk(intent: Intent? = null) =
    FragmentExtKt.popBackOk(this, intent ?: Intent(context, this::class.java))

@JvmName("popBackFragment")
fun popBack(fragment: Fragment) = fragment.popBack()

fun popBackOk(fragment: Fragment) = fragment.popBackOk()
