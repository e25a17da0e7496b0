/*
 * Declares the client's cloud operations, from account setup and login through profiles, text and
 * file messages, groups and file transfer. Each request method returns an RxJava Observable that
 * delivers its result to whoever subscribes, and closeAccount is the only method that runs
 * directly and returns nothing. Ongoing events come through separate channels: stateBehavior,
 * groupBehavior and messageBehavior hand out BehaviorRelays, which keep the latest value and
 * replay it to every new subscriber. fileBehavior is a plain Observable instead, so a late
 * subscriber is not promised the last file result.
 */
package com.zenrimex.data.mtc;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.zenrimex.data.entity.CloudCreateGroupResultEntity;
import com.zenrimex.data.entity.CloudFileResponseEntity;
import com.zenrimex.data.entity.CloudGroupChangedEntity;
import com.zenrimex.data.entity.CloudGroupRefreshResultEntity;
import com.zenrimex.data.entity.CloudGroupRelationEntity;
import com.zenrimex.data.entity.CloudImExtraInfoEntity;
import com.zenrimex.data.entity.CloudImInfoContentEntity;
import com.zenrimex.data.entity.CloudImReceiveEntity;
import com.zenrimex.data.entity.CloudImResponseEntity;
import com.zenrimex.data.entity.CloudUserProfileEntity;
import com.zenrimex.data.entity.user.CloudUserEntity;
import com.zenrimex.domain.entity.ClientState;
import com.zenrimex.domain.entity.CloudResult;

import io.reactivex.Observable;

import java.util.Collection;

/**
 * Fields declared in an interface are implicitly public static final, so the login options can be
 * read as CloudApi.LOGIN_OPTION_NONE without an instance.
 */
public interface CloudApi {

    /**
     * 登录模式
     */
    int LOGIN_OPTION_NONE = 0;
    /**
     * These two values are the ones meant for the option argument of logIn; the int parameter
     * itself does not limit callers to them, so an implementation decides what any other number
     * does.
     */
    int LOGIN_OPTION_PREEMPTIVE = 1;

    /**
     * 获取当前开通的账户，用于初始化SDK判断是否已经开通账户
     * @return String
     */
    Observable<String> openedAccount();

    /**
     * 获取client当前状态
     * @return Integer
     */
    Observable<Integer> state();

    /**
     * client是否开通账户的可见监听
     * @return Observable<Boolean>
     */
    Observable<Boolean> accountExist();

    /**
     * client状态变化的可见监听
     * @return BehaviorRelay<ClientState>
     */
    BehaviorRelay<ClientState> stateBehavior();

    /**
     * group变化的可见监听
     * @return BehaviorRelay<CloudGroupChangedEntity>
     */
    BehaviorRelay<CloudGroupChangedEntity> groupBehavior();

    /**
     * 消息接收和发送结果的可见监听
     * @return BehaviorRelay<CloudImReceiveEntity>
     */
    BehaviorRelay<CloudImReceiveEntity> messageBehavior();

    /**
     * 文件传输结果的可见监听
     * @return Observable<CloudFileResponseEntity>
     */
    Observable<CloudFileResponseEntity> fileBehavior();

    /**
     * 开通账户
     */
    Observable<CloudResult> openAccount(String userId, String password);

    /**
     * 使用鉴权码创建账户并登录
     * @param authCode 鉴权码
     * @return CloudResult
     */
    Observable<CloudResult> createAccountWithAuthCode(String authCode);

    /**
     * 使用鉴权码重置密码
     * @param authCode 鉴权码
     * @return CloudResult
     */
    Observable<CloudResult> fetchPasswordWithAuthCode(String authCode);

    /**
     * 登录Client, 登录自动重试行为需要参考SDK的处理策略
     * @return CloudResult
     */
    Observable<CloudResult> logIn(int option);

    /**
     * Unlike logIn, this takes an authCode rather than a login option, and it reports its outcome
     * as a CloudResult in the same way as the other account calls.
     */
    Observable<CloudResult> refreshLogIn(String authCode);

    /**
     * SDK主动登出
     * @return CloudResult
     */
    Observable<CloudResult> logOut();

    /**
     * 关闭账户，释放资源
     */
    void closeAccount();

    /**
     * 设置昵称
     * @return CloudResult
     */
    Observable<CloudResult> setNickname(String nickname);

    /**
     * 获取用户详情
     * @param userCloudId 用户Id
     */
    Observable<CloudUserEntity> cloudUserInfo(String userCloudId);

    /**
     * 更新用户详情
     */
    Observable<CloudResult> updateCloudUser(CloudUserProfileEntity user);

    /**
     * 请求鉴权码
     * @return CloudResult
     */
    Observable<CloudResult> requestAuthCode();

    /**
     * 发送文本IM
     */
    Observable<CloudImResponseEntity> sendTextMessage(String message, String toIds, String messageId, String extra);

    /**
     * 发送信息IM
     */
    Observable<CloudImResponseEntity> sendInfoMessage(String message, String toIds, String messageId, String extra);

    /**
     * 发送文件IM
     */
    Observable<CloudImResponseEntity> sendFileInfo(String toIds, String messageId, CloudImInfoContentEntity imInfoContentEntity, CloudImExtraInfoEntity extraInfo);

    /**
     * 创建群组
     */
    Observable<CloudCreateGroupResultEntity> createGroup(String name, Collection<CloudGroupRelationEntity> users);


    /**
     * 刷新群组
     */
    Observable<CloudGroupRefreshResultEntity> refreshGroup(String groupId, long index);

    /**
     * 文件上传
     */
    Observable<CloudFileResponseEntity> uploadFile(String fileUrl, String dir, int fileType, String taskId);

    /**
     * 文件下载
     */
    Observable<CloudFileResponseEntity> downloadFile(String taskId, String messageId);

    /**
     * 文件上传 时取消任务
     */
    Observable<Integer> callUploadFile(String imei, String taskId, int code, String fileName);

    /**
     * 文件下载时取消任务
     */
    Observable<Integer> callDownloadFile(String imei, String taskId, String filePath);
}
