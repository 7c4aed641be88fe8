/*
 * Callback pair reporting a rank request's typed result or its error message.
 */
package com.evmerel.app.mzyeducationphone.view;

public interface IApiRankView<T>  {
    void onRequestSuccessRank(T data);

    void onRequestFail(String errorMsg);

}
