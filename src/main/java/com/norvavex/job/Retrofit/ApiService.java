/*
 * Retrofit declarations for every server call. Each returns an Observable that sends its request
 * only when subscribed, and BasePresenter subscribes on the io scheduler. Login and register post
 * plain form fields. getYzm and forget post an imei together with one encoded params value. The
 * list calls page through query parameters, and the profile calls carry the saved token.
 */
package com.norvavex.job.Retrofit;

import com.norvavex.job.Base.BaseModel;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app's server API. Every answer is a BaseModel: errcode "0" for success, msg, and data.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseModel> httpLoginReq(@Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseModel> httpRegisterReq(@Field("username") String username, @Field("password") String password);

    /** params is Base64 of the JSON object {mobile, mobile_code}. */
    @FormUrlEncoded
    @POST("api/getYzm")
    Observable<BaseModel> httpGetYzmReq(@Field("imei") String imei, @Field("params") String params);

    /** params is Base64 of the JSON object {password, mobile_code, mobile, code, device, imei}. */
    @FormUrlEncoded
    @POST("api/forget")
    Observable<BaseModel> httpForgetReq(@Field("imei") String imei, @Field("params") String params);

    /**
     * page and pageSize select one slice, and the answer's last_page gives the number of pages
     * there are.
     */
    @GET("api/job/list")
    Observable<BaseModel> httpZwListReq(@Query("city") String city, @Query("industry") String industry,
                                        @Query("page") int page, @Query("pageSize") int pageSize, @Query("sort") String sort);

    @GET("api/banner")
    Observable<BaseModel> httpBannerReq();

    @GET("api/job/detail")
    Observable<BaseModel> httpZwDetailReq(@Query("id") String id);

    @GET("api/news/list")
    Observable<BaseModel> httpZxListReq(@Query("tag") String tag, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("api/news/detail")
    Observable<BaseModel> httpZxDetailReq(@Query("id") String id);

    /**
     * Each profile update sends the token as a form field next to the new value.
     */
    @FormUrlEncoded
    @POST("api/user/nick")
    Observable<BaseModel> httpUpdateNickReq(@Field("token") String token, @Field("nick") String nick);

    @FormUrlEncoded
    @POST("api/user/qm")
    Observable<BaseModel> httpUpdateQmReq(@Field("token") String token, @Field("qm") String qm);

    /**
     * Multipart upload of one file part, with the token in the query string rather than the body.
     * The answer's data carries the url and file values that FilePicModel holds.
     */
    @Multipart
    @POST("api/upload")
    Observable<BaseModel> httpUploadPicReq(@Part MultipartBody.Part file, @Query("token") String token);

    @FormUrlEncoded
    @POST("api/user/pic")
    Observable<BaseModel> httpSavePicReq(@Field("token") String token, @Field("file") String file);
}
