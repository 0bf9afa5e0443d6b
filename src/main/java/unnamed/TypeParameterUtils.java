/*
 * Builds nested dn0 records by slicing the list from type.Q0() across a chain of fm0 classifiers,
 * and builds a classifier's type-parameter list by appending new zl0 descriptors made from outer
 * type parameters. buildPossiblyInnerType starts buildInnerType at offset 0, and each recursive
 * level starts where the previous one stopped. computeConstructorTypeParameters returns the
 * declared list unchanged unless classifier.Q() is true or c_4() is a CallableDescriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TypeParameterUtils {

    public static final dn0 buildPossiblyInnerType(y51 type) {
        Intrinsics.c(type, "$this$buildPossiblyInnerType");
        em0 descriptor = type.R0().b();
        // A descriptor that is not an fm0 becomes null, and buildInnerType then returns null.
        if (!(descriptor instanceof fm0)) {
            descriptor = null;
        }
        return buildInnerType(type, (fm0) descriptor, 0);
    }

    public static final dn0 buildInnerType(y51 type, fm0 classifier, final int i) {
        jm0 outer = null;
        // No record is built for a null classifier or when r51.r accepts it.
        if (classifier == null || r51.r(classifier)) {
            return null;
        }
        // Each level takes as many entries as y() holds, starting at i: with i = 0 and two entries
        // it takes [0, 2), and the next level starts at 2.
        final int size = i + classifier.y().size();
        // The chain goes on to c_4() only if that is an fm0; otherwise null ends the recursion.
        if (classifier.Q()) {
            List<q61> subList = type.Q0().subList(i, size);
            jm0 container = classifier.c_4();
            if (container instanceof fm0) {
                outer = container;
            }
            return new dn0(classifier, subList, buildInnerType(type, (fm0) outer, size));

        }
        // The last level takes everything from i to the end; m01.E is called when that end is not
        // exactly size.
        if (size != type.Q0().size()) {
            m01.E(classifier);
        }
        return new dn0(classifier, type.Q0().subList(i, type.Q0().size()), null);
    }

    public static final zl0 createTypeParameterDescriptor(pn0 param, jm0 owner, int index) {
        return new zl0(param, owner, index);
    }

    public static final List<pn0> computeConstructorTypeParameters(fm0 classifier) {
        Intrinsics.c(classifier, "$this$computeConstructorTypeParameters");
        List<pn0> declaredTypeParameters = classifier.y();
        Intrinsics.b(declaredTypeParameters, "declaredTypeParameters");
        // Neither condition holds, so the declared list is returned as is.
        if (!classifier.Q() && !(classifier.c_4() instanceof CallableDescriptor)) {
            return declaredTypeParameters;
        }
        // IsTypeConstructorFilter keeps the callable descriptors from a21.m(classifier), and
        // TypeParameterExtractor yields their type parameters.
        List containerTypeParameters = ra1.y(ra1.o(ra1.w(a21.m(classifier), IsTypeConstructorFilter.INSTANCE), TypeParameterExtractor.INSTANCE));
        Object found;
        // Finds the first bm0 in the same a21.m(classifier) iteration; its type constructor's
        // parameters form the second list, with ie0.d() used when there is none.
        Iterator<jm0> parents = a21.m(classifier).iterator();
        while (true) {
            if (!parents.hasNext()) {
                found = null;
                break;
            } else {
                found = parents.next();
                if ((found instanceof bm0)) {
                    break;
                }
            }
        }
        bm0 classDescriptor = (bm0) found;
        List list = null;
        if (classDescriptor != null) {
            o61 typeConstructor = classDescriptor.l();
            if (typeConstructor != null) {
                list = typeConstructor.getParameters();
            }
        }
        if (list == null) {
            list = ie0.d();
        }
        List parentTypeParameters = list;
        // With nothing from either source, the declared list is returned.
        if (containerTypeParameters.isEmpty() && parentTypeParameters.isEmpty()) {
            List<pn0> typeParameters = classifier.y();
            Intrinsics.b(typeParameters, "declaredTypeParameters");
            return typeParameters;
        }
        Iterable combined = qe0.a0(containerTypeParameters, parentTypeParameters);
        Collection destination = new ArrayList(je0.m(combined, 10));
        Iterator iterator = combined.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            pn0 it = (pn0) item;
            Intrinsics.b(it, "it");
            // Each collected parameter is wrapped in a new zl0 owned by this classifier.
            destination.add(createTypeParameterDescriptor(it, classifier, declaredTypeParameters.size()));
        }
        // qe0.a0 receives the declared list first and the new descriptors second.
        return qe0.a0(declaredTypeParameters, destination);
    }
}
