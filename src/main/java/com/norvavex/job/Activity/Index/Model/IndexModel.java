/*
 * Holder filled from the job-list answer's data, with the rows and the page count nested under
 * postlist. Each row carries the id used to open the job, plus the texts that ZwAdapter shows.
 */
package com.norvavex.job.Activity.Index.Model;

import java.util.List;

/**
 * One page of the job list: postlist.data holds the rows, postlist.last_page the number of pages.
 */
public class IndexModel {
    private PostlistBean postlist;

    public PostlistBean getPostlist() {
        return postlist;
    }

    public static class PostlistBean {
        private List<DataBean> data;
        /**
         * This field is boxed, so it stays null when the answer lacks last_page, and unboxing it
         * then throws a NullPointerException.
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
             * ZwAdapter passes this value unchanged as the "id" extra when the row is tapped.
             */
            private String id;
            private String title;
            private String pay;
            private String industry;
            private String city;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPay() {
                return pay;
            }

            public String getIndustry() {
                return industry;
            }

            public String getCity() {
                return city;
            }
        }
    }
}
