/*
 * Supplies a default member scope that finds nothing by name. Classifier lookup returns null, and
 * the variable, function and descriptor lookups return empty lists after rejecting null arguments.
 * The two name sets are derived from getDescriptors. A subclass that overrides only getDescriptors
 * therefore gets getVariableNames and getFunctionNames from it. With the base getDescriptors both
 * sets are empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractMemberScope implements MemberScope {

    @Override
    public ComponentHost getContributedClassifier(ClassKey name, LookupLocation location) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(location, "location");
        return null;
    }

    @Override
    public Collection<? extends ElementSource> getContributedVariables(ClassKey name, LookupLocation location) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(location, "location");
        return CollectionsKt.emptyList();
    }

    @Override
    public Collection<? extends Decodable> getContributedFunctions(ClassKey name, LookupLocation location) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(location, "location");
        return CollectionsKt.emptyList();
    }

    @Override
    public Collection<AnnotatedTypeNode> getDescriptors(DescriptorKindFilter kindFilter, Mapper<? super ClassKey, Boolean> nameFilter) {
        Intrinsics.checkParameterIsNotNull(kindFilter, "kindFilter");
        Intrinsics.checkParameterIsNotNull(nameFilter, "nameFilter");
        return CollectionsKt.emptyList();
    }

    @Override
    public Set<ClassKey> getVariableNames() {
        // Requests every variable-kind descriptor with a name filter that accepts all names.
        Iterable descriptors = this.getDescriptors(DescriptorKindFilter.VARIABLES, NameFilters.all());
        ArrayList variables = new ArrayList<>();

        for (Object descriptor : descriptors) {
            // Only ElementSource instances are kept, so any other descriptor type in the result is
            // dropped rather than failing the cast in the name loop below.
            if (descriptor instanceof ElementSource) {
                variables.add(descriptor);
            }
        }

        // The LinkedHashSet drops duplicate names while keeping the order getDescriptors returned
        // them in. For example, two descriptors both named x give one entry.
        LinkedHashSet<ClassKey> names = new LinkedHashSet<>();
        Iterator iterator = variables.iterator();

        while (iterator.hasNext()) {
            names.add(((ElementSource) iterator.next()).getName());
        }

        return names;
    }

    @Override
    public Set<ClassKey> getFunctionNames() {
        // Requests function-kind descriptors with a name filter that accepts all names.
        Iterable descriptors = this.getDescriptors(DescriptorKindFilter.FUNCTIONS, NameFilters.all());
        ArrayList functions = new ArrayList<>();

        for (Object descriptor : descriptors) {
            // Only RootNode instances contribute names here; any other value in the FUNCTIONS
            // result is skipped.
            if (descriptor instanceof RootNode) {
                functions.add(descriptor);
            }
        }

        LinkedHashSet<ClassKey> names = new LinkedHashSet<>();
        Iterator iterator = functions.iterator();

        while (iterator.hasNext()) {
            names.add(((RootNode) iterator.next()).getName());
        }

        return names;
    }
}
