/*
 * Web response for a page of pastimes whose data holds a total count and the list.
 */
package com.zenrimex.data.entity;

import java.util.List;

public class PastimeListResponseEntity extends WebResponseEntity<PastimeListResponseEntity.PastimeListResponseData> {

    static final class PastimeListResponseData {
        private int total;
        private List<PastimeEntity> list;
    }

    /**
     * Both getters read the private fields of the inherited data payload directly.
     */
    public List<PastimeEntity> getPastimeEntityList() {
        return data.list;
    }

    public int getPastimeTotalSize() {
        return data.total;
    }
}
