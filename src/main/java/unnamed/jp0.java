package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Holds three dependency collections exactly as passed, with no copies, so later changes by the
 * caller show through.
 */
public final class jp0 implements ip0 {

    public final List<kp0> allDependencies;

    public final List<kp0> expectedByDependencies;

    public final Set<kp0> modulesWhoseInternalsAreVisible;

    public jp0(List<kp0> allDependencies, Set<kp0> modulesWhoseInternalsAreVisible, List<kp0> expectedByDependencies) {
        this.allDependencies = allDependencies;
        this.modulesWhoseInternalsAreVisible = modulesWhoseInternalsAreVisible;
        this.expectedByDependencies = expectedByDependencies;
    }

    /**
     * a() returns allDependencies, b() returns expectedByDependencies, and c() returns the
     * visible-internals set.
     */
    @Override
    public List<kp0> a() {
        return this.allDependencies;
    }

    @Override
    public List<kp0> b() {
        return this.expectedByDependencies;
    }

    @Override
    public Set<kp0> c() {
        return this.modulesWhoseInternalsAreVisible;
    }
}
