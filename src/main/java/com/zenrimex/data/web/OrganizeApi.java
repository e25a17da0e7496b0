/*
 * Declares GET calls that read organization data by phone or orgId, plus one that triggers the
 * login notice for a phone. Each argument fills the path placeholder of the same name, and
 * Retrofit URL-encodes it by default.
 */
package com.zenrimex.data.web;

import com.zenrimex.data.entity.DefaultResponseEntity;
import com.zenrimex.data.entity.user.OrganizeInfoResponseEntity;
import com.zenrimex.data.entity.user.OrganizeListResponseEntity;
import com.zenrimex.data.entity.user.OrganizeMemberListResponseEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * orgId is a String here but an int on RealmUser, so an int id must be converted before calling
 * getOrganizeMemberList.
 */
public interface OrganizeApi {

    /**
     * 根据手机号获取部门列表
     */
    @GET("organize/members/phone/{phone}")
    Observable<OrganizeListResponseEntity> getOrganizeListWithPhone(
            @Path("phone") String phone
    );

    /**
     * 获取学校通知(部门)成员列表
     */
    @GET("organize/members/{orgId}")
    Observable<OrganizeMemberListResponseEntity> getOrganizeMemberList(
            @Path("orgId") String orgId
    );

    /**
     * 获取学校通知(部门)成员个人信息
     */
    @GET("organize/member/{phone}")
    Observable<OrganizeInfoResponseEntity> getOrganizeMemberInfo(
            @Path("phone") String phone
    );

    // 登陆通知功能
    @GET("organize/sendMessageLogin/{phone}")
    Observable<DefaultResponseEntity> sendLoginNotice(
            @Path("phone") String phone
    );

}
