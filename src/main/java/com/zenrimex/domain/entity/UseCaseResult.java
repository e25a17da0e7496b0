/*
 * A package-private base for use-case results. Only classes in this package can extend it, and
 * each constructor form fills one combination of its fields. The success flag is final, while code
 * and detail stay public and mutable, defaulting to 0 and null when a constructor omits them.
 */
package com.zenrimex.domain.entity;

abstract class UseCaseResult {

    public final boolean success;
    public int code;
    public String detail;

    UseCaseResult(boolean success) {
        this.success = success;
    }

    UseCaseResult(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    UseCaseResult(boolean success, String detail) {
        this.success = success;
        this.detail = detail;
    }

    UseCaseResult(boolean success, int code, String detail) {
        this.success = success;
        this.code = code;
        this.detail = detail;
    }

}
