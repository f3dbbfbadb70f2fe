/*
 * Stand-in for xUtils 2: why a download failed (an HTTP status or the I/O error).
 */
package com.lidroid.xutils.exception;

/**
 * No exception code is kept here, unlike xUtils 2.
 */
public class HttpException extends Exception {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
