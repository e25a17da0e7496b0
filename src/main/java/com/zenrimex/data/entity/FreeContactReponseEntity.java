package com.zenrimex.data.entity;

import com.zenrimex.data.entity.user.CMCCResultInfo;

public class FreeContactReponseEntity extends WebResponseEntity<CMCCResultInfo> {

    @Override
    public boolean isSuccess() {
        // Expects data to be present; result type 0 means success.
        return getData().getResultType() == 0;
    }
}
