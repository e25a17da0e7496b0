package com.zenrimex.data.entity;

import com.zenrimex.data.entity.user.CMCCResultInfo;

public class FreeContactReponseEntity extends WebResponseEntity<CMCCResultInfo> {

    @Override
    public boolean isSuccess() {
        // Missing data means failure; result type 0 means success.
        return getData() != null && getData().getResultType() == 0;
    }
}
