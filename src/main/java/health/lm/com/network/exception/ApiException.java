package health.lm.com.network.exception;

/**
 * A reply whose code is not 200, or a failed transport: the code and the message to show.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
