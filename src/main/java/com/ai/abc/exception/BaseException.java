package com.ai.abc.exception;

/**
 * Business error with a message for the caller. Unchecked, so @Transactional rolls back on it.
 */
public class BaseException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * The message is what callers show; the tests compare it word for word.
     */
    public BaseException(String message) {
        super(message);
    }
}
