package com.obdevo.app;

import com.obdevo.app.ui.bean.RxResult;

import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * Unwraps the server's envelope: a reply with the success code goes to _onNext with its body,
 * any other reply or a failed call goes to _onError with a message the user can read.
 */
public abstract class RxSubscribe<T> extends Subscriber<RxResult<T>> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(RxResult<T> result) {
        if (result.getCode() == RxResult.SUCCESS) {
            _onNext(result.getBody());
        } else {
            _onError(result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            _onError("网络连接超时");
        } else {
            _onError(e.getMessage() == null ? "网络连接失败" : e.getMessage());
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
