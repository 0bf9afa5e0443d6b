/*
 * Function0 handed to LazyKt.lazy that builds the default top-up packages: amounts 1,000,000,
 * 650,000 and 450,000 in that order, each unselected. Every invoke builds a new list, so any
 * sharing comes from the Lazy wrapper.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.add_money.PackageModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DefaultPackageListProvider extends LambdaBase<List<PackageModel>>
        implements Function0<List<PackageModel>> {

    public static final DefaultPackageListProvider INSTANCE = new DefaultPackageListProvider();

    public DefaultPackageListProvider() {
        super(0);
    }

    @Override
    public final List<PackageModel> invoke() {
        return CollectionsKt.listOf(new PackageModel[]{new PackageModel(1E06, false),
                new PackageModel(650000.0, false), new PackageModel(450000.0, false)});
    }
}
