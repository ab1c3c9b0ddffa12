/*
 * Keeps one SQLite database holding a seeded song catalogue and a table of download records.
 * onCreate builds both tables and inserts the SONGS rows; querySongs turns song rows into
 * SongEntity objects, and saveFileModel writes one FileModel as a files row keyed by fileid. Both
 * static methods open their own helper and close it before returning, so callers hold no
 * connection between calls.
 */
package com.drabedex.android.childLearnDance.proguard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drabedex.android.erge.domain.FileModel;
import com.drabedex.android.erge.domain.SongEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌曲与下载记录数据库
 */
public class SongDbHelper extends SQLiteOpenHelper {
    /**
     * onCreate runs only when this database file does not yet exist, so the seed rows and schema
     * reach fresh installs only; raising DB_VERSION calls onUpgrade instead, which leaves existing
     * tables as they are.
     */
    private static final String DB_NAME = "songs.db";
    private static final int DB_VERSION = 1;

    // conid, catid, catName, title, pic_s, playurl
    private static final String[][] SONGS = {
            {"1001", "1", "经典儿歌", "两只老虎", "https://example.com/pic/1001.jpg", "https://example.com/song/1001.mp4"},
            {"1002", "1", "经典儿歌", "小星星", "https://example.com/pic/1002.jpg", "https://example.com/song/1002.mp4"},
            {"1003", "1", "经典儿歌", "拔萝卜", "https://example.com/pic/1003.jpg", "https://example.com/song/1003.mp4"},
            {"1004", "2", "数字儿歌", "数鸭子", "https://example.com/pic/1004.jpg", "https://example.com/song/1004.mp4"},
    };

    public SongDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // songs has no key, so rows with the same conid are not rejected; states is left out of
        // the seed insert and starts at 0.
        db.execSQL("create table songs (conid text, catid text, catName text, title text, pic_s text, playurl text,"
                + " states integer default 0)");
        // fileid is the primary key, which is what lets saveFileModel replace an earlier record
        // instead of adding a second one.
        db.execSQL("create table files (fileid text primary key, catid text, catName text, conid text, img text,"
                + " name text, updateTime text, url text, downloadPerSize text, isPaused integer, progress integer,"
                + " status integer, states integer)");
        for (String[] song : SONGS) {
            // Each seed row's six strings bind in order to the six listed columns.
            db.execSQL("insert into songs (conid, catid, catName, title, pic_s, playurl) values (?, ?, ?, ?, ?, ?)", song);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 按条件查询歌曲, where 为 null 时返回全部
     */
    public static List<SongEntity> querySongs(Context context, String where) {
        List<SongEntity> list = new ArrayList<SongEntity>();
        SongDbHelper helper = new SongDbHelper(context);
        try {
            // where goes in as raw selection text with no bound arguments, and a null where
            // selects every row; the null column list returns all columns.
            Cursor cursor = helper.getReadableDatabase().query("songs", null, where, null, null, null, null);
            try {
                // An empty table gives an empty list, never null.
                while (cursor.moveToNext()) {
                    SongEntity song = new SongEntity();
                    song.setConid(cursor.getString(cursor.getColumnIndexOrThrow("conid")));
                    song.setCatid(cursor.getString(cursor.getColumnIndexOrThrow("catid")));
                    song.setCatName(cursor.getString(cursor.getColumnIndexOrThrow("catName")));
                    song.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                    song.setPic_s(cursor.getString(cursor.getColumnIndexOrThrow("pic_s")));
                    song.setPlayurl(cursor.getString(cursor.getColumnIndexOrThrow("playurl")));
                    list.add(song);
                }
            } finally {
                cursor.close();
            }
        } finally {
            // The cursor closes first, then the helper, even when reading a row throws.
            helper.close();
        }
        return list;
    }

    /**
     * 保存下载记录, fileid 相同时覆盖
     */
    public static void saveFileModel(Context context, FileModel model) {
        ContentValues values = new ContentValues();
        values.put("fileid", model.getFileid());
        values.put("catid", model.getCatid());
        values.put("catName", model.getCatName());
        values.put("conid", model.getConid());
        values.put("img", model.getImg());
        values.put("name", model.getName());
        values.put("updateTime", model.getUpdateTime());
        values.put("url", model.getUrl());
        values.put("downloadPerSize", model.getDownloadPerSize());
        values.put("isPaused", model.getIsPaused());
        values.put("progress", model.getProgress());
        values.put("status", model.getStatus());
        values.put("states", model.getStates());
        SongDbHelper helper = new SongDbHelper(context);
        try {
            // CONFLICT_REPLACE deletes the row with the same fileid and inserts this one, so every
            // column afterwards comes from model, not only the changed ones.
            helper.getWritableDatabase().insertWithOnConflict("files", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            helper.close();
        }
    }
}
