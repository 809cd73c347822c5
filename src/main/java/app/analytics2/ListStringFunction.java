package app.analytics2;

import android.util.Base64;

import com.google.android.gms.internal.gtm.t_2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import evaluation.EvaluationUtils;
import util.Checks;

/**
 * Composite operation that operates on both lists and strings.
 */
public final class ListStringFunction extends AbstractFunction {

  /**
   * Selects the operation in doEvaluate. Codes 0 to 10 map to fixed operations, and any other
   * value, negatives included, runs encode.
   */
  public final int opCode;

  public ListStringFunction(int opCode) {
    this.opCode = opCode;
  }

  @Override
  public final TemplateValue doEvaluate(t_2 env, TemplateValue... argsArray) {
    TemplateValue baseResult;

    switch (opCode) {
      case 0:
        baseResult = this.arrayFilter(env, argsArray);
        break;
      case 1:
        baseResult = this.arrayPop(argsArray);
        break;
      case 2:
        baseResult = this.arraySlice(argsArray);
        break;
      case 3:
        baseResult = this.arrayUnshift(argsArray);
        break;
      case 4:
        baseResult = this.notEquals(argsArray);
        break;
      case 5:
        baseResult = this.set(env, argsArray);
        break;
      case 6:
        baseResult = this.lastArgument(argsArray);
        break;
      case 7:
        baseResult = this.subtract(argsArray);
        break;
      case 8:
        baseResult = this.stringReplace(env, argsArray);
        break;
      case 9:
        baseResult = this.stringToUpper(argsArray);
        break;
      case 10:
        baseResult = this.uriEncode(argsArray);
        break;
      default:
        baseResult = this.encode(argsArray);
        break;
    }

    return baseResult;
  }

  /**
   * Implements Array.filter(), keeping the elements for which the callback returns a truthy value.
   */
  private TemplateValue arrayFilter(t_2 env, TemplateValue[] argsArray) {
    Objects.requireNonNull(argsArray, "null reference");
    Checks.checkArgument(argsArray.length == 2);
    Checks.checkArgument(argsArray[0] instanceof ListValue);
    Checks.checkArgument(argsArray[1] instanceof FunctionValue);

    ListValue list = (ListValue) argsArray[0];
    FunctionValue callback = (FunctionValue) argsArray[1];

    // elements aliases list.values, so changes the callback makes to the list are seen here.
    List<TemplateValue> elements = list.values;
    // size is taken once, so elements the callback appends are not visited. The second loop bound
    // stops early if the callback shrinks the list.
    int size = elements.size();

    List<TemplateValue> filtered = new ArrayList<>();

    for (int i = 0; i < size && i < list.values.size(); i++) {
      // Holes are skipped without calling the callback, and indexes are visited in ascending
      // order.
      if (list.hasElement(i)) {
        // The callback receives (element, index, list). The element kept is the one the callback
        // was given.
        TemplateValue element = elements.get(i);
        TemplateValue keep = callback.function.evaluate(env,
            element,
            new NumberValue((double) i),
            list);
        if (EvaluationUtils.toBoolean(keep)) {
          filtered.add(element);
        }
      }
    }

    // The result is a new list; this method itself does not modify the input list.
    return new ListValue(filtered);
  }

  /**
   * Implements Array.pop(), which removes the last element of a list and returns it.
   */
  private TemplateValue arrayPop(TemplateValue[] argsArray) {
    Objects.requireNonNull(argsArray, "null reference");
    Checks.checkArgument(argsArray.length == 1);
    Checks.checkArgument(argsArray[0] instanceof ListValue);

    ListValue list = (ListValue) argsArray[0];

    // An empty list yields UNDEFINED instead of failing.
    TemplateValue popped = SpecialValue.UNDEFINED;

    List<TemplateValue> elements = list.values;

    if (!elements.isEmpty()) {
      int lastIndex = elements.size() - 1;
      // Removes from the caller's list in place, so that list shrinks by one.
      popped = elements.remove(lastIndex);
    }

    return popped;
  }

  /**
   * Implements Array.slice(left, right), which returns the values between the "left"..."right"
   * indices of the list. Negative indices are supported.
   */
  private TemplateValue arraySlice(TemplateValue[] argsArray) {
    Objects.requireNonNull(argsArray, "null reference");

    int argCount = argsArray.length;

    Checks.checkArgument(argCount == 2 || argCount == 3);

    Checks.checkArgument(argsArray[0] instanceof ListValue);

    ListValue list = (ListValue) argsArray[0];

    // The cast truncates toward zero and NaN becomes 0, so 1.9 is treated as 1.
    int left = (int) EvaluationUtils.toNumber(argsArray[1]);
    if (left < 0) {
      // Semantics based on Python's [] operator.
      left = Math.max(list.values.size() + left, 0);
    } else {
      left = Math.min(left, list.values.size());
    }

    // Without a third argument the slice runs to the end of the list.
    int right = list.values.size();
    if (argCount == 3) {
      right = (int) EvaluationUtils.toNumber(argsArray[2]);
      if (right < 0) {
        // Semantics based on Python's [] operator.
        right = Math.max(list.values.size() + right, 0);
      } else {
        right = Math.min(right, list.values.size());
      }
    }

    // An end before the start gives an empty slice instead of an exception from subList. For 5
    // elements, slice(3, 1) yields [], and slice(-2) gives left 3 and right 5, which are the last
    // two elements.
    right = Math.max(left, right);

    List<TemplateValue> valuesSublist = list.values.subList(left, right);

    // Copy the sublist so the result does not share storage with the original list.
    List<TemplateValue> values2 = new ArrayList<>(valuesSublist);

    ListValue returnListValue =
        new ListValue(values2);

    return returnListValue;
  }

  /**
   * Implements Array.unshift(), which inserts one or more values into the front of an array.
   */
  private TemplateValue arrayUnshift(TemplateValue[] argsArray) {
    Objects.requireNonNull(argsArray, "null reference");
    Checks.checkArgument(argsArray.length > 0);

    Checks.checkArgument(argsArray[0] instanceof ListValue);

    ListValue list = (ListValue) argsArray[0];

    List<TemplateValue> valuesToInsert = new ArrayList<>();

    for (int i = 1; i < argsArray.length; i++) {
      // Arguments keep their order, so unshift(list, a, b) yields [a, b, ...old].
      valuesToInsert.add(argsArray[i]);
    }

    // Inserts into the caller's list in place. With only the list given, nothing is inserted.
    list.values.addAll(0 /* index */, valuesToInsert);

    // Returns the new length, not the list.
    return new NumberValue((double) list.values.size());
  }

  /**
   * Returns true if the two arguments are not equal.
   */
  private TemplateValue notEquals(TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length == 2);

    return new BooleanValue(!EvaluationUtils.equal(argsArray[1], argsArray[0]));
  }

  /**
   * Assigns the second argument to the already defined variable named by the first argument.
   */
  private TemplateValue set(t_2 env, TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length == 2);

    Checks.checkArgument(argsArray[0] instanceof StringValue);

    StringValue variableStringValue = (StringValue) argsArray[0];

    String variableName = variableStringValue.value;

    // The assignment below is reached only when this check passes.
    if (!env.j(variableName)) {
      String name = String.valueOf(variableName);
      String message = name.length() != 0
          ? "Attempting to assign to undefined variable ".concat(name)
          : new String("Attempting to assign to undefined variable ");
      throw new IllegalStateException(message);
    }

    env.i(variableName, argsArray[1]);

    // Returns the same object that was assigned.
    return argsArray[1];
  }

  /**
   * Returns the last of its arguments.
   */
  private TemplateValue lastArgument(TemplateValue[] argsArray) {
    int length = argsArray.length;
    Checks.checkArgument(length > 0);

    // When there are several arguments, the earlier ones are ignored here.
    return argsArray[length - 1];
  }

  /**
   * Implements the subtract function. Takes the negative of the 2nd operand and adds it.
   */
  private TemplateValue subtract(TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length == 2);

    // a - b is computed as a + (-b). For 5 and 3 this adds 5 and -3 to give 2.
    NumberValue negativeLast = new NumberValue(-EvaluationUtils.toDouble(argsArray[1]));

    Double result = EvaluationUtils.add(argsArray[0], negativeLast);

    return new NumberValue(result);
  }

  /**
   * Implements string replacement of the first occurrence of the 2nd argument in the 1st one. The
   * replacement is the 3rd argument, or the result of calling it when it is a function.
   */
  private TemplateValue stringReplace(t_2 env, TemplateValue[] argsArray) {
    int argCount = argsArray.length;

    Checks.checkArgument(argCount > 0 && argCount <= 3);
    Checks.checkArgument(argsArray[0] instanceof StringValue);

    String baseStr = ((StringValue) argsArray[0]).value;

    // 1 argument - always copies the base string
    if (argCount == 1) {
      return new StringValue(baseStr);
    }

    String matchPatternStr = EvaluationUtils.toStringValue(argsArray[1]);

    // 2 arguments - the match is replaced with the string form of undefined
    TemplateValue replaceTo = argCount < 3 ? SpecialValue.UNDEFINED : argsArray[2];

    // Only the first occurrence is replaced. An empty pattern matches at index 0, so the
    // replacement is prepended.
    int startIndex = baseStr.indexOf(matchPatternStr);

    // When nothing matches, the base string is returned unchanged and a function replacement is
    // never called.
    if (startIndex == -1) {
      return new StringValue(baseStr);
    }

    if (replaceTo instanceof FunctionValue) {
      // The function is called once with (match, index, base string). Its result is then turned
      // into a string like any other replacement.
      replaceTo = ((FunctionValue) replaceTo).function.evaluate(env, new TemplateValue[]{
          new StringValue(matchPatternStr),
          new NumberValue((double) startIndex),
          new StringValue(baseStr),
      });
    }
    String replaceStr = EvaluationUtils.toStringValue(replaceTo);

    String left = baseStr.substring(0, startIndex);
    // For "abcabc" with pattern "bc" and replacement "X": start is 1, left is "a", right is "abc",
    // and the result is "aXabc".
    String right = baseStr.substring(startIndex + matchPatternStr.length());

    String result = left + replaceStr + right;

    return new StringValue(result);
  }

  /**
   * Requires exactly one string argument. toUpperCase() uses the default locale, so results can
   * vary with the device locale.
   */
  private TemplateValue stringToUpper(TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length == 1);

    Checks.checkArgument(argsArray[0] instanceof StringValue);

    String inputString = ((StringValue) argsArray[0]).value;

    String result = inputString.toUpperCase();

    return new StringValue(result);
  }

  /**
   * Encodes the string form of the first argument, leaving no extra characters unescaped.
   */
  private TemplateValue uriEncode(TemplateValue[] argsArray) {
    TemplateValue value;
    if (argsArray.length > 0) {
      value = argsArray[0];
      Objects.requireNonNull(value, "null reference");
    } else {
      // With no argument, the string form of UNDEFINED is encoded.
      value = SpecialValue.UNDEFINED;
    }

    String str = EvaluationUtils.toStringValue(value);

    TemplateValue result;
    try {
      String encoded = com.google.android.gms.internal.gtm.n_2.c(str, "");
      result = new StringValue(encoded);
    } catch (UnsupportedEncodingException e) {
      // An UnsupportedEncodingException yields UNDEFINED rather than propagating.
      result = SpecialValue.UNDEFINED;
    }

    return result;
  }

  /**
   * Implements the string (or "value-only") form of Encode(), using default output options.
   */
  private TemplateValue encode(TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length > 0);

    String input = EvaluationUtils.toStringValue(argsArray[0]);

    // With the defaults (text in, base16 out), encode("hi") gives "6869".
    String inputFormat = "text";
    if (argsArray.length > 1) {
      inputFormat = EvaluationUtils.toStringValue(argsArray[1]);
    }
    String outputFormat = "base16";
    if (argsArray.length > 2) {
      outputFormat = EvaluationUtils.toStringValue(argsArray[2]);
    }
    int flags = 2; // Base64.NO_PADDING = 1 and Base64.NO_WRAP = 2
    // A truthy fourth argument adds NO_PADDING. The same flags are also used when decoding base64
    // input.
    if (argsArray.length > 3 && EvaluationUtils.toBoolean(argsArray[3])) {
      flags = 3;
    }

    byte[] inputBytes = null;
    try {
      if ("text".equals(inputFormat)) {
        // getBytes() uses the platform default charset.
        inputBytes = input.getBytes();
      } else if ("base16".equals(inputFormat)) {
        inputBytes = EvaluationUtils.decodeBase16(input);
      } else if ("base64".equals(inputFormat)) {
        inputBytes = Base64.decode(input, flags);
      } else if ("base64url".equals(inputFormat)) {
        inputBytes = Base64.decode(input, flags | 8); // Base64.URL_SAFE
      } else {
        String format = String.valueOf(inputFormat);
        String message = format.length() != 0 ? "Encode: unknown input format: "
            .concat(format) : new String("Encode: unknown input format: ");
        // This exception is not an IllegalArgumentException, so it escapes the catch below
        // unchanged.
        throw new UnsupportedOperationException(message);
      }
    } catch (IllegalArgumentException e) {
      String format = String.valueOf(inputFormat);
      String message = format.length() != 0 ? "Encode: invalid input:".concat(format)
          : new String("Encode: invalid input:");
      // The message names only the input format, not the rejected input, and the original
      // exception is not attached as the cause.
      throw new RuntimeException(message);
    }

    String result = "";

    if ("base16".equals(outputFormat)) {
      result = EvaluationUtils.encodeBase16(inputBytes);
    } else if ("base64".equals(outputFormat)) {
      result = Base64.encodeToString(inputBytes, flags);
    } else if ("base64url".equals(outputFormat)) {
      result = Base64.encodeToString(inputBytes, flags | 8); // Base64.URL_SAFE
    } else {
      String format = String.valueOf(outputFormat);
      String message = format.length() != 0 ? "Encode: unknown output format: "
          .concat(format) : new String("Encode: unknown output format: ");
      // Input is decoded before the output format is checked, so bad input fails before an unknown
      // output format is reported.
      throw new RuntimeException(message);
    }

    return new StringValue(result);
  }
}
