/*
 * Base fragment that ties shared lifecycle chores together. It disposes Rx subscriptions when
 * destroyed, clears a view cache when its view is destroyed, and logs the class name on resume. It
 * also routes activity results to callbacks keyed by request code. startForResult registers the
 * callback, then onActivityResult forwards each later result through dispatchActivityResult to it.
 */
package unnamed;

import android.content.Intent;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import kotlin.Unit;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.reactivex.disposables.Disposable;

public class BaseFragment extends Fragment {

    /**
     * Cleared but not nulled in onDestroyView, so the same map is reused after the view is
     * recreated.
     */
    public HashMap viewCache;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Maps request code to result callback. Entries are never removed, so a later result with the
     * same code reaches the same callback again.
     */
    public final SparseArray<Function2<Integer,Intent,Unit>> resultCallbacks = new SparseArray<>();
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        dispatchActivityResult(i, i2, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes every added subscription but leaves the container usable, so
        // addDisposable still works afterward.
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogKt.logDebug("Current Fragment :" + getClass().getSimpleName());
    }

    public final void addDisposable(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        this.disposables.add(disposable);
    }

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    /**
     * Looks up the callback by request code i and passes it the result code i2 and the data. Codes
     * with no registered callback are ignored silently.
     */
    public final void dispatchActivityResult(int i, int i2, Intent intent) {
        Function2<Integer, Intent, Unit> aVar = this.resultCallbacks.get(i);
        if (aVar != null) {
            aVar.invoke(Integer.valueOf(i2), intent);
        }
    }


    public final void runIfResultCanceled(int i, Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(function0, "function");
        // 0 is Activity.RESULT_CANCELED.
        if (i == 0) {
            function0.invoke();
        }
    }

    public final void runIfResultOk(int i, Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(function0, "function");
        // -1 is Activity.RESULT_OK. Any other code, including custom user codes, skips the
        // function.
        if (i == -1) {
            function0.invoke();
        }
    }

    /**
     * okResult, handleResult and handleActivityResult all run the function only on RESULT_OK.
     * cancelResult runs it only on RESULT_CANCELED.
     */
    public final void okResult(int i, Function0<Unit> function0) {
        runIfResultOk(i, function0);
    }

    public final void cancelResult(int i, Function0<Unit> function0) {
        runIfResultCanceled(i, function0);
    }

    public final void handleResult(int i, Function0<Unit> function0) {
        runIfResultOk(i, function0);
    }

    public final void handleActivityResult(int i, Function0<Unit> function0) {
        runIfResultOk(i, function0);
    }

    public final void showToast(String str) {
        Intrinsics.checkParameterIsNotNull(str, "message");
        boolean z = false;
        // Prefers the host activity while attached. Otherwise it falls back to the context from
        // AppResources2, and shows nothing if that is null too.
        if (getActivity() != null && isAdded()) {
            z = true;
        }
        if (z) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(getActivity(), str, 1).show();
        } else if (AppResources2.getContext() != null) {
            Toast.makeText(AppResources2.getContext(), str, 1).show();
        }
    }

    public final Function2<Integer, Intent, Unit> startForResult(Fragment fragment, Fragment fragment2, int requestCode, Function2<? super Integer, ? super Intent, Unit> resultCallBack) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$startForResult");
        Intrinsics.checkParameterIsNotNull(fragment2, "fragment");
        Intrinsics.checkParameterIsNotNull(resultCallBack, "resultCallBack");
        FragmentExtKt.showDialogWithRequest(fragment, fragment2, requestCode);
        // append is cheapest when codes increase. A repeated code replaces the earlier callback.
        this.resultCallbacks.append(requestCode, (Function2<Integer, Intent, Unit>) resultCallBack);
        return (Function2<Integer, Intent, Unit>) resultCallBack;
    }

    public final void startFragment(Fragment fragment, Fragment fragment2) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$startFragment");
        Intrinsics.checkParameterIsNotNull(fragment2, "fragment");
        // Uses the target's hash code as the request code and registers no callback, so
        // dispatchActivityResult normally finds nothing for its result.
        FragmentExtKt.showDialogWithRequest(fragment, fragment2, fragment2.hashCode());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
