/*
 * Base RxJava observer for ApiService calls: it passes each emitted value to _onNext and turns a
 * failure into a short message for _onError, so subclasses handle only a value or some text. It
 * does not implement onSubscribe, so every concrete subclass must.
 */
package com.evmerel.app.mzyeducationphone.api;

import com.evmerel.app.mzyeducationphone.utils.LogUtils;

import io.reactivex.Observer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class ObserverSub<T> implements Observer<T> {
    public ObserverSub() {
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T states) {
        _onNext(states);
    }

    /**
     * HTTP failures use their status code and timeouts get 1001; any other error keeps -1. Neither
     * 1001 nor -1 has a case, so both get the default message. Only 200, 400, 401, 404 and 500 map
     * to their own text.
     */
    @Override
    public void onError(Throwable e) {
        int code = -1;
        String msg = "";

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            code = httpException.code();
        } else if (e instanceof SocketTimeoutException) {
            code = 1001;
        }

        LogUtils.error("访问网络错误：" + code + e.getMessage() + "====" + e.getLocalizedMessage());

        switch (code) {
            case 200:
                msg = "成功！";
                break;
            case 400:
                msg = "请求参数有误";
                break;
            case 401:
                msg = "身份验证出错";
                break;
            case 404:
                msg = "404错误";
                break;
            case 500:
                msg = "服务器出错";
                break;
            default:
                msg = "请求错误";
                break;
        }

        _onError(msg);

    }


    protected abstract void _onNext(T value);

    protected abstract void _onError(String msg);
}
