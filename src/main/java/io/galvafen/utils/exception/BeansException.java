package io.galvafen.utils.exception;

/**
 * Runtime exception carrying a plain message.
 */
public class BeansException extends RuntimeException {

    public BeansException(String message) {
        super(message);
    }
}
