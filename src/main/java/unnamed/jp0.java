/*
 * A fixed ModuleDependencies holder. Each getter returns the very collection passed to the
 * constructor, so later changes to those collections show through.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDependencies;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;

public final class jp0 implements ModuleDependencies {

    public final List<ModuleDescriptorImpl> allDependencies;

    public final List<ModuleDescriptorImpl> expectedByDependencies;

    public final Set<ModuleDescriptorImpl> modulesWhoseInternalsAreVisible;

    /**
     * Arguments come in this order: all dependencies, then modules whose internals are visible,
     * then expected-by dependencies. Both lists share a type, so swapping them still compiles.
     */
    public jp0(List<ModuleDescriptorImpl> allDependencies, Set<ModuleDescriptorImpl> modulesWhoseInternalsAreVisible, List<ModuleDescriptorImpl> expectedByDependencies) {
        this.allDependencies = allDependencies;
        this.modulesWhoseInternalsAreVisible = modulesWhoseInternalsAreVisible;
        this.expectedByDependencies = expectedByDependencies;
    }

    @Override
    public List<ModuleDescriptorImpl> getAllDependencies() {
        return this.allDependencies;
    }

    @Override
    public List<ModuleDescriptorImpl> getDirectExpectedByDependencies() {
        return this.expectedByDependencies;
    }

    @Override
    public Set<ModuleDescriptorImpl> getModulesWhoseInternalsAreVisible() {
        return this.modulesWhoseInternalsAreVisible;
    }
}
