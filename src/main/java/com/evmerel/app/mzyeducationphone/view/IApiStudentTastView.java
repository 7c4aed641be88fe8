/*
 * Callback pair delivering typed data on success or a message string on failure.
 */
package com.evmerel.app.mzyeducationphone.view;

public interface IApiStudentTastView<T> {
    void onRequestSuccessStudentTast(T data);

    void onRequestFail(String errorMsg);

}
