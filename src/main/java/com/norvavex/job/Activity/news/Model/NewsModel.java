/*
 * Filled from the news-list answer's data. Unlike IndexModel, the rows and last_page sit at the
 * top level here, with no postlist wrapper.
 */
package com.norvavex.job.Activity.news.Model;

import java.util.List;

/**
 * One page of news: the rows and the number of pages.
 */
public class NewsModel {
    private List<DataBean> data;
    /**
     * This field is boxed, so it is null when the answer omits last_page.
     */
    private Integer last_page;

    public List<DataBean> getData() {
        return data;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public static class DataBean {
        /**
         * NewsAdapter sends this value as the "id" extra to NewsDetailAC.
         */
        private String id;
        private String title;
        private String author;
        private String release_time_cn;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getRelease_time_cn() {
            return release_time_cn;
        }
    }
}
