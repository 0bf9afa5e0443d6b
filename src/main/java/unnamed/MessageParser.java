/*
 * Declares how a message type is parsed from different inputs: a raw stream with or without an
 * extension registry, a coded stream, a length-delimited stream and a ByteString. Every method
 * reports bad input by throwing InvalidProtocolBufferException.
 */
package unnamed;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;

public interface MessageParser<MessageType> {
    public MessageType parseFromStream(InputStream input)
            throws InvalidProtocolBufferException;

    public MessageType parseFromStreamWithRegistry(InputStream input,
                                             ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;

    public MessageType parseFromCodedStream(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    public MessageType parseDelimitedFromStream(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    public MessageType parseFromByteString(final ByteString input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;
}
