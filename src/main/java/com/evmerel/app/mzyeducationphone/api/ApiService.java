/*
 * Declares the Retrofit endpoints the app calls, with no base path built in: every method takes
 * its address through @Url, so the caller chooses the full or relative URL on each call. Most
 * calls are form-encoded POSTs whose fields come from a map the caller builds. They return an
 * RxJava Observable of Result wrapping a typed payload, which a subscriber such as ObserverSub
 * receives through onNext or onError. The two uploads send a list of multipart parts built by the
 * caller. down is a streaming GET that returns the raw body, so the file is read as it arrives
 * instead of being held in memory whole.
 */
package com.evmerel.app.mzyeducationphone.api;

import com.evmerel.app.mzyeducationphone.ben.AppPersonalLabel;
import com.evmerel.app.mzyeducationphone.ben.Curriculum;
import com.evmerel.app.mzyeducationphone.ben.FractionBen;
import com.evmerel.app.mzyeducationphone.ben.NoticeBen;
import com.evmerel.app.mzyeducationphone.ben.PersonBen;
import com.evmerel.app.mzyeducationphone.ben.QcardtoGoldBen;
import com.evmerel.app.mzyeducationphone.ben.RankList;
import com.evmerel.app.mzyeducationphone.ben.RecordReviewBen;
import com.evmerel.app.mzyeducationphone.ben.ReviewBen;
import com.evmerel.app.mzyeducationphone.ben.ShareBen;
import com.evmerel.app.mzyeducationphone.ben.SpeakAdisebypage2Ben;
import com.evmerel.app.mzyeducationphone.ben.SpeakAdisebypageBen;
import com.evmerel.app.mzyeducationphone.ben.SpeakRobotBen;
import com.evmerel.app.mzyeducationphone.ben.SpeakTaskBen;
import com.evmerel.app.mzyeducationphone.ben.StudentInformation;
import com.evmerel.app.mzyeducationphone.ben.StudentTast;
import com.evmerel.app.mzyeducationphone.ben.StudyReport;
import com.evmerel.app.mzyeducationphone.ben.UpdateAppBen;
import com.evmerel.app.mzyeducationphone.domain.Result;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口信息
 */
public interface ApiService {

    /**
     * Each prepared part is sent as its own multipart section. The payload type is Object, so
     * callers get no typed fields back and can read only the Result wrapper.
     */
    @Multipart
    @POST
    Observable<Result<Object>> upLoadavatar(@Url String url, @Part() List<MultipartBody.Part> partList);


    /**
     * Same shape as upLoadavatar: the caller builds the whole part list, file and text parts
     * alike, and the reply payload is untyped.
     */
    @Multipart
    @POST
    Observable<Result<Object>> upMedia(@Url String url, @Part() List<MultipartBody.Part> partList);


    //账号密码登录接口
    @FormUrlEncoded
    @POST
    Observable<Result<AppPersonalLabel>> loginCheck(@Url String url, @FieldMap Map<String, String> stringMap);


    //答币学生信息页面
    @FormUrlEncoded
    @POST
    Observable<Result<StudentInformation>> getStudent(@Url String url, @FieldMap Map<String, String> stringMap);

    //答币学生页面刷新
    @FormUrlEncoded
    @POST
    Observable<Result<FractionBen>> getFinish(@Url String url, @FieldMap Map<String, String> stringMap);

    //排名
    @FormUrlEncoded
    @POST
    Observable<Result<List<RankList>>> getRankings(@Url String url, @FieldMap Map<String, String> stringMap);

    //公告列表
    @FormUrlEncoded
    @POST
    Observable<Result<List<NoticeBen>>> getNotice(@Url String url, @FieldMap Map<String, String> stringMap);


    //班级风采列表
    @FormUrlEncoded
    @POST
    Observable<Result<List<PersonBen>>> getPerson(@Url String url, @FieldMap Map<String, String> stringMap);

    /**
     * The reply payload is Object, so only the Result wrapper means anything to callers. The map
     * keys are not checked here.
     */
    @FormUrlEncoded
    @POST
    Observable<Result<Object>> getPersonClose(@Url String url, @FieldMap Map<String, String> stringMap);

    //口语评测机器人
    @FormUrlEncoded
    @POST
    Observable<Result<SpeakRobotBen>> getSpeakRobot(@Url String url, @FieldMap Map<String, String> stringMap);

    //口语评测作业解析
    @FormUrlEncoded
    @POST
    Observable<Result<SpeakAdisebypage2Ben>> getSpeakadvisebypage2(@Url String url, @FieldMap Map<String, String> stringMap);

    /**
     * Replies with a StudentTast payload that holds three pairs of name and label strings.
     */
    @FormUrlEncoded
    @POST
    Observable<Result<StudentTast>> getPreviewReview(@Url String url, @FieldMap Map<String, String> stringMap);


    //课程详情
    @FormUrlEncoded
    @POST
    Observable<Result<Curriculum>> getCurriculum(@Url String url, @FieldMap Map<String, String> stringMap);


    /**
     * Form POST that replies with a StudyReport payload; the caller builds every request field in
     * the map.
     */
    @FormUrlEncoded
    @POST
    Observable<Result<StudyReport>> getStudyReport(@Url String url, @FieldMap Map<String, String> stringMap);

    //口语评测作业页面
    @FormUrlEncoded
    @POST
    Observable<Result<SpeakAdisebypageBen>> getSpeakadvisebypage(@Url String url, @FieldMap Map<String, String> stringMap);

    //口语评测作页面
    @FormUrlEncoded
    @POST
    Observable<Result<SpeakTaskBen>> getSpeakTask(@Url String url, @FieldMap Map<String, String> stringMap);


    //分享作业接口
    @FormUrlEncoded
    @POST
    Observable<Result<List<ShareBen>>> getShares(@Url String url, @FieldMap Map<String, String> stringMap);

    //分享作业接口完成分享领取
    @FormUrlEncoded
    @POST
    Observable<Result<String>> getSharetaskfinish(@Url String url, @FieldMap Map<String, String> stringMap);

    //兑换学习卡接口
    @FormUrlEncoded
    @POST
    Observable<Result<QcardtoGoldBen>> getQcardtoGold(@Url String url, @FieldMap Map<String, String> stringMap);

    //兑换学习卡备注接口
    @FormUrlEncoded
    @POST
    Observable<Result<RecordReviewBen>> getRecordReview(@Url String url, @FieldMap Map<String, String> stringMap);

    /**
     * The reply is untyped like getPersonClose, so callers read only the Result wrapper.
     */
    @FormUrlEncoded
    @POST
    Observable<Result<Object>> getRecordnotice(@Url String url, @FieldMap Map<String, String> stringMap);


    //完成间隔复习接口
    @FormUrlEncoded
    @POST
    Observable<Result<ReviewBen>> getReview(@Url String url, @FieldMap Map<String, String> stringMap);

    /**
     * The payload is a plain list of strings rather than a bean, so each entry arrives as raw text
     * for the caller to interpret.
     */
    @FormUrlEncoded
    @POST
    Observable<Result<List<String>>> getHoliday(@Url String url, @FieldMap Map<String, String> stringMap);

    //换卡卡接口
    @FormUrlEncoded
    @POST
    Observable<Result<String>> getChangeCard(@Url String url, @FieldMap Map<String, String> stringMap);

    //检查更新
    @FormUrlEncoded
    @POST
    Observable<Result<UpdateAppBen>> updatApp(@Url String url, @FieldMap Map<String, String> stringMap);

    /**
     * 安装下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> down(@Url String url);


    @POST
    Call<ResponseBody> downFiles(@Url String url);

}
