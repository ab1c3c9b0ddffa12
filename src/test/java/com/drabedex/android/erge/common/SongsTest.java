/*
 * Checks song picking and download record saving against the seeded songs.db that SongDbHelper
 * creates under Robolectric. setUp opens the database writable, which runs onCreate and seeds the
 * four SONGS rows when the file is new, and tests then read or change the tables directly through
 * db.
 */
package com.drabedex.android.erge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.android.childLearnDance.proguard.SongDbHelper;
import com.drabedex.android.erge.domain.SongEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SongsTest {
    private static final String SEEDED_URL = "https://example.com/song/1001.mp4";
    private Application app;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = new SongDbHelper(app).getWritableDatabase();
    }

    @Test
    public void randomSongComesFromCatalogWithLocalPath() {
        SongEntity song = RandomSongPicker.getInstance().getRandomSong(app);
        assertNotNull(song);
        // The picked song's conid must match exactly one catalogue row.
        assertEquals(1, SongDbHelper.querySongs(app, "conid = '" + song.getConid() + "'").size());

        SongEntity abc = new SongEntity();
        abc.setPlayurl("abc");
        // Expected path: the download directory laid out as in StorageUtils, plus a 32-digit hex
        // name and .mp4.
        File expected = new File(new File(app.getExternalFilesDir(null), "download"), "900150983cd24fb0d6963f7d28e17f72.mp4");
        assertEquals(expected.getPath(), RandomSongPicker.getInstance().getLocalSongPath(app, abc));
        // A null song yields an empty path, not an exception.
        assertEquals("", RandomSongPicker.getInstance().getLocalSongPath(app, null));
    }

    @Test
    public void emptySongListGivesNull() {
        // With every song row removed the picker returns null.
        db.delete("songs", null, null);
        assertNull(RandomSongPicker.getInstance().getRandomSong(app));
    }

    @Test
    public void saveDownloadStateWritesAndReplacesOneRow() {
        // Both saves use the seeded URL of conid 1001; the second replaces the first, leaving one
        // row with progress 80, states 2 and status 7.
        DownloadRecordHelper.saveDownloadState(app, SEEDED_URL, 40, 1);
        DownloadRecordHelper.saveDownloadState(app, SEEDED_URL, 80, 2);
        Cursor cursor = db.rawQuery("select fileid, url, status, progress, states from files", null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("1001", cursor.getString(0));
        assertEquals(SEEDED_URL, cursor.getString(1));
        assertEquals(7, cursor.getInt(2));
        assertEquals(80, cursor.getInt(3));
        assertEquals(2, cursor.getInt(4));
        cursor.close();
    }

    @Test
    public void saveDownloadStateMatchesQuotedUrlAndSkipsUnknown() {
        String quoted = "https://example.com/song/mary's-lamb.mp4";
        db.execSQL("insert into songs (conid, playurl) values (?, ?)", new Object[]{"2001", quoted});
        // A URL matching no song writes no record; the URL with an apostrophe must still find its
        // song and write fileid 2001.
        DownloadRecordHelper.saveDownloadState(app, "https://example.com/song/unknown.mp4", 10, 1);
        assertEquals(0, db.rawQuery("select * from files", null).getCount());
        DownloadRecordHelper.saveDownloadState(app, quoted, 10, 1);
        Cursor cursor = db.rawQuery("select fileid from files", null);
        cursor.moveToFirst();
        assertEquals("2001", cursor.getString(0));
        cursor.close();
    }
}
