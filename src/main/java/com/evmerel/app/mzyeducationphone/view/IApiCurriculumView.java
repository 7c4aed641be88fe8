/*
 * Callback pair reporting a curriculum request's typed result or its error message.
 */
package com.evmerel.app.mzyeducationphone.view;

public interface IApiCurriculumView<T> {
    void onRequestSuccessCurriculum(T data);

    void onRequestFailCurriculum(String errorMsg);
}
