/*
 * Gson-filled from a paged response: results holds one ResultsBean per feedback, and
 * ApiFeedBackDetail returns a single ResultsBean on its own. Fields are read only through getters.
 * Absent numbers such as id or createTime read as 0.
 */
package com.landavik.kankan.model.bean;

import java.util.List;

/**
 * One page of the user's feedback; a ResultsBean is one feedback with its reply (null until
 * answered).
 */
public class FeedBackBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private int id;
        private long createTime;
        private String content;
        private String reply;

        public int getId() {
            return id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getReply() {
            return reply;
        }
    }
}
