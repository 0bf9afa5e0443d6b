/*
 * Presenter bound to a ViewContract view; the mView null check runs after super.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPresenter extends BasePresenter<ViewContract> implements BaseView {
   public ViewPresenter(ViewContract mView) {
      super(mView);
      Intrinsics.checkParameterIsNotNull(mView, "mView");
   }
}
