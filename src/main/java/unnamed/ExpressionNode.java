/*
 * Holds a protocol-buffer message with three int fields, a three-valued enum, a nested NoteSchema
 * and two repeated lists of nested ExpressionNodes, so nodes form a tree. The stream constructor,
 * reached through PARSER, fills fields from wire tags and records presence in bitField0_. Builder
 * collects values and merges other nodes or streams, and buildPartial or b copies them into a new
 * node. Size and initialization results are cached per node. Lists handed to a node are wrapped
 * unmodifiable, which the builder's copy-on-write bits rely on.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ExpressionNode extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    /**
     * Used by buildPartial, which assigns every field value after this runs; unknownFields is
     * taken from the builder.
     */
    public ExpressionNode(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.m();
    }
    /**
     * Leaves every field unset, so the caller must run initFields, as the static block does for
     * DEFAULT_INSTANCE.
     */
    public ExpressionNode(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

    /**
     * Shared empty node; mergeFrom compares against it by identity and returns without merging.
     */
    public static final ExpressionNode DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ExpressionNode(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static ExpressionNode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Fields whose tags this class has no case for; f counts their size and e passes them to the
     * output after the known fields.
     */
    public final ByteString unknownFields;
    /**
     * Reads tags until tag 0 or until r returns false. Each tag is a field number shifted left
     * three bits plus a wire type. So 8, 16, 24 and 40 are fields 1, 2, 3 and 5, and 34, 50 and 58
     * are fields 4, 6 and 7, which carry length-delimited messages. Scalar fields set their
     * presence bit; repeated fields append.
     */
    public ExpressionNode(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults go in first so fields absent from the input keep them.
        initFields();
        // Records which lists this parse has replaced with a fresh ArrayList; it is separate from
        // the presence bits.
        int mutable_bitField0_ = 0;
        ByteString.Output unknownFields =
                ByteString.z();
        CodedOutputStream unknownFieldsOutput = CodedOutputStream.J(
                unknownFields, 1);
        boolean done = false;
        try {
            while (!done) {
                int tag = input.K();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Java picks a case by its value, so default sitting before the other cases
                    // does not change which branch runs. Tags with no case go to r together with
                    // the unknown-field output, and a false result ends the loop.
                    default: {
                        if (!r(
                                input, unknownFieldsOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 0x00000001;
                        value_ = input.s();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        count_ = input.s();
                        break;
                    }
                    // Field 3 is read as a raw number and mapped through Tristate.valueOf, which
                    // returns null for anything other than 0, 1 or 2.
                    case 24: {
                        int rawValue = input.n();
                        Tristate value = Tristate.valueOf(rawValue);
                        if (value == null) {
                            // Unrecognised enum numbers are kept as unknown fields.
                            unknownFieldsOutput.o0(tag);
                            unknownFieldsOutput.o0(rawValue);
                        } else {
                            bitField0_ |= 0x00000004;
                            truth_ = value;
                        }
                        break;
                    }
                    // A repeated occurrence of field 4 is combined with the earlier one rather
                    // than replacing it. The prior value seeds subBuilder, the new message is
                    // merged in, and buildPartial gives the combined result.
                    case 34: {
                        NoteSchema.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000008) == 0x00000008)) {
                            subBuilder = detail_.d();
                        }
                        detail_ = input.u(NoteSchema.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.o(detail_);
                            detail_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 40: {
                        bitField0_ |= 0x00000010;
                        depth_ = input.s();
                        break;
                    }
                    // The first element creates the list and sets bit 0x20, so later elements
                    // reuse that list and the finally block knows to freeze it. Elements are
                    // parsed recursively with this class's own PARSER.
                    case 50: {
                        if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                            children_ = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        children_.add(
                                input.u(PARSER, extensionRegistry));
                        break;
                    }
                    // Same scheme as field 6, under bit 0x40.
                    case 58: {
                        if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                            alternatives_ = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000040;
                        }
                        alternatives_.add(
                                input.u(PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // This partly built node is passed to the exception before it is rethrown.
            e.i(this);
            throw e;
        } catch (IOException e) {
            // Other I/O failures are rethrown as InvalidProtocolBufferException, again carrying
            // this node, so the constructor has a single checked failure type.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.i(this);
            throw wrapped;
        } finally {
            // Runs on success and on failure alike. Lists created by this parse are wrapped
            // unmodifiable, so a finished node cannot be changed through them.
            if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                children_ = Collections.unmodifiableList(children_);
            }
            if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                alternatives_ = Collections.unmodifiableList(alternatives_);
            }
            try {
                unknownFieldsOutput.I();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFields.i();
            }
            o();
        }
    }
    /**
     * Every parse through PARSER, including nested children and alternatives, builds a new node
     * with the stream constructor.
     */
    public static Parser<ExpressionNode> PARSER =
            new AbstractParser<ExpressionNode>() {
                @Override
                public ExpressionNode c(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ExpressionNode(input, extensionRegistry);
                }
            };

    @Override
    public Parser<ExpressionNode> h() {
        return PARSER;
    }

    /**
     * Each constant's number equals its declared index. TRUE, number 0, is also the default in
     * initFields and in the builder.
     */
    public enum Tristate
            implements Internal.EnumLite {
        TRUE(0, 0),
        FALSE(1, 1),
        NULL(2, 2),
        ;

        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * Returns null for unknown numbers instead of throwing; the stream constructor relies on
         * this to keep such values as unknown fields.
         */
        public static Tristate valueOf(int value) {
            switch (value) {
                case 0: return TRUE;
                case 1: return FALSE;
                case 2: return NULL;
                default: return null;
            }
        }

        /**
         * Delegates to valueOf, so it also returns null for unknown numbers.
         */
        private static Internal.EnumLiteMap<Tristate>
                internalValueMap =
                new Internal.EnumLiteMap<Tristate>() {
                    @Override
                    public Tristate findValueByNumber(int number) {
                        return Tristate.valueOf(number);
                    }
                };


        private final int value;

        /**
         * index is not stored; only value backs getNumber.
         */
        private Tristate(int index, int value) {
            this.value = value;
        }
    }

    /**
     * Presence bits: 0x01 value, 0x02 count, 0x04 truth, 0x08 detail, 0x10 depth. The lists have
     * no presence bit, and an empty list means absent.
     */
    public int bitField0_;
    /**
     * getValue returns 0 when the field is unset, because initFields sets that value; hasValue
     * tells an unset field from an explicit 0.
     */
    public int value_;
    public boolean hasValue() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getValue() {
        return value_;
    }

    public int count_;
    public boolean hasCount() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getCount() {
        return count_;
    }

    /**
     * Set to TRUE by initFields, so getTruth returns TRUE when the field was never read or set.
     */
    public Tristate truth_;
    public boolean hasTruth() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Tristate getTruth() {
        return truth_;
    }

    /**
     * initFields sets this to NoteSchema's default instance, so getDetail returns that instance
     * rather than null when no detail was set.
     */
    public NoteSchema detail_;
    public boolean hasDetail() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public NoteSchema getDetail() {
        return detail_;
    }

    public int depth_;
    public boolean hasDepth() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getDepth() {
        return depth_;
    }

    /**
     * Lists a node receives from initFields, parsing or buildPartial are unmodifiable. getChildren
     * throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
     */
    public List<ExpressionNode> children_;
    public int getChildrenCount() {
        return children_.size();
    }
    public ExpressionNode getChildren(int index) {
        return children_.get(index);
    }

    public List<ExpressionNode> alternatives_;
    public int getAlternativesCount() {
        return alternatives_.size();
    }
    public ExpressionNode getAlternatives(int index) {
        return alternatives_.get(index);
    }

    /**
     * Resets every field to its default but leaves bitField0_ alone; both callers run it on fresh
     * nodes, whose bits are still 0.
     */
    public final void initFields() {
        value_ = 0;
        count_ = 0;
        truth_ = Tristate.TRUE;
        detail_ = NoteSchema.getDefaultInstance();
        depth_ = 0;
        children_ = Collections.emptyList();
        alternatives_ = Collections.emptyList();
    }
    /**
     * Cache for a: -1 means not yet checked, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Checks only nested messages: detail when present, then each child and each alternative,
     * recursively. Scalar fields impose no requirement. The result is cached in
     * memoizedIsInitialized, so later calls skip the walk.
     */
    @Override
    public final boolean a() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (hasDetail()) {
            if (!getDetail().a()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getChildrenCount(); i++) {
            if (!getChildren(i).a()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getAlternativesCount(); i++) {
            if (!getAlternatives(i).a()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the present scalar fields and detail in field order 1 to 5. It then writes every
     * child as field 6, every alternative as field 7, and finally the unknown fields. f runs first
     * so this node's size cache is filled before any output.
     */
    @Override
    public void e(CodedOutputStream output)
            throws IOException {
        f();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.a0(1, value_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.a0(2, count_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.S(3, truth_.getNumber());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.d0(4, detail_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.a0(5, depth_);
        }
        for (int i = 0; i < children_.size(); i++) {
            output.d0(6, children_.get(i));
        }
        for (int i = 0; i < alternatives_.size(); i++) {
            output.d0(7, alternatives_.get(i));
        }
        output.i0(unknownFields);
    }

    /**
     * Cache for f; -1 means not yet computed. Once set it is never recomputed, so fields must not
     * change after f first runs.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Sums sizes only for present fields, the same set e writes, plus the byte size of
     * unknownFields. Example: a node with no bits set, empty lists and empty unknown fields gives
     * 0.
     */
    @Override
    public int f() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .o(1, value_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .o(2, count_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .h(3, truth_.getNumber());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .s(4, detail_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .o(5, depth_);
        }
        for (int i = 0; i < children_.size(); i++) {
            size += CodedOutputStream
                    .s(6, children_.get(i));
        }
        for (int i = 0; i < alternatives_.size(); i++) {
            size += CodedOutputStream
                    .s(7, alternatives_.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * The static newBuilder starts empty; newBuilder(prototype) seeds a builder by merging the
     * prototype, and d does that for this node.
     */
    public static Builder newBuilder() { return Builder.newBuilder(); }
    @Override
    public Builder g() { return newBuilder(); }
    public static Builder newBuilder(ExpressionNode prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder d() { return newBuilder(this); }


    /**
     * Mutable counterpart of the node. Its bitField0_ uses 0x01 to 0x10 as presence bits, as the
     * node does. Bits 0x20 and 0x40 mean the builder owns a private mutable copy of children_ or
     * alternatives_. Without those bits a list may be shared and must be copied before any add.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder
            implements MessageLiteOrBuilder {
        public static Builder newBuilder() {
            return createBuilder();
        }
        public static Builder createBuilder() {
            return new Builder();
        }


        public Builder() {
            initFields();
        }

        /**
         * Parses a whole node from the stream and merges it into this builder; n below does the
         * same.
         */
        @Override
        public AbstractMessageLite.Builder i_3(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder n(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        /**
         * other must be an ExpressionNode; any other type fails the cast with ClassCastException.
         */
        @Override
        public GeneratedMessageLite.Builder o(GeneratedMessageLite other) {
            mergeFrom((ExpressionNode) other);
            return this;
        }

        /**
         * buildPartial freezes this builder's lists and clears their ownership bits. The clone and
         * this builder then share those lists, and each copies them on its next add.
         */
        @Override
        public Builder clone() {
            return createBuilder().mergeFrom(buildPartial());
        }

        /**
         * Works like buildPartial but throws the result of j when a reports that a nested message
         * is not initialized.
         */
        @Override
        public ExpressionNode b() {
            ExpressionNode result = buildPartial();
            if (!result.a()) {
                throw j(result);
            }
            return result;
        }

        /**
         * Presence bits 0x01 to 0x10 are copied to the node, while values are copied whatever the
         * bits say. Owned lists are wrapped unmodifiable and their bits cleared here, so a later
         * ensure call copies the list instead of changing the one the built node now holds.
         * Example: builder bits 0x21 give node bits 0x01 and leave builder bits at 0x01.
         */
        public ExpressionNode buildPartial() {
            ExpressionNode result = new ExpressionNode(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.value_ = value_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.count_ = count_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.truth_ = truth_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.detail_ = detail_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.depth_ = depth_;
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                children_ = Collections.unmodifiableList(children_);
                bitField0_ = (bitField0_ & ~0x00000020);
            }
            result.children_ = children_;
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                alternatives_ = Collections.unmodifiableList(alternatives_);
                bitField0_ = (bitField0_ & ~0x00000040);
            }
            result.alternatives_ = alternatives_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Scalars and truth that are present in other overwrite this builder's values, and detail
         * goes through mergeDetail. If this builder's list is empty it takes other's list and
         * drops the ownership bit, so the list is shared rather than copied. Otherwise the list is
         * made mutable and other's elements are appended after its own.
         */
        public Builder mergeFrom(ExpressionNode other) {
            if (other == ExpressionNode.getDefaultInstance()) return this;
            if (other.hasValue()) {
                setValue(other.getValue());
            }
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            if (other.hasTruth()) {
                setTruth(other.getTruth());
            }
            if (other.hasDetail()) {
                mergeDetail(other.getDetail());
            }
            if (other.hasDepth()) {
                setDepth(other.getDepth());
            }
            if (!other.children_.isEmpty()) {
                if (children_.isEmpty()) {
                    children_ = other.children_;
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    ensureChildrenMutable();
                    children_.addAll(other.children_);
                }

            }
            if (!other.alternatives_.isEmpty()) {
                if (alternatives_.isEmpty()) {
                    alternatives_ = other.alternatives_;
                    bitField0_ = (bitField0_ & ~0x00000040);
                } else {
                    ensureAlternativesMutable();
                    alternatives_.addAll(other.alternatives_);
                }

            }
            p(m().c(
                    other.unknownFields));
            return this;
        }

        /**
         * PARSER runs the stream constructor. On InvalidProtocolBufferException, the
         * ExpressionNode taken from the exception is merged in the finally block when it is not
         * null, before the exception propagates.
         */
        public Builder mergeFromStream(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ExpressionNode parsedMessage = null;
            try {
                parsedMessage = PARSER.c(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ExpressionNode) e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        public int bitField0_;

        public int value_ ;
        public Builder setValue(int value) {
            bitField0_ |= 0x00000001;
            value_ = value;
            return this;
        }

        public int count_ ;
        public Builder setCount(int value) {
            bitField0_ |= 0x00000002;
            count_ = value;
            return this;
        }

        /**
         * Defaults to TRUE, matching the node's initFields.
         */
        public Tristate truth_ = Tristate.TRUE;
        /**
         * null is rejected up front, because the node writes truth_.getNumber() whenever the truth
         * bit is set.
         */
        public Builder setTruth(Tristate value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            truth_ = value;
            return this;
        }

        public NoteSchema detail_ = NoteSchema.getDefaultInstance();

        /**
         * When a detail other than the default instance is already present, other is merged into a
         * copy of it and the result replaces detail_. Otherwise other replaces detail_. Either way
         * the presence bit is set.
         */
        public Builder mergeDetail(NoteSchema other) {
            if (((bitField0_ & 0x00000008) == 0x00000008) &&
                    detail_ != NoteSchema.getDefaultInstance()) {
                detail_ =
                        NoteSchema.newBuilder(detail_).o(other).buildPartial();
            } else {
                detail_ = other;
            }
            bitField0_ |= 0x00000008;
            return this;
        }

        public int depth_ ;
        public Builder setDepth(int value) {
            bitField0_ |= 0x00000010;
            depth_ = value;
            return this;
        }

        /**
         * Starts as the shared immutable emptyList, so ensureChildrenMutable must run before any
         * add.
         */
        public List<ExpressionNode> children_ =
                Collections.emptyList();
        /**
         * Copies the current list into a new ArrayList once and sets 0x20; while that bit stays
         * set, later calls do nothing. The copy leaves lists shared with built nodes or other
         * builders unchanged.
         */
        public final void ensureChildrenMutable() {
            if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                children_ = new ArrayList<>(children_);
                bitField0_ |= 0x00000020;
            }
        }


        public List<ExpressionNode> alternatives_ =
                Collections.emptyList();
        /**
         * Same copy-on-write step for alternatives_, under bit 0x40.
         */
        public final void ensureAlternativesMutable() {
            if (!((bitField0_ & 0x00000040) == 0x00000040)) {
                alternatives_ = new ArrayList<>(alternatives_);
                bitField0_ |= 0x00000040;
            }
        }

        /**
         * Empty because the field initializers above already hold the defaults.
         */
        public final void initFields() {
        }
    }
}
