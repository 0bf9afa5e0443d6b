/*
 * A protobuf message with an optional int field 1 (mode, default 6), a repeated message field 2
 * (items), a repeated int field 31 (ids) and extensions. The parsing constructor reads fields by
 * their wire tag, collects any tags it does not recognize, and freezes both lists into
 * unmodifiable ones when it finishes or fails. The nested Builder holds mutable copies of the same
 * fields. buildPartial hands its lists to a new message, and mergeFrom combines messages or parsed
 * input. Two fields memoize work: serialized size, which is computed once by f(), and the
 * initialization check, which is computed once by a().
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class RepeatedFieldMessage extends dz0.d<RepeatedFieldMessage> implements lz0 {
    /**
     * PARSER creates each message through the parsing constructor. Builder.mergeFrom relies on it
     * and, when parsing fails, recovers the partly parsed message.
     */
    public static mz0<RepeatedFieldMessage> PARSER = new xy0<RepeatedFieldMessage>() {
        @Override
        public RepeatedFieldMessage c(az0 input, bz0 extensionRegistry) throws InvalidProtocolBufferException {
            return new RepeatedFieldMessage(input, extensionRegistry, null);
        }
    };
    public static final RepeatedFieldMessage DEFAULT_INSTANCE;

    static {
        // The no-init constructor skips parsing, and initFields then sets mode 6 and two empty
        // lists. All default-instance lookups return this single object.
        DEFAULT_INSTANCE = new RepeatedFieldMessage(true);
        DEFAULT_INSTANCE.initFields();
    }

    public final zy0 unknownFields;
    /**
     * Bit 1 records whether mode was present on the wire or set on the builder. Only hasMode and
     * the writers read it, so getMode returns 6 even when the bit is clear.
     */
    public int bitField;
    public int mode;
    public List<dx0> items;
    public List<Integer> ids;
    /**
     * Both memo fields start at -1 to mean "not computed yet". a() and f() fill them in on first
     * use.
     */
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;

    public RepeatedFieldMessage(az0 input, bz0 extensionRegistry, jw0 unused) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public RepeatedFieldMessage(dz0.c builder, jw0 unused) {
        this(builder);
    }

    public RepeatedFieldMessage(dz0.c<RepeatedFieldMessage, ?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.m();
    }

    public RepeatedFieldMessage(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // The no-init constructor, used only for the default instance, starts with the empty
        // unknown-field set.
        this.unknownFields = zy0.b_3;
    }

    // Reads field 1, field 2 and field 31 (plain or packed); other tags go to extensions or unknown fields.
    public RepeatedFieldMessage(az0 input, bz0 extensionRegistry) throws InvalidProtocolBufferException {
        // Bits 2 and 4 in this local record whether items or ids has been replaced by a fresh
        // ArrayList during this parse. Only those lists get wrapped as unmodifiable at the end,
        // and a field never seen keeps the shared empty list.
        int mutable_bitField0_ = 0;
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;

        initFields();

        zy0.b unknownFields = zy0.z();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields, 1);

        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.K();
                    if (tag != 0) {
                        // Tags combine the field number and wire type as (field << 3) | type. So 8
                        // is field 1 as a varint, 18 is field 2 length-delimited, 248 is field 31
                        // as a varint, and 250 is field 31 packed.
                        if (tag == 8) {
                            this.bitField |= 1;
                            this.mode = input.s();
                        } else if (tag == 18) {
                            // The first item allocates the list, and later items append to it.
                            // Repeated occurrences of field 2 therefore accumulate instead of
                            // overwriting each other.
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.items = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            this.items.add(input.u(dx0.o, extensionRegistry));
                        } else if (tag == 248) {
                            // Unpacked ids arrive one per tag 248 and are added to the same list
                            // that the packed form fills.
                            if ((mutable_bitField0_ & 4) != 4) {
                                this.ids = new ArrayList<>();
                                mutable_bitField0_ |= 4;
                            }
                            this.ids.add(input.s());
                        } else if (tag != 250) {
                            // Every other tag goes to r. When r returns false the loop ends just
                            // as it does at tag 0.
                            if (!r(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            // Packed ids come as one length-prefixed block, and values are added
                            // while input.e() stays positive. The list is created only when that
                            // block is not empty.
                            int limit = input.j(input.A());
                            if ((mutable_bitField0_ & 4) != 4 && input.e() > 0) {
                                this.ids = new ArrayList<>();
                                mutable_bitField0_ |= 4;
                            }
                            while (input.e() > 0) {
                                this.ids.add(input.s());
                            }
                            input.i(limit);
                        }
                    } else {
                        // A tag of 0 ends the message.
                        done = true;
                    }

                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception so that callers such
                    // as Builder.mergeFrom can still merge whatever was read.
                    e.setUnfinishedMessage(this);
                    throw e;
                } catch (IOException e2) {
                    InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2.getMessage());
                    e3.setUnfinishedMessage(this);
                    throw e3;
                }
            } catch (Throwable th) {
                // On any failure the same finishing steps as a normal end run before the error is
                // rethrown, so the message attached to the exception has frozen lists and the
                // unknown fields read so far.
                if ((mutable_bitField0_ & 2) == 2) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                if ((mutable_bitField0_ & 4) == 4) {
                    this.ids = Collections.unmodifiableList(this.ids);
                }
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    // Placed in finally so unknownFields is assigned even if flushing fails, and
                    // the final field is set on every path out of the constructor.
                    this.unknownFields = unknownFields.i();
                }
                o();
                throw th;
            }
        }

        // On a normal end the lists created during parsing are frozen, so a parsed message cannot
        // be changed through getItemList or getIdList.
        if ((mutable_bitField0_ & 2) == 2) {
            this.items = Collections.unmodifiableList(this.items);
        }
        if ((mutable_bitField0_ & 4) == 4) {
            this.ids = Collections.unmodifiableList(this.ids);
        }
        try {
            unknownFieldsCodedOutput.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFields.i();
        }
        o();
    }

    public static RepeatedFieldMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(RepeatedFieldMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public RepeatedFieldMessage c() {
        return DEFAULT_INSTANCE;
    }

    public int getMode() {
        return this.mode;
    }

    public dx0 getItem(int i) {
        return this.items.get(i);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public List<dx0> getItemList() {
        return this.items;
    }

    public List<Integer> getIdList() {
        return this.ids;
    }

    public boolean hasMode() {
        return (this.bitField & 1) == 1;
    }

    public final void initFields() {
        // These defaults match the Builder's initial state, and the empty lists are shared and
        // cannot be changed until a parse or build replaces them.
        this.mode = 6;
        this.items = Collections.emptyList();
        this.ids = Collections.emptyList();
    }

    @Override
    public Builder g() {
        return newBuilder();
    }

    @Override
    public Builder d() {
        return newBuilder(this);
    }

    // Memoized check: 1 means initialized, 0 means not, -1 means not yet computed.
    @Override
    public final boolean a() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // The message fails as soon as any item fails its own a() check, then the inherited u()
        // check applies. The result is cached, so later calls do not repeat the scan.
        for (int i = 0; i < getItemCount(); i++) {
            if (!getItem(i).a()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!u()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void e(CodedOutputStream output) throws IOException {
        // Calling f() first computes and caches the serialized size before any bytes are written.
        f();
        dz0.d.a extensionWriter = B();
        // Mode is written only when bit 1 is set, so a default 6 that was never set is left out of
        // the output.
        if ((this.bitField & 1) == 1) {
            output.a0(1, this.mode);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.d0(2, this.items.get(i));
        }
        for (int i2 = 0; i2 < this.ids.size(); i2++) {
            // Ids are always written unpacked, one tag 248 each, even if they were read in packed
            // form. f() counts their size on the same basis.
            output.a0(31, this.ids.get(i2));
        }
        extensionWriter.a(19000, output);
        output.i0(this.unknownFields);
    }

    @Override
    public mz0<RepeatedFieldMessage> h() {
        return PARSER;
    }

    @Override
    public int f() {
        // A cached size is returned directly. -1 means it has not been computed yet.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField & 1) == 1) {
            size2 = 0 + CodedOutputStream.o(1, this.mode);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size2 += CodedOutputStream.s(2, this.items.get(i));
        }
        int dataSize = 0;
        for (int i2 = 0; i2 < this.ids.size(); i2++) {
            dataSize += CodedOutputStream.p(this.ids.get(i2));
        }
        // Each unpacked id costs its value's varint size plus a two-byte tag, because 248 is at
        // least 128 and a varint that large needs two bytes. For example, ids [1, 300] give data
        // size 1 + 2 = 3 plus 2 × 2 = 4 tag bytes, which is 7.
        this.memoizedSerializedSize = size2 + dataSize + (getIdList().size() * 2) + v() + this.unknownFields.size();
        return this.memoizedSerializedSize;
    }

    public static final class Builder extends dz0.c<RepeatedFieldMessage, Builder> implements lz0 {
        /**
         * Bit 1 means mode was set. Bits 2 and 4 mean the builder owns a private mutable ArrayList
         * for items or ids, which it may add to directly.
         */
        public int bitField0;
        public int mode;
        public List<dx0> items;
        public List<Integer> ids;

        public Builder() {
            this.mode = 6;
            this.items = Collections.emptyList();
            this.ids = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return create2();
        }

        public static Builder create2() {
            return new Builder();
        }

        public final void ensureItemsIsMutable() {
            // Before the first add, a shared or frozen list is copied into a new ArrayList, so a
            // list that a built message or another message still holds is never modified.
            if ((this.bitField0 & 2) != 2) {
                this.items = new ArrayList<>(this.items);
                this.bitField0 |= 2;
            }
        }

        public final void ensureIdsIsMutable() {
            if ((this.bitField0 & 4) != 4) {
                this.ids = new ArrayList<>(this.ids);
                this.bitField0 |= 4;
            }
        }

        public Builder mergeFrom(RepeatedFieldMessage other) {
            // Merging the default instance returns at once because it has no set fields, elements
            // or unknown fields.
            if (other == RepeatedFieldMessage.getDefaultInstance()) {
                return this;
            }
            if (other.hasMode()) {
                setMode(other.getMode());
            }
            if (!RepeatedFieldMessage.getItems(other).isEmpty()) {
                // When this builder has no items yet, it adopts the other message's list instead
                // of copying it. The ownership bit is then cleared so that a later add copies the
                // list first.
                if (this.items.isEmpty()) {
                    this.items = RepeatedFieldMessage.getItems(other);
                    // -3 is every bit set except the 2 bit, so this clears only the items
                    // ownership flag. The -5 below does the same for bit 4 and ids.
                    this.bitField0 &= -3;
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(RepeatedFieldMessage.getItems(other));
                }
            }
            if (!RepeatedFieldMessage.getIds(other).isEmpty()) {
                if (this.ids.isEmpty()) {
                    this.ids = RepeatedFieldMessage.getIds(other);
                    this.bitField0 &= -5;
                } else {
                    ensureIdsIsMutable();
                    this.ids.addAll(RepeatedFieldMessage.getIds(other));
                }
            }
            u(other);
            p(m().c(RepeatedFieldMessage.getUnknownFields(other)));
            return this;
        }

        public Builder mergeFrom(az0 input, bz0 extensionRegistry) throws IOException {
            RepeatedFieldMessage parsedMessage = null;
            RepeatedFieldMessage result;
            try {
                try {
                    result = RepeatedFieldMessage.PARSER.c(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // If parsing throws, the partly parsed message is merged into this builder in
                    // the outer handler before the exception is passed on.
                    parsedMessage = (RepeatedFieldMessage) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            if (result != null) {
                mergeFrom(result);
            }
            return this;
        }

        public Builder setMode(int value) {
            this.bitField0 |= 1;
            this.mode = value;
            return this;
        }

        @Override
        public wy0.a i_3(az0 input, bz0 extensionRegistry) throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public kz0.a n(az0 input, bz0 extensionRegistry) throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public dz0.b o(dz0 other) {
            mergeFrom((RepeatedFieldMessage) other);
            return this;
        }

        @Override
        public RepeatedFieldMessage b() {
            RepeatedFieldMessage result = buildPartial();
            // b() returns only a message that passes a(); anything else becomes the error produced
            // by wy0.a.j.
            if (result.a()) {
                return result;
            }
            throw wy0.a.j(result);
        }

        public RepeatedFieldMessage buildPartial() {
            RepeatedFieldMessage result = new RepeatedFieldMessage(this, null);
            int to_bitField0_ = 0;
            // Only the mode-presence bit carries over to the message. Mode itself is copied
            // whether or not it was set, so an unset mode arrives as 6.
            if ((this.bitField0 & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            RepeatedFieldMessage.setMode(result, this.mode);
            if ((this.bitField0 & 2) == 2) {
                // The builder's list is frozen and handed to the message, and the ownership bit is
                // cleared. Any later builder add must then copy first, and the built message stays
                // unchanged.
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -3;
            }
            RepeatedFieldMessage.setItems(result, this.items);
            if ((this.bitField0 & 4) == 4) {
                this.ids = Collections.unmodifiableList(this.ids);
                this.bitField0 &= -5;
            }
            RepeatedFieldMessage.setIds(result, this.ids);
            RepeatedFieldMessage.setBitField(result, to_bitField0_);
            return result;
        }

        @Override
        public Builder clone() {
            Builder builder = create2();
            // The clone shares this builder's lists after buildPartial has frozen them. Any later
            // change on either builder copies the list before altering it.
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public final void maybeForceBuilderInitialization() {
        }
    }

    /**
     * These static accessors let the nested Builder read and write the message's fields, and each
     * setter returns the value it assigned.
     */
    public static int setMode(RepeatedFieldMessage instance, int value) {
        instance.mode = value;
        return value;
    }

    public static List setItems(RepeatedFieldMessage instance, List value) {
        instance.items = value;
        return value;
    }

    public static List setIds(RepeatedFieldMessage instance, List value) {
        instance.ids = value;
        return value;
    }

    public static int setBitField(RepeatedFieldMessage instance, int value) {
        instance.bitField = value;
        return value;
    }

    public static List getItems(RepeatedFieldMessage instance) {
        return instance.items;
    }

    public static List getIds(RepeatedFieldMessage instance) {
        return instance.ids;
    }

    public static zy0 getUnknownFields(RepeatedFieldMessage instance) {
        return instance.unknownFields;
    }
}
