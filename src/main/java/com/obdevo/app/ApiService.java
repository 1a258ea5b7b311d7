package com.obdevo.app;

import com.obdevo.app.ui.bean.CityResult;
import com.obdevo.app.ui.bean.CourseForum;
import com.obdevo.app.ui.bean.ExamListResult;
import com.obdevo.app.ui.bean.NewsResult;
import com.obdevo.app.ui.bean.OnlineDetailsResult;
import com.obdevo.app.ui.bean.QuestionResultBean;
import com.obdevo.app.ui.bean.ReplayAnsResult;
import com.obdevo.app.ui.bean.ReplayQuestionResult;
import com.obdevo.app.ui.bean.RxResult;
import com.obdevo.app.ui.bean.studyCourseResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app's server calls (Retrofit, Gson, RxJava 1). Every reply is the envelope RxResult; reads
 * are GET with query parameters, writes are form POSTs.
 */
public interface ApiService {

    /** One page of the user's own questions of an exam type. */
    @GET("question/getMyQuestionResult")
    Observable<RxResult<QuestionResultBean.BodyBean>> getMyQuestionResult(@Query("examType") int examType, @Query("mobile") String mobile,
                                                                          @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /** One page of all questions of an exam type whose text contains search ("" for all). */
    @GET("question/getAllQuestionResult")
    Observable<RxResult<QuestionResultBean.BodyBean>> getAllQuestionResult(@Query("search") String search, @Query("examType") int examType,
                                                                           @Query("mobile") String mobile, @Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    /** Posts a new question. */
    @FormUrlEncoded
    @POST("question/getQuestion")
    Observable<RxResult<Object>> getQuestion(@Field("examType") int examType, @Field("mobile") String mobile, @Field("question") String question);

    /** One page of the replies under a question. */
    @GET("question/getReplayResult")
    Observable<RxResult<ReplayQuestionResult>> getReplayResult(@Query("answerId") int answerId, @Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

    /** Adds a reply to a question; the body holds the stored reply in answerSub. */
    @FormUrlEncoded
    @POST("question/getReplayMessage")
    Observable<RxResult<ReplayAnsResult>> getReplayMessage(@Field("answerId") int answerId, @Field("mobile") String mobile,
                                                           @Field("message") String message);

    /** Asks the AI about a question; the answer comes back in msg. */
    @FormUrlEncoded
    @POST("question/askAi2")
    Observable<RxResult<Object>> askAi2(@Field("token") String token, @Field("questionId") int questionId);

    /** Reports an error in an exercise. */
    @FormUrlEncoded
    @POST("question/sendErrorQustion")
    Observable<RxResult<Object>> sendErrorQustion(@Field("examType") int examType, @Field("mobile") String mobile, @Field("msg") String msg);

    /** The user's surveys. */
    @GET("exam/getExamList")
    Observable<RxResult<ExamListResult.BodyBean>> getExamList(@Query("mobile") String mobile);

    /** The notices of an exam type with the user's read status. */
    @GET("news/getNews")
    Observable<RxResult<NewsResult>> getNews(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type,
                                             @Query("mobile") String mobile, @Query("examType") int examType);

    /** Marks a notice read for the user. */
    @FormUrlEncoded
    @POST("news/getUpdataNoticeStatus")
    Observable<RxResult<Object>> getUpdataNoticeStatus(@Field("newMsgId") int newMsgId, @Field("userId") int userId);

    /** Provinces with their cities. */
    @GET("city/getCityList")
    Observable<RxResult<CityResult>> getCityList(@Query("code") String code);

    /** Stores the user's SMS and home-reminder flags ("0" or "1"). */
    @FormUrlEncoded
    @POST("user/getIsNotice")
    Observable<RxResult<Object>> getIsNotice(@Field("mobile") String mobile, @Field("smsFlag") String smsFlag, @Field("notifyFlag") String notifyFlag);

    /** Stores the user's chosen project and exam type. */
    @FormUrlEncoded
    @POST("user/updateProject")
    Observable<RxResult<Object>> updateProject(@Field("mobile") String mobile, @Field("projectId") int projectId, @Field("examType") int examType);

    /** The user's earlier review of a course. */
    @GET("course/getCourseForum")
    Observable<RxResult<CourseForum.BodyBean>> getCourseForum(@Query("mobile") String mobile, @Query("liveCourseId") int liveCourseId);

    /** Stores the user's review of a course (grade 2..10). */
    @FormUrlEncoded
    @POST("course/addCourseForum")
    Observable<RxResult<Object>> addCourseForum(@Field("mobile") String mobile, @Field("liveCourseId") int liveCourseId,
                                                @Field("grade") int grade, @Field("content") String content);

    /** The chapters and sections of an online course. */
    @GET("course/getOnlineDetails")
    Observable<RxResult<OnlineDetailsResult>> getOnlineDetails(@Query("mobile") String mobile, @Query("courseId") int courseId);

    /** Adds study minutes (type 0, video) or marks a document read (type 1) for a section. */
    @FormUrlEncoded
    @POST("course/getCourseRecord")
    Observable<RxResult<Object>> getCourseRecord(@Field("videoId") int videoId, @Field("mobile") String mobile, @Field("type") int type,
                                                 @Field("timeLength") String timeLength, @Field("playLength") String playLength);

    /** The user's study record of a course. */
    @GET("course/getCourseRecordResult")
    Observable<RxResult<studyCourseResult>> getCourseRecordResult(@Query("mobile") String mobile, @Query("courseId") String courseId);
}
