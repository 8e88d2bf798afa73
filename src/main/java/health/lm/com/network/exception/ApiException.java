package health.lm.com.network.exception;

/**
 * A reply whose code is not 200, or a failed transport: the message to show.
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
