package unnamed;

import java.util.ArrayList;
import java.util.List;

// types converted from a type table
public final class ResolvedTypeTable {
    public final List<zw0> types;

    /**
     * When E() is true, every type from index A() onward is rebuilt with O(true). For example,
     * A()=2 with four types changes indexes 2 and 3. Otherwise the D() list is used as it is.
     */
    public ResolvedTypeTable(cx0 typeTable) {
        List originalTypes = typeTable.D();
        if (typeTable.E()) {
            final int firstNullable = typeTable.A();
            final Iterable typeList = typeTable.D();
            ArrayList newTypes = new ArrayList<>(je0.m(typeList, 10));
            int index = 0;
            for (final Object item : typeList) {
                final int position = index++;
                zw0 type = (zw0) item;
                if (position >= firstNullable) {
                    zw0.c builder = type.d();
                    builder.O(true);
                    type = builder.b();
                }
                newTypes.add(type);
            }
            originalTypes = (List) newTypes;
        }
        types = originalTypes;
    }

    public final zw0 getType(int index) {
        return (zw0)types.get(index);
    }
}
