/*
 * Loads either a task or its record for the listen module and reports the result to one IApiView.
 * getReview and getRecordReview each take a type string that picks one of two endpoints: "r"
 * selects the review variant, and any other value selects the prepare variant. Both methods share
 * the constructor-set view, Context and common ApiService. Both run the call on the IO scheduler,
 * handle it on the main thread and split replies by code into success, dialogInvalid or failure.
 * Because both report through the same onRequestSuccess, a view using both must tell a ReviewBen
 * from a RecordReviewBen itself.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.RecordReviewBen;
import com.evmerel.app.mzyeducationphone.ben.ReviewBen;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 功能描述：复习
 *
 */
public class ReviewCheckPresenter extends BasePresenter {

    private final IApiView mView;

    private ApiService mApiService;

    /**
     * Used only as the argument to dialogInvalid on a 4001 reply.
     */
    private Context mContext;


    public ReviewCheckPresenter(IApiView view, Context context) {
        mView = view;
        mContext = context;
        mApiService = ApiManager.getInstance().getCommonApi();
    }


    /**
     * The type must not be null, because type.equals would throw before any request is made.
     */
    public void getReview(Map<String, String> map, String type) {
        String url;
        // Only the exact string "r" selects reviewtask, and "R", "p" or an empty string all fall
        // through to preparetask. For example, type "r" builds the base URL ending in
        // /listen/reviewtask.
        if (type.equals("r")) {
            url = "https://www.learning.example/rw/dictionary/api/web/index.php/v3/listen/reviewtask";
        }else{
            url = "https://www.learning.example/rw/dictionary/api/web/index.php/v3/listen/preparetask";
        }
        // The chosen URL, a '?', and the UrlEncryptionUtils query string are joined here, so the
        // branch above only decides the path.
        mApiService.getReview(url + "?" + UrlEncryptionUtils.getInstance().getParameter(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<ReviewBen>>() {
                    @Override
                    protected void _onNext(Result<ReviewBen> ben) {
                        // A 2000 reply delivers the ReviewBen payload, 4001 calls dialogInvalid,
                        // and any other code passes the server message to onRequestFail.
                        if (ben.getCode() == 2000) {
                            mView.onRequestSuccess(ben.getData());
                        } else if (ben.getCode() == 4001) {
                            dialogInvalid(mContext);
                        }
                        else {
                            mView.onRequestFail(ben.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Stream errors produce the same onRequestFail call as a rejected reply,
                        // so the view cannot tell them apart.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Follows the same pattern as getReview, with "r" mapping to recordreviewtask and anything
     * else to recordpreparetask. The reply is parsed as a RecordReviewBen. A null type throws
     * before any request is made.
     */
    public void getRecordReview(Map<String, String> map,String type) {
        String url;
        if (type.equals("r")) {
            url="https://www.learning.example/rw/dictionary/api/web/index.php/v3/listen/recordreviewtask";
        }else{
            url="https://www.learning.example/rw/dictionary/api/web/index.php/v3/listen/recordpreparetask";
        }
        // The query string is appended here just as in getReview.
        mApiService.getRecordReview(url + "?" + UrlEncryptionUtils.getInstance().getParameter(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<RecordReviewBen>>() {
                    @Override
                    protected void _onNext(Result<RecordReviewBen> ben) {
                        // Success, 4001 and other codes are routed the same way as in getReview.
                        if (ben.getCode() == 2000) {
                            mView.onRequestSuccess(ben.getData());
                        } else if (ben.getCode() == 4001) {
                            dialogInvalid(mContext);
                        }
                        else {
                            mView.onRequestFail(ben.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
