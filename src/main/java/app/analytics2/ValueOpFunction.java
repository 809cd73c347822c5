package app.analytics2;

import com.google.android.gms.internal.gtm.t_2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import evaluation.EvaluationUtils;
import util.Checks;

/**
 * Composite operation applied to values, strings and lists, selected by an operation code.
 */
public final class ValueOpFunction extends AbstractFunction {

  /**
   * Codes 0 to 12 select fixed operations; any other value, negatives included, runs contains.
   */
  public final int opCode;

  public ValueOpFunction(int opCode) {
    this.opCode = opCode;
  }

  @Override
  public final TemplateValue doEvaluate(t_2 env, TemplateValue... argsArray) {
    TemplateValue baseResult;

    switch (opCode) {
      case 0:
        baseResult = this.arrayIndexOf(argsArray);
        break;
      case 1:
        baseResult = this.arrayReduce(env, argsArray);
        break;
      case 2:
        baseResult = this.equals(argsArray);
        break;
      case 3:
        baseResult = this.lessThanOrEqual(argsArray);
        break;
      case 4:
        baseResult = this.identity(argsArray);
        break;
      case 5:
        baseResult = this.block(env, argsArray);
        break;
      case 6:
        baseResult = this.makeReturn(argsArray);
        break;
      case 7:
        baseResult = this.add(argsArray);
        break;
      case 8:
        baseResult = this.concat(argsArray);
        break;
      case 9:
        baseResult = this.substring(argsArray);
        break;
      case 10:
        baseResult = this.stringToString(argsArray);
        break;
      case 11:
        baseResult = this.urlEncode(argsArray);
        break;
      case 12:
        baseResult = this.hash(argsArray);
        break;
      default:
        baseResult = this.contains(argsArray);
        break;
    }

    return baseResult;
  }

  /**
   * Implement the Array.indexOf(value, fromIndex) function, comparing elements with the same
   * equality logic used elsewhere for values.
   */
  private TemplateValue arrayIndexOf(TemplateValue[] argsArray) {
    Objects.requireNonNull(argsArray, "null reference");
    Checks.checkArgument(argsArray.length > 0 && argsArray.length <= 3);

    Checks.checkArgument(argsArray[0] instanceof ListValue);

    ListValue array = (ListValue) argsArray[0];

    // A missing search value searches for UNDEFINED.
    TemplateValue searchFor =
        argsArray.length < 2 ? SpecialValue.UNDEFINED : argsArray[1];

    TemplateValue fromIndexArgument =
        argsArray.length < 3 ? SpecialValue.UNDEFINED : argsArray[2];

    // Default fromIndex to the beginning of the array if unspecified.
    int fromIndex = 0;

    List<TemplateValue> values = array.values;

    int valuesCount = values.size();

    // Only an explicit non-UNDEFINED third argument sets the start. The cast truncates toward zero
    // and turns NaN into 0.
    if (fromIndexArgument != SpecialValue.UNDEFINED) {
      fromIndex = (int) EvaluationUtils.toNumber(fromIndexArgument);

      if (fromIndex < 0) {
        // A negative index counts back from the end of the array, clamped to the start.
        int backwardsIndex = Math.abs(fromIndex);

        // A negative start counts from the end. For 5 elements, -2 starts at 3 and -9 clamps to 0.
        int safeIndex = Math.max(valuesCount - backwardsIndex, 0);

        fromIndex = safeIndex;
      }
    }

    boolean found = false;

    // A start at or past the end skips the loop and yields -1.
    for (int i = fromIndex; i < valuesCount; i++) {
      // Holes are never matched, even when searching for UNDEFINED.
      if (!array.hasElement(i)) {
        continue;
      }

      TemplateValue candidate = values.get(i);

      if (EvaluationUtils.equal(searchFor, candidate)) {
        fromIndex = i;
        found = true;
        break;
      }
    }

    if (!found) {
      // If nothing was found, report an index of -1, which matches built-in behavior.
      fromIndex = -1;
    }

    return new NumberValue((double) fromIndex);
  }

  /**
   * Implements Array.reduce().
   */
  private TemplateValue arrayReduce(t_2 env, TemplateValue[] argsArray) {
    Objects.requireNonNull(argsArray, "null reference");
    Checks.checkArgument(argsArray.length == 2 || argsArray.length == 3);

    Checks.checkArgument(argsArray[0] instanceof ListValue);
    Checks.checkArgument(argsArray[1] instanceof FunctionValue);

    ListValue array = (ListValue) argsArray[0];
    FunctionValue function = (FunctionValue) argsArray[1];

    TemplateValue accumulator;

    int startingIndex = 0;

    List<TemplateValue> values = array.values;

    int valuesCount = values.size();

    if (argsArray.length == 3) {
      accumulator = argsArray[2];
    } else {
      // If no accumulator is present, then the accumulator is set to be the first element
      boolean gotFirstElement = false;
      // Without an initial value, an empty list or one made only of holes fails the state check.
      Checks.checkState(valuesCount > 0);
      accumulator = array.get(0);
      // The first present element becomes the accumulator, and reduction resumes after it. For
      // [hole, 2, 3], the accumulator is 2 and the callback sees only 3.
      for (int i = 0; i < valuesCount; i++) {
        if (array.hasElement(i)) {
          accumulator = array.get(i);
          startingIndex = i + 1;
          gotFirstElement = true;
          break;
        }
      }
      Checks.checkState(gotFirstElement);
    }

    // The live size is rechecked at each step, so a callback that shrinks the list cannot cause an
    // out-of-range get. Elements it appends are not visited.
    for (int index = startingIndex; index < valuesCount && index < array.values.size(); index++) {
      if (array.hasElement(index)) {
        TemplateValue value = values.get(index);

        TemplateValue indexValue = new NumberValue((double) index);
        // The callback receives (accumulator, value, index, list), and its result becomes the next
        // accumulator.
        accumulator =
            function.function.evaluate(env,
                accumulator,
                value,
                indexValue,
                array);
      }
    }

    return accumulator;
  }

  /**
   * Compares both arguments for equality.
   */
  private TemplateValue equals(TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length == 2);

    // Uses strictEqual, not the equal helper used by indexOf and by the not-equals operation.
    return new BooleanValue(EvaluationUtils.strictEqual(argsArray[0], argsArray[1]));
  }

  /**
   * Returns whether the first argument is not greater than the second one.
   */
  private TemplateValue lessThanOrEqual(TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length == 2);

    TemplateValue firstArgument = argsArray[0];
    TemplateValue secondArgument = argsArray[1];

    // If left or right is an object, an array or a function, convert it to a primitive
    // value by invoking toString().
    if (firstArgument instanceof MapValue || firstArgument instanceof ListValue
        || firstArgument instanceof FunctionValue) {
      firstArgument = new StringValue(EvaluationUtils.toStringValue(firstArgument));
    }
    if (secondArgument instanceof MapValue || secondArgument instanceof ListValue
        || secondArgument instanceof FunctionValue) {
      secondArgument = new StringValue(EvaluationUtils.toStringValue(secondArgument));
    }

    boolean result = false;

    // First, if both arguments are strings, then compare only strings.
    if (firstArgument instanceof StringValue && secondArgument instanceof StringValue) {
      // a <= b is computed as not (b < a). For "a" and "b" that is not ("b" < "a"), which is true.
      result = !EvaluationUtils.lessThan(secondArgument, firstArgument);
    } else {
      // Otherwise the comparison is false if at least one of the arguments is NaN.
      double x = EvaluationUtils.toDouble(firstArgument);
      double y = EvaluationUtils.toDouble(secondArgument);
      // NaN is tested before negating, so a NaN on either side yields false instead of the negated
      // comparison.
      if (Double.isNaN(x) || Double.isNaN(y)) {
        result = false;
      } else {
        result = !EvaluationUtils.lessThan(secondArgument, firstArgument);
      }
    }

    return new BooleanValue(result);
  }

  /**
   * Returns its (only) argument.
   */
  private TemplateValue identity(TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length == 1);

    return argsArray[0];
  }

  /**
   * Evaluates each statement of the list in turn, stopping at a break, continue or return value.
   */
  private TemplateValue block(t_2 env, TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length == 1);

    Checks.checkArgument(argsArray[0] instanceof ListValue);

    Iterator<TemplateValue> iterator = ((ListValue) argsArray[0]).values.iterator();

    TemplateValue result;
    while (iterator.hasNext()) {
      // Statements are resolved in order, and none runs after a control value is returned.
      result = ValueResolver.resolve(env, iterator.next());
      if (result instanceof SpecialValue
          && (result == SpecialValue.BREAK
          || result == SpecialValue.CONTINUE
          || ((SpecialValue) result).isReturn)) {
        // The control value is handed back unchanged, so the caller of this block can act on it.
        return result;
      }
    }

    // An empty list, or one that runs to completion, yields UNDEFINED.
    result = SpecialValue.UNDEFINED;
    return result;
  }

  /**
   * Wraps the optional argument into a return value.
   */
  private TemplateValue makeReturn(TemplateValue[] argsArray) {
    int length = argsArray.length;
    Checks.checkArgument(length <= 1);

    // With no argument, the return carries UNDEFINED; more than one argument fails the check.
    TemplateValue value = length <= 0 ? SpecialValue.UNDEFINED : argsArray[0];

    return new SpecialValue(value);
  }

  /**
   * Implement the + operator.
   */
  private TemplateValue add(TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length == 2);

    TemplateValue firstOperand = argsArray[0];
    TemplateValue secondOperand = argsArray[1];

    // UNDEFINED and NULL may be added. Any other SpecialValue, such as BREAK, CONTINUE or a return
    // value, is rejected.
    if ((firstOperand instanceof SpecialValue && firstOperand != SpecialValue.UNDEFINED
        && firstOperand != SpecialValue.NULL)
        || (secondOperand instanceof SpecialValue && secondOperand != SpecialValue.UNDEFINED
        && secondOperand != SpecialValue.NULL)) {

      throw new IllegalArgumentException("Illegal InternalType passed to Add.");
    }

    // If left or right is an object, an array or a function, convert it to a primitive
    // value by invoking toString().
    if (firstOperand instanceof MapValue || firstOperand instanceof ListValue
        || firstOperand instanceof FunctionValue) {
      firstOperand = new StringValue(EvaluationUtils.toStringValue(firstOperand));
    }
    if (secondOperand instanceof MapValue || secondOperand instanceof ListValue
        || secondOperand instanceof FunctionValue) {
      secondOperand = new StringValue(EvaluationUtils.toStringValue(secondOperand));
    }

    // If left or right is a string, convert both left and right to string and concatenate
    // them.
    if (firstOperand instanceof StringValue || secondOperand instanceof StringValue) {
      // The string test runs after object conversion, so a list plus a number concatenates. "1" +
      // 2 gives "12", while 1 + 2 gives 3.
      String firstOperandString = EvaluationUtils.toStringValue(firstOperand);
      String secondOperandString = EvaluationUtils.toStringValue(secondOperand);
      String result = firstOperandString + secondOperandString;
      return new StringValue(result);
    }

    // In all other cases perform numerical addition.
    Double result = EvaluationUtils.add(firstOperand, secondOperand);
    return new NumberValue(result);
  }

  /**
   * Appends the string forms of the remaining arguments to the first string argument.
   */
  private TemplateValue concat(TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length > 0);

    Checks.checkArgument(argsArray[0] instanceof StringValue);

    String baseStr = ((StringValue) argsArray[0]).value;

    // With only the base string, the result is a copy of it.
    StringBuilder builder = new StringBuilder(baseStr);
    for (int i = 1; i < argsArray.length; i++) {
      builder.append(EvaluationUtils.toStringValue(argsArray[i]));
    }

    return new StringValue(builder.toString());
  }

  /**
   * Negative positions count from the end, and an end before the start gives an empty string. For
   * "hello", (-3) gives "llo" and (3, 1) gives "".
   */
  private TemplateValue substring(TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length > 0
        && argsArray.length <= 3);
    Checks.checkArgument(argsArray[0] instanceof StringValue);

    final String sourceStr = ((StringValue) argsArray[0]).value;

    double start = 0;
    if (argsArray.length >= 2) {
      start = EvaluationUtils.toNumber(argsArray[1]);
    }

    double end = sourceStr.length();
    // An explicit UNDEFINED end is treated as absent, so the result runs to the end.
    if (argsArray.length == 3 && argsArray[2] != SpecialValue.UNDEFINED) {
      end = EvaluationUtils.toNumber(argsArray[2]);
    }

    int realStart;
    if (start < 0) {
      realStart = (int) Math.max(sourceStr.length() + start, 0);
    } else {
      // Math.min keeps NaN and the cast turns it into 0, so a NaN start begins at 0.
      realStart = (int) Math.min(start, sourceStr.length());
    }

    int realEnd;
    if (end < 0) {
      realEnd = (int) Math.max(sourceStr.length() + end, 0);
    } else {
      realEnd = (int) Math.min(end, sourceStr.length());
    }

    // Clamping the length at 0 keeps substring from failing when the end precedes the start.
    int length = Math.max(0, realEnd - realStart);

    final String resultStr = sourceStr.substring(realStart, realStart + length);
    StringValue result = new StringValue(resultStr);

    return result;
  }

  /**
   * Implements casting a value to a string (i.e. "String(...)").
   */
  private TemplateValue stringToString(TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length == 1);

    String baseStr = EvaluationUtils.toStringValue(argsArray[0]);

    return new StringValue(baseStr);
  }

  /**
   * Escapes a string, leaving only letters, digits and the characters -_.!~*'() unescaped.
   */
  private TemplateValue urlEncode(TemplateValue[] argsArray) {
    TemplateValue value;
    if (argsArray.length > 0) {
      value = argsArray[0];
      Objects.requireNonNull(value, "null reference");
    } else {
      value = SpecialValue.UNDEFINED;
    }

    String str = EvaluationUtils.toStringValue(value);

    // These are the characters encodeURIComponent leaves unescaped.
    final String functionUnescapedRe = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        + "0123456789" + "-_.!~*'()";

    String result = "";

    try {
      result = com.google.android.gms.internal.gtm.o_2.c(str, functionUnescapedRe);
    } catch (UnsupportedEncodingException e) {
      // An UnsupportedEncodingException yields UNDEFINED.
      return SpecialValue.UNDEFINED;
    }

    return new StringValue(result);
  }

  /**
   * Hashes the input with the given algorithm (MD5 by default) and returns the digest as base16
   * text. The input is read as text unless a "base16" input format is given.
   */
  private TemplateValue hash(TemplateValue[] argsArray) {
    int length = argsArray.length;
    Checks.checkArgument(length > 0);
    TemplateValue inputVal = argsArray[0];
    TemplateValue result = SpecialValue.UNDEFINED;

    // UNDEFINED input returns UNDEFINED without hashing; other values are hashed by their string
    // form.
    if (inputVal == SpecialValue.UNDEFINED) {
      return result;
    }

    final String inputString = EvaluationUtils.toStringValue(argsArray[0]);

    String algorithm = "MD5";
    // An explicit UNDEFINED algorithm or format falls back to the default.
    if (length > 1 && argsArray[1] != SpecialValue.UNDEFINED) {
      algorithm = EvaluationUtils.toStringValue(argsArray[1]);
    }

    String inputFormat = "text";
    if (length > 2 && argsArray[2] != SpecialValue.UNDEFINED) {
      inputFormat = EvaluationUtils.toStringValue(argsArray[2]);
    }

    byte[] inputBytes;
    if ("text".equals(inputFormat)) {
      // getBytes() uses the platform default charset.
      inputBytes = inputString.getBytes();
    } else if ("base16".equals(inputFormat)) {
      inputBytes = EvaluationUtils.decodeBase16(inputString);
    } else {
      String format = String.valueOf(inputFormat);
      String message = format.length() != 0 ? "Hash: Unknown input format: "
          .concat(format) : new String("Hash: Unknown input format: ");

      throw new RuntimeException(message);
    }

    try {
      // The name goes straight to MessageDigest, so any algorithm the platform provides, such as
      // SHA-256, is accepted.
      MessageDigest digest = MessageDigest.getInstance(algorithm);
      digest.update(inputBytes);
      final String hashResult = EvaluationUtils.encodeBase16(digest.digest());
      result = new StringValue(hashResult);
    } catch (NoSuchAlgorithmException e) {
      String name = String.valueOf(algorithm);
      String message = name.length() != 0 ? "Hash: Unknown algorithm: "
          .concat(name) : new String("Hash: Unknown algorithm: ");

      // Unknown algorithms surface as a RuntimeException with the original exception as its cause.
      throw new RuntimeException(message, e);
    }

    return result;
  }

  /**
   * Returns true if the string form of the first argument contains that of the second one.
   */
  private TemplateValue contains(TemplateValue[] argsArray) {
    Checks.checkArgument(argsArray.length == 2);

    String str1 = EvaluationUtils.toStringValue(argsArray[0]);
    String str2 = EvaluationUtils.toStringValue(argsArray[1]);

    // An empty second string always counts as contained.
    boolean containsBool = str1.contains(str2);

    return new BooleanValue(containsBool);
  }
}
