/*
 * Stand-in for xUtils 2: the outcome of a successful request; result is the downloaded file.
 */
package com.lidroid.xutils.http;

/**
 * Only result here; xUtils 2 also carries the status code and headers.
 */
public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
