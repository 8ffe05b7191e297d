package alex.error;

/**
 * Thrown when an event parameter breaks a hard rule of the pipeline.
 */
public class ValidationException extends RuntimeException {

    /**
     * Carries the text of the broken rule as the exception message.
     */
    public ValidationException(String message) {
        super(message);
    }
}
