/*
 * Value holder for a limit and two flags, with equality over all three fields. DEFAULT is the
 * shared instance with the largest int limit, enabled and cacheable.
 */
package unnamed;

public class SimpleConfig implements Options {
    public boolean cacheable;
    public boolean enabled;
    public int limit;

    public SimpleConfig(int limit, boolean enabled, boolean cacheable) {
        this.limit = limit;
        this.enabled = enabled;
        this.cacheable = cacheable;
    }

    @Override
    public boolean isCacheable() {
        return this.cacheable;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int getLimit() {
        return this.limit;
    }

    @Override
    public boolean equals(Object o){
        if(o == this){
            return true;
        }else if(!(o instanceof SimpleConfig)){
            return false;
        }else {
            return this.limit == ((SimpleConfig)o).limit && this.enabled == ((SimpleConfig)o).enabled && this.cacheable == ((SimpleConfig)o).cacheable;
        }
    }


    @Override
    public int hashCode() {
        // The flags are XORed into bits 22 and 23. Example: limit 5, enabled and not cacheable,
        // gives 5 ^ 0x400000 = 0x400005.
        return this.limit ^ (this.enabled ? 0x400000 : 0) ^ (this.cacheable ? 0x800000 : 0);
    }

    /**
     * DEFAULT is built through of, so it equals any SimpleConfig with the same limit and flags.
     */
    public static final Options DEFAULT = of(Integer.MAX_VALUE, true, true);

    public static Options of(int limit, boolean enabled, boolean cacheable) {
        return new SimpleConfig(limit, enabled, cacheable);
    }
}
