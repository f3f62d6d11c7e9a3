/*
 * Gson-filled list that ApiWithdrawByType returns. Each ResultsBean carries a type name, an amount
 * string and a long creation time, and has no setters.
 */
package com.landavik.kankan.model.bean;

import java.util.List;

/**
 * The user's withdrawals of one state; cmoney is the amount as text.
 */
public class WithDrawListBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String typeName;
        /**
         * Kept as a string, so any parsing or formatting is up to the reader.
         */
        private String cmoney;
        private long createTime;

        public String getTypeName() {
            return typeName;
        }

        public String getCmoney() {
            return cmoney;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
