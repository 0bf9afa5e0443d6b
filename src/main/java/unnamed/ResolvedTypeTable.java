/*
 * Builds a type list from a protobuf type table, rebuilding each type at or past the table's
 * firstNullable index with its nullable flag set. getType then reads that list by index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.collections.CollectionsKt;

// types converted from a type table
public final class ResolvedTypeTable {
    public final List<ProtoBuf.Type> types;

    public ResolvedTypeTable(ProtoBuf.TypeTable typeTable) {
        List originalTypes = typeTable.getTypeList();
        if (typeTable.hasFirstNullable()) {
            final int firstNullable = typeTable.getFirstNullable();
            final Iterable typeList = typeTable.getTypeList();
            ArrayList newTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeList, 10));
            int index = 0;
            for (final Object item : typeList) {
                final int position = index++;
                ProtoBuf.Type type = (ProtoBuf.Type) item;
                // Example: five types with firstNullable 3 leave indices 0 to 2 as given and mark
                // 3 and 4 nullable. Without the field, the original list is kept.
                if (position >= firstNullable) {
                    ProtoBuf.Type.Builder builder = type.toBuilder();
                    builder.setNullable(true);
                    type = builder.build();
                }
                newTypes.add(type);
            }
            originalTypes = (List) newTypes;
        }
        types = originalTypes;
    }

    public final ProtoBuf.Type getType(int index) {
        return (ProtoBuf.Type)types.get(index);
    }
}
