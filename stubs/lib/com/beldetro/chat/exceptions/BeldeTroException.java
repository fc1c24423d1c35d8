// Stand-in for the BeldeTro chat SDK's BeldeTroException (SDK not served here): an error code and message.
package com.beldetro.chat.exceptions;

public class BeldeTroException extends Exception {
    private final String code;

    public BeldeTroException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "BeldeTroException{code=" + code + ", message=" + getMessage() + "}";
    }
}
