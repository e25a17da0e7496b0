/*
 * A use-case result for pastime operations whose public constructors expose all four UseCaseResult
 * forms directly.
 */
package com.zenrimex.domain.entity;

public class PastimeResult extends UseCaseResult {

    public PastimeResult(boolean success) {
        super(success);
    }

    public PastimeResult(boolean success, int code) {
        super(success, code);
    }

    public PastimeResult(boolean success, String detail) {
        super(success, detail);
    }

    public PastimeResult(boolean success, int code, String detail) {
        super(success, code, detail);
    }

}
