package unnamed;

import java.util.List;

/**
 * Items are ByteStringRef values, and getItemAt reads one of them by index i.
 */
public interface ItemsBuilder extends MessageOrBuilder2 {
    ByteStringRef getItemAt(int i);

    List<?> getItems();

    ItemsBuilder copyBuilder();

    void addItem(ByteStringRef byteStringRef);
}
