/*
 * Turns an EditText's edits into a stream of validity flags. Each subscription attaches its own
 * TextWatcher. The watcher emits the full text after every change and is removed again when the
 * subscription is disposed. The text is debounced and then checked with the RegexType's matches.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Whether a field's text is valid for its type, each time the user stops typing for the given
 * number of milliseconds.
 */
public final class WatcherEdtValidation {
    public final long debounceMs;
    public final EditText editText;
    public final RegexType type;

    public WatcherEdtValidation(long debounceMs, EditText editText, RegexType type) {
        this.debounceMs = debounceMs;
        this.editText = editText;
        this.type = type;
    }

    public Observable<Boolean> compositeObservable() {
        // The watcher is added only when something subscribes. setCancellable removes it on
        // dispose, so a disposed stream leaves no listener on the field.
        Observable<String> texts = Observable.create(emitter -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    emitter.onNext(s.toString());
                }
            };
            editText.addTextChangedListener(watcher);
            emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
        });
        // Only the text still present after a quiet period is checked. Typing "ab" then "abc"
        // inside the window emits one result, for "abc". RxJava's debounce emits on its
        // computation scheduler by default, so view work on the results needs a switch to the main
        // thread.
        return texts.debounce(debounceMs, TimeUnit.MILLISECONDS).map(type::matches);
    }

    /**
     * Gives the same stream as build. Each call creates a new observable, and each subscription
     * adds a separate watcher.
     */
    public Observable<Boolean> asObservable() {
        return compositeObservable();
    }

    public Observable<Boolean> build() {
        return compositeObservable();
    }
}
