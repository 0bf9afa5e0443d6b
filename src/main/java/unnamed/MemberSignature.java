/*
 * Wraps a string key for a class member, with equality and hashing based only on that string. The
 * companion builds the keys. Fields join name and descriptor with "#", methods and proto
 * signatures concatenate them directly, and parameter keys append "@" and an index. As a result, a
 * field and a method with the same name and descriptor never produce equal keys.
 */
package unnamed;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class MemberSignature {
    public static final Companion Companion = new Companion();
    public final String signature;

    public MemberSignature(String signature) {
        this.signature = signature;
    }

    public final String getSignature() {
        return signature;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when both strings match, including when both are null, which agrees with hashCode
        // returning 0 for null.
        return this == other
                || (other instanceof MemberSignature && Objects.equals(this.signature, ((MemberSignature) other).signature));
    }

    @Override
    public int hashCode() {
        return this.signature != null ? this.signature.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MemberSignature(signature=" + this.signature + ")";
    }

    public static final class Companion {
        public final MemberSignature signatureWithHash(String name, String desc) {
            return new MemberSignature(name + "#" + desc);
        }

        public final MemberSignature fromSignature(JvmMemberSignature signature) {
            if (signature instanceof JvmMemberSignature.Field) {
                return signatureWithHash(signature.getName(), signature.getDesc());
            } else if (signature instanceof JvmMemberSignature.Method) {
                return signatureConcat(signature.getName(), signature.getDesc());
            }
            // Reached only for a JvmMemberSignature that is neither a Field nor a Method.
            throw new NoWhenBranchMatchedException();
        }

        public final MemberSignature fromProto(NameResolver nameResolver, SignatureProtos.ProtoMemberSignature signature) {
            // Resolves the name and descriptor ids through the NameResolver and builds a
            // method-style key, with no separator.
            return signatureConcat(nameResolver.getString(signature.getNameId()), nameResolver.getString(signature.getDescId()));
        }

        public final MemberSignature signatureConcat(String name, String desc) {
            return new MemberSignature(name + desc);
        }

        public final MemberSignature withParameterIndex(MemberSignature signature, int index) {
            // For signature "foo()V" and index 2, this yields "foo()V@2".
            return new MemberSignature(signature.getSignature() + "@" + index);
        }
    }
}
