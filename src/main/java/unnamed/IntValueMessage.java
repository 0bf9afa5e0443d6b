/*
 * Holds a protobuf-lite message with one optional int32 field, field 1, plus extensions and
 * unknown fields, and parses, sizes and writes it. Parsing goes through PARSER, which runs the
 * stream constructor. Building goes through Builder, which keeps its own set-bit and value and
 * copies them into a new message in buildPartial. Bit 0 of bitField0 marks whether value was set;
 * sizing, writing and merging look at value only when that bit is on. Serialized size and
 * initialization are each computed once and cached in fields, so later changes to value or
 * bitField0 are not reflected in them.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class IntValueMessage extends GeneratedProtoMessage.ExtensibleMessage<IntValueMessage> implements ProtoMessageOrBuilder {

    /**
     * Built with the no-init constructor, then its value is set by initFields. Builder.mergeFrom
     * skips this exact instance by identity.
     */
    public static final IntValueMessage defaultInstance = new IntValueMessage(true);

    static {
        defaultInstance.initFields();
    }

    public int bitField0;
    public int value;
    /**
     * Final and assigned in every constructor: copied from the builder, captured while parsing, or
     * empty for the default instance.
     */
    public final ByteStringRef unknownFields;

    public IntValueMessage(ProtoInput input, ProtoExtensionRegistry extensionRegistry, MessageConstructorMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Reads tags until tag 0 ends the input or parseUnknownField returns false. Tag 8 is field 1
     * with varint wire type. A repeated field 1 overwrites the earlier value, so the last one read
     * wins.
     */
    public IntValueMessage(ProtoInput input, ProtoExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        ByteStringRef.UnknownFieldSetBuilder unknownFieldsOutput = ByteStringRef.newOutput();
        CodedOutputStream output = CodedOutputStream.J(unknownFieldsOutput, 1);
        try {
            boolean isDone = false;
            while (!isDone) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        isDone = true;
                        break;
                    case 8: {
                        this.bitField0 |= 1;
                        this.value = input.readInt32();
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                            isDone = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException exception) {
            exception.i(this);
            throw exception;
        } catch (IOException exception) {
            // Other I/O errors are rewrapped with the same message text, so callers only see
            // InvalidProtocolBufferException.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(exception.getMessage());
            wrapped.i(this);
            throw wrapped;
        } finally {
            // Unknown fields are always captured, even when parsing fails part way.
            try {
                output.I();
            } catch (IOException ignored) {
            } finally {
                // Assigning in the inner finally sets the final field even when finishing the
                // unknown-field output throws.
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
            // Runs on success and on failure alike.
            makeExtensionsImmutable();
        }
    }

    public IntValueMessage(GeneratedProtoMessage.ExtensibleBuilder builder, MessageConstructorMarker marker) {
        this(builder);
    }

    /**
     * Takes only the unknown fields from the builder; buildPartial sets value and bitField0
     * afterwards.
     */
    public IntValueMessage(GeneratedProtoMessage.ExtensibleBuilder<IntValueMessage, ?> b) {
        super(b);
        this.unknownFields = b.getUnknownFields();
    }

    public IntValueMessage(boolean noInit) {
        // Only the unknown fields are set; value keeps the default 0 until initFields runs.
        this.unknownFields = ByteStringRef.EMPTY;
    }

    public static MessageParser<IntValueMessage> PARSER = new BaseMessageParser<IntValueMessage>() {
        @Override
        public IntValueMessage parsePartialFrom(ProtoInput input, ProtoExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
            // Goes straight to the stream constructor, without an isInitialized check.
            return new IntValueMessage(input, extensionRegistry);
        }
    };

    // Accessors used by the builder to fill in a freshly built message.
    public static int accessSetValue(IntValueMessage message, int value) {
        message.value = value;
        return value;
    }

    public static int accessSetBitField0(IntValueMessage message, int bitField0) {
        message.bitField0 = bitField0;
        return bitField0;
    }

    public static ByteStringRef accessUnknownFields(IntValueMessage message) {
        return message.unknownFields;
    }

    @Override
    public MessageParser<IntValueMessage> getParserForType() {
        return IntValueMessage.PARSER;
    }

    public static IntValueMessage getDefaultInstance() {
        return IntValueMessage.defaultInstance;
    }

    @Override
    public IntValueMessage getDefaultInstanceForType() {
        return IntValueMessage.defaultInstance;
    }

    @Override
    public Builder newBuilderForType() {
        return Builder.create();
    }

    @Override
    public Builder toBuilder() {
        Builder b = Builder.create();
        // Copies value only if its bit is set, along with extensions and unknown fields.
        b.mergeFrom(this);
        return b;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(IntValueMessage prototype) {
        Builder b = newBuilder();
        b.mergeFrom(prototype);
        return b;
    }

    /**
     * -1 means not yet checked, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only extensions decide the result; value is optional, so leaving it unset never fails
        // the check.
        if (!extensionsAreInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // The field-1 term is added only when bit 0 is set, so a nonzero value with the bit clear
        // adds nothing.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.o(1, this.value);
        }
        size += extensionsSerializedSize();
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effect of filling memoizedSerializedSize before anything is written.
        getSerializedSize();
        GeneratedProtoMessage.ExtensibleMessage.ExtensionsWriter builder = newExtensionWriter();
        // Field 1 is written first, then extensions, then the unknown bytes, in that order.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.a0(1, value);
        }
        builder.writeUntil(200, output);
        output.i0(this.unknownFields);
    }

    public int getValue() {
        return value;
    }

    public boolean hasValue() {
        // Tells an unset field apart from one explicitly set to 0.
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public final void initFields() {
        // Resets value only; bitField0 is left as it is.
        value = 0;
    }

    /**
     * Collects a value and its set-bit, then produces messages through build or buildPartial.
     */
    public static final class Builder extends GeneratedProtoMessage.ExtensibleBuilder<IntValueMessage, IntValueMessage.Builder> implements ProtoMessageOrBuilder {

        public int bitField0;
        public int value;

        public Builder() {
            initBuilder();
        }

        public static Builder newInstance() {
            return create();
        }

        public static Builder create() {
            return new Builder();
        }

        public final void initBuilder() {
        }

        @Override
        public GeneratedProtoMessage.MessageBuilder mergeFromMessage(GeneratedProtoMessage message) {
            mergeFrom((IntValueMessage) message);
            return this;
        }

        @Override
        public AbstractProtoMessage.Builder mergeFromInput(ProtoInput input, ProtoExtensionRegistry extensionRegistry) throws IOException {
            parsePartialFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public ProtoMessageLite.Builder mergeFrom(ProtoInput input, ProtoExtensionRegistry extensionRegistry) throws IOException {
            parsePartialFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public IntValueMessage build() {
            IntValueMessage result = buildPartial();
            // Unlike buildPartial, this throws when extensions are not initialized.
            if (!result.isInitialized()) {
                throw AbstractProtoMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        public IntValueMessage buildPartial() {
            IntValueMessage result = new IntValueMessage(this);
            int from_bitField0 = bitField0;
            int to_bitField0 = 0;
            if (((from_bitField0 & 0x00000001) == 0x00000001)) {
                to_bitField0 |= 0x00000001;
            }
            // value is copied even when unset, but the bit only when set. A builder that never had
            // setValue called yields value 0 with hasValue false.
            result.value = value;
            result.bitField0 = to_bitField0;
            return result;
        }

        public Builder mergeFrom(IntValueMessage message) {
            // Compared by identity, so a different message with default content is still merged.
            if (message == IntValueMessage.getDefaultInstance()) return this;
            if (message.hasValue()) {
                setValue(message.getValue());
            }
            mergeExtensionFields(message);
            // Unknown fields are appended to the builder's, not replaced.
            this.setUnknownFields(getUnknownFields().concat(message.unknownFields));
            return this;
        }

        @Override
        public Builder clone() {
            // Snapshots the current state and merges it into a fresh builder; an unset value is
            // not carried over.
            return create().mergeFrom(buildPartial());
        }

        public Builder parsePartialFrom(ProtoInput input, ProtoExtensionRegistry extensionRegistry) throws IOException {
            IntValueMessage parsedMessage = null;
            try {
                parsedMessage = IntValueMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (IntValueMessage) e.a();
                throw e;
            } finally {
                // Whenever parsedMessage is non-null it is merged, including on the failure path
                // before the exception propagates.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder setValue(int value) {
            // Setting the bit means even 0 counts as present.
            bitField0 |= 0x00000001;
            this.value = value;
            return this;
        }
    }
}
