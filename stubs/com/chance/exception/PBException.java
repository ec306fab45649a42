/* Stand-in for Chance's ad error, with its error code. */
package com.chance.exception;

public class PBException extends Exception {
    private final int errorCode;

    public PBException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
