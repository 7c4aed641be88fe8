/*
 * Fetches a ranking list from the ranklist endpoint and delivers it to an IApiRankView. The
 * constructor stores the view, a Context and the common ApiService from ApiManager. getRankings
 * sends the caller's map, runs the call on the IO scheduler and handles the Result on the Android
 * main thread.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.RankList;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiRankView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class RankIingCheckPresenter extends BasePresenter {
    private final IApiRankView mView;

    private ApiService mApiService;

    /**
     * Read only when a 4001 reply is passed to the inherited dialogInvalid.
     */
    private Context mContext;


    public RankIingCheckPresenter(IApiRankView view, Context context) {
        mView = view;
        mContext = context;
        mApiService = ApiManager.getInstance().getCommonApi();
    }


    public void getRankings(Map<String, String> map) {
        // The ranklist URL gets the UrlEncryptionUtils query string appended after '?' each time
        // this runs.
        mApiService.getRankings("https://www.learning.example/rw/dictionary/api/web/index.php/v3/student/ranklist?" + UrlEncryptionUtils.getInstance().getParameter(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<List<RankList>>>() {
                    @Override
                    protected void _onNext(Result<List<RankList>> ben) {
                        // On 2000 the whole List<RankList> goes to onRequestSuccessRank rather
                        // than the generic onRequestSuccess. A 4001 goes to dialogInvalid and
                        // reaches no view method. Every other code forwards ben.getMsg() to
                        // onRequestFail.
                        if (ben.getCode() == 2000) {
                            mView.onRequestSuccessRank(ben.getData());
                        } else if (ben.getCode() == 4001) {
                            dialogInvalid(mContext);
                        }
                        else {
                            mView.onRequestFail(ben.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Transport or parsing errors surfaced by ObserverSub end here with just a
                        // message, like a non-2000, non-4001 reply.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
