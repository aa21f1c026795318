package com.belnolio.comon.exception;

/**
 * An error of our own whose message is shown as a toast.
 */
public class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
    }
}
