/*
 * Protobuf-lite style message holding a name, a label, a double value, a timestamp, a float ratio
 * and a list of nested child events. Presence of the scalar fields is tracked in bitField0_, one
 * bit each: 1 name, 2 label, 4 timestamp, 8 ratio, 16 value. The static mutators write straight
 * into a given instance. The builder calls ensureMutable and then delegates to them. The children
 * list stays the shared empty list until the first write, when it is swapped for a mutable copy.
 * dynamicMethod answers the runtime's generic requests (new instance, builder, schema, default,
 * parser) by index.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ConversionEvent extends GeneratedMessageV3<ConversionEvent, ConversionEvent.ConversionEventBuilder> implements MessageOrBuilder {
    /**
     * Shared default built in the static block. clearLabel also reads its label.
     */
    private static final ConversionEvent DEFAULT_INSTANCE;
    /**
     * Created lazily through double-checked locking in dynamicMethod; volatile makes the published
     * parser visible to other threads.
     */
    private static volatile Parser<ConversionEvent> PARSER;
    private int bitField0_;
    /**
     * Starts as the shared empty list, which must never be changed in place; writers copy it
     * first.
     */
    private ProtoList<ConversionEvent> children_ = EmptyProtoList.EMPTY_PROTOLIST;
    private String label_ = "";
    private String name_ = "";
    private float ratio_;
    private long timestamp_;
    private double value_;

    /**
     * The getClass calls act as null checks, so a null event or name throws NullPointerException
     * before bit 1 is set.
     */
    public static void setName(ConversionEvent event, String name) {
        event.getClass();
        name.getClass();
        event.bitField0_ |= 1;
        event.name_ = name;
    }

    /**
     * Copy-on-write: a list that cannot be modified, such as the shared empty one, is replaced by
     * a mutable copy before adding.
     */
    public static void addChild(ConversionEvent event, ConversionEvent child) {
        event.getClass();
        ProtoList children = event.children_;
        if (!children.isModifiable()) {
            event.children_ = GeneratedMessageV3.mutableCopy(children);
        }
        event.children_.add(child);
    }

    /**
     * Same copy-on-write step, then AbstractMessageLite.addAll appends every element of values.
     */
    public static void addAllChildren(ConversionEvent event, ArrayList values) {
        ProtoList list = event.children_;
        if (!list.isModifiable()) {
            event.children_ = GeneratedMessageV3.mutableCopy(list);
        }
        AbstractMessageLite.addAll(values, event.children_);
    }

    public static void setLabel(ConversionEvent event, String label) {
        event.getClass();
        label.getClass();
        event.bitField0_ |= 2;
        event.label_ = label;
    }

    /**
     * -17 is the complement of 16, so only the value bit is cleared. For example, 19 (bits 16, 2
     * and 1) becomes 3.
     */
    public static void clearValue(ConversionEvent event) {
        event.bitField0_ &= -17;
        event.value_ = 0.0;
    }

    public static void setValue(ConversionEvent event, double value) {
        event.bitField0_ |= 16;
        event.value_ = value;
    }

    /**
     * -3 clears bit 2, and the label returns to the default instance's label, which is the empty
     * string.
     */
    public static void clearLabel(ConversionEvent event) {
        event.bitField0_ &= -3;
        event.label_ = DEFAULT_INSTANCE.label_;
    }

    /**
     * -5 clears bit 4, the timestamp bit.
     */
    public static void clearTimestamp(ConversionEvent event) {
        event.bitField0_ &= -5;
        event.timestamp_ = 0L;
    }

    /**
     * Children have no presence bit, so only the list is reset to the shared empty one.
     */
    public static void clearChildren(ConversionEvent event) {
        event.getClass();
        event.children_ = EmptyProtoList.EMPTY_PROTOLIST;
    }

    public static void setTimestamp(ConversionEvent event, long timestamp) {
        event.bitField0_ |= 4;
        event.timestamp_ = timestamp;
    }

    public static ConversionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConversionEventBuilder newBuilder() {
        return (ConversionEventBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public final List<ConversionEvent> getChildrenList() {
        return this.children_;
    }

    public final int getChildrenCount() {
        return this.children_.size();
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean hasValue() {
        return (this.bitField0_ & 16) != 0;
    }

    public final double getValue() {
        return this.value_;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    /**
     * None of the mutators here set bit 8, so through them hasRatio stays false and ratio_ stays
     * 0.
     */
    public final boolean hasRatio() {
        return (this.bitField0_ & 8) != 0;
    }

    public final float getRatio() {
        return this.ratio_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The runtime's method index is 1-based and is mapped through METHOD_MAP. Cases 6 and 7
        // return the constants 1 and null, and any other mapped value throws
        // UnsupportedOperationException.
        switch (ConversionEventSwitchMap.METHOD_MAP[method - 1]) {
            case 1:
                return new ConversionEvent();
            case 2:
                return new ConversionEventBuilder();
            case 3:
                Object[] objArray = {"", "", "", "", "", "", "", ConversionEvent.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArray);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<ConversionEvent> parser = PARSER;
                if (parser == null) {
                    Class<ConversionEvent> objectClass = ConversionEvent.class;
                    synchronized (objectClass) {
                        parser = PARSER;
                        if (parser == null) {
                            // The second check inside the lock keeps two threads from each
                            // creating a parser.
                            PARSER = parser = new ParserImpl<>();
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default instance is registered so the runtime can find it by class.
        ConversionEvent event = new ConversionEvent();
        DEFAULT_INSTANCE = event;
        GeneratedMessageV3.registerDefaultInstance(ConversionEvent.class, event);
    }

    /**
     * Starts from the default instance. Each setter calls ensureMutable before delegating to the
     * static mutator.
     */
    public static final class ConversionEventBuilder extends GeneratedMessageV3.AbstractBuilder<ConversionEvent, ConversionEvent.ConversionEventBuilder> implements MessageOrBuilder {
        public ConversionEventBuilder() {
            super(ConversionEvent.getDefaultInstance());
        }

        public final void setTimestamp(long timestamp) {
            this.ensureMutable();
            ConversionEvent.setTimestamp(this.instance, timestamp);
        }

        public final void setName(String name) {
            this.ensureMutable();
            ConversionEvent.setName(this.instance, name);
        }

        public final void setLabel(String label) {
            this.ensureMutable();
            ConversionEvent.setLabel(this.instance, label);
        }
    }
}
