/*
 * Named visibility level with a public flag. Subclasses decide isVisibleFrom, toString returns the
 * name, and comparison is passed to Visibilities.compare.
 */
package unnamed;

public abstract class Visibility {
    public final String name;
    public final boolean publicFlag;

    public Visibility(String name, boolean isPublic) {
        this.name = name;
        this.publicFlag = isPublic;
    }

    public Integer compareVisibility(Visibility visibility) {
        return Visibilities.compare(this, visibility);
    }

    public String getName() {
        return this.name;
    }

    public final boolean isPublic() {
        return this.publicFlag;
    }

    public abstract boolean isVisibleFrom(HasPool receiver, MemberDescriptor member, AnnotatedTypeNode from);

    @Override
    public final String toString() {
        return getName();
    }

    /**
     * Returns this unless a subclass overrides it to map to another instance.
     */
    public Visibility normalize() {
        return this;
    }
}
