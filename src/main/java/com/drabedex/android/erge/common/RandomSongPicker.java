/*
 * A lazily created singleton that picks a random song from the configured song list and builds the
 * local path where a song's downloaded .mp4 is stored.
 */
package com.drabedex.android.erge.common;

import android.content.Context;

import com.drabedex.android.erge.domain.SongEntity;
import com.drabedex.android.erge.internal.util.LogUtils;

import java.io.File;
import java.util.List;

public class RandomSongPicker {
    public int index = 0;
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RandomSongPicker instance;

    private RandomSongPicker() {
    }

    public static RandomSongPicker getInstance() {
        if (instance == null) {
            synchronized (RandomSongPicker.class) {
                if (instance == null) {
                    instance = new RandomSongPicker();
                }
            }
        }
        return instance;
    }

    public SongEntity getRandomSong(Context ctx) {
        SongEntity result = null;
        try {
            List<SongEntity> songList = ConfigUtils.getSongList(ctx);
            if (songList.size() > 0) {
                double random = Math.random(); //随机数
                // Scales to 1..size, and the next lookup subtracts 1. With 4 songs, 0.5 gives 3,
                // so index 2 is used. An empty list or any exception yields null.
                int randomIndex = (int) (random * songList.size() + 1);
                LogUtils.debug("" + randomIndex);
                result = songList.get(randomIndex-1);
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 随机歌曲保存的地址
     */
    public String getLocalSongPath(Context ctx, SongEntity song) {
        String result = "";
        if (song != null) {
            // This call sits outside the try, so a failure here propagates. A null song returns
            // the empty string.
            String savePath = StorageUtils.getDownloadDir(ctx).getPath();
            try {
                String fileName = ConfigUtils.getFileName(song.getPlayurl()) + ".mp4";
                File file = new File(savePath, fileName);
                result = file.getPath();
            } catch (Exception e) {
            }
        }
        return result;
    }
}
