package unnamed;

import android.os.Bundle;
import android.view.View;

import lozi.loship_driver.R;

/**
 * Base Fragment MVP
 * - assign presenter
 * - handle presenter lifecycle
 *
 * @param <P> Base Presenter
 */
public abstract class BaseMvpFragment<P extends BaseView> extends BaseFragment implements BaseView3 {

  public P presenter;
  public P mPresenter;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = createPresenter();
    mPresenter = presenter;
    presenter.onCreate(savedInstanceState);
    WindowHelper.setStatusBarColor(getActivity().getWindow(), ResourceUtil.getColor3(R.color.red_eo));
  }

  /**
   * The presenter is destroyed before the parent class tears down.
   */
  @Override
  public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.onResume();
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.onViewCreated(getArguments());
  }

  /**
   * Initialize presenter which to handle view in Fragment
   *
   * @return presenter which depend on view register Life cycle to Fragment
   */
  public abstract P createPresenter();
}
