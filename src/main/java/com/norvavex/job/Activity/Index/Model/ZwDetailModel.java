/*
 * Holds one job's detail as filled from the answer's data. Any field missing from the answer stays
 * null, and that includes company, so getCompany() needs a null check before its name or
 * introduction is read.
 */
package com.norvavex.job.Activity.Index.Model;

/**
 * One job with its company. content and the company's introduction are HTML.
 */
public class ZwDetailModel {
    private String title;
    private String pay;
    private String industry;
    /**
     * hot is kept as a string like the other fields; no number is parsed from it here.
     */
    private String hot;
    private String content;
    private String contact;
    private CompanyBean company;

    public String getTitle() {
        return title;
    }

    public String getPay() {
        return pay;
    }

    public String getIndustry() {
        return industry;
    }

    public String getHot() {
        return hot;
    }

    public String getContent() {
        return content;
    }

    public String getContact() {
        return contact;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public static class CompanyBean {
        private String company_name;
        private String introduction;

        public String getCompany_name() {
            return company_name;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
