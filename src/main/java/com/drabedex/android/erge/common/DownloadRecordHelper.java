/*
 * Updates the download record of a song. It looks up a song row with states 0 that matches the
 * play URL, then saves a FileModel built from that row with the given progress and state.
 */
package com.drabedex.android.erge.common;

import android.content.Context;

import com.drabedex.android.childLearnDance.proguard.SongDbHelper;
import com.drabedex.android.erge.domain.FileModel;
import com.drabedex.android.erge.domain.SongEntity;

import java.util.Date;
import java.util.List;

/**
 * 保存下载状态信息到数据库.
 */
public class DownloadRecordHelper {

    /**
     * 保存下载任务的状态信息.
     *
     * @param playurl 下载链接（查找下载记录用）
     * @param progress 下载进度
     * @param states 下载状态
     */
    public static void saveDownloadState(Context context, String playurl, int progress, int states) {
        // 转义单引号,避免拼接的查询条件被破坏
        String escapedUrl = playurl == null ? null : playurl.replace("'", "''");
        // Doubling quotes keeps the URL inside the SQL literal, so a'b becomes a''b. A null URL
        // concatenates as the text null and only matches a row storing that text.
        List<SongEntity> list = SongDbHelper.querySongs(context, " states = 0 and playurl = '" + escapedUrl + "'");
        if (list != null && list.size() > 0) {
            SongEntity entity = list.get(0);//按照下载链接只取一条
            if (entity != null) {
                // The file id reuses the content id, and the update time is milliseconds since the
                // epoch as a string. When no row matches, nothing is saved.
                FileModel model = new FileModel();
                model.setFileid(entity.getConid());
                model.setCatid(entity.getCatid());
                model.setCatName(entity.getCatName());
                model.setConid(entity.getConid());
                model.setImg(entity.getPic_s());
                model.setIsPaused(0);
                model.setName(entity.getTitle());
                model.setProgress(progress);
                model.setUpdateTime(new Date().getTime() + "");
                model.setUrl(entity.getPlayurl());
                model.setDownloadPerSize("");
                model.setStatus(7);
                model.setStates(states);
                SongDbHelper.saveFileModel(context, model);
            }
        }
    }

}
