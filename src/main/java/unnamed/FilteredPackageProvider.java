/*
 * Wraps another ResolverHostSet and exposes only the entries that the fqNameFilter predicate
 * accepts. Lookups by oy0 ask the filter first and reach the delegate only when the filter accepts
 * the value. Iteration and the emptiness check skip any entry whose getSymbol result is null or
 * rejected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FilteredPackageProvider implements ResolverHostSet {

    public final ResolverHostSet delegate;
    public final Mapper<oy0, Boolean> fqNameFilter;

    public FilteredPackageProvider(ResolverHostSet delegate, Mapper<? super oy0, Boolean> fqNameFilter) {
        xg0.c(delegate, "delegate");
        xg0.c(fqNameFilter, "fqNameFilter");
        this.delegate = delegate;
        // The cast only changes the wildcard type, and the mapper is only ever given oy0 values
        // here.
        this.fqNameFilter = (Mapper<oy0, Boolean>) fqNameFilter;
    }

    public final boolean isIncluded(ResolverHost symbolHost) {
        oy0 fqName = symbolHost.getSymbol();
        // A null symbol excludes the entry without calling the filter.
        return fqName != null && this.fqNameFilter.map(fqName).booleanValue();
    }

    @Override
    public boolean containsFqName(oy0 fqName) {
        xg0.c(fqName, "fqName");
        return (this.fqNameFilter.map(fqName).booleanValue()) ? this.delegate.containsFqName(fqName) : false;
    }

    // False as soon as any delegate entry passes the filter.
    @Override
    public boolean isEmpty() {
        Iterable<ResolverHost> items = this.delegate;
        // An empty Collection delegate answers at once, without iterating.
        if ((items instanceof Collection) && ((Collection<?>) items).isEmpty()) return true;
        for (ResolverHost item : items) {
            if (this.isIncluded(item)) return false;
        }
        return true;
    }

    @Override
    public Iterator<ResolverHost> iterator() {
        Iterable<ResolverHost> items = this.delegate;
        // Each call builds a new snapshot list, so later changes to the delegate do not show in an
        // iterator that was already returned.
        ArrayList<ResolverHost> included = new ArrayList<ResolverHost>();
        for (ResolverHost element : items) {
            if (isIncluded(element)) included.add(element);
        }
        return included.iterator();
    }

    @Override
    public ResolverHost findByFqName(oy0 fqName) {
        xg0.c(fqName, "fqName");
        // A rejected value gives null even when the delegate holds a matching entry.
        return (this.fqNameFilter.map(fqName).booleanValue()) ? this.delegate.findByFqName(fqName) : null;
    }
}
