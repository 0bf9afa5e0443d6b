/*
 * Builds a type substitution that maps the declared type parameters of one class onto those of
 * another, matched by position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class TypeSubstitutionsKt {
    // Maps each type parameter of "from" to the default type of the matching parameter of "to".
    public static final TypeSubstitution createSubstitution(ClassDescriptor from, ClassDescriptor to) {
        from.getDeclaredTypeParameters().size();
        to.getDeclaredTypeParameters().size();
        TypeSubstitution.Companion companion = TypeSubstitution.Companion;

        Iterable fromParameters = from.getDeclaredTypeParameters();
        Collection arrayList = new ArrayList(CollectionSizes.sizeOrDefault(fromParameters, 10));
        Iterator it = fromParameters.iterator();
        while (it.hasNext()) {
            // Keys are the type constructors of the parameters of "from", in declaration order.
            arrayList.add(((TryNode) it.next()).getTypeConstructor());
        }

        Iterable toParameters = to.getDeclaredTypeParameters();
        Collection arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(toParameters, 10));
        for (Object element$iv$iv : toParameters) {
            SimpleType defaultType = ((TryNode) element$iv$iv).getDefaultType();
            // Values wrap the default type of each parameter of "to" as a type projection, also in
            // declaration order, so keys and values line up by index.
            arrayList2.add(TypeProjections.asTypeProjection(defaultType));
        }

        // The zipped pairs become a map from type constructor to projection; mask 2 makes create
        // use the default for its second argument instead of the false passed in.
        return TypeSubstitution.Companion.create$default(companion, TypeSubstitutionKt.toMap(CollectionsUtils.zip(arrayList, arrayList2)), false, 2, null);
    }
}
