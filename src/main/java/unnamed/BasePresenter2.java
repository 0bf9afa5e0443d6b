package unnamed;

/**
 * Presenter base of the screens whose views are {@link BaseView2}; it adds nothing to
 * {@link BasePresenter}.
 */
public abstract class BasePresenter2<V> extends BasePresenter<V> {
    public BasePresenter2(Object view) {
        super(view);
    }
}
