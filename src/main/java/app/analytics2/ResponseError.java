/*
 * Serves two roles, chosen by constructor. Kind 2 holds a response code together with either a
 * body (code 200) or an error message, and toString prints all three. Kind 1 is a stack-trace trim
 * strategy: it tries its strategies in order and falls back to a ResourceUtils built with the same
 * frame limit. For kind 1, toString uses Object's default.
 */
package app.analytics2;

import builders.BuilderAppender;
import stacktrace.TrimStrategy;
import strings.StringBuilderFactory;

public class ResponseError implements TrimStrategy
{
	public final int kind;
	public final Object responseBody;
	public final Object errorMessage;
	public int responseCode;

	// As a trimming strategy (kind 1), responseCode is the frame limit and responseBody holds the strategies to try.
	@Override
	public StackTraceElement[] filterStackTrace(final StackTraceElement[] array) {
        // A trace already within the limit is returned unchanged and no strategy runs.
        if (array.length <= this.responseCode) {
            return array;
        }
        StackTraceElement[] trimmed = array;
        final TrimStrategy[] strategies = (TrimStrategy[]) responseBody;
        for (int length = strategies.length, i = 0; i < length; ++i) {
            final TrimStrategy strategy = strategies[i];
            if (trimmed.length <= this.responseCode) {
                break;
            }
            // Each strategy gets the original array, not the previous result, so only the output
            // of the last strategy run is kept. The loop stops once a result fits. Example: limit
            // 10, a 30-frame trace, a first result of 12 frames and a second of 8 returns the 8
            // frames without running any later strategy.
            trimmed = strategy.filterStackTrace(array);
        }
        if (trimmed.length <= this.responseCode) {
            return trimmed;
        }
        // When no strategy gets under the limit, the fallback trims the last strategy's result.
        return ((ResourceUtils)errorMessage).filterStackTrace(trimmed);
    }
	
	@Override
	public String toString() {
        switch(this.kind) {
        	// For a non-200 code the body is null; for 200 the message is null. Both are printed
        	// between quotes.
        	case 2: {
        		final StringBuilder sb = StringBuilderFactory.create("Response{responseCode=");
                sb.append(this.responseCode);
                sb.append(", responseBody='");
                BuilderAppender.append(sb, (String) this.responseBody, '\'', ", errorMessage='");
                sb.append((String) this.errorMessage);
                sb.append('\'');
                sb.append('}');
                return sb.toString();
        	}
            default:
                return super.toString();
        }
    }

	public ResponseError(final int n, final String s) {
        this.kind = 2;
        this.responseCode = n;
        // Only exactly 200 stores s as the body; every other code, including other 2xx codes,
        // stores it as the error message.
        if (n == 200) {
            this.responseBody = s;
            this.errorMessage = null;
        }
        else {
            this.errorMessage = s;
            this.responseBody = null;
        }
    }
	
	public ResponseError(final int responseCode, final TrimStrategy[] array) {
        this.kind = 1;
        this.responseCode = responseCode;
        this.responseBody = array;
        this.errorMessage = new ResourceUtils(responseCode, 1);
    }
}
