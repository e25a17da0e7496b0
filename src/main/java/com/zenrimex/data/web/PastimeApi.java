/*
 * Declares the HTTP calls for activities: image upload, lookups of types, cities and universities,
 * create or edit, personal and filtered lists, details, delete, participants, favorite, notices
 * and sign-up. Form posts send @Field values as URL-encoded body fields, GETs send @Query values
 * in the URL, and the upload sends a single multipart part. Each call returns an RxJava
 * Observable, which depends on the RxJava2 call adapter registered in RetrofitInstance.
 */
package com.zenrimex.data.web;

import com.zenrimex.data.entity.CityListResponseEntity;
import com.zenrimex.data.entity.DefaultResponseEntity;
import com.zenrimex.data.entity.PastimeListResponseEntity;
import com.zenrimex.data.entity.PastimePartpListResponseEntity;
import com.zenrimex.data.entity.PastimeResponseEntity;
import com.zenrimex.data.entity.PastimeTypeListResponseEntity;
import com.zenrimex.data.entity.UniversityOfCityListResponseEntity;
import com.zenrimex.data.entity.UploadImageResponseEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * A caller can pass null for any Integer, Long or String argument, and Retrofit then leaves that
 * field or query key out of the request, so createOrEditPastime and the list calls send only the
 * values that were set. Primitive int arguments such as pastimeId and activityId are always sent.
 * The String[] groups argument becomes one groupId query pair per element, so an empty array adds
 * none.
 */
public interface PastimeApi {

    /**
     * 上传小图片
     */
    @Multipart
    @POST("upload/studentImage")
    Observable<UploadImageResponseEntity> uploadImage(
            @Part MultipartBody.Part file
    );

    /**
     * 获取消遣分类列表
     */
    @GET("activity/getActivityType")
    Observable<PastimeTypeListResponseEntity> getPastimeTypeList();

    /**
     * 获取城市列表
     */
    @GET("h5/getCity")
    Observable<CityListResponseEntity> getCityList();

    /**
     * 获取城市的所有学校
     */
    @GET("h5/getUniversity")
    Observable<UniversityOfCityListResponseEntity> getUniversitiesOfCity(
            @Query("cityId") int cityId
    );

    /**
     * 创建/编辑消遣
     */
    @FormUrlEncoded
    @POST("activity/postActivity")
    Observable<DefaultResponseEntity> createOrEditPastime(
            @Field("activityId") String id,
            @Field("activityLogo") String cover,
            @Field("activityName") String title,
            @Field("activityType") Integer typeId,
            @Field("activityTypeName") String typeName,
            @Field("isPublic") Integer isPublic,
            @Field("activityGroupId") String groupId,
            @Field("activityDesc") String description,
            @Field("isNotice") Integer isNotice,
            @Field("noticeTime") Integer noticeTime,
            @Field("beginTime") Long startTime,
            @Field("endTime") Long endTime,
            @Field("isSignUp") Integer hasRegistration,
            @Field("registerBeginTime") Long startSignUpTime,
            @Field("registerEndTime") Long endSignUpTime,
            @Field("isPersonFixed") Integer personsFixedLimitation,
            @Field("minPerson") Integer minPersonsCount,
            @Field("maxPerson") Integer maxPersonsCount,
            @Field("sponsor") String organizer,
            @Field("initiatorId") String organizerId,
            @Field("initiatorName") String organizerName,
            @Field("initiatorMobile") String organizerPhone,
            @Field("contacts") String contact,
            @Field("contactsMobile") String contactPhone,
            @Field("location") String location,
            @Field("school") String schoolName
    );

    /**
     * 消遣个人列表
     */
    @GET("activity/getMyActivity")
    Observable<PastimeListResponseEntity> getOwnPastimeList(
            @Query("page") Integer page,
            @Query("seize") Integer size,
            @Query("type") Integer typeId,
            @Query("personId") String personId
    );

    /**
     * 按学校、分类、城市等条件获取消遣列表
     */
    @GET("activity/getActivityList")
    Observable<PastimeListResponseEntity> getPastimeList(
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("schoolName") String schoolName,
            @Query("type") Integer typeId,
            @Query("city") String cityName,
            @Query("time") Integer timeWindowIndex,
            @Query("groupId") String[] groups
    );

    /**
     * 获取消遣详情
     */
    @GET("activity/getActivityDetail")
    Observable<PastimeResponseEntity> getPastime(
            @Query("personId") String phone,
            @Query("activityId") int pastimeId
    );

    /**
     * 删除消遣
     */
    @FormUrlEncoded
    @POST("activity/deleteActivity")
    Observable<DefaultResponseEntity> deletePastime(
            @Field("activityId") int id
    );

    /**
     * 获取消遣参与者列表
     */
    @GET("activity/getParticipants")
    Observable<PastimePartpListResponseEntity> getPastimePartpList(
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("activityId") int activityId
    );

    /**
     * 关注/取消关注
     */
    @FormUrlEncoded
    @POST("activity/favor")
    Observable<DefaultResponseEntity> setFavorite(
            @Field("LinkId") int linkId,
            @Field("FavoritesUser") String phone,
            @Field("type") int type
    );

    /**
     * 发布消遣公告
     */
    @FormUrlEncoded
    @POST("activity/postActivityNotice")
    Observable<DefaultResponseEntity> postNotice(
            @Field("activityId") int activityId,
            @Field("noteTitle") String noteTitle,
            @Field("noteContent") String noteContent,
            @Field("initiatorId") String initiatorId,
            @Field("initiatorName") String initiatorName,
            @Field("initiatorMobile") String initiatorMobile
    );

    /**
     * 活动报名
     */
    @FormUrlEncoded
    @POST("activity/signUp")
    Observable<DefaultResponseEntity> postSignUp(
            @Field("activityId") int activityId,
            @Field("personContacts") String personContacts
    );

}
