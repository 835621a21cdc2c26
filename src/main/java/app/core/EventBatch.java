/*
 * Protobuf-lite style message holding an int count, two boolean flags and repeated lists of Rule
 * and Condition entries. The static setters replace an element at a given position instead of
 * appending. Before writing, they swap the shared empty or unmodifiable list for a mutable copy.
 * dynamicMethod uses the same index dispatch, lazy parser and default-instance registration as the
 * other messages here.
 */
package app.core;

import java.util.List;

public final class EventBatch extends GeneratedMessageV3<EventBatch, EventBatch.EventBatchBuilder> implements MessageOrBuilder {
    private static final EventBatch DEFAULT_INSTANCE;
    private static volatile Parser<EventBatch> PARSER;
    /**
     * Only bit 1 is read, by hasCount. The other fields have no presence accessor.
     */
    private int bitField0;
    private int count_;
    /**
     * The list stays the shared empty one until the first write copies it.
     */
    private ProtoList<Condition> conditions_ = EmptyProtoList.EMPTY_PROTOLIST;
    private boolean enabled_;
    private boolean pruned_;
    private ProtoList<Rule> rules_ = EmptyProtoList.EMPTY_PROTOLIST;

    public static EventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getClass null-checks the batch. The list is made modifiable first, then the element at index
     * is replaced, so the index must already exist in the list.
     */
    public static void setConditionAt(EventBatch batch, int index, Condition value) {
        batch.getClass();
        ProtoList conditionList = batch.conditions_;
        if (!conditionList.isModifiable()) {
            batch.conditions_ = GeneratedMessageV3.mutableCopy(conditionList);
        }
        batch.conditions_.set(index, value);
    }

    /**
     * Same copy-then-replace steps as setConditionAt, applied to the rules list.
     */
    public static void setRuleAt(EventBatch eventBatch, int index, Rule rule) {
        eventBatch.getClass();
        ProtoList protoList = eventBatch.rules_;
        if (!protoList.isModifiable()) {
            eventBatch.rules_ = GeneratedMessageV3.mutableCopy(protoList);
        }
        eventBatch.rules_.set(index, rule);
    }

    public final int getConditionsCount() {
        return this.conditions_.size();
    }

    /**
     * Returns the live internal list, so callers must not change it.
     */
    public final List<Condition> getConditionsList() {
        return this.conditions_;
    }

    public final Condition getConditions(int index) {
        return this.conditions_.get(index);
    }

    public final int getCount() {
        return this.count_;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 1) != 0;
    }

    public final List<Rule> getRulesList() {
        return this.rules_;
    }

    public final Rule getRules(int index) {
        return this.rules_.get(index);
    }

    public final int getRulesCount() {
        return this.rules_.size();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The 1-based index goes through EventBatchSwitchMap. The schema array names the Rule and
        // Condition classes for the repeated fields.
        switch (EventBatchSwitchMap.METHOD_MAP[method - 1]) {
            case 1:
                return new EventBatch();
            case 2:
                return new EventBatchBuilder();
            case 3:
                Object[] objArray = {"", "", "", Rule.class, "", Condition.class, "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArray);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<EventBatch> parser = PARSER;
                if (parser == null) {
                    Class<EventBatch> objectClass = EventBatch.class;
                    // Checked twice: once without the lock and once inside it, so only one parser
                    // is created.
                    synchronized (objectClass) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageV3.ParserImpl<>();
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
        EventBatch eventBatch = new EventBatch();
        DEFAULT_INSTANCE = eventBatch;
        GeneratedMessageV3.registerDefaultInstance(EventBatch.class, eventBatch);
    }

    /**
     * Has no setters of its own and starts from the default instance.
     */
    public static final class EventBatchBuilder extends GeneratedMessageV3.AbstractBuilder<EventBatch, EventBatch.EventBatchBuilder> implements MessageOrBuilder {
        public EventBatchBuilder() {
            super(EventBatch.getDefaultInstance());
        }
    }
}
