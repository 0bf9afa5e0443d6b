package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * TextWatcher that publishes the text after each change. The observables wait until the text has
 * been still for the debounce time (300 ms unless given; 0 passes every change at once).
 */
public class TextChangeWatcher implements TextWatcher {
    public static final long DEFAULT_DEBOUNCE_MS = 300L;

    public final long debounceMs;
    public final PublishSubject<String> changes = PublishSubject.create();

    public TextChangeWatcher(long debounceMs) {
        this.debounceMs = debounceMs;
    }

    public TextChangeWatcher() {
        this(DEFAULT_DEBOUNCE_MS);
    }

    /**
     * Kotlin default-argument form: bit 0 of mask set means the default debounce.
     */
    public TextChangeWatcher(long debounceMs, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? DEFAULT_DEBOUNCE_MS : debounceMs);
    }

    public Observable<String> textChanges() {
        return debounceMs > 0 ? changes.debounce(debounceMs, TimeUnit.MILLISECONDS) : changes;
    }

    public Observable<String> queryChar() {
        return textChanges();
    }

    public Observable<String> queryChanges() {
        return textChanges();
    }

    public Observable<String> queryChangeObservable() {
        return textChanges();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        changes.onNext(text.toString());
    }
}
