/*
 * Holds one download record, a plain bean whose thirteen fields map one-to-one to the columns of
 * the files table written by SongDbHelper.saveFileModel.
 */
package com.drabedex.android.erge.domain;

/**
 * 下载记录
 */
public class FileModel {
    /**
     * Primary key of the files row; saving another model with the same fileid replaces the whole
     * row. Records written for a song URL carry the song's conid here, as SongsTest checks.
     */
    private String fileid;
    private String catid;
    private String catName;
    private String conid;
    private String img;
    private String name;
    private String updateTime;
    private String url;
    /**
     * Stored as text, not as a number.
     */
    private String downloadPerSize;
    /**
     * The int fields start at 0 when not set and are saved as integer columns.
     */
    private int isPaused;
    /**
     * For song downloads SongsTest expects the progress passed to
     * DownloadRecordHelper.saveDownloadState here, e.g. 80 after saving 40 then 80.
     */
    private int progress;
    /**
     * SongsTest expects 7 here after either save call.
     */
    private int status;
    private int states;

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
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

    public String getConid() {
        return conid;
    }

    public void setConid(String conid) {
        this.conid = conid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public int getIsPaused() {
        return isPaused;
    }

    public void setIsPaused(int isPaused) {
        this.isPaused = isPaused;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }
}
