/*
 * Declares the form-encoded POST calls for free contacts: opening the free product, listing
 * contacts for a serverPhone, and creating, adding or removing contacts. Create, add and remove
 * share one path, so the request tells them apart only by the fields sent, mainly operationReq
 * and, for add and remove, chgtype.
 */
package com.zenrimex.data.web;

import com.zenrimex.data.entity.DefaultResponseEntity;
import com.zenrimex.data.entity.FreeContactResponseEntity;
import com.zenrimex.data.entity.user.FreeContactListResponseEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * None of these constants is bound to a parameter, so each caller passes them in explicitly.
 */
public interface CMCCApi {

    /*免费联系人*/

    String QUERY_FREE_CONTACTS = "richmanmemberquey";
    String CREATE_FREE_CONTACTS = "createrichman";
    String CHANGE_FREE_CONTACT = "chgrichmanmember";

    /**
     * addFreeContact and removeFreeContact both take chgtype as an argument, so the method name
     * does not set it; passing 2 to addFreeContact sends the same request as a removal.
     */
    int CHANGE_TYPE_ADD = 1;
    int CHANGE_TYPE_REMOVE = 2;

    // 免费联系人产品 CODE
    String FREE_CONTACT_PROD = "85817";

    // 开通免费产品
    @FormUrlEncoded
    @POST("organize/eaopFreePro")
    Observable<DefaultResponseEntity> createFreePro(
            @Field("phone") String phone
    );

    // 拉免费联系人
    @FormUrlEncoded
    @POST("organize/eaopQuery")
    Observable<FreeContactListResponseEntity> getFreeContactList(
            @Field("operationReq") String operationReq,
            @Field("serverPhone") String serverPhone
    );

    // 创建免费联系人
    @FormUrlEncoded
    @POST("organize/eaop")
    Observable<DefaultResponseEntity> createFreeContact(
            @Field("operationReq") String operationReq,
            @Field("mainprod") String mainprod,
            @Field("serverPhone") String serverPhone
    );

    // 新增免费联系人
    @FormUrlEncoded
    @POST("organize/eaop")
    Observable<FreeContactResponseEntity> addFreeContact(
            @Field("operationReq") String operationReq,
            @Field("mainprod") String mainprod,
            @Field("chgtype") int chgtype,
            @Field("serverPhone") String serverPhone,
            @Field("memberPhone") String memberPhone
    );

    // 删除免费联系人
    @FormUrlEncoded
    @POST("organize/eaop")
    Observable<FreeContactResponseEntity> removeFreeContact(
            @Field("operationReq") String operationReq,
            @Field("mainprod") String mainprod,
            @Field("chgtype") int chgtype,
            @Field("serverPhone") String serverPhone,
            @Field("memberPhone") String memberPhone
    );

}
