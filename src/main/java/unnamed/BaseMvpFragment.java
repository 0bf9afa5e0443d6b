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

  @Override
  public void J8(final Bundle savedInstanceState) {
    super.J8(savedInstanceState);
    presenter = createPresenter();
    WindowHelper.setStatusBarColor(F7().getWindow(), ResourceUtil.getColor3(R.color.red_eo));
  }

  /**
   * The presenter is destroyed before the parent class tears down.
   */
  @Override
  public void O8() {
    presenter.onDestroy();
    super.O8();
  }

  @Override
  public void f9() {
    super.f9();
    presenter.onResume();
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.onViewCreated(K7());
  }

  /**
   * Initialize presenter which to handle view in Fragment
   *
   * @return presenter which depend on view register Life cycle to Fragment
   */
  public abstract P createPresenter();
}
