/*
 * Lets the user pick one of a fixed set of top-up amounts. Selecting a package marks every listed
 * package with the same amount as selected, redraws the list, saves the first selected amount
 * through the use case and then shows the empty state. The use case and the package list are both
 * created lazily on first access, and the same list instance is reused, so selection flags persist
 * between calls. Retry only redraws the list, passing false instead of true.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

import lozi.loship_driver.model.add_money.PackageModel;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AddMoneyPresenter extends BasePresenter2<OrderPackageView> implements PackageSelectionView {
    public final Lazy addMoneyUseCase = LazyKt.lazy(AddMoneyUseCaseProvider.INSTANCE);
    public final Lazy mListPackage = LazyKt.lazy(DefaultPackageListProvider.INSTANCE);

    public AddMoneyPresenter(OrderPackageView view) {
        super(view);
    }

    @Override
    public void onPackageSelected(final PackageModel pack) {

        List<PackageModel> ePackage = getMListPackage();
        for (PackageModel epack : ePackage) {
            epack.setSelected(epack.getAmount() == pack.getAmount());
        }

        view.showPackages(getMListPackage(), true);
        AddMoneyUseCase useCase = getAddMoneyUseCase();
        for (PackageModel epack : getMListPackage()) {
            if (epack.isSelected()) {
                useCase.saveAddMoneyPackage(epack.getAmount());
                view.showEmptyState();
                return;
            }
        }
        // Reached only when no listed package has pack's amount; every flag is then false and this
        // throws after the list has been redrawn.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public void onRetry() {
        view.showPackages(getMListPackage(), false);
    }

    public final AddMoneyUseCase getAddMoneyUseCase() {
        return (AddMoneyUseCase) addMoneyUseCase.getValue();
    }

    public final List<PackageModel> getMListPackage() {
        return (List) mListPackage.getValue();
    }
}
