/*
 * Generic callback pair: typed data on success, an error message on failure.
 */
package com.evmerel.app.mzyeducationphone.view;

public interface IApiView<T> {
    void onRequestSuccess(T data);

    void onRequestFail(String errorMsg);

}
