/*
 * Holds an int status and a long timestamp, each with a presence bit in one bit field, so that a
 * field set to zero still reads as present. Static setters change a given message in place, and
 * getters return plain values. A single default instance is registered when the class loads, and
 * it seeds new builders. invokeMethod serves the base class's per-message requests, including a
 * lazily created shared parser.
 */
package app.core;

/**
 * Lite message holding an int status and a long timestamp, each tracked by a presence bit.
 */
public final class Status extends BaseMessage<Status, Status.Builder>
    implements MessageContract {

  private static volatile MessageParser<Status> PARSER;
  private static final Status DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new Status();
    BaseMessage.registerDefaultInstance(Status.class, DEFAULT_INSTANCE);
  }

  /**
   * Bit 0x1 records that status was set and bit 0x2 that timestamp was set; the setters only ever
   * set these bits.
   */
  private int bitField0;
  private long timestamp;
  private int status;

  public static Status.Builder newBuilder() {
    return (Status.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setTimestamp(Status message, long timestamp) {
    message.bitField0 |= 0x00000002;
    message.timestamp = timestamp;
  }

  public final long getTimestamp() {
    return timestamp;
  }

  public static Status getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasTimestamp() {
    return (bitField0 & 0x00000002) != 0;
  }

  public static void setStatus(Status message, int status) {
    message.bitField0 |= 0x00000001;
    message.status = status;
  }

  public final int getStatus() {
    return status;
  }

  public final boolean hasStatus() {
    return (bitField0 & 0x00000001) != 0;
  }

  @Override
  public final Object invokeMethod(int method) {
    // The caller's index is looked up at position method - 1 of the table, and that value picks
    // the case. A table value without a case reaches the exception below.
    switch (MethodIndex.table[method - 1]) {
    case 1:
      return new Status();
    case 2:
      return new Status.Builder();
    case 3:
      Object[] objects = new Object[]{"", "", ""};
      String info = "";
      return new MessageInfo(DEFAULT_INSTANCE, info, objects);
    case 4:
      return DEFAULT_INSTANCE;
    case 5:
      // Double-checked lazy creation: the volatile field makes the new parser visible to other
      // threads, and the second read inside the lock keeps two racing threads from each creating
      // one.
      MessageParser<Status> parser = PARSER;
      if (parser == null) {
        synchronized (Status.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new BaseMessage.DefaultParser<>();
            PARSER = parser;
          }
        }
      }
      return parser;
    case 6:
      return (byte) 1;
    case 7:
      return null;
    default:
      break;
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Builds Status messages.
   */
  public static final class Builder extends BaseMessage.MessageBuilder<Status, Builder>
      implements MessageContract {
    /**
     * Constructs a Status Builder object.
     */
    public Builder() {
      super(Status.getDefaultInstance());
    }
  }
}
