package com.cmcc.greenpepper.login;

/**
 * Dagger members injector for SignUpActivity: DaggerApplicationComponent sets mSignUpPresenter
 * through it.
 */
public final class SignUpActivity_MembersInjector {

  public static void injectMSignUpPresenter(SignUpActivity instance, Object mSignUpPresenter) {
    instance.mSignUpPresenter = (SignUpPresenter) mSignUpPresenter;
  }
}
