package unnamed;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

/**
 * Reads one message of MessageType from several input forms. Malformed input is reported by
 * throwing InvalidProtocolBufferException.
 */
public interface MessageParser<MessageType> {
    public MessageType parseFromStream(InputStream input)
            throws InvalidProtocolBufferException;

    public MessageType parseFromStreamWithRegistry(InputStream input,
                                             ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException;

    public MessageType parseFromCodedStream(
            CodedInputStream input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException;

    /**
     * Reads one delimited message, so several messages can follow each other in one stream.
     */
    public MessageType parseDelimitedFromStream(InputStream input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException;

    public MessageType parseFromByteString(final ByteStringRef input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException;
}
