/*
 * A protobuf string list whose entries are read or appended as ByteStrings, with a copy method and
 * a list of all items.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.ProtocolStringList;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;

public interface ItemsBuilder extends ProtocolStringList {
    ByteString getItemAt(int i);

    List<?> getItems();

    ItemsBuilder copyBuilder();

    void addItem(ByteString byteStringRef);
}
