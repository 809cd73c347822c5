package util;

/**
 * Builds the messages DataBinderMapperImpl throws: the text followed by the value it names.
 */
public final class MessageFormatter {
  private MessageFormatter() {
  }

  public static String format(String message, Object value) {
    return message + value;
  }
}
