/*
 * Declares the two sides of the verification screen. View lists the callbacks the presenter uses
 * to read the typed code and to show the account, the countdown, dialogs and results. Presenter
 * adds verify, cancel and resend to the setView, resume, pause and destroy calls it inherits from
 * BasePresenter. Both are package-private, so only this package can implement or use them.
 */
package com.cmcc.greenpepper.login;

import android.content.DialogInterface;

import com.zenrimex.common.BasePresenter;
import com.zenrimex.common.BaseView;

class VerifyContract {

    /**
     * Implemented by VerifyActivity and driven by VerifyPresenter as results and user actions
     * arrive.
     */
    interface View extends BaseView {

        /**
         * 显示正在登录的帐号
         *
         * @param account 电话号码
         */
        void onSetVerifyingAccount(String account);

        /**
         * 更新倒计时时间
         *
         * @param countdown 倒计时时间
         */
        void onUpdateCountdown(int countdown);

        /**
         * 倒计时结束
         */
        void onShowCountdownEnd();

        /**
         * 获取用户输入的验证码
         *
         * @return 验证码
         */
        String onGetVerificationCode();

        /**
         * 提示用户验证码输入错误
         */
        void onShowVerificationCodeInvalid();

        /**
         * 显示取消确认对话框
         *
         * @param positiveClicker 用户点击确定后回调
         */
        void onShowCancelConfirmAlert(DialogInterface.OnClickListener positiveClicker);

        /**
         * 显示请求太频繁对话框
         *
         * @param minutes 需要等待的分钟数
         */
        void onShowTooFrequentAlert(int minutes);

        /**
         * 显示等待对话框
         *
         * @param hintStringId 提示文字，如“请求验证码 …”
         */
        void onShowProgressDialog(int hintStringId);

        /**
         * 隐藏等待对话框
         */
        void onDismissProgressDialog();

        /**
         * 用户取消了验证，例如点击取消并确认取消
         */
        void onShowVerifyCancelConfirmed();

        /**
         * 验证通过
         */
        void onShowVerifySuccess();

        /**
         * 验证失败
         */
        void onShowVerifyFail(String errMsg);

        /**
         * 重新请求验证码失败
         * @param errMsg 包含错误原因的信息
         */
        void onShowRequestAuthCodeFail(String errMsg);

    }

    /**
     * Implemented by VerifyPresenter; the activity calls verify, cancelVerify and resend straight
     * from the Next, Back and Resend actions.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 验证
         */
        void verify();

        /**
         * 取消验证
         */
        void cancelVerify();

        /**
         * 重发验证码
         */
        void resend();

    }
}
