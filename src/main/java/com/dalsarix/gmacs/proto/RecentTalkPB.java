/*
 * Defines seven Protocol Buffers message types: request and result messages that carry an other_id
 * and other_source pair, lists of int32 msg_type values with an optional max_count, and one or
 * many CommonPB.Talk values. Each type has an immutable message class, a mutable Builder and an
 * OrBuilder read interface that both of them implement. Loading the outer class builds the file
 * descriptor from serialized descriptor data and CommonPB's descriptor, then pairs each message
 * type, picked by its position, with a reflection accessor table. Bytes come in through each
 * class's PARSER, which runs a private stream constructor; built values come from a Builder, whose
 * buildPartial hands its fields and presence bits to a new message. Messages encode themselves
 * with writeTo after getSerializedSize has cached their encoded length.
 */
package com.dalsarix.gmacs.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder with no instances; its static fields keep the file descriptor and the per-message
 * descriptors and accessor tables that every nested class reads through getDescriptor and
 * internalGetFieldAccessorTable.
 */
public final class RecentTalkPB {
    /**
     * Private so the holder cannot be instantiated; every member is static.
     */
    private RecentTalkPB() {
    }

    /**
     * The body is empty, so any registry passed in is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public static Descriptors.FileDescriptor
            getDescriptor() {
        // The field is set by the assigner callback in the static initializer, so a read after
        // this class has finished initializing sees the built descriptor.
        return descriptor;
    }

    /**
     * Not final because it is assigned from inside the anonymous assigner callback rather than
     * directly in the static block.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    /**
     * Each per-message descriptor is final and is set exactly once in the static block, by index
     * into the file's message list.
     */
    private static final Descriptors.Descriptor
            internal_static_gmacs_pb_DeleteTalkByIdParam_descriptor;
    /**
     * Accessor tables are created in the static block, but their reflective method bindings are
     * only filled on the first ensureFieldAccessorsInitialized call from the matching message or
     * builder class.
     */
    private static GeneratedMessage.FieldAccessorTable
            internal_static_gmacs_pb_DeleteTalkByIdParam_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_gmacs_pb_DeleteTalkByMsgTypeParam_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_gmacs_pb_DeleteTalkByMsgTypeParam_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_gmacs_pb_GetTalkByIdParam_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_gmacs_pb_GetTalkByIdParam_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_gmacs_pb_GetTalkByIdResult_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_gmacs_pb_GetTalkByIdResult_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_gmacs_pb_GetTalkByMsgTypeAndCountParam_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_gmacs_pb_GetTalkByMsgTypeAndCountParam_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_gmacs_pb_GetTalkByMsgTypeParam_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_gmacs_pb_GetTalkByMsgTypeParam_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_gmacs_pb_GetTalkByMsgTypeResult_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_gmacs_pb_GetTalkByMsgTypeResult_fieldAccessorTable;

    static {
        // Serialized file descriptor split into concatenated literals; the runtime parses it byte
        // for byte, so its content must stay exactly as it is.
        String[] descriptorData = {
                "\n\021recent_talk.proto\022\010gmacs.pb\032\014common.pr" +
                        "oto\":\n\020GetTalkByIdParam\022\020\n\010other_id\030\001 \002(\t" +
                        "\022\024\n\014other_source\030\002 \002(\005\"1\n\021GetTalkByIdRes" +
                        "ult\022\034\n\004talk\030\001 \002(\0132\016.gmacs.pb.Talk\")\n\025Get" +
                        "TalkByMsgTypeParam\022\020\n\010msg_type\030\001 \003(\005\"D\n\035" +
                        "GetTalkByMsgTypeAndCountParam\022\020\n\010msg_ty" +
                        "pe\030\001 \003(\005\022\021\n\tmax_count\030\002 \002(\005\"6\n\026GetTalkBy" +
                        "MsgTypeResult\022\034\n\004talk\030\001 \003(\0132\016.gmacs.pb.T" +
                        "alk\"=\n\023DeleteTalkByIdParam\022\020\n\010other_id\030\001" +
                        " \002(\t\022\024\n\014other_source\030\002 \002(\005\",\n\030DeleteTalk" +
                        "ByMsgTypeParam\022\020\n\010msg_type\030\001 \003(\005B(\n\030com." +
                        "dalsarix.gmacs.protoB\014RecentTalkPB"
        };
        // Callback invoked by the library once the descriptor has been built, which is the only
        // point where the static descriptor field is filled.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Stores the built root so getDescriptor can return it to the lookups that
                        // follow.
                        descriptor = root;
                        // Returning no registry means there are no extensions to register for
                        // reparsing the descriptor.
                        return null;
                    }
                };
        // Parses the descriptor data and resolves its dependency on CommonPB's descriptor, which
        // must be built first because the result messages refer to CommonPB.Talk; the assigner
        // runs at the end of this call.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                CommonPB.getDescriptor(),
                        }, assigner);
        // Message types are fetched by their position in the descriptor, 0 through 6, which
        // differs from the order of the field declarations above; each index must match the class
        // that later reads this descriptor.
        internal_static_gmacs_pb_GetTalkByIdParam_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the camel-case field names; reflection looks up getters and setters such
        // as getOtherId and setOtherSource by these suffixes, so they must match the accessor
        // names in the class.
        internal_static_gmacs_pb_GetTalkByIdParam_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_gmacs_pb_GetTalkByIdParam_descriptor,
                new String[]{"OtherId", "OtherSource",});
        // Position 1 is the single-talk result; its accessor table has the one name Talk.
        internal_static_gmacs_pb_GetTalkByIdResult_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_gmacs_pb_GetTalkByIdResult_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_gmacs_pb_GetTalkByIdResult_descriptor,
                new String[]{"Talk",});
        // Position 2 is the message-type query, whose only field is the repeated MsgType list.
        internal_static_gmacs_pb_GetTalkByMsgTypeParam_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_gmacs_pb_GetTalkByMsgTypeParam_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_gmacs_pb_GetTalkByMsgTypeParam_descriptor,
                new String[]{"MsgType",});
        // Position 3 adds MaxCount after MsgType; the array order follows the field order of the
        // message.
        internal_static_gmacs_pb_GetTalkByMsgTypeAndCountParam_descriptor =
                getDescriptor().getMessageTypes().get(3);
        internal_static_gmacs_pb_GetTalkByMsgTypeAndCountParam_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_gmacs_pb_GetTalkByMsgTypeAndCountParam_descriptor,
                new String[]{"MsgType", "MaxCount",});
        // Position 4 is the repeated-talk result; the name Talk maps to the list accessors
        // getTalkList and getTalkCount.
        internal_static_gmacs_pb_GetTalkByMsgTypeResult_descriptor =
                getDescriptor().getMessageTypes().get(4);
        internal_static_gmacs_pb_GetTalkByMsgTypeResult_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_gmacs_pb_GetTalkByMsgTypeResult_descriptor,
                new String[]{"Talk",});
        // Position 5 reuses the same two field names as position 0, so both id messages get the
        // same accessor layout.
        internal_static_gmacs_pb_DeleteTalkByIdParam_descriptor =
                getDescriptor().getMessageTypes().get(5);
        internal_static_gmacs_pb_DeleteTalkByIdParam_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_gmacs_pb_DeleteTalkByIdParam_descriptor,
                new String[]{"OtherId", "OtherSource",});
        // Position 6 is the delete-by-type message, with the same single MsgType field as position
        // 2.
        internal_static_gmacs_pb_DeleteTalkByMsgTypeParam_descriptor =
                getDescriptor().getMessageTypes().get(6);
        internal_static_gmacs_pb_DeleteTalkByMsgTypeParam_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_gmacs_pb_DeleteTalkByMsgTypeParam_descriptor,
                new String[]{"MsgType",});
        CommonPB.getDescriptor();
    }

    /**
     * Read-only view implemented both by the message and by its Builder, so code can read msg_type
     * values from either without caring which one it holds.
     */
    public interface DeleteTalkByMsgTypeParamOrBuilder extends
            // @@protoc_insertion_point(interface_extends:gmacs.pb.DeleteTalkByMsgTypeParam)
            MessageOrBuilder {

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型
         * </pre>
         */
        List<Integer> getMsgTypeList();

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型
         * </pre>
         */
        int getMsgTypeCount();

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型
         * </pre>
         */
        int getMsgType(int index);
    }

    /**
     * Protobuf type {@code gmacs.pb.DeleteTalkByMsgTypeParam}
     *
     * <pre>
     * 按消息类型删除最近会话
     * </pre>
     */
    public static final class DeleteTalkByMsgTypeParam extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:gmacs.pb.DeleteTalkByMsgTypeParam)
            DeleteTalkByMsgTypeParamOrBuilder {
        /**
         * Shared empty instance used as the prototype for new builders and as the identity that
         * mergeFrom skips.
         */
        private static final DeleteTalkByMsgTypeParam defaultInstance;

        static {
            // The noInit constructor skips parsing; initFields then gives the default an empty
            // list, which it must have before any accessor is called.
            defaultInstance = new DeleteTalkByMsgTypeParam(true);
            defaultInstance.initFields();
        }

        /**
         * Fields whose tags this class does not handle are kept here and written back by writeTo,
         * so a parse and re-encode keeps them.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Every static parseFrom variant and the Builder's stream merge go through this parser;
         * parsePartialFrom returns whatever the stream constructor read, without checking required
         * fields.
         */
        public static Parser<DeleteTalkByMsgTypeParam> PARSER =
                new AbstractParser<DeleteTalkByMsgTypeParam>() {
                    public DeleteTalkByMsgTypeParam parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new DeleteTalkByMsgTypeParam(input, extensionRegistry);
                    }
                };
        /**
         * Wire field number of msg_type; together with the varint wire type it gives tag 8 (1
         * shifted left by 3, plus 0).
         */
        public static final int MSG_TYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        /**
         * After construction this is either the shared empty list or an unmodifiable wrapper, so
         * readers cannot change a built message.
         */
        private List<Integer> msgType_;
        /**
         * Tri-state cache: -1 means not yet computed, 0 means missing required data, 1 means
         * complete.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Holds -1 until getSerializedSize first runs; caching is valid because the fields do not
         * change once the message is constructed.
         */
        private int memoizedSerializedSize = -1;
        // Use DeleteTalkByMsgTypeParam.newBuilder() to construct.
        private DeleteTalkByMsgTypeParam(
                GeneratedMessage.Builder<?> builder) {
            // Field values are not copied here; buildPartial assigns them into the new object
            // right after this constructor returns.
            super(builder);
            // Takes over the builder's unknown fields so they are encoded along with the known
            // ones.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only the static default instance is made this way; the flag only selects this overload,
         * and msgType_ stays null until initFields runs.
         */
        private DeleteTalkByMsgTypeParam(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static DeleteTalkByMsgTypeParam getDefaultInstance() {
            return defaultInstance;
        }

        public DeleteTalkByMsgTypeParam getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads one message from the stream; on any failure it throws with the partly filled
         * object attached instead of returning it.
         */
        private DeleteTalkByMsgTypeParam(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets the empty default first, so a stream without field 1 yields an empty list
            // rather than null.
            initFields();
            // Bit 0x1 records that msgType_ has been replaced by a fresh ArrayList during this
            // parse; the starting empty list cannot be added to.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag of 0 signals the end of input, which the case below turns into the end
                    // of the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognized tags are skipped into the unknown-field set; a false
                            // return, as for an end-group tag, stops reading.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is one varint value of field 1, for example bytes 08 05 append the
                        // value 5; repeated tags keep appending in stream order.
                        case 8: {
                            // The list is allocated lazily on the first value so a message without
                            // values keeps the shared empty list.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                msgType_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            msgType_.add(input.readInt32());
                            break;
                        }
                        // Tag 10 is field 1 in packed form, a length followed by varints; for
                        // example bytes 0A 02 03 04 give length 2 and append 3 then 4.
                        case 10: {
                            int length = input.readRawVarint32();
                            // The limit confines the reads below to the declared length; popLimit
                            // restores the outer limit afterwards.
                            int limit = input.pushLimit(length);
                            // The list is only allocated when the packed run actually has bytes,
                            // so a zero-length run leaves the empty default in place.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                                msgType_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Reads varints until the pushed limit is reached; a value running
                            // past the limit makes the library throw.
                            while (input.getBytesUntilLimit() > 0) {
                                msgType_.add(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly built message so a Builder merging from the stream can keep
                // the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped in the protocol exception type so callers handle
                // a single exception type.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even an unfinished message ends up with an
                // unmodifiable list and a built unknown-field set.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    msgType_ = Collections.unmodifiableList(msgType_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            // Reading the outer class's static field triggers its initialization, which builds the
            // descriptor on first use.
            return RecentTalkPB.internal_static_gmacs_pb_DeleteTalkByMsgTypeParam_descriptor;
        }

        protected FieldAccessorTable
                internalGetFieldAccessorTable() {
            // The first call binds reflective accessors for this message and its Builder; later
            // calls return the same table.
            return RecentTalkPB.internal_static_gmacs_pb_DeleteTalkByMsgTypeParam_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DeleteTalkByMsgTypeParam.class, Builder.class);
        }

        public Parser<DeleteTalkByMsgTypeParam> getParserForType() {
            // Lets library code obtain the parser from an instance, for example when parsing
            // repeated fields of this type.
            return PARSER;
        }

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型
         * </pre>
         */
        public List<Integer>
                getMsgTypeList() {
            // Returns the internal list itself; it is unmodifiable, so callers cannot alter the
            // message through it.
            return msgType_;
        }

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型
         * </pre>
         */
        public int getMsgTypeCount() {
            // Zero for a message parsed without any field 1 value, since the empty default is
            // kept.
            return msgType_.size();
        }

        public int getMsgType(int index) {
            // Unboxes the stored Integer; an index outside 0 to count minus 1 throws
            // IndexOutOfBoundsException.
            return msgType_.get(index);
        }

        private void initFields() {
            // The immutable shared empty list serves as the default, so no list is allocated for
            // messages without values.
            msgType_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // Cached results short-circuit; this type has no required fields, so the first call
            // also ends at true.
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Only a value of 1 is ever cached here, so the method returns true in every case.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the size first; the returned value is not used here.
            getSerializedSize();
            // Each value is written with its own tag 8 in unpacked form, one tag and varint per
            // element.
            for (int i = 0; i < msgType_.size(); i++) {
                output.writeInt32(1, msgType_.get(i));
            }
            // Unknown fields from parsing follow the known fields, so they round-trip.
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached size on later calls; the cache starts at -1, which a real size
            // can never be.
            if (size != -1) return size;

            size = 0;
            {
                // Sums the varint length of every value without tags; small non-negative values
                // take 1 byte, 300 takes 2, and any negative int32 takes 10.
                int dataSize = 0;
                for (int i = 0; i < msgType_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt32SizeNoTag(msgType_.get(i));
                }
                size += dataSize;
                // Adds one tag byte per element because tag 8 fits in one byte; for values 3 and
                // 300 that is 1 plus 2 data bytes plus 2 tag bytes, 5 in total.
                size += 1 * getMsgTypeList().size();
            }
            // Unknown fields are counted too, matching what writeTo emits after the known fields.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Java serialization is routed through the superclass, which replaces this object with
            // its encoded bytes rather than writing these fields directly.
            return super.writeReplace();
        }

        public static DeleteTalkByMsgTypeParam parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses a complete message; the library checks required fields after parsing, which
            // never fails for this type since it has none.
            return PARSER.parseFrom(data);
        }

        public static DeleteTalkByMsgTypeParam parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Same as the plain variant, passing the registry through to the parser for extension
            // lookup.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeleteTalkByMsgTypeParam parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Byte-array input; malformed bytes throw InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }

        public static DeleteTalkByMsgTypeParam parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Byte-array input with an extension registry passed on to the parser.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeleteTalkByMsgTypeParam parseFrom(InputStream input)
                throws IOException {
            // Reads the stream to its end as a single message, so it cannot be used for several
            // messages in one stream.
            return PARSER.parseFrom(input);
        }

        public static DeleteTalkByMsgTypeParam parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Stream input with a registry; stream errors surface as IOException.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DeleteTalkByMsgTypeParam parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then that many bytes, so several messages can share
            // one stream; at end of stream before any byte it returns null.
            return PARSER.parseDelimitedFrom(input);
        }

        public static DeleteTalkByMsgTypeParam parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Length-prefixed read with a registry passed on to the parser.
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DeleteTalkByMsgTypeParam parseFrom(
                CodedInputStream input)
                throws IOException {
            // Reads from an already positioned coded stream, for example inside a larger framing.
            return PARSER.parseFrom(input);
        }

        public static DeleteTalkByMsgTypeParam parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Coded-stream input with a registry; all these static overloads delegate to the
            // shared PARSER.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts from the shared empty list with no presence bits set.
            return Builder.create();
        }

        public static Builder newBuilder(DeleteTalkByMsgTypeParam prototype) {
            // Copies the prototype through mergeFrom; the prototype's immutable list is shared
            // until the builder first changes it.
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            // Instance form of newBuilder, used where only a message instance is at hand.
            return newBuilder();
        }

        public Builder toBuilder() {
            // Returns a new builder holding this message's values; later edits to the builder
            // leave this message unchanged.
            return newBuilder(this);
        }

        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            // The parent variant lets a builder nested in another builder notify that parent when
            // it changes.
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code gmacs.pb.DeleteTalkByMsgTypeParam}
         *
         * <pre>
         * 按消息类型删除最近会话
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:gmacs.pb.DeleteTalkByMsgTypeParam)
                DeleteTalkByMsgTypeParamOrBuilder {
            /**
             * Bit 0x1 means msgType_ is a private ArrayList this builder may change; when clear,
             * the list may be shared or immutable and must be copied before any write.
             */
            private int bitField0_;
            /**
             * Starts on the shared immutable empty list, so the first add goes through
             * ensureMsgTypeIsMutable.
             */
            private List<Integer> msgType_ = Collections.emptyList();

            // Construct using com.dalsarix.gmacs.proto.RecentTalkPB.DeleteTalkByMsgTypeParam.newBuilder()
            private Builder() {
                // The initialization check is the only step; this builder has no nested field
                // builders.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                // Records the parent builder so that changes can be reported to it.
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
                    getDescriptor() {
                return RecentTalkPB.internal_static_gmacs_pb_DeleteTalkByMsgTypeParam_descriptor;
            }

            protected FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return RecentTalkPB.internal_static_gmacs_pb_DeleteTalkByMsgTypeParam_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DeleteTalkByMsgTypeParam.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                // Private factory used by newBuilder and clone.
                return new Builder();
            }

            public Builder clear() {
                // The superclass clears unknown fields; the list goes back to the shared empty
                // one, so the ownership bit must be dropped as well.
                super.clear();
                msgType_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Builder clone() {
                // buildPartial freezes this builder's list and clears its ownership bit, so the
                // new builder and this one share it until either writes and copies.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
                    getDescriptorForType() {
                return RecentTalkPB.internal_static_gmacs_pb_DeleteTalkByMsgTypeParam_descriptor;
            }

            public DeleteTalkByMsgTypeParam getDefaultInstanceForType() {
                return DeleteTalkByMsgTypeParam.getDefaultInstance();
            }

            public DeleteTalkByMsgTypeParam build() {
                // Unlike buildPartial, this checks required fields first; for this type
                // isInitialized is always true, so it never throws.
                DeleteTalkByMsgTypeParam result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public DeleteTalkByMsgTypeParam buildPartial() {
                // The builder-taking constructor only picks up unknown fields; the list is
                // assigned below.
                DeleteTalkByMsgTypeParam result = new DeleteTalkByMsgTypeParam(this);
                int from_bitField0_ = bitField0_;
                // If the builder owns a mutable list, it is wrapped as unmodifiable and ownership
                // is given up, so later builder edits copy instead of changing the built message.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    msgType_ = Collections.unmodifiableList(msgType_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                // The result shares the list object with the builder; this is valid because the
                // builder will copy before writing.
                result.msgType_ = msgType_;
                // Records that the state has been handed out, so the next change notifies a parent
                // builder again.
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                // Takes the typed fast path for this type; any other message goes to the library's
                // descriptor-based merge.
                if (other instanceof DeleteTalkByMsgTypeParam) {
                    return mergeFrom((DeleteTalkByMsgTypeParam) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(DeleteTalkByMsgTypeParam other) {
                // Merging the shared default adds nothing, so the identity check skips all work.
                if (other == DeleteTalkByMsgTypeParam.getDefaultInstance()) return this;
                // Repeated values are appended, not replaced: a builder holding 1 merged with 2
                // and 3 ends with 1, 2, 3; duplicates are kept.
                if (!other.msgType_.isEmpty()) {
                    if (msgType_.isEmpty()) {
                        // An empty builder adopts the other message's immutable list without
                        // copying it.
                        msgType_ = other.msgType_;
                        // Ownership is cleared because the adopted list belongs to the other
                        // message and must be copied before any edit.
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureMsgTypeIsMutable();
                        // Appends in the other message's order after the builder's own values.
                        msgType_.addAll(other.msgType_);
                    }
                    onChanged();
                }
                // Unknown fields of the other message are merged in as well.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                // No required fields, so a builder can be built in any state.
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DeleteTalkByMsgTypeParam parsedMessage = null;
                try {
                    // Parses a whole message from the stream and merges it into this builder in
                    // the finally block.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On failure the partly parsed message is recovered and merged before the
                    // exception is rethrown, so values read before the error stay in the builder.
                    parsedMessage = (DeleteTalkByMsgTypeParam) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        // Skipped when parsing failed before any message object existed, where
                        // there is nothing to merge.
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureMsgTypeIsMutable() {
                // Copy-on-write: the first edit after sharing or building copies the list into a
                // new ArrayList and marks it owned.
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    msgType_ = new ArrayList<Integer>(msgType_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型
             * </pre>
             */
            public List<Integer>
                    getMsgTypeList() {
                // Read-only view of the current list; edits must go through the setters so
                // ownership is checked.
                return Collections.unmodifiableList(msgType_);
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型
             * </pre>
             */
            public int getMsgTypeCount() {
                // Counts whichever list is current, shared or owned.
                return msgType_.size();
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型
             * </pre>
             */
            public int getMsgType(int index) {
                // Indexes from 0; an out-of-range index throws IndexOutOfBoundsException.
                return msgType_.get(index);
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型
             * </pre>
             */
            public Builder setMsgType(
                    int index, int value) {
                // Copies first if the list is shared; the index must already exist, since set does
                // not grow the list.
                ensureMsgTypeIsMutable();
                msgType_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型
             * </pre>
             */
            public Builder addMsgType(int value) {
                // Appends at the end after making sure the list is owned.
                ensureMsgTypeIsMutable();
                msgType_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型
             * </pre>
             */
            public Builder addAllMsgType(
                    Iterable<? extends Integer> values) {
                ensureMsgTypeIsMutable();
                // The library helper appends each element and throws NullPointerException on a
                // null element.
                Builder.addAll(
                        values, msgType_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型
             * </pre>
             */
            public Builder clearMsgType() {
                // Returns to the shared empty list rather than clearing in place, since the old
                // list may be shared with a built message.
                msgType_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:gmacs.pb.DeleteTalkByMsgTypeParam)
        }

    }

    /**
     * Read view with presence checks, shared by the message and its Builder for the other_id and
     * other_source pair.
     */
    public interface DeleteTalkByIdParamOrBuilder extends
            // @@protoc_insertion_point(interface_extends:gmacs.pb.DeleteTalkByIdParam)
            MessageOrBuilder {

        /**
         * <code>required string other_id = 1;</code>
         *
         * <pre>
         * talk id
         * </pre>
         */
        boolean hasOtherId();

        /**
         * <code>required string other_id = 1;</code>
         *
         * <pre>
         * talk id
         * </pre>
         */
        String getOtherId();

        /**
         * <code>required string other_id = 1;</code>
         *
         * <pre>
         * talk id
         * </pre>
         */
        ByteString
        getOtherIdBytes();

        /**
         * <code>required int32 other_source = 2;</code>
         *
         * <pre>
         * talk来源
         * </pre>
         */
        boolean hasOtherSource();

        /**
         * <code>required int32 other_source = 2;</code>
         *
         * <pre>
         * talk来源
         * </pre>
         */
        int getOtherSource();
    }

    /**
     * Protobuf type {@code gmacs.pb.DeleteTalkByIdParam}
     *
     * <pre>
     * 删除最近会话
     * </pre>
     */
    public static final class DeleteTalkByIdParam extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:gmacs.pb.DeleteTalkByIdParam)
            DeleteTalkByIdParamOrBuilder {
        /**
         * Field 1 is length-delimited on the wire, giving tag 10.
         */
        public static final int OTHER_ID_FIELD_NUMBER = 1;
        /**
         * Field 2 is a varint on the wire, giving tag 16.
         */
        public static final int OTHER_SOURCE_FIELD_NUMBER = 2;
        /**
         * Default instance with an empty id, source 0 and no presence bits.
         */
        private static final DeleteTalkByIdParam defaultInstance;
        private static final long serialVersionUID = 0L;
        /**
         * Unknown fields survive a parse and re-encode through this set.
         */
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance = new DeleteTalkByIdParam(true);
            defaultInstance.initFields();
        }

        /**
         * Stream parser delegating to the private constructor; it does not check that both
         * required fields arrived.
         */
        public static Parser<DeleteTalkByIdParam> PARSER =
                new AbstractParser<DeleteTalkByIdParam>() {
                    public DeleteTalkByIdParam parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new DeleteTalkByIdParam(input, extensionRegistry);
                    }
                };
        /**
         * Presence bits: 0x1 for other_id and 0x2 for other_source; needed because an empty id or
         * a source of 0 are valid values and cannot signal absence.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString and is converted lazily in whichever direction is
         * requested.
         */
        private Object otherId_;
        /**
         * Zero until field 2 is read; hasOtherSource tells a real 0 apart from an absent value.
         */
        private int otherSource_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        // Use DeleteTalkByIdParam.newBuilder() to construct.
        private DeleteTalkByIdParam(
                GeneratedMessage.Builder<?> builder) {
            // Field values and presence bits are assigned by buildPartial after this constructor
            // returns.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DeleteTalkByIdParam(boolean noInit) {
            // Only the default instance uses this; initFields fills the defaults afterwards.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static DeleteTalkByIdParam getDefaultInstance() {
            return defaultInstance;
        }

        public DeleteTalkByIdParam getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DeleteTalkByIdParam(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults come first, so absent fields read as an empty string and 0.
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 carries raw bytes that are stored without UTF-8 decoding;
                        // decoding waits until getOtherId is called.
                        case 10: {
                            ByteString bs = input.readBytes();
                            // Repeated occurrences overwrite each other, so the last other_id in
                            // the stream wins.
                            bitField0_ |= 0x00000001;
                            otherId_ = bs;
                            break;
                        }
                        // Tag 16 is a varint for field 2; as with the id, a later occurrence
                        // replaces an earlier one.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            otherSource_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly read message travels with the exception for a Builder merge to keep.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Non-protocol I/O errors are wrapped into the same exception type, also carrying
                // the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Built in finally so partial messages still carry the unknown fields read so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            // Descriptor at position 5 of the file, looked up in the outer static initializer.
            return RecentTalkPB.internal_static_gmacs_pb_DeleteTalkByIdParam_descriptor;
        }

        protected FieldAccessorTable
                internalGetFieldAccessorTable() {
            // Reflective accessors are bound on first use and reused afterwards.
            return RecentTalkPB.internal_static_gmacs_pb_DeleteTalkByIdParam_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DeleteTalkByIdParam.class, Builder.class);
        }

        public Parser<DeleteTalkByIdParam> getParserForType() {
            return PARSER;
        }

        /**
         * <code>required string other_id = 1;</code>
         *
         * <pre>
         * talk id
         * </pre>
         */
        public boolean hasOtherId() {
            // True only when field 1 was parsed or set on the builder, even if the value is the
            // empty string.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required string other_id = 1;</code>
         *
         * <pre>
         * talk id
         * </pre>
         */
        public String getOtherId() {
            // Decodes stored bytes on demand; the decoded String replaces the bytes only when they
            // are valid UTF-8, so invalid input keeps its original bytes for re-encoding instead
            // of substitution characters.
            Object ref = otherId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    otherId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string other_id = 1;</code>
         *
         * <pre>
         * talk id
         * </pre>
         */
        public ByteString
        getOtherIdBytes() {
            // Encodes a stored String to UTF-8 once and keeps the bytes, so later writes and size
            // computations reuse them; for example "abc" becomes 3 bytes.
            Object ref = otherId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                otherId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>required int32 other_source = 2;</code>
         *
         * <pre>
         * talk来源
         * </pre>
         */
        public boolean hasOtherSource() {
            // Separates an explicit 0 from a missing field 2.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required int32 other_source = 2;</code>
         *
         * <pre>
         * talk来源
         * </pre>
         */
        public int getOtherSource() {
            // Returns 0 when the field is absent.
            return otherSource_;
        }

        private void initFields() {
            // Empty id and source 0 are the defaults; presence bits stay clear.
            otherId_ = "";
            otherSource_ = 0;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            // A cached answer is returned at once; otherwise both required fields are checked
            // below.
            if (isInitialized == 0) return false;

            // Missing other_id caches 0, so parseFrom and build reject the message; for example a
            // message with only other_source set fails here.
            if (!hasOtherId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Both fields are required, so a set id alone is not enough.
            if (!hasOtherSource()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the size before writing; the returned value is unused here.
            getSerializedSize();
            // Only present fields are written, so an id that was set to the empty string is still
            // emitted as tag and zero length.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // getOtherIdBytes converts a String to bytes once and caches them, so a later size
                // call reuses them.
                output.writeBytes(1, getOtherIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Written as a varint; a negative source takes 10 bytes on the wire.
                output.writeInt32(2, otherSource_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Tag plus length varint plus bytes: id "abc" costs 1 plus 1 plus 3, 5 bytes.
                size += CodedOutputStream
                        .computeBytesSize(1, getOtherIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Tag plus varint: source 7 costs 2 bytes, giving 7 bytes for the id-and-source
                // example.
                size += CodedOutputStream
                        .computeInt32Size(2, otherSource_);
            }
            // Unknown fields add their own encoded size.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Java serialization goes through the superclass, which writes the encoded form.
            return super.writeReplace();
        }

        public static DeleteTalkByIdParam parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // The library throws if either required field is missing after parsing.
            return PARSER.parseFrom(data);
        }

        public static DeleteTalkByIdParam parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // With a registry; the required-field check applies as in the plain variant.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeleteTalkByIdParam parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // A byte array missing other_source is rejected with InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }

        public static DeleteTalkByIdParam parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Byte-array form with registry, also rejecting incomplete messages.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeleteTalkByIdParam parseFrom(InputStream input)
                throws IOException {
            // Consumes the whole stream as one message.
            return PARSER.parseFrom(input);
        }

        public static DeleteTalkByIdParam parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Whole-stream form with registry.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DeleteTalkByIdParam parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read; returns null at a clean end of stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static DeleteTalkByIdParam parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Length-prefixed read with registry.
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DeleteTalkByIdParam parseFrom(
                CodedInputStream input)
                throws IOException {
            // Reads from a positioned coded stream.
            return PARSER.parseFrom(input);
        }

        public static DeleteTalkByIdParam parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Coded-stream form with registry; every overload funnels into PARSER.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A fresh builder has neither presence bit set, so build fails until both fields are
            // set.
            return Builder.create();
        }

        public static Builder newBuilder(DeleteTalkByIdParam prototype) {
            // Copies the prototype's present fields only.
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            // Instance-level route to a fresh empty builder.
            return newBuilder();
        }

        public Builder toBuilder() {
            // Starts a builder from this message's present fields.
            return newBuilder(this);
        }

        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            // Builder nested under a parent that it notifies of changes.
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code gmacs.pb.DeleteTalkByIdParam}
         *
         * <pre>
         * 删除最近会话
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:gmacs.pb.DeleteTalkByIdParam)
                DeleteTalkByIdParamOrBuilder {
            /**
             * Builder presence bits use the same layout as the message: 0x1 for the id, 0x2 for
             * the source.
             */
            private int bitField0_;
            /**
             * Like the message field, this holds either a String or a ByteString.
             */
            private Object otherId_ = "";
            private int otherSource_;

            // Construct using com.dalsarix.gmacs.proto.RecentTalkPB.DeleteTalkByIdParam.newBuilder()
            private Builder() {
                // Nothing is forced for this type, since it has no nested message fields.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                // Keeps the parent so changes propagate upward.
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
                    getDescriptor() {
                return RecentTalkPB.internal_static_gmacs_pb_DeleteTalkByIdParam_descriptor;
            }

            protected FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return RecentTalkPB.internal_static_gmacs_pb_DeleteTalkByIdParam_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DeleteTalkByIdParam.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                // Used by newBuilder and clone.
                return new Builder();
            }

            public Builder clear() {
                // Resets both values and both presence bits, so a cleared builder fails build.
                super.clear();
                otherId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                otherSource_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                // Copies the current values into an independent builder; String and ByteString
                // values are immutable, so sharing them is harmless.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
                    getDescriptorForType() {
                return RecentTalkPB.internal_static_gmacs_pb_DeleteTalkByIdParam_descriptor;
            }

            public DeleteTalkByIdParam getDefaultInstanceForType() {
                return DeleteTalkByIdParam.getDefaultInstance();
            }

            public DeleteTalkByIdParam build() {
                // Throws when either required field is unset; buildPartial skips this check.
                DeleteTalkByIdParam result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public DeleteTalkByIdParam buildPartial() {
                // The message constructor only copies unknown fields; the values are set below.
                DeleteTalkByIdParam result = new DeleteTalkByIdParam(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Presence bits map one to one, since both classes use 0x1 for the id and 0x2 for
                // the source.
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The stored String or ByteString is passed as is, without conversion.
                result.otherId_ = otherId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.otherSource_ = otherSource_;
                // The result's presence bits are set last, after both values.
                result.bitField0_ = to_bitField0_;
                // Marks the builder's state as handed out for parent notification.
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                // Same-type merges use the typed method; others use the descriptor-based fallback.
                if (other instanceof DeleteTalkByIdParam) {
                    return mergeFrom((DeleteTalkByIdParam) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(DeleteTalkByIdParam other) {
                // The default instance has no present fields, so it is skipped.
                if (other == DeleteTalkByIdParam.getDefaultInstance()) return this;
                // Present fields of the other message overwrite this builder's values; absent ones
                // leave them alone.
                if (other.hasOtherId()) {
                    bitField0_ |= 0x00000001;
                    // Copies the raw stored form, so no UTF-8 decoding happens during a merge.
                    otherId_ = other.otherId_;
                    onChanged();
                }
                if (other.hasOtherSource()) {
                    // The setter sets bit 0x2 and notifies the parent.
                    setOtherSource(other.getOtherSource());
                }
                // Unknown fields are merged as well.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                // Builders do not memoize, since their fields can change between calls.
                if (!hasOtherId()) {

                    return false;
                }
                // Fails until other_source is set, whatever its value.
                if (!hasOtherSource()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DeleteTalkByIdParam parsedMessage = null;
                try {
                    // Merge-from-stream: parse, then merge the result in the finally block.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial message from the failed parse is merged before the error
                    // propagates.
                    parsedMessage = (DeleteTalkByIdParam) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>required string other_id = 1;</code>
             *
             * <pre>
             * talk id
             * </pre>
             */
            public boolean hasOtherId() {
                // Reflects builder bit 0x1, set by the setters, merges and stream merges.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required string other_id = 1;</code>
             *
             * <pre>
             * talk id
             * </pre>
             */
            public String getOtherId() {
                // Same lazy decoding as the message: bytes become a cached String only when they
                // are valid UTF-8.
                Object ref = otherId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        otherId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string other_id = 1;</code>
             *
             * <pre>
             * talk id
             * </pre>
             */
            public ByteString
            getOtherIdBytes() {
                // Caches the UTF-8 encoding of a stored String.
                Object ref = otherId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    otherId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string other_id = 1;</code>
             *
             * <pre>
             * talk id
             * </pre>
             */
            public Builder setOtherId(
                    String value) {
                // Null is rejected; use clearOtherId to unset the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Setting an empty string still marks the field present.
                bitField0_ |= 0x00000001;
                otherId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string other_id = 1;</code>
             *
             * <pre>
             * talk id
             * </pre>
             */
            public Builder clearOtherId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Restores the default instance's value, the empty string, and clears the presence
                // bit, so build fails until it is set again.
                otherId_ = getDefaultInstance().getOtherId();
                onChanged();
                return this;
            }

            /**
             * <code>required string other_id = 1;</code>
             *
             * <pre>
             * talk id
             * </pre>
             */
            public Builder setOtherIdBytes(
                    ByteString value) {
                // Bytes are stored without validation, so invalid UTF-8 is accepted and kept until
                // read as a String.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                otherId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required int32 other_source = 2;</code>
             *
             * <pre>
             * talk来源
             * </pre>
             */
            public boolean hasOtherSource() {
                // Separates an explicit 0 from an unset source.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required int32 other_source = 2;</code>
             *
             * <pre>
             * talk来源
             * </pre>
             */
            public int getOtherSource() {
                // Returns 0 when the source is unset.
                return otherSource_;
            }

            /**
             * <code>required int32 other_source = 2;</code>
             *
             * <pre>
             * talk来源
             * </pre>
             */
            public Builder setOtherSource(int value) {
                // Any int32 is accepted, including negatives and 0.
                bitField0_ |= 0x00000002;
                otherSource_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required int32 other_source = 2;</code>
             *
             * <pre>
             * talk来源
             * </pre>
             */
            public Builder clearOtherSource() {
                // Drops presence and resets to 0, so build fails until the source is set again.
                bitField0_ = (bitField0_ & ~0x00000002);
                otherSource_ = 0;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:gmacs.pb.DeleteTalkByIdParam)
        }

    }

    /**
     * Read view of the repeated Talk list, shared by the message and its Builder; the OrBuilder
     * getters let builder-backed entries be read without building them.
     */
    public interface GetTalkByMsgTypeResultOrBuilder extends
            // @@protoc_insertion_point(interface_extends:gmacs.pb.GetTalkByMsgTypeResult)
            MessageOrBuilder {

        /**
         * <code>repeated .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话列表
         * </pre>
         */
        List<CommonPB.Talk>
        getTalkList();

        /**
         * <code>repeated .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话列表
         * </pre>
         */
        CommonPB.Talk getTalk(int index);

        /**
         * <code>repeated .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话列表
         * </pre>
         */
        int getTalkCount();

        /**
         * <code>repeated .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话列表
         * </pre>
         */
        List<? extends CommonPB.TalkOrBuilder>
        getTalkOrBuilderList();

        /**
         * <code>repeated .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话列表
         * </pre>
         */
        CommonPB.TalkOrBuilder getTalkOrBuilder(
                int index);
    }

    /**
     * Protobuf type {@code gmacs.pb.GetTalkByMsgTypeResult}
     *
     * <pre>
     * 按消息类型返回最近会话
     * </pre>
     */
    public static final class GetTalkByMsgTypeResult extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:gmacs.pb.GetTalkByMsgTypeResult)
            GetTalkByMsgTypeResultOrBuilder {
        /**
         * Default instance with an empty talk list.
         */
        private static final GetTalkByMsgTypeResult defaultInstance;

        static {
            defaultInstance = new GetTalkByMsgTypeResult(true);
            defaultInstance.initFields();
        }

        /**
         * Keeps fields with unknown tags for re-encoding.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Parses a talk list; the library checks nested Talk initialization only in parseFrom.
         */
        public static Parser<GetTalkByMsgTypeResult> PARSER =
                new AbstractParser<GetTalkByMsgTypeResult>() {
                    public GetTalkByMsgTypeResult parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new GetTalkByMsgTypeResult(input, extensionRegistry);
                    }
                };
        /**
         * Field 1 is length-delimited, so each talk starts with tag 10.
         */
        public static final int TALK_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        /**
         * Unmodifiable after construction, either the empty default or the wrapped parse result.
         */
        private List<CommonPB.Talk> talk_;
        /**
         * Cache for the recursive initialization check over all talks.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Size cache; the sum over nested talks is computed once.
         */
        private int memoizedSerializedSize = -1;
        // Use GetTalkByMsgTypeResult.newBuilder() to construct.
        private GetTalkByMsgTypeResult(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
            // Unknown fields come from the builder; buildPartial sets the list.
            this.unknownFields = builder.getUnknownFields();
        }

        private GetTalkByMsgTypeResult(boolean noInit) {
            // Only for the default instance; initFields supplies the empty list.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static GetTalkByMsgTypeResult getDefaultInstance() {
            return defaultInstance;
        }

        public GetTalkByMsgTypeResult getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private GetTalkByMsgTypeResult(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // An absent field leaves the empty default list.
            initFields();
            // Bit 0x1 marks that a fresh ArrayList replaced the immutable default during this
            // parse.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A zero tag ends the loop at end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unhandled tags go into the unknown set; a false return stops
                            // reading.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Each tag 10 holds one length-prefixed Talk, appended in stream order; no
                        // packed form exists for message fields.
                        case 10: {
                            // The list is only allocated when the first talk arrives.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                talk_ = new ArrayList<CommonPB.Talk>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Parses the nested Talk within its length limit; an error inside it
                            // aborts the whole parse with the partial outer message attached.
                            talk_.add(input.readMessage(CommonPB.Talk.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The talks parsed before the failure stay reachable through the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps other I/O errors in the same exception type.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so a partial message's list is frozen as well.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    talk_ = Collections.unmodifiableList(talk_);
                }
                // Finishes the unknown-field set in every outcome.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            // Descriptor at position 4 of the file.
            return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeResult_descriptor;
        }

        protected FieldAccessorTable
                internalGetFieldAccessorTable() {
            // Binds reflective accessors on first use, then reuses them.
            return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeResult_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetTalkByMsgTypeResult.class, Builder.class);
        }

        public Parser<GetTalkByMsgTypeResult> getParserForType() {
            // Exposes the parser through an instance.
            return PARSER;
        }

        /**
         * <code>repeated .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话列表
         * </pre>
         */
        public List<CommonPB.Talk> getTalkList() {
            // Returns the unmodifiable internal list directly.
            return talk_;
        }

        /**
         * <code>repeated .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话列表
         * </pre>
         */
        public List<? extends CommonPB.TalkOrBuilder>
        getTalkOrBuilderList() {
            // The same list works as the OrBuilder view because each Talk also implements
            // TalkOrBuilder.
            return talk_;
        }

        /**
         * <code>repeated .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话列表
         * </pre>
         */
        public int getTalkCount() {
            // Zero for a message without talks.
            return talk_.size();
        }

        /**
         * <code>repeated .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话列表
         * </pre>
         */
        public CommonPB.Talk getTalk(int index) {
            // Index must be below getTalkCount, otherwise IndexOutOfBoundsException.
            return talk_.get(index);
        }

        /**
         * <code>repeated .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话列表
         * </pre>
         */
        public CommonPB.TalkOrBuilder getTalkOrBuilder(
                int index) {
            // Returns the built Talk itself as its read view.
            return talk_.get(index);
        }

        private void initFields() {
            // Shared empty list as the default.
            talk_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            // Cached results return at once; otherwise every talk is checked below.
            if (isInitialized == 0) return false;

            // Each nested Talk must itself be initialized; with three talks where the second is
            // incomplete, the loop stops at i equal to 1 and caches false; an empty list passes.
            for (int i = 0; i < getTalkCount(); i++) {
                if (!getTalk(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Reached only when every talk passed, which includes the empty list.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache before writing.
            getSerializedSize();
            for (int i = 0; i < talk_.size(); i++) {
                // Each talk is written with tag 10 and a length prefix taken from its own
                // serialized size.
                output.writeMessage(1, talk_.get(i));
            }
            // Unknown fields follow the talks.
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // The cached size is returned on later calls.
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < talk_.size(); i++) {
                // Each entry costs tag plus length varint plus nested size; a Talk of 20 bytes
                // adds 1 plus 1 plus 20, 22 bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, talk_.get(i));
            }
            // Adds the unknown fields' size.
            size += getUnknownFields().getSerializedSize();
            // Cached because the list and its talks do not change after construction.
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Java serialization is delegated to the superclass's encoded form.
            return super.writeReplace();
        }

        public static GetTalkByMsgTypeResult parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses and then checks every nested Talk for required fields.
            return PARSER.parseFrom(data);
        }

        public static GetTalkByMsgTypeResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // With a registry passed to the nested Talk parsing as well.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetTalkByMsgTypeResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Byte-array input; incomplete nested talks cause an exception.
            return PARSER.parseFrom(data);
        }

        public static GetTalkByMsgTypeResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Byte-array input with registry.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetTalkByMsgTypeResult parseFrom(InputStream input)
                throws IOException {
            // Reads the whole stream as one message.
            return PARSER.parseFrom(input);
        }

        public static GetTalkByMsgTypeResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Whole-stream form with registry.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static GetTalkByMsgTypeResult parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed form; null at a clean end of stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static GetTalkByMsgTypeResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Length-prefixed form with registry.
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GetTalkByMsgTypeResult parseFrom(
                CodedInputStream input)
                throws IOException {
            // From a positioned coded stream.
            return PARSER.parseFrom(input);
        }

        public static GetTalkByMsgTypeResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Coded-stream form with registry; all variants go through PARSER.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts with an empty list and no field builder.
            return Builder.create();
        }

        public static Builder newBuilder(GetTalkByMsgTypeResult prototype) {
            // Copies the prototype's talks, sharing its immutable list until the first edit.
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            // Instance route to a new empty builder.
            return newBuilder();
        }

        public Builder toBuilder() {
            // Builder seeded with this message's talks.
            return newBuilder(this);
        }

        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            // Nested builder variant that reports changes to its parent.
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code gmacs.pb.GetTalkByMsgTypeResult}
         *
         * <pre>
         * 按消息类型返回最近会话
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:gmacs.pb.GetTalkByMsgTypeResult)
                GetTalkByMsgTypeResultOrBuilder {
            /**
             * Bit 0x1 means talk_ is an ArrayList owned by this builder; it is only meaningful
             * while talkBuilder_ is null.
             */
            private int bitField0_;
            /**
             * Holds the talks until talkBuilder_ is created; after that it is set to null and must
             * not be read.
             */
            private List<CommonPB.Talk> talk_ =
                    Collections.emptyList();
            /**
             * Created lazily by getTalkFieldBuilder; once present it owns the talks, which lets
             * nested Talk builders be edited in place, and each accessor checks which storage is
             * active.
             */
            private RepeatedFieldBuilder<
                    CommonPB.Talk, CommonPB.Talk.Builder, CommonPB.TalkOrBuilder>
                    talkBuilder_;

            // Construct using com.dalsarix.gmacs.proto.RecentTalkPB.GetTalkByMsgTypeResult.newBuilder()
            private Builder() {
                // May switch straight to the field builder, depending on the library flag.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                // Records the parent for change notifications.
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
                    getDescriptor() {
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeResult_descriptor;
            }

            protected FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeResult_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GetTalkByMsgTypeResult.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    // With the library flag on, the field builder is created at once, so all later
                    // calls take the talkBuilder_ branch.
                    getTalkFieldBuilder();
                }
            }

            private static Builder create() {
                // Factory used by newBuilder and clone.
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                // Clears whichever storage is active; on the list path, ownership is dropped
                // together with the list.
                if (talkBuilder_ == null) {
                    talk_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    // With a field builder, that builder empties itself and stays in use.
                    talkBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                // Builds a partial snapshot and merges it into a new builder, so nested builders
                // are not shared between the two.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
                    getDescriptorForType() {
                // Same descriptor as the message, position 4.
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeResult_descriptor;
            }

            public GetTalkByMsgTypeResult getDefaultInstanceForType() {
                // The shared empty default.
                return GetTalkByMsgTypeResult.getDefaultInstance();
            }

            public GetTalkByMsgTypeResult build() {
                // Throws if any talk lacks its required data.
                GetTalkByMsgTypeResult result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public GetTalkByMsgTypeResult buildPartial() {
                // Creates the result, then fills its list from the active storage.
                GetTalkByMsgTypeResult result = new GetTalkByMsgTypeResult(this);
                int from_bitField0_ = bitField0_;
                if (talkBuilder_ == null) {
                    // On the list path an owned list is frozen and released, so the builder copies
                    // before its next edit.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        talk_ = Collections.unmodifiableList(talk_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    // Result and builder share the frozen list.
                    result.talk_ = talk_;
                } else {
                    // The field builder assembles an immutable list, building any nested Talk
                    // builders.
                    result.talk_ = talkBuilder_.build();
                }
                // Marks the state as handed out.
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                // Typed merge for this type; anything else goes to the descriptor-based merge.
                if (other instanceof GetTalkByMsgTypeResult) {
                    return mergeFrom((GetTalkByMsgTypeResult) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetTalkByMsgTypeResult other) {
                // The empty default adds nothing.
                if (other == GetTalkByMsgTypeResult.getDefaultInstance()) return this;
                if (talkBuilder_ == null) {
                    // On the list path, the other message's talks are appended after the builder's
                    // own.
                    if (!other.talk_.isEmpty()) {
                        if (talk_.isEmpty()) {
                            // An empty builder adopts the other immutable list directly and marks
                            // it unowned.
                            talk_ = other.talk_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureTalkIsMutable();
                            // A non-empty builder copies if needed and appends in order.
                            talk_.addAll(other.talk_);
                        }
                        onChanged();
                    }
                } else {
                    // On the field-builder path, other talks are also appended.
                    if (!other.talk_.isEmpty()) {
                        // An empty field builder is discarded so the other list can be adopted
                        // without wrapping each element.
                        if (talkBuilder_.isEmpty()) {
                            talkBuilder_.dispose();
                            talkBuilder_ = null;
                            talk_ = other.talk_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            // The field builder is only recreated when the library flag demands
                            // it; otherwise the builder stays on the list path.
                            talkBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getTalkFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends the other talks as new entries.
                            talkBuilder_.addAllMessages(other.talk_);
                        }
                    }
                }
                // Unknown fields are merged as well.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                // Checks every talk through getTalk, which reads whichever storage is active; no
                // result is cached.
                for (int i = 0; i < getTalkCount(); i++) {
                    if (!getTalk(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetTalkByMsgTypeResult parsedMessage = null;
                try {
                    // Parses a message and merges it in the finally block.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial parse result is merged before the error propagates.
                    parsedMessage = (GetTalkByMsgTypeResult) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureTalkIsMutable() {
                // Copy-on-write for the list path; callers reach it only when talkBuilder_ is
                // null, since talk_ is null otherwise.
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    talk_ = new ArrayList<CommonPB.Talk>(talk_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public List<CommonPB.Talk> getTalkList() {
                if (talkBuilder_ == null) {
                    // Read-only view of the plain list.
                    return Collections.unmodifiableList(talk_);
                } else {
                    // The field builder returns its own list of messages, building nested builders
                    // as needed.
                    return talkBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public int getTalkCount() {
                if (talkBuilder_ == null) {
                    // Counts from whichever storage is active.
                    return talk_.size();
                } else {
                    // Count from the field builder.
                    return talkBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public CommonPB.Talk getTalk(int index) {
                if (talkBuilder_ == null) {
                    // Plain list lookup; an out-of-range index throws.
                    return talk_.get(index);
                } else {
                    // Returns the built message for that position.
                    return talkBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public Builder setTalk(
                    int index, CommonPB.Talk value) {
                if (talkBuilder_ == null) {
                    // Null is rejected on the list path.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Copies first if the list is shared, then replaces the entry at index, which
                    // must already exist.
                    ensureTalkIsMutable();
                    talk_.set(index, value);
                    onChanged();
                } else {
                    // The field builder replaces the entry, dropping any nested builder held for
                    // that position.
                    talkBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public Builder setTalk(
                    int index, CommonPB.Talk.Builder builderForValue) {
                if (talkBuilder_ == null) {
                    ensureTalkIsMutable();
                    // The Talk builder is built first, which throws if its message is not
                    // initialized; a later change to that builder does not affect the list.
                    talk_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    // The field builder stores the built message, not the builder.
                    talkBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public Builder addTalk(CommonPB.Talk value) {
                if (talkBuilder_ == null) {
                    if (value == null) {
                        // Null cannot be appended.
                        throw new NullPointerException();
                    }
                    ensureTalkIsMutable();
                    // Appends at the end of an owned list.
                    talk_.add(value);
                    onChanged();
                } else {
                    // Appends through the field builder.
                    talkBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public Builder addTalk(
                    int index, CommonPB.Talk value) {
                if (talkBuilder_ == null) {
                    if (value == null) {
                        // Null cannot be inserted.
                        throw new NullPointerException();
                    }
                    ensureTalkIsMutable();
                    // Inserts at index and shifts later talks right; index may equal the count to
                    // append.
                    talk_.add(index, value);
                    onChanged();
                } else {
                    // Inserts through the field builder.
                    talkBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public Builder addTalk(
                    CommonPB.Talk.Builder builderForValue) {
                if (talkBuilder_ == null) {
                    ensureTalkIsMutable();
                    // Appends a snapshot built from the given builder.
                    talk_.add(builderForValue.build());
                    onChanged();
                } else {
                    // Field-builder path, also with a snapshot of the given builder.
                    talkBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public Builder addTalk(
                    int index, CommonPB.Talk.Builder builderForValue) {
                if (talkBuilder_ == null) {
                    ensureTalkIsMutable();
                    // Inserts a snapshot at index.
                    talk_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    // Field-builder insert of a snapshot.
                    talkBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public Builder addAllTalk(
                    Iterable<? extends CommonPB.Talk> values) {
                if (talkBuilder_ == null) {
                    ensureTalkIsMutable();
                    // The library helper appends each element and throws NullPointerException on a
                    // null element.
                    Builder.addAll(
                            values, talk_);
                    onChanged();
                } else {
                    // Field-builder path appends every element in order.
                    talkBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public Builder clearTalk() {
                if (talkBuilder_ == null) {
                    // Returns to the shared empty list and drops ownership.
                    talk_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    // The field builder empties itself and stays in use.
                    talkBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public Builder removeTalk(int index) {
                if (talkBuilder_ == null) {
                    // Copies if needed, then removes the entry and shifts later ones left.
                    ensureTalkIsMutable();
                    talk_.remove(index);
                    onChanged();
                } else {
                    // Field-builder removal of that position.
                    talkBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public CommonPB.Talk.Builder getTalkBuilder(
                    int index) {
                // Switches the builder to field-builder mode if needed and returns an editable
                // builder for that position; its edits show up at the next build.
                return getTalkFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public CommonPB.TalkOrBuilder getTalkOrBuilder(
                    int index) {
                if (talkBuilder_ == null) {
                    // On the list path the stored message serves as its own read view.
                    return talk_.get(index);
                } else {
                    // The field builder returns a nested builder if one exists, else the message.
                    return talkBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public List<? extends CommonPB.TalkOrBuilder>
            getTalkOrBuilderList() {
                if (talkBuilder_ != null) {
                    // The field builder's mixed list of messages and builders.
                    return talkBuilder_.getMessageOrBuilderList();
                } else {
                    // Read-only view of the plain list.
                    return Collections.unmodifiableList(talk_);
                }
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public CommonPB.Talk.Builder addTalkBuilder() {
                // Appends a default Talk and returns its builder; the entry must meet Talk's
                // required fields before build succeeds.
                return getTalkFieldBuilder().addBuilder(
                        CommonPB.Talk.getDefaultInstance());
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public CommonPB.Talk.Builder addTalkBuilder(
                    int index) {
                // Inserts a default Talk at index and returns its builder.
                return getTalkFieldBuilder().addBuilder(
                        index, CommonPB.Talk.getDefaultInstance());
            }

            /**
             * <code>repeated .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话列表
             * </pre>
             */
            public List<CommonPB.Talk.Builder>
            getTalkBuilderList() {
                // Forces field-builder mode and returns a builder for every entry.
                return getTalkFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<
                    CommonPB.Talk, CommonPB.Talk.Builder, CommonPB.TalkOrBuilder>
            getTalkFieldBuilder() {
                if (talkBuilder_ == null) {
                    // Hands the current list and its ownership bit to the field builder, so it
                    // knows whether it may change the list in place, together with the parent and
                    // the clean state.
                    talkBuilder_ = new RepeatedFieldBuilder<
                            CommonPB.Talk, CommonPB.Talk.Builder, CommonPB.TalkOrBuilder>(
                            talk_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    // From here on the field builder is the only storage, and talk_ must not be
                    // read.
                    talk_ = null;
                }
                // Returns the same field builder on every later call.
                return talkBuilder_;
            }

            // @@protoc_insertion_point(builder_scope:gmacs.pb.GetTalkByMsgTypeResult)
        }

    }

    /**
     * Read view of the msg_type list for this query message, shared by message and Builder.
     */
    public interface GetTalkByMsgTypeParamOrBuilder extends
            // @@protoc_insertion_point(interface_extends:gmacs.pb.GetTalkByMsgTypeParam)
            MessageOrBuilder {

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型,允许多个
         * </pre>
         */
        List<Integer>
        getMsgTypeList();

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型,允许多个
         * </pre>
         */
        int getMsgTypeCount();

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型,允许多个
         * </pre>
         */
        int getMsgType(int index);
    }

    /**
     * Protobuf type {@code gmacs.pb.GetTalkByMsgTypeParam}
     *
     * <pre>
     * 按消息类型获取最近会话
     * </pre>
     */
    public static final class GetTalkByMsgTypeParam extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:gmacs.pb.GetTalkByMsgTypeParam)
            GetTalkByMsgTypeParamOrBuilder {
        /**
         * Shared empty default, also the identity skipped by mergeFrom.
         */
        private static final GetTalkByMsgTypeParam defaultInstance;

        static {
            // Built without parsing, then given its empty list by initFields.
            defaultInstance = new GetTalkByMsgTypeParam(true);
            defaultInstance.initFields();
        }

        /**
         * Unknown tags are preserved here for re-encoding.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Delegates to the stream constructor; with no required fields, any well-formed input
         * parses.
         */
        public static Parser<GetTalkByMsgTypeParam> PARSER =
                new AbstractParser<GetTalkByMsgTypeParam>() {
                    public GetTalkByMsgTypeParam parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new GetTalkByMsgTypeParam(input, extensionRegistry);
                    }
                };
        /**
         * Field 1, read as tag 8 one value at a time or tag 10 packed.
         */
        public static final int MSG_TYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        /**
         * Unmodifiable once construction ends.
         */
        private List<Integer> msgType_;
        /**
         * Tri-state cache: -1 unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Size cache, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;
        // Use GetTalkByMsgTypeParam.newBuilder() to construct.
        private GetTalkByMsgTypeParam(
                GeneratedMessage.Builder<?> builder) {
            // The list is assigned later by buildPartial.
            super(builder);
            // Unknown fields are taken from the builder.
            this.unknownFields = builder.getUnknownFields();
        }

        private GetTalkByMsgTypeParam(boolean noInit) {
            // Default-instance constructor; initFields follows.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static GetTalkByMsgTypeParam getDefaultInstance() {
            return defaultInstance;
        }

        public GetTalkByMsgTypeParam getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private GetTalkByMsgTypeParam(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The empty default covers messages without any msg_type.
            initFields();
            // Bit 0x1 records that a mutable list was allocated during this parse.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Zero means end of input and ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unhandled tags are stored; a false return stops the loop.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Unpacked value: for example bytes 08 07 append 7; values keep stream
                        // order and duplicates are kept.
                        case 8: {
                            // The list is allocated on the first value.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                msgType_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            msgType_.add(input.readInt32());
                            break;
                        }
                        // Packed run: the length prefix bounds a sequence of varints, all
                        // appended; both encodings may be mixed in one stream.
                        case 10: {
                            int length = input.readRawVarint32();
                            // Restricts reads to this run; the old limit is restored at popLimit.
                            int limit = input.pushLimit(length);
                            // Skips allocation for an empty run.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                                msgType_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Loops until the run's bytes are used up.
                            while (input.getBytesUntilLimit() > 0) {
                                msgType_.add(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message rides on the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // I/O failures are wrapped, with the partial message attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes the list in every outcome.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    msgType_ = Collections.unmodifiableList(msgType_);
                }
                // The unknown-field set is built in every outcome as well.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            // Descriptor at position 2.
            return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeParam_descriptor;
        }

        protected FieldAccessorTable
                internalGetFieldAccessorTable() {
            // Binds reflective accessors once.
            return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeParam_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetTalkByMsgTypeParam.class, Builder.class);
        }

        public Parser<GetTalkByMsgTypeParam> getParserForType() {
            // Instance access to PARSER.
            return PARSER;
        }

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型,允许多个
         * </pre>
         */
        public List<Integer>
                getMsgTypeList() {
            // The unmodifiable internal list itself.
            return msgType_;
        }

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型,允许多个
         * </pre>
         */
        public int getMsgTypeCount() {
            // Zero when no values were given.
            return msgType_.size();
        }

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型,允许多个
         * </pre>
         */
        public int getMsgType(int index) {
            // Unboxed value; an out-of-range index throws.
            return msgType_.get(index);
        }

        private void initFields() {
            // Default is the shared empty list.
            msgType_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // Returns a cached result; only 1 is ever cached for this type.
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No required fields, so the answer is true in every case.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Caches the size before writing.
            getSerializedSize();
            for (int i = 0; i < msgType_.size(); i++) {
                // Writes each value unpacked under tag 8.
                output.writeInt32(1, msgType_.get(i));
            }
            // Unknown fields last.
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Cached size shortcut.
            if (size != -1) return size;

            size = 0;
            {
                // Varint payload sizes without tags: 7 takes 1 byte, 128 takes 2, and any negative
                // value takes 10.
                int dataSize = 0;
                for (int i = 0; i < msgType_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt32SizeNoTag(msgType_.get(i));
                }
                size += dataSize;
                // One tag byte per value: values 7 and 128 give 3 data bytes plus 2 tag bytes, 5
                // in total.
                size += 1 * getMsgTypeList().size();
            }
            // Plus the unknown fields.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Serialization goes through the superclass's encoded form.
            return super.writeReplace();
        }

        public static GetTalkByMsgTypeParam parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses from a ByteString; only malformed bytes throw.
            return PARSER.parseFrom(data);
        }

        public static GetTalkByMsgTypeParam parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // ByteString input with registry.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetTalkByMsgTypeParam parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Byte-array input.
            return PARSER.parseFrom(data);
        }

        public static GetTalkByMsgTypeParam parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Byte-array input with registry.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetTalkByMsgTypeParam parseFrom(InputStream input)
                throws IOException {
            // Entire stream as one message.
            return PARSER.parseFrom(input);
        }

        public static GetTalkByMsgTypeParam parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Entire stream with registry.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static GetTalkByMsgTypeParam parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed; null at a clean end of stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static GetTalkByMsgTypeParam parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Length-prefixed with registry.
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GetTalkByMsgTypeParam parseFrom(
                CodedInputStream input)
                throws IOException {
            // From a positioned coded stream.
            return PARSER.parseFrom(input);
        }

        public static GetTalkByMsgTypeParam parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Coded stream with registry; each variant uses PARSER.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Empty builder on the shared empty list.
            return Builder.create();
        }

        public static Builder newBuilder(GetTalkByMsgTypeParam prototype) {
            // Seeded from a prototype, sharing its list until changed.
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            // Instance route to an empty builder.
            return newBuilder();
        }

        public Builder toBuilder() {
            // Builder preloaded with this message's values.
            return newBuilder(this);
        }

        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            // Nested builder that notifies its parent.
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code gmacs.pb.GetTalkByMsgTypeParam}
         *
         * <pre>
         * 按消息类型获取最近会话
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:gmacs.pb.GetTalkByMsgTypeParam)
                GetTalkByMsgTypeParamOrBuilder {
            /**
             * Bit 0x1 marks the list as owned and mutable by this builder.
             */
            private int bitField0_;
            /**
             * Starts on the shared immutable empty list.
             */
            private List<Integer> msgType_ = Collections.emptyList();

            // Construct using com.dalsarix.gmacs.proto.RecentTalkPB.GetTalkByMsgTypeParam.newBuilder()
            private Builder() {
                // There are no nested field builders to prepare.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                // Parent kept for change notifications.
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
                    getDescriptor() {
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeParam_descriptor;
            }

            protected FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeParam_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GetTalkByMsgTypeParam.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                // Factory behind newBuilder and clone.
                return new Builder();
            }

            public Builder clear() {
                // Drops the list and its ownership bit together.
                super.clear();
                msgType_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Builder clone() {
                // Both builders share the frozen list after this; each copies on its next edit.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
                    getDescriptorForType() {
                // Descriptor at position 2.
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeParam_descriptor;
            }

            public GetTalkByMsgTypeParam getDefaultInstanceForType() {
                // Shared empty default.
                return GetTalkByMsgTypeParam.getDefaultInstance();
            }

            public GetTalkByMsgTypeParam build() {
                // The initialization check always passes for this type.
                GetTalkByMsgTypeParam result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public GetTalkByMsgTypeParam buildPartial() {
                // The list is assigned just below.
                GetTalkByMsgTypeParam result = new GetTalkByMsgTypeParam(this);
                int from_bitField0_ = bitField0_;
                // Freezes an owned list and releases ownership before sharing it with the result.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    msgType_ = Collections.unmodifiableList(msgType_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                // Result and builder hold the same list object.
                result.msgType_ = msgType_;
                // Notes that the state was handed out.
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                // Typed merge, else the descriptor-based fallback.
                if (other instanceof GetTalkByMsgTypeParam) {
                    return mergeFrom((GetTalkByMsgTypeParam) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetTalkByMsgTypeParam other) {
                // The empty default is skipped.
                if (other == GetTalkByMsgTypeParam.getDefaultInstance()) return this;
                // Values are appended: 5 merged into a builder holding 5 gives 5, 5.
                if (!other.msgType_.isEmpty()) {
                    if (msgType_.isEmpty()) {
                        // An empty builder adopts the other message's list as is.
                        msgType_ = other.msgType_;
                        // The adopted list is not owned, so it is copied before any edit.
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureMsgTypeIsMutable();
                        // Appends after the copy-on-write check.
                        msgType_.addAll(other.msgType_);
                    }
                    onChanged();
                }
                // Unknown fields merged too.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                // Nothing is required, so build always succeeds.
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetTalkByMsgTypeParam parsedMessage = null;
                try {
                    // Parse, then merge the result in the finally block.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Partial input is kept before the error is rethrown.
                    parsedMessage = (GetTalkByMsgTypeParam) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureMsgTypeIsMutable() {
                // The first write after sharing copies the list into an owned ArrayList.
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    msgType_ = new ArrayList<Integer>(msgType_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public List<Integer>
                    getMsgTypeList() {
                // Read-only view; changes go through the setters.
                return Collections.unmodifiableList(msgType_);
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public int getMsgTypeCount() {
                // Size of the current list.
                return msgType_.size();
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public int getMsgType(int index) {
                // Index from 0; out of range throws.
                return msgType_.get(index);
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public Builder setMsgType(
                    int index, int value) {
                // Copies if shared; the index must exist.
                ensureMsgTypeIsMutable();
                msgType_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public Builder addMsgType(int value) {
                // Appends after ensuring ownership.
                ensureMsgTypeIsMutable();
                msgType_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public Builder addAllMsgType(
                    Iterable<? extends Integer> values) {
                ensureMsgTypeIsMutable();
                // The library helper rejects null elements with NullPointerException.
                Builder.addAll(
                        values, msgType_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public Builder clearMsgType() {
                // Back to the shared empty list, ownership dropped.
                msgType_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:gmacs.pb.GetTalkByMsgTypeParam)
        }

    }

    /**
     * Read view of the single required Talk, shared by message and Builder.
     */
    public interface GetTalkByIdResultOrBuilder extends
            // @@protoc_insertion_point(interface_extends:gmacs.pb.GetTalkByIdResult)
            MessageOrBuilder {

        /**
         * <code>required .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话
         * </pre>
         */
        boolean hasTalk();

        /**
         * <code>required .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话
         * </pre>
         */
        CommonPB.Talk getTalk();

        /**
         * <code>required .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话
         * </pre>
         */
        CommonPB.TalkOrBuilder getTalkOrBuilder();
    }

    /**
     * Protobuf type {@code gmacs.pb.GetTalkByIdResult}
     *
     * <pre>
     * 根据会话id返回最近会话
     * </pre>
     */
    public static final class GetTalkByIdResult extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:gmacs.pb.GetTalkByIdResult)
            GetTalkByIdResultOrBuilder {
        /**
         * Field 1, length-delimited, read under tag 10.
         */
        public static final int TALK_FIELD_NUMBER = 1;
        /**
         * Default with the default Talk and no presence bit.
         */
        private static final GetTalkByIdResult defaultInstance;
        private static final long serialVersionUID = 0L;

        static {
            // Built without parsing; initFields fills the default Talk.
            defaultInstance = new GetTalkByIdResult(true);
            defaultInstance.initFields();
        }

        /**
         * Unknown tags kept for re-encoding.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Bit 0x1 marks talk as present; the field itself is never null, so presence is tracked
         * here.
         */
        private int bitField0_;
        /**
         * Holds the default Talk instance when the field is absent.
         */
        private CommonPB.Talk talk_;
        /**
         * Initialization cache covering the nested Talk check too.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Size cache including the nested Talk.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Parses without checking that talk is present.
         */
        public static Parser<GetTalkByIdResult> PARSER =
                new AbstractParser<GetTalkByIdResult>() {
                    public GetTalkByIdResult parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new GetTalkByIdResult(input, extensionRegistry);
                    }
                };

        public static GetTalkByIdResult getDefaultInstance() {
            // Shared default, also skipped by mergeFrom.
            return defaultInstance;
        }

        public GetTalkByIdResult getDefaultInstanceForType() {
            // Instance accessor for the default.
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Unknown fields read during parsing or copied from the builder.
            return this.unknownFields;
        }

        private GetTalkByIdResult(
                GeneratedMessage.Builder<?> builder) {
            // buildPartial assigns talk and presence afterwards.
            super(builder);
            // Unknown fields come from the builder.
            this.unknownFields = builder.getUnknownFields();
        }

        private GetTalkByIdResult(boolean noInit) {
            // Only for the default instance.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private GetTalkByIdResult(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts with the default Talk.
            initFields();
            // Declared but not read in this constructor's handling of the Talk field.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Zero ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are stored; a false return stops reading.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // A second occurrence of the field is merged into the first, not
                        // substituted: a Talk with one field set followed by a Talk with another
                        // yields one Talk holding both, with later scalar values winning.
                        case 10: {
                            CommonPB.Talk.Builder subBuilder = null;
                            // A builder from the earlier Talk is only made when one was already
                            // read.
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = talk_.toBuilder();
                            }
                            // Reads the nested Talk within its length limit.
                            talk_ = input.readMessage(CommonPB.Talk.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(talk_);
                                // buildPartial keeps the merge from failing on the nested Talk's
                                // required fields; they are checked later.
                                talk_ = subBuilder.buildPartial();
                            }
                            // Marks the field present after any occurrence.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message rides on the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors wrapped with the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Finishes unknown fields in every outcome.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            // Descriptor at position 1.
            return RecentTalkPB.internal_static_gmacs_pb_GetTalkByIdResult_descriptor;
        }

        protected FieldAccessorTable
                internalGetFieldAccessorTable() {
            // Reflective accessors bound once.
            return RecentTalkPB.internal_static_gmacs_pb_GetTalkByIdResult_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetTalkByIdResult.class, Builder.class);
        }

        public Parser<GetTalkByIdResult> getParserForType() {
            // Instance access to PARSER.
            return PARSER;
        }

        /**
         * <code>required .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话
         * </pre>
         */
        public boolean hasTalk() {
            // False until a talk is parsed or set; the field is required, so a message without it
            // fails isInitialized.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话
         * </pre>
         */
        public CommonPB.Talk getTalk() {
            // Returns the default Talk when absent, never null.
            return talk_;
        }

        /**
         * <code>required .gmacs.pb.Talk talk = 1;</code>
         *
         * <pre>
         * 最近会话
         * </pre>
         */
        public CommonPB.TalkOrBuilder getTalkOrBuilder() {
            // The built Talk serves as its own read view.
            return talk_;
        }

        private void initFields() {
            // The default Talk keeps getTalk from returning null.
            talk_ = CommonPB.Talk.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            // Returns a cached result; otherwise both checks below run.
            if (isInitialized == 0) return false;

            // The field is required; a missing talk caches false.
            if (!hasTalk()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // The nested Talk must also meet its own required fields.
            if (!getTalk().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Caches the size before writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Written with tag 10 and a length prefix from the Talk's size, only when present.
                output.writeMessage(1, talk_);
            }
            // Unknown fields follow.
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Cached size shortcut.
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Tag plus length varint plus nested size: a 30-byte Talk adds 1 plus 1 plus 30,
                // 32 bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, talk_);
            }
            // Plus unknown fields.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Java serialization via the superclass's encoded form.
            return super.writeReplace();
        }

        public static GetTalkByIdResult parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Throws if talk is absent or incomplete after parsing.
            return PARSER.parseFrom(data);
        }

        public static GetTalkByIdResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // With registry; same required check.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetTalkByIdResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Byte-array input with the required check.
            return PARSER.parseFrom(data);
        }

        public static GetTalkByIdResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Byte-array input with registry.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetTalkByIdResult parseFrom(InputStream input)
                throws IOException {
            // Whole stream as one message.
            return PARSER.parseFrom(input);
        }

        public static GetTalkByIdResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Whole stream with registry.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static GetTalkByIdResult parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed; null at a clean end of stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static GetTalkByIdResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Length-prefixed with registry.
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GetTalkByIdResult parseFrom(
                CodedInputStream input)
                throws IOException {
            // From a positioned coded stream.
            return PARSER.parseFrom(input);
        }

        public static GetTalkByIdResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Coded stream with registry; all go through PARSER.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A fresh builder lacks talk, so build fails until one is set.
            return Builder.create();
        }

        public static Builder newBuilder(GetTalkByIdResult prototype) {
            // Merges the prototype's talk into the new builder.
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            // Instance route to an empty builder.
            return newBuilder();
        }

        public Builder toBuilder() {
            // Builder seeded with this message's talk.
            return newBuilder(this);
        }

        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            // Nested builder that notifies its parent.
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code gmacs.pb.GetTalkByIdResult}
         *
         * <pre>
         * 根据会话id返回最近会话
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:gmacs.pb.GetTalkByIdResult)
                GetTalkByIdResultOrBuilder {
            /**
             * Bit 0x1 marks talk as present in the builder.
             */
            private int bitField0_;
            /**
             * Used until talkBuilder_ exists; afterwards it is null and must not be read.
             */
            private CommonPB.Talk talk_ = CommonPB.Talk.getDefaultInstance();
            /**
             * Created on demand by getTalkFieldBuilder so the nested Talk can be edited through
             * its own builder; accessors check which storage is active.
             */
            private SingleFieldBuilder<
                    CommonPB.Talk, CommonPB.Talk.Builder, CommonPB.TalkOrBuilder>
                    talkBuilder_;

            // Construct using com.dalsarix.gmacs.proto.RecentTalkPB.GetTalkByIdResult.newBuilder()
            private Builder() {
                // May create the single field builder at once, depending on the library flag.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                // Parent kept for notifications.
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
                    getDescriptor() {
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByIdResult_descriptor;
            }

            protected FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByIdResult_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GetTalkByIdResult.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    // With the library flag on, the field builder is created immediately.
                    getTalkFieldBuilder();
                }
            }

            private static Builder create() {
                // Factory behind newBuilder and clone.
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                // Resets the active storage to the default Talk.
                if (talkBuilder_ == null) {
                    talk_ = CommonPB.Talk.getDefaultInstance();
                } else {
                    talkBuilder_.clear();
                }
                // Presence is dropped on either path, so build fails afterwards.
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Builder clone() {
                // Snapshot merged into a new, independent builder.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
                    getDescriptorForType() {
                // Descriptor at position 1.
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByIdResult_descriptor;
            }

            public GetTalkByIdResult getDefaultInstanceForType() {
                // Shared default.
                return GetTalkByIdResult.getDefaultInstance();
            }

            public GetTalkByIdResult build() {
                // Throws when talk is absent or incomplete.
                GetTalkByIdResult result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public GetTalkByIdResult buildPartial() {
                // Talk and presence are assigned below.
                GetTalkByIdResult result = new GetTalkByIdResult(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // A single presence bit maps straight across.
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (talkBuilder_ == null) {
                    // On the plain path the stored Talk is shared, since it is immutable.
                    result.talk_ = talk_;
                } else {
                    // The field builder builds the Talk, which throws if the nested Talk is not
                    // initialized.
                    result.talk_ = talkBuilder_.build();
                }
                // Presence is set on the result last.
                result.bitField0_ = to_bitField0_;
                // Marks the state as handed out.
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                // Typed merge, else the descriptor-based fallback.
                if (other instanceof GetTalkByIdResult) {
                    return mergeFrom((GetTalkByIdResult) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetTalkByIdResult other) {
                // The default adds nothing.
                if (other == GetTalkByIdResult.getDefaultInstance()) return this;
                if (other.hasTalk()) {
                    // Merges field by field into any existing talk rather than replacing it.
                    mergeTalk(other.getTalk());
                }
                // Unknown fields merged too.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                // No caching in the builder, since its state changes.
                if (!hasTalk()) {

                    return false;
                }
                // getTalk reads whichever storage is active, so nested edits are included.
                if (!getTalk().isInitialized()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetTalkByIdResult parsedMessage = null;
                try {
                    // Parse, then merge in the finally block.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial result is merged before the error is rethrown.
                    parsedMessage = (GetTalkByIdResult) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>required .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话
             * </pre>
             */
            public boolean hasTalk() {
                // Set by setTalk, mergeTalk and getTalkBuilder.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话
             * </pre>
             */
            public CommonPB.Talk getTalk() {
                if (talkBuilder_ == null) {
                    // Returns the stored Talk on the plain path.
                    return talk_;
                } else {
                    // Builds the current state of the nested builder.
                    return talkBuilder_.getMessage();
                }
            }

            /**
             * <code>required .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话
             * </pre>
             */
            public Builder setTalk(CommonPB.Talk value) {
                if (talkBuilder_ == null) {
                    // Null is rejected on the plain path.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Replaces any existing talk outright.
                    talk_ = value;
                    onChanged();
                } else {
                    // The field builder replaces its content with the value.
                    talkBuilder_.setMessage(value);
                }
                // Marks presence after either path.
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>required .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话
             * </pre>
             */
            public Builder setTalk(
                    CommonPB.Talk.Builder builderForValue) {
                if (talkBuilder_ == null) {
                    // Stores a snapshot; the Talk builder's build throws if its message is not
                    // initialized.
                    talk_ = builderForValue.build();
                    onChanged();
                } else {
                    // Field-builder path with a snapshot.
                    talkBuilder_.setMessage(builderForValue.build());
                }
                // Marks presence.
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>required .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话
             * </pre>
             */
            public Builder mergeTalk(CommonPB.Talk value) {
                if (talkBuilder_ == null) {
                    // A merge only happens when a non-default talk is already present; the
                    // identity check on the default instance avoids building a merged copy of an
                    // empty value.
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            talk_ != CommonPB.Talk.getDefaultInstance()) {
                        // Field-by-field merge: existing values stay unless the argument sets
                        // them, and repeated fields append.
                        talk_ =
                                CommonPB.Talk.newBuilder(talk_).mergeFrom(value).buildPartial();
                    } else {
                        // Absent or default talk: the argument is taken as it is.
                        talk_ = value;
                    }
                    onChanged();
                } else {
                    // The field builder merges into its current content.
                    talkBuilder_.mergeFrom(value);
                }
                // Marks presence after the merge.
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>required .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话
             * </pre>
             */
            public Builder clearTalk() {
                if (talkBuilder_ == null) {
                    // Restores the default Talk on the plain path.
                    talk_ = CommonPB.Talk.getDefaultInstance();
                    onChanged();
                } else {
                    // The field builder resets to its default content.
                    talkBuilder_.clear();
                }
                // Clears presence on either path.
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * <code>required .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话
             * </pre>
             */
            public CommonPB.Talk.Builder getTalkBuilder() {
                // Presence is set before any edit, so build then includes a talk even if the
                // returned builder is never touched, and that talk must still pass isInitialized.
                bitField0_ |= 0x00000001;
                onChanged();
                // Switches to field-builder mode and returns the nested builder.
                return getTalkFieldBuilder().getBuilder();
            }

            /**
             * <code>required .gmacs.pb.Talk talk = 1;</code>
             *
             * <pre>
             * 最近会话
             * </pre>
             */
            public CommonPB.TalkOrBuilder getTalkOrBuilder() {
                if (talkBuilder_ != null) {
                    // A nested builder if one exists, else the built message.
                    return talkBuilder_.getMessageOrBuilder();
                } else {
                    // Plain path: the stored Talk.
                    return talk_;
                }
            }

            private SingleFieldBuilder<
                    CommonPB.Talk, CommonPB.Talk.Builder, CommonPB.TalkOrBuilder>
            getTalkFieldBuilder() {
                if (talkBuilder_ == null) {
                    // Seeds the field builder with getTalk, which must run while talk_ still holds
                    // the value.
                    talkBuilder_ = new SingleFieldBuilder<
                            CommonPB.Talk, CommonPB.Talk.Builder, CommonPB.TalkOrBuilder>(
                            getTalk(),
                            getParentForChildren(),
                            isClean());
                    // From here on only talkBuilder_ holds the talk.
                    talk_ = null;
                }
                // The same field builder is returned on later calls.
                return talkBuilder_;
            }

            // @@protoc_insertion_point(builder_scope:gmacs.pb.GetTalkByIdResult)
        }

    }

    /**
     * Read view of the msg_type list and the required max_count, shared by message and Builder.
     */
    public interface GetTalkByMsgTypeAndCountParamOrBuilder extends
            // @@protoc_insertion_point(interface_extends:gmacs.pb.GetTalkByMsgTypeAndCountParam)
            MessageOrBuilder {

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型,允许多个
         * </pre>
         */
        List<Integer>
        getMsgTypeList();

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型,允许多个
         * </pre>
         */
        int getMsgTypeCount();

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型,允许多个
         * </pre>
         */
        int getMsgType(int index);

        /**
         * <code>required int32 max_count = 2;</code>
         *
         * <pre>
         * 返回的最大最近会话数
         * </pre>
         */
        boolean hasMaxCount();

        /**
         * <code>required int32 max_count = 2;</code>
         *
         * <pre>
         * 返回的最大最近会话数
         * </pre>
         */
        int getMaxCount();
    }

    /**
     * Protobuf type {@code gmacs.pb.GetTalkByMsgTypeAndCountParam}
     *
     * <pre>
     * 按消息类型获取最近会话
     * </pre>
     */
    public static final class GetTalkByMsgTypeAndCountParam extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:gmacs.pb.GetTalkByMsgTypeAndCountParam)
            GetTalkByMsgTypeAndCountParamOrBuilder {
        /**
         * Field 1: tag 8 unpacked or tag 10 packed.
         */
        public static final int MSG_TYPE_FIELD_NUMBER = 1;
        /**
         * Field 2 is a varint, tag 16.
         */
        public static final int MAX_COUNT_FIELD_NUMBER = 2;
        /**
         * Default with an empty list, count 0 and no presence bit.
         */
        private static final GetTalkByMsgTypeAndCountParam defaultInstance;
        private static final long serialVersionUID = 0L;

        static {
            // Built without parsing; initFields supplies defaults.
            defaultInstance = new GetTalkByMsgTypeAndCountParam(true);
            defaultInstance.initFields();
        }

        /**
         * Unknown tags kept for re-encoding.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Message presence bits: only 0x1, for max_count; the list needs none.
         */
        private int bitField0_;
        /**
         * Unmodifiable once construction ends.
         */
        private List<Integer> msgType_;
        /**
         * 0 until field 2 arrives; hasMaxCount separates a real 0 from absence.
         */
        private int maxCount_;
        /**
         * Initialization cache.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Size cache.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Parses without checking that max_count is present.
         */
        public static Parser<GetTalkByMsgTypeAndCountParam> PARSER =
                new AbstractParser<GetTalkByMsgTypeAndCountParam>() {
                    public GetTalkByMsgTypeAndCountParam parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new GetTalkByMsgTypeAndCountParam(input, extensionRegistry);
                    }
                };

        public static GetTalkByMsgTypeAndCountParam getDefaultInstance() {
            // Shared default, skipped by mergeFrom.
            return defaultInstance;
        }

        public GetTalkByMsgTypeAndCountParam getDefaultInstanceForType() {
            // Instance accessor for the default.
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Unknown fields of this message.
            return this.unknownFields;
        }

        private GetTalkByMsgTypeAndCountParam(
                GeneratedMessage.Builder<?> builder) {
            // Values are assigned later by buildPartial.
            super(builder);
            // Unknown fields come from the builder.
            this.unknownFields = builder.getUnknownFields();
        }

        private GetTalkByMsgTypeAndCountParam(boolean noInit) {
            // Default-instance constructor.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private GetTalkByMsgTypeAndCountParam(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Empty list and 0 as the starting values.
            initFields();
            // Bit 0x1 here tracks list allocation only; presence of max_count uses bitField0_.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Zero ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unhandled tags stored; a false return stops reading.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Unpacked value appended in order.
                        case 8: {
                            // Allocates the list on the first value.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                msgType_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            msgType_.add(input.readInt32());
                            break;
                        }
                        // Packed run: every varint within the length is appended.
                        case 10: {
                            int length = input.readRawVarint32();
                            // Limits reads to the run's bytes.
                            int limit = input.pushLimit(length);
                            // No allocation for an empty run.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                                msgType_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Reads until the run ends.
                            while (input.getBytesUntilLimit() > 0) {
                                msgType_.add(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        // Tag 16 sets max_count; a later occurrence overwrites an earlier one.
                        case 16: {
                            bitField0_ |= 0x00000001;
                            maxCount_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message rides on the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // I/O errors wrapped with the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // The list is frozen in every outcome.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    msgType_ = Collections.unmodifiableList(msgType_);
                }
                // Unknown fields built in every outcome.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            // Descriptor at position 3.
            return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeAndCountParam_descriptor;
        }

        protected FieldAccessorTable
                internalGetFieldAccessorTable() {
            // Reflective accessors bound once.
            return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeAndCountParam_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetTalkByMsgTypeAndCountParam.class, Builder.class);
        }

        public Parser<GetTalkByMsgTypeAndCountParam> getParserForType() {
            // Instance access to PARSER.
            return PARSER;
        }

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型,允许多个
         * </pre>
         */
        public List<Integer>
                getMsgTypeList() {
            // The unmodifiable internal list.
            return msgType_;
        }

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型,允许多个
         * </pre>
         */
        public int getMsgTypeCount() {
            // Zero when no types were given; that is valid here, since only max_count is required.
            return msgType_.size();
        }

        /**
         * <code>repeated int32 msg_type = 1;</code>
         *
         * <pre>
         * 消息类型,允许多个
         * </pre>
         */
        public int getMsgType(int index) {
            // Unboxed value; an out-of-range index throws.
            return msgType_.get(index);
        }

        /**
         * <code>required int32 max_count = 2;</code>
         *
         * <pre>
         * 返回的最大最近会话数
         * </pre>
         */
        public boolean hasMaxCount() {
            // Message bit 0x1 records max_count; in the builder the same field uses bit 0x2.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required int32 max_count = 2;</code>
         *
         * <pre>
         * 返回的最大最近会话数
         * </pre>
         */
        public int getMaxCount() {
            // Returns 0 when absent.
            return maxCount_;
        }

        private void initFields() {
            // Empty list and 0 by default.
            msgType_ = Collections.emptyList();
            maxCount_ = 0;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            // Cached result shortcut.
            if (isInitialized == 0) return false;

            // Only max_count is required: a message with types but no count fails, and one with a
            // count and no types passes.
            if (!hasMaxCount()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Caches the size before writing.
            getSerializedSize();
            for (int i = 0; i < msgType_.size(); i++) {
                // msg_type values go first, each unpacked under tag 8.
                output.writeInt32(1, msgType_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // max_count follows when present.
                output.writeInt32(2, maxCount_);
            }
            // Unknown fields last.
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Cached size shortcut.
            if (size != -1) return size;

            size = 0;
            {
                // Varint sizes of all msg_type values.
                int dataSize = 0;
                for (int i = 0; i < msgType_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt32SizeNoTag(msgType_.get(i));
                }
                size += dataSize;
                // One tag byte per value: types 1 and 2 give 2 data bytes plus 2 tag bytes, 4 in
                // total.
                size += 1 * getMsgTypeList().size();
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Tag plus varint for the count: 20 costs 2 bytes, making 6 with the types above.
                size += CodedOutputStream
                        .computeInt32Size(2, maxCount_);
            }
            // Plus unknown fields.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Serialization via the superclass's encoded form.
            return super.writeReplace();
        }

        public static GetTalkByMsgTypeAndCountParam parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Throws if max_count is missing after parsing.
            return PARSER.parseFrom(data);
        }

        public static GetTalkByMsgTypeAndCountParam parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // With registry; same required check.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetTalkByMsgTypeAndCountParam parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Byte-array input with the required check.
            return PARSER.parseFrom(data);
        }

        public static GetTalkByMsgTypeAndCountParam parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Byte-array input with registry.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetTalkByMsgTypeAndCountParam parseFrom(InputStream input)
                throws IOException {
            // Whole stream as one message.
            return PARSER.parseFrom(input);
        }

        public static GetTalkByMsgTypeAndCountParam parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Whole stream with registry.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static GetTalkByMsgTypeAndCountParam parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed; null at a clean end of stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static GetTalkByMsgTypeAndCountParam parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Length-prefixed with registry.
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GetTalkByMsgTypeAndCountParam parseFrom(
                CodedInputStream input)
                throws IOException {
            // From a positioned coded stream.
            return PARSER.parseFrom(input);
        }

        public static GetTalkByMsgTypeAndCountParam parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Coded stream with registry; all go through PARSER.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A fresh builder lacks max_count, so build fails until it is set.
            return Builder.create();
        }

        public static Builder newBuilder(GetTalkByMsgTypeAndCountParam prototype) {
            // Copies the prototype's types and count.
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            // Instance route to an empty builder.
            return newBuilder();
        }

        public Builder toBuilder() {
            // Builder seeded with this message's values.
            return newBuilder(this);
        }

        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            // Nested builder that notifies its parent.
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code gmacs.pb.GetTalkByMsgTypeAndCountParam}
         *
         * <pre>
         * 按消息类型获取最近会话
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:gmacs.pb.GetTalkByMsgTypeAndCountParam)
                GetTalkByMsgTypeAndCountParamOrBuilder {
            /**
             * Builder bits differ from the message's: 0x1 means msgType_ is owned and mutable, 0x2
             * means max_count is set.
             */
            private int bitField0_;
            /**
             * Starts on the shared immutable empty list.
             */
            private List<Integer> msgType_ = Collections.emptyList();
            /**
             * Count value, meaningful only while bit 0x2 is set.
             */
            private int maxCount_;

            // Construct using com.dalsarix.gmacs.proto.RecentTalkPB.GetTalkByMsgTypeAndCountParam.newBuilder()
            private Builder() {
                // No nested field builders to prepare.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                // Parent kept for notifications.
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
                    getDescriptor() {
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeAndCountParam_descriptor;
            }

            protected FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeAndCountParam_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GetTalkByMsgTypeAndCountParam.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                // Factory behind newBuilder and clone.
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                // Drops the list and its ownership bit.
                msgType_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                // Resets the count and its presence bit 0x2.
                maxCount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                // After this, both builders share the frozen list until one edits it.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
                    getDescriptorForType() {
                // Descriptor at position 3.
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByMsgTypeAndCountParam_descriptor;
            }

            public GetTalkByMsgTypeAndCountParam getDefaultInstanceForType() {
                // Shared default.
                return GetTalkByMsgTypeAndCountParam.getDefaultInstance();
            }

            public GetTalkByMsgTypeAndCountParam build() {
                // Throws if max_count was never set.
                GetTalkByMsgTypeAndCountParam result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public GetTalkByMsgTypeAndCountParam buildPartial() {
                // Values and presence are assigned below.
                GetTalkByMsgTypeAndCountParam result = new GetTalkByMsgTypeAndCountParam(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Freezes and releases an owned list before sharing it with the result.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    msgType_ = Collections.unmodifiableList(msgType_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                // Result and builder share the list.
                result.msgType_ = msgType_;
                // Remaps builder bit 0x2 to message bit 0x1: builder bits 0x3 give result bits 0x1
                // and leave the builder with 0x2.
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The count is copied whether or not it is present.
                result.maxCount_ = maxCount_;
                // Only the remapped presence bit reaches the message.
                result.bitField0_ = to_bitField0_;
                // Marks the state as handed out.
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                // Typed merge, else the descriptor-based fallback.
                if (other instanceof GetTalkByMsgTypeAndCountParam) {
                    return mergeFrom((GetTalkByMsgTypeAndCountParam) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetTalkByMsgTypeAndCountParam other) {
                // The default is skipped.
                if (other == GetTalkByMsgTypeAndCountParam.getDefaultInstance()) return this;
                // Types are appended, keeping duplicates.
                if (!other.msgType_.isEmpty()) {
                    if (msgType_.isEmpty()) {
                        // An empty builder adopts the other list as is, unowned.
                        msgType_ = other.msgType_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureMsgTypeIsMutable();
                        // Appends after the copy-on-write check.
                        msgType_.addAll(other.msgType_);
                    }
                    onChanged();
                }
                // A present count in the other message overwrites this builder's count.
                if (other.hasMaxCount()) {
                    setMaxCount(other.getMaxCount());
                }
                // Unknown fields merged too.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                // No caching, since builder state changes; only the count is required.
                if (!hasMaxCount()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetTalkByMsgTypeAndCountParam parsedMessage = null;
                try {
                    // Parse, then merge in the finally block.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial result is merged before the error is rethrown.
                    parsedMessage = (GetTalkByMsgTypeAndCountParam) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureMsgTypeIsMutable() {
                // Copy-on-write keyed on builder bit 0x1.
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    msgType_ = new ArrayList<Integer>(msgType_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public List<Integer>
                    getMsgTypeList() {
                // Read-only view; changes go through the setters.
                return Collections.unmodifiableList(msgType_);
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public int getMsgTypeCount() {
                // Size of the current list.
                return msgType_.size();
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public int getMsgType(int index) {
                // Index from 0; out of range throws.
                return msgType_.get(index);
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public Builder setMsgType(
                    int index, int value) {
                // Copies if shared; the index must exist.
                ensureMsgTypeIsMutable();
                msgType_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public Builder addMsgType(int value) {
                // Appends after ensuring ownership.
                ensureMsgTypeIsMutable();
                msgType_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public Builder addAllMsgType(
                    Iterable<? extends Integer> values) {
                ensureMsgTypeIsMutable();
                // The library helper rejects null elements with NullPointerException.
                Builder.addAll(
                        values, msgType_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 msg_type = 1;</code>
             *
             * <pre>
             * 消息类型,允许多个
             * </pre>
             */
            public Builder clearMsgType() {
                // Back to the shared empty list, clearing only the ownership bit, not the count's.
                msgType_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * <code>required int32 max_count = 2;</code>
             *
             * <pre>
             * 返回的最大最近会话数
             * </pre>
             */
            public boolean hasMaxCount() {
                // Builder uses bit 0x2 for max_count, unlike the message's 0x1.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required int32 max_count = 2;</code>
             *
             * <pre>
             * 返回的最大最近会话数
             * </pre>
             */
            public int getMaxCount() {
                // Returns 0 when unset.
                return maxCount_;
            }

            /**
             * <code>required int32 max_count = 2;</code>
             *
             * <pre>
             * 返回的最大最近会话数
             * </pre>
             */
            public Builder setMaxCount(int value) {
                // Any int32 is accepted, including 0 and negatives.
                bitField0_ |= 0x00000002;
                maxCount_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required int32 max_count = 2;</code>
             *
             * <pre>
             * 返回的最大最近会话数
             * </pre>
             */
            public Builder clearMaxCount() {
                // Clears presence and resets to 0, so build fails until the count is set again.
                bitField0_ = (bitField0_ & ~0x00000002);
                maxCount_ = 0;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:gmacs.pb.GetTalkByMsgTypeAndCountParam)
        }

    }

    /**
     * Read view with presence checks for the other_id and other_source pair of this query message,
     * shared by message and Builder.
     */
    public interface GetTalkByIdParamOrBuilder extends
            // @@protoc_insertion_point(interface_extends:gmacs.pb.GetTalkByIdParam)
            MessageOrBuilder {

        /**
         * <code>required string other_id = 1;</code>
         *
         * <pre>
         * talk id
         * </pre>
         */
        boolean hasOtherId();

        /**
         * <code>required string other_id = 1;</code>
         *
         * <pre>
         * talk id
         * </pre>
         */
        String getOtherId();

        /**
         * <code>required string other_id = 1;</code>
         *
         * <pre>
         * talk id
         * </pre>
         */
        ByteString
        getOtherIdBytes();

        /**
         * <code>required int32 other_source = 2;</code>
         *
         * <pre>
         * talk来源
         * </pre>
         */
        boolean hasOtherSource();

        /**
         * <code>required int32 other_source = 2;</code>
         *
         * <pre>
         * talk来源
         * </pre>
         */
        int getOtherSource();
    }

    /**
     * Protobuf type {@code gmacs.pb.GetTalkByIdParam}
     *
     * <pre>
     * 根据会话id获取最近会话
     * </pre>
     */
    public static final class GetTalkByIdParam extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:gmacs.pb.GetTalkByIdParam)
            GetTalkByIdParamOrBuilder {
        /**
         * Field 1, length-delimited, tag 10.
         */
        public static final int OTHER_ID_FIELD_NUMBER = 1;
        /**
         * Field 2, varint, tag 16.
         */
        public static final int OTHER_SOURCE_FIELD_NUMBER = 2;
        /**
         * Default with an empty id, source 0 and no presence.
         */
        private static final GetTalkByIdParam defaultInstance;
        private static final long serialVersionUID = 0L;

        static {
            // Built without parsing; initFields sets the defaults.
            defaultInstance = new GetTalkByIdParam(true);
            defaultInstance.initFields();
        }

        /**
         * Unknown tags kept for re-encoding.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Presence bits: 0x1 for the id, 0x2 for the source, in both message and builder.
         */
        private int bitField0_;
        /**
         * String or ByteString, converted lazily on access.
         */
        private Object otherId_;
        /**
         * 0 until parsed; presence is tracked separately.
         */
        private int otherSource_;
        /**
         * Initialization cache.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Size cache.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Parses without checking the two required fields.
         */
        public static Parser<GetTalkByIdParam> PARSER =
                new AbstractParser<GetTalkByIdParam>() {
                    public GetTalkByIdParam parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new GetTalkByIdParam(input, extensionRegistry);
                    }
                };

        public static GetTalkByIdParam getDefaultInstance() {
            // Shared default, skipped by mergeFrom.
            return defaultInstance;
        }

        public GetTalkByIdParam getDefaultInstanceForType() {
            // Instance accessor for the default.
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Unknown fields of this message.
            return this.unknownFields;
        }

        private GetTalkByIdParam(
                GeneratedMessage.Builder<?> builder) {
            // Values are assigned by buildPartial afterwards.
            super(builder);
            // Unknown fields come from the builder.
            this.unknownFields = builder.getUnknownFields();
        }

        private GetTalkByIdParam(boolean noInit) {
            // Default-instance constructor.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private GetTalkByIdParam(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults for absent fields.
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Zero ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unhandled tags stored; a false return stops reading.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Raw id bytes kept undecoded; the last occurrence wins.
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            otherId_ = bs;
                            break;
                        }
                        // Source varint; the last occurrence wins.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            otherSource_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message rides on the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // I/O errors wrapped with the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Unknown fields built in every outcome.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            // Descriptor at position 0.
            return RecentTalkPB.internal_static_gmacs_pb_GetTalkByIdParam_descriptor;
        }

        protected FieldAccessorTable
                internalGetFieldAccessorTable() {
            // Reflective accessors bound once.
            return RecentTalkPB.internal_static_gmacs_pb_GetTalkByIdParam_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetTalkByIdParam.class, Builder.class);
        }

        public Parser<GetTalkByIdParam> getParserForType() {
            // Instance access to PARSER.
            return PARSER;
        }

        /**
         * <code>required string other_id = 1;</code>
         *
         * <pre>
         * talk id
         * </pre>
         */
        public boolean hasOtherId() {
            // True once the id was parsed or set, even to an empty string.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required string other_id = 1;</code>
         *
         * <pre>
         * talk id
         * </pre>
         */
        public String getOtherId() {
            // Decodes lazily and caches the String only for valid UTF-8, so invalid bytes are
            // re-encoded unchanged.
            Object ref = otherId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    otherId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string other_id = 1;</code>
         *
         * <pre>
         * talk id
         * </pre>
         */
        public ByteString
        getOtherIdBytes() {
            // Encodes a stored String once and caches the bytes for writing and sizing.
            Object ref = otherId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                otherId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>required int32 other_source = 2;</code>
         *
         * <pre>
         * talk来源
         * </pre>
         */
        public boolean hasOtherSource() {
            // Separates an explicit 0 from absence.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required int32 other_source = 2;</code>
         *
         * <pre>
         * talk来源
         * </pre>
         */
        public int getOtherSource() {
            // Returns 0 when absent.
            return otherSource_;
        }

        private void initFields() {
            // Empty id and 0 by default.
            otherId_ = "";
            otherSource_ = 0;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            // Cached result shortcut.
            if (isInitialized == 0) return false;

            // Both fields are required; a missing id caches false.
            if (!hasOtherId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // A missing source also caches false.
            if (!hasOtherSource()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Caches the size before writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Writes the cached or freshly encoded id bytes when present.
                output.writeBytes(1, getOtherIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Writes the source when present; negatives take 10 bytes.
                output.writeInt32(2, otherSource_);
            }
            // Unknown fields last.
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Cached size shortcut.
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // An id of "ab" costs 1 tag, 1 length and 2 bytes, 4 in total.
                size += CodedOutputStream
                        .computeBytesSize(1, getOtherIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // A source of 300 costs 1 tag plus 2 varint bytes, 3 bytes.
                size += CodedOutputStream
                        .computeInt32Size(2, otherSource_);
            }
            // Plus unknown fields.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            // Serialization via the superclass's encoded form.
            return super.writeReplace();
        }

        public static GetTalkByIdParam parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Throws if either required field is missing.
            return PARSER.parseFrom(data);
        }

        public static GetTalkByIdParam parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // With registry; same required check.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetTalkByIdParam parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Byte-array input with the required check.
            return PARSER.parseFrom(data);
        }

        public static GetTalkByIdParam parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Byte-array input with registry.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetTalkByIdParam parseFrom(InputStream input)
                throws IOException {
            // Whole stream as one message.
            return PARSER.parseFrom(input);
        }

        public static GetTalkByIdParam parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Whole stream with registry.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static GetTalkByIdParam parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed; null at a clean end of stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static GetTalkByIdParam parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Length-prefixed with registry.
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GetTalkByIdParam parseFrom(
                CodedInputStream input)
                throws IOException {
            // From a positioned coded stream.
            return PARSER.parseFrom(input);
        }

        public static GetTalkByIdParam parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Coded stream with registry; each variant uses PARSER.
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A fresh builder has neither field set, so build fails until both are.
            return Builder.create();
        }

        public static Builder newBuilder(GetTalkByIdParam prototype) {
            // Copies the prototype's present fields.
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            // Instance route to an empty builder.
            return newBuilder();
        }

        public Builder toBuilder() {
            // Builder seeded with this message's present fields.
            return newBuilder(this);
        }

        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            // Nested builder that notifies its parent.
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code gmacs.pb.GetTalkByIdParam}
         *
         * <pre>
         * 根据会话id获取最近会话
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:gmacs.pb.GetTalkByIdParam)
                GetTalkByIdParamOrBuilder {
            /**
             * Same bit layout as the message, so buildPartial copies the bits one to one.
             */
            private int bitField0_;
            /**
             * String or ByteString, as in the message.
             */
            private Object otherId_ = "";
            private int otherSource_;

            // Construct using com.dalsarix.gmacs.proto.RecentTalkPB.GetTalkByIdParam.newBuilder()
            private Builder() {
                // No nested field builders to prepare.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                // Parent kept for notifications.
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
                    getDescriptor() {
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByIdParam_descriptor;
            }

            protected FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByIdParam_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GetTalkByIdParam.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                // Factory behind newBuilder and clone.
                return new Builder();
            }

            public Builder clear() {
                // Resets both fields and both presence bits.
                super.clear();
                otherId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                otherSource_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                // An independent copy; its immutable id value may be shared.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
                    getDescriptorForType() {
                // Descriptor at position 0.
                return RecentTalkPB.internal_static_gmacs_pb_GetTalkByIdParam_descriptor;
            }

            public GetTalkByIdParam getDefaultInstanceForType() {
                // Shared default.
                return GetTalkByIdParam.getDefaultInstance();
            }

            public GetTalkByIdParam build() {
                // Throws unless both fields are set.
                GetTalkByIdParam result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public GetTalkByIdParam buildPartial() {
                // Values are assigned below.
                GetTalkByIdParam result = new GetTalkByIdParam(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Bit 0x1 carries over unchanged.
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The stored form is passed as is.
                result.otherId_ = otherId_;
                // Bit 0x2 carries over unchanged.
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.otherSource_ = otherSource_;
                // Presence is set on the result after both values.
                result.bitField0_ = to_bitField0_;
                // Marks the state as handed out.
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                // Typed merge, else the descriptor-based fallback.
                if (other instanceof GetTalkByIdParam) {
                    return mergeFrom((GetTalkByIdParam) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetTalkByIdParam other) {
                // The default is skipped.
                if (other == GetTalkByIdParam.getDefaultInstance()) return this;
                // A present id overwrites the builder's id, copied in raw form without decoding.
                if (other.hasOtherId()) {
                    bitField0_ |= 0x00000001;
                    otherId_ = other.otherId_;
                    onChanged();
                }
                // A present source overwrites the builder's source through the setter.
                if (other.hasOtherSource()) {
                    setOtherSource(other.getOtherSource());
                }
                // Unknown fields merged too.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                // Not cached; both fields must be set.
                if (!hasOtherId()) {

                    return false;
                }
                // The source is required as well, even when 0.
                if (!hasOtherSource()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetTalkByIdParam parsedMessage = null;
                try {
                    // Parse, then merge in the finally block.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial result is merged before the error is rethrown.
                    parsedMessage = (GetTalkByIdParam) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>required string other_id = 1;</code>
             *
             * <pre>
             * talk id
             * </pre>
             */
            public boolean hasOtherId() {
                // Bit 0x1 reflects setOtherId, setOtherIdBytes or a merge.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required string other_id = 1;</code>
             *
             * <pre>
             * talk id
             * </pre>
             */
            public String getOtherId() {
                // Decodes stored bytes and caches the String only for valid UTF-8.
                Object ref = otherId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        otherId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string other_id = 1;</code>
             *
             * <pre>
             * talk id
             * </pre>
             */
            public ByteString
            getOtherIdBytes() {
                // Caches the UTF-8 bytes of a stored String.
                Object ref = otherId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    otherId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string other_id = 1;</code>
             *
             * <pre>
             * talk id
             * </pre>
             */
            public Builder setOtherId(
                    String value) {
                // Null is rejected; clearOtherId unsets the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Even an empty string marks the field present.
                bitField0_ |= 0x00000001;
                otherId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string other_id = 1;</code>
             *
             * <pre>
             * talk id
             * </pre>
             */
            public Builder clearOtherId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Resets to the default's empty id and drops presence.
                otherId_ = getDefaultInstance().getOtherId();
                onChanged();
                return this;
            }

            /**
             * <code>required string other_id = 1;</code>
             *
             * <pre>
             * talk id
             * </pre>
             */
            public Builder setOtherIdBytes(
                    ByteString value) {
                // Null is rejected; other bytes are stored unchecked.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Marks presence; invalid UTF-8 stays as bytes until read as a String.
                bitField0_ |= 0x00000001;
                otherId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required int32 other_source = 2;</code>
             *
             * <pre>
             * talk来源
             * </pre>
             */
            public boolean hasOtherSource() {
                // Separates an explicit 0 from an unset source.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required int32 other_source = 2;</code>
             *
             * <pre>
             * talk来源
             * </pre>
             */
            public int getOtherSource() {
                // Returns 0 when unset.
                return otherSource_;
            }

            /**
             * <code>required int32 other_source = 2;</code>
             *
             * <pre>
             * talk来源
             * </pre>
             */
            public Builder setOtherSource(int value) {
                // Any int32 is accepted.
                bitField0_ |= 0x00000002;
                otherSource_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required int32 other_source = 2;</code>
             *
             * <pre>
             * talk来源
             * </pre>
             */
            public Builder clearOtherSource() {
                // Drops presence and resets to 0, so build fails until the source is set again.
                bitField0_ = (bitField0_ & ~0x00000002);
                otherSource_ = 0;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:gmacs.pb.GetTalkByIdParam)
        }

    }
}
