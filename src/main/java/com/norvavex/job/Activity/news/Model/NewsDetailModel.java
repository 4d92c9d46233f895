/*
 * Holds one news article as returned by the detail request. NewsDetailPresenter fills it with
 * Gson, which matches JSON keys to field names. That makes the snake_case names the wire keys:
 * renaming a field stops it from being filled. Keys missing from the response leave their field
 * null, or 0 for the int.
 */
package com.norvavex.job.Activity.news.Model;

public class NewsDetailModel {

    private String id;
    private String title;
    private String content;
    private String release_time;
    private String author;
    /**
     * like_count is kept as a String, unlike view_counts.
     */
    private String like_count;
    private String game_name;
    private String event_id;
    private String cover_img;
    private String industry;
    /**
     * The detail screen shows this preformatted time, not release_time.
     */
    private String release_time_cn;
    /**
     * imgs is a single String, not a list.
     */
    private String imgs;
    /**
     * As an int this reads as 0 when the key is absent, so the screen shows "点击：0次". A non-numeric
     * value makes Gson throw during parsing.
     */
    private int view_counts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Holds HTML markup, which the detail screen renders with Html.fromHtml.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getRelease_time_cn() {
        return release_time_cn;
    }

    public void setRelease_time_cn(String release_time_cn) {
        this.release_time_cn = release_time_cn;
    }

    public int getView_counts() {
        return view_counts;
    }

    public void setView_counts(int view_counts) {
        this.view_counts = view_counts;
    }
}
