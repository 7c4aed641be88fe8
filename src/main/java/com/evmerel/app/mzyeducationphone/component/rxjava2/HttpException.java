package com.evmerel.app.mzyeducationphone.component.rxjava2;

import retrofit2.Response;

/**
 * Exception thrown when an HTTP request for RxJava2 completes unsuccessfully.
 */
@Deprecated
public final class HttpException extends retrofit2.HttpException {

    public HttpException(Response<?> response) {
        super(response);
    }

}
