/*
 * Fragment navigation helpers built on the activity's support FragmentManager. replaceFragment and
 * showDialogWithRequest open a fragment with a fade animation, record the caller as its target
 * fragment with a request code, and push the transaction on the back stack. The pop helpers hide
 * the keyboard and pop the back stack; the OK and cancel variants also call the target fragment's
 * onActivityResult directly, giving fragments a request/result exchange like activities have. The
 * remaining static methods all route to popBackOk$default.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lozi.loship_driver.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentExtKt {
    public static final void replaceFragment(Fragment receiver$0, Fragment fragment, int containerId, int requestCode) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$this$replaceFragment");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        FragmentActivity activity = receiver$0.getActivity();
        // Throws a NullPointerException when this fragment is not attached to an activity.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        FragmentTransaction f = activity.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(f, "activity!!.supportFragme\u2026anager.beginTransaction()");
        // The same fade animation is used for enter and exit.
        f.setCustomAnimations(R.anim.fade_in, R.anim.fade_in);
        // Makes the caller the target, so popBackOk or popBackCancel on the new fragment can
        // report back under requestCode.
        fragment.setTargetFragment(receiver$0, requestCode);
        // Tag and back-stack name are both the simple class name, so a single popBackStack undoes
        // this transaction.
        f.replace(containerId, fragment, fragment.getClass().getSimpleName());
        f.addToBackStack(fragment.getClass().getSimpleName());
        f.commit();
    }

    public static final void showDialogWithRequest(Fragment receiver$0, Fragment dialog, int requestCode) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$this$showDialogWithRequest");
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        FragmentActivity activity = receiver$0.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        FragmentTransaction f = activity.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(f, "activity!!.supportFragme\u2026anager.beginTransaction()");
        f.setCustomAnimations(R.anim.fade_in, R.anim.fade_in);
        dialog.setTargetFragment(receiver$0, requestCode);
        // Adds on top of R.id.fragment_container instead of replacing, so the calling fragment
        // stays in place beneath the dialog.
        f.add(R.id.fragment_container, dialog, dialog.getClass().getSimpleName());
        f.addToBackStack(dialog.getClass().getSimpleName());
        f.commit();
    }

    public static final void popBack(Fragment receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$this$popBack");
        // Hides the keyboard before the pop, while this fragment's context and view are still
        // available.
        FragmentUtils2.hideKeyboard(receiver$0.getContext(), receiver$0.getView());
        FragmentActivity it = receiver$0.getActivity();
        if (it != null) {
            FragmentManager m = it.getSupportFragmentManager();
            if (m != null) {
                m.popBackStack();
            }
        }
    }

    /**
     * Pops this fragment and reports result code -1 (Activity.RESULT_OK) with intent to the target
     * fragment, if one was set, under the stored request code.
     */
    public static final void popBackOk(Fragment receiver$0, Intent intent) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$this$popBackOK");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        FragmentUtils2.hideKeyboard(receiver$0.getContext(), receiver$0.getView());
        FragmentActivity it = receiver$0.getActivity();
        if (it != null) {
            FragmentManager m = it.getSupportFragmentManager();
            if (m != null) {
                m.popBackStack();
            }
        }
        // popBackStack only enqueues the pop, so the target gets onActivityResult before this
        // fragment is actually removed.
        Fragment it2 = receiver$0.getTargetFragment();
        if (it2 != null) {
            it2.onActivityResult(receiver$0.getTargetRequestCode(), -1, intent);
        }
    }

    // Default-argument form: without an explicit intent, one targeting the fragment's own class is used
    public static void popBackOk$default(Fragment fragment, Intent intent, int mask, Object handler) {
        // Example: mask 1 ignores the passed intent; mask 0 forwards it unchanged.
        popBackOk(fragment, (mask & 1) != 0 ? new Intent(fragment.getContext(), fragment.getClass()) : intent);
    }

    /**
     * This and the following three methods forward their arguments unchanged, so mask keeps the
     * same meaning.
     */
    public static void popBackOkDefault(Fragment fragment, Intent intent, int mask, Object handler) {
        popBackOk$default(fragment, intent, mask, handler);
    }

    public static void popBackOkDefault$default(Fragment fragment, Intent intent, int mask, Object handler) {
        popBackOk$default(fragment, intent, mask, handler);
    }

    public static void popBackWithResult(Fragment fragment, Intent intent, int mask, Object handler) {
        popBackOk$default(fragment, intent, mask, handler);
    }

    public static void finishWithResult(Fragment fragment, Intent intent, int mask, Object handler) {
        popBackOk$default(fragment, intent, mask, handler);
    }

    public static final void popBackCancel(Fragment receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$this$popBackCancel");
        Context context = receiver$0.getContext();
        // Without a context nothing happens: no pop and no result are sent.
        if (context == null) {
            return;
        }
        FragmentUtils2.hideKeyboard(receiver$0.getContext(), receiver$0.getView());
        Intent intent = new Intent(receiver$0.getContext(), receiver$0.getClass());
        FragmentActivity it = receiver$0.getActivity();
        if (it != null) {
            FragmentManager m = it.getSupportFragmentManager();
            if (m != null) {
                m.popBackStack();
            }
        }
        Fragment it2 = receiver$0.getTargetFragment();
        if (it2 != null) {
            // Result code 0 is Activity.RESULT_CANCELED; the intent only names this fragment's
            // class.
            it2.onActivityResult(receiver$0.getTargetRequestCode(), 0, intent);
        }
    }
}
