package app.pipeline;

import java.io.IOException;

/**
 * Runs a step, and runs it again with the input its retry rule gives, up to a number of attempts.
 */
public final class Pipeline {
    public interface PipelineStep {
        Object sendRequest(Object input) throws IOException;
    }

    public interface RetryRule {
        // The input for the next attempt, or null to stop with result.
        Object nextInput(Object input, Object result);
    }

    public final int maxAttempts;

    public Pipeline(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public Object run(Object input, PipelineStep step, RetryRule rule) throws IOException {
        Object result;
        int attempt = 0;
        do {
            result = step.sendRequest(input);
            input = rule.nextInput(input, result);
        } while (input != null && ++attempt < maxAttempts);
        return result;
    }
}
