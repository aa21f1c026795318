package com.belnolio.comon.exception;

/**
 * An error of our own whose message is shown in a dialog.
 */
public class DialogMessageException extends Exception {
}
