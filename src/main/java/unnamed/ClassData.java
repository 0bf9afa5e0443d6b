/*
 * Groups four non-null values, a name resolver, a class proto, a metadata version and a source
 * element, into one immutable value with field-by-field equality, hashing and a readable string
 * form. The constructor rejects any null argument, and the fields are final, so every instance
 * keeps all four references for its lifetime.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ClassData {
  public final NameResolver nameResolver;
  public final ProtoBuf.Class classProto;
  public final MetadataVersion metadataVersion;
  public final SourceElement sourceElement;

  public final NameResolver getNameResolver() {
    return nameResolver;
  }

  public final ProtoBuf.Class getClassProto() {
    return classProto;
  }

  public final MetadataVersion getMetadataVersion() {
    return metadataVersion;
  }

  public final SourceElement getSourceElement() {
    return sourceElement;
  }

  public ClassData(
      NameResolver nameResolver,
      ProtoBuf.Class classProto,
      MetadataVersion metadataVersion,
      SourceElement sourceElement) {
    // Every argument is checked before any field is assigned, so a null argument throws and no
    // partly built instance can escape.
    Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
    Intrinsics.checkNotNullParameter(classProto, "classProto");
    Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
    Intrinsics.checkNotNullParameter(sourceElement, "sourceElement");
    this.nameResolver = nameResolver;
    this.classProto = classProto;
    this.metadataVersion = metadataVersion;
    this.sourceElement = sourceElement;
  }

  /**
   * Same object gives true at once; otherwise the other object must be a ClassData whose four
   * fields all compare equal through Intrinsics.areEqual. Any other type, including null, gives
   * false.
   */
  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof ClassData) {
        ClassData other = (ClassData) o;
        if (Intrinsics.areEqual(this.nameResolver, other.nameResolver)
                && Intrinsics.areEqual(this.classProto, other.classProto)
                && Intrinsics.areEqual(this.metadataVersion, other.metadataVersion)
                && Intrinsics.areEqual(this.sourceElement, other.sourceElement)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Folds the four field hashes in declaration order as ((a*31+b)*31+c)*31+d, matching equals. For
   * hashes 1, 2, 3 and 4 this gives 33, then 1026, then 31806, then 31810; large values wrap
   * around silently. The null branches yield 0, though the constructor checks keep them from being
   * reached.
   */
  @Override
  public int hashCode() {
    NameResolver resolver = this.nameResolver;
    int result = (resolver != null ? resolver.hashCode() : 0) * 31;
    ProtoBuf.Class proto = this.classProto;
    result = (result + (proto != null ? proto.hashCode() : 0)) * 31;
    MetadataVersion version = this.metadataVersion;
    result = (result + (version != null ? version.hashCode() : 0)) * 31;
    SourceElement source = this.sourceElement;
    return result + (source != null ? source.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ClassData(nameResolver="
        + this.nameResolver
        + ", classProto="
        + this.classProto
        + ", metadataVersion="
        + this.metadataVersion
        + ", sourceElement="
        + this.sourceElement
        + ")";
  }
}
