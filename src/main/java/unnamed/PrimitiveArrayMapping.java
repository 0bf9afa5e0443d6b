/*
 * Holds lookup tables built once in the static initializer from PrimitiveType.values(): primitive
 * type names, primitive array short class names, and two maps between each primitive's class id
 * and its array class id. isPrimitiveArrayType resolves a type to its declaration and passes it to
 * isPrimitiveArrayDescriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PrimitiveArrayMapping {
    public static final PrimitiveArrayMapping INSTANCE;
    public static final Set<ClassKey> primitiveTypeNames;
    public static final HashMap<ClassId, ClassId> arrayToClassIds;
    public static final HashMap<ClassId, ClassId> classIdToArrayIds;
    public static final Set<ClassKey> arrayClassIds;

    /**
     * Despite the parameter name, this maps a primitive's class id to its array class id, or
     * returns null for ids not in the table.
     */
    public final ClassId lookupArrayClassId(ClassId arrayClassId) {
        Intrinsics.checkParameterIsNotNull(arrayClassId, "arrayClassId");
        return classIdToArrayIds.get(arrayClassId);
    }

    /**
     * Maps an array class id back to its primitive class id, or returns null if it is unmapped.
     */
    public final ClassId lookupClassId(ClassId arrayClassId) {
        Intrinsics.checkParameterIsNotNull(arrayClassId, "arrayClassId");
        return arrayToClassIds.get(arrayClassId);
    }

    /**
     * Tests membership in arrayClassIds, the set of primitive array short class names.
     */
    public final boolean isPrimitiveTypeName(ClassKey name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        return arrayClassIds.contains(name);
    }

    public final boolean isPrimitiveArrayDescriptor(AnnotatedTypeNode descriptor) {
        Intrinsics.checkParameterIsNotNull(descriptor, "descriptor");
        AnnotatedTypeNode container = descriptor.makeNullable();
        // True only when makeNullable yields a LoopNode in Scope's package and the descriptor's
        // name is a primitive type name; anything else gives false.
        if (container instanceof LoopNode && Intrinsics.areEqual(((LoopNode) container).getPackageFqName(), Scope.packageFqName)) {
            return primitiveTypeNames.contains(descriptor.getName());
        } else {
            return false;
        }
    }

    public final boolean isPrimitiveArrayType(KotlinType type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Error types and types without a declaration descriptor both give false.
        if (TypeUtils.isError(type)) {
            return false;
        } else {
            ResourceTransformation declaration = type.getConstructor().getDeclarationDescriptor();
            if (declaration != null) {
                Intrinsics.checkExpressionValueIsNotNull(declaration, "type.constructor.declara\u2026escriptor ?: return false");
                return isPrimitiveArrayDescriptor(declaration);
            } else {
                return false;
            }
        }
    }

    static {
        // INSTANCE is created first, then the tables are filled. Each pass iterates every
        // PrimitiveType, so a new constant extends all four tables.
        INSTANCE = new PrimitiveArrayMapping();
        PrimitiveType[] types = PrimitiveType.values();
        Collection<ClassKey> typeNames = new ArrayList<>(types.length);

        for (PrimitiveType type : types) {
            ClassKey typeName = type.getTypeName();
            typeNames.add(typeName);
        }

        primitiveTypeNames = CollectionsUtils.toSet(typeNames);
        arrayToClassIds = new HashMap<>();
        classIdToArrayIds = new HashMap<>();
        PrimitiveType[] arrayTypes = PrimitiveType.values();
        LinkedHashSet<ClassKey> shortNames = new LinkedHashSet<>();

        for (PrimitiveType type : arrayTypes) {
            shortNames.add(type.getArrayClassId().getShortClassName());
        }

        arrayClassIds = shortNames;
        PrimitiveType[] mappedTypes = PrimitiveType.values();

        for (PrimitiveType type : mappedTypes) {
            arrayToClassIds.put(type.getArrayClassId(), type.getClassId());
            classIdToArrayIds.put(type.getClassId(), type.getArrayClassId());
        }

    }
}
