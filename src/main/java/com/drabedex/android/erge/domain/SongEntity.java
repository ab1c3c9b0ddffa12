/*
 * Holds one song read from the songs table by SongDbHelper.querySongs, one field per column except
 * states.
 */
package com.drabedex.android.erge.domain;

/**
 * 歌曲
 */
public class SongEntity {
    /**
     * Catalogue id; SongsTest looks songs up by it and download records reuse it as fileid.
     */
    private String conid;
    private String catid;
    private String catName;
    private String title;
    private String pic_s;
    /**
     * Media URL; SongsTest expects local song paths to be derived from it.
     */
    private String playurl;

    public String getConid() {
        return conid;
    }

    public void setConid(String conid) {
        this.conid = conid;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic_s() {
        return pic_s;
    }

    public void setPic_s(String pic_s) {
        this.pic_s = pic_s;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }
}
