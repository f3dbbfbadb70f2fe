package com.solmerex.hmcx.api;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import galsazo.dollar.$;

/**
 * Outcome of one server call. onStart runs on the calling thread before the request; the others run
 * on the main thread, and onFinish follows every outcome. The reply's data is parsed into the type
 * argument the subclass gives to Callback.
 */
public abstract class Callback<T> {

    public void onStart() {
    }

    /**
     * The server answered with a code other than 200; the message is meant for the user.
     */
    protected abstract void onServiceError(int code, String message);

    public void onResponse(T response) {
    }

    /**
     * The request could not be made or its reply not read.
     */
    public void onError(Throwable t) {
        // The default only logs, so subclasses that show errors must override it.
        $.debug().e("%s", t);
    }

    public void onFinish() {
    }

    /**
     * Walks up to the class that extends Callback directly and reads its type argument. An
     * anonymous Callback<List<OtherDriver>> gives List<OtherDriver>, and a raw one gives Object.
     */
    Type getResponseType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != Callback.class) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
