/*
 * Checked exception for network failures that can carry an integer code; code() returns -1 unless
 * the int constructor set it.
 */
package net.prironia.anekdot.domain.exception;

public class NetworkConnectionException extends Exception {
    private int code = -1;

    public NetworkConnectionException() {
        super();
    }

    public NetworkConnectionException(int code) {
        super();
        this.code = code;
    }

    public NetworkConnectionException(Throwable error) {
        super(error);
    }

    public int code() {
        return code;
    }
}
