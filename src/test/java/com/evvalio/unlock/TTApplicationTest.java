/*
 * Robolectric tests that start the application and check what startup wires up: helper singletons,
 * the crash handler, the image loader and push flags. They also cover toasts, the offline dialog,
 * scaling, the process-data provider, the database and the import of an older database. Each test
 * uses the application Robolectric built from the manifest and drives the main looper by hand
 * through idle.
 */
package com.evvalio.unlock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.widget.Toast;

import com.evvalio.unlock.model.ormLite.DailyLockerOrmLiteHelper;
import com.evvalio.unlock.model.processData.ProcessDataContentProvider;
import com.evvalio.unlock.user.UserLoginActivity;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tpad.common.utils.logPrint.CrashHandler;
import com.umeng.fb.push.FeedbackPush;
import com.umeng.message.PushAgent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TTApplicationTest {
    /**
     * The cast holds only when the manifest's application class is TTApplication.
     */
    private final TTApplication app = (TTApplication) RuntimeEnvironment.getApplication();

    private static void idle() {
        // Robolectric queues posted work on a paused main looper; idle runs it so toasts and
        // dialogs exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences processPrefs() {
        // This is the file the process-data provider writes to; the name must match the
        // provider's, or these reads see nothing.
        return app.getSharedPreferences("sp_content_provider", 0);
    }

    /**
     * Checks that startup created every shared helper and left the crash handler installed as the
     * process default.
     */
    @Test
    public void start() {
        assertSame(app, TTApplication.getTTApplication());
        for (Object made : new Object[] {TTApplication.getPhoneUtils(), TTApplication.getTextUtil(),
                TTApplication.getFileSpUtils(), TTApplication.getSharedPreferences(), TTApplication.getFinalBitmap(),
                TTApplication.getImageLoader(), TTApplication.getAppThemeUtil(), TTApplication.getProcessDataSPOperator()}) {
            assertNotNull(made);
        }
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(FeedbackPush.getInstance(app).isEnabled());
        assertTrue(PushAgent.getInstance(app).isEnabled());
    }

    @Test
    public void toasts() {
        TTApplication.showToast("a");
        idle();
        assertEquals("a", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        TTApplication.showToast("b", 1);
        idle();
        assertEquals("b", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // A WHAT_SHOW_TOAST message sent with no text adds no toast, so the count stays at the two
        // shown above.
        TTApplication.getHandler().sendEmptyMessage(TTApplication.WHAT_SHOW_TOAST);
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * Walks the offline path. The stored user is cleared, a relogin flag file is made, and the
     * dialog ignores back presses. A second call shows no new dialog, and the positive button
     * removes the flag and opens the login screen.
     */
    @Test
    public void offlineDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTApplication.getSharedPreferences().edit().putString("user", "u1").commit();
        TTApplication.showUnLineDialog(activity);
        idle();
        assertFalse(TTApplication.getSharedPreferences().contains("user"));
        File flag = new File(Constant.FILE_FOR_RELOGIN_FLAG_PATH);
        assertTrue(flag.exists());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.offline_noti), shadowOf(dialog).getTitle());
        assertEquals(app.getString(R.string.reload), shadowOf(dialog).getMessage());
        assertEquals(app.getString(R.string.menu_exit), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals(app.getString(R.string.reloading), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // Back must not close the dialog, since it only closes through its buttons.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        TTApplication.showUnLineDialog(activity);
        idle();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(flag.exists());
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Given something that is not an Activity, the method falls back to a toast with the
        // reload text.
        TTApplication.showUnLineDialog("not an activity");
        idle();
        assertEquals(app.getString(R.string.reload), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The expected values follow from the test display's width. Results are truncated, so a
     * different default screen would change them.
     */
    @Test
    public void scaling() {
        assertEquals(55, TTApplication.getScale(100));
        assertEquals(83, TTApplication.get480Scale(100));
    }

    /**
     * Values sent through the operator land in the provider's file with their types kept. An
     * insert on the bare SP URI matches no path and writes nothing.
     */
    @Test
    public void processData() {
        assertEquals(ProcessDataContentProvider.STRING_SP_URI, app.getProcessDataConfig().spUri);
        assertEquals(ProcessDataContentProvider.STRING_DB_URI, app.getProcessDataConfig().dbUri);
        ContentValues values = new ContentValues();
        values.put("flag", true);
        values.put("name", "x");
        TTApplication.getProcessDataSPOperator().batchPutValue(values);
        assertTrue(processPrefs().getBoolean("flag", false));
        assertEquals("x", processPrefs().getString("name", null));

        ContentValues unmatched = new ContentValues();
        unmatched.put("other", "y");
        app.getContentResolver().insert(Uri.parse(ProcessDataContentProvider.STRING_SP_URI), unmatched);
        assertFalse(processPrefs().contains("other"));
    }

    /**
     * Expects the app's connection source to be the helper's own, the database to be at version 5,
     * and the connection to accept writes.
     */
    @Test
    public void database() throws Exception {
        ConnectionSource source = app.getConnectionSource();
        assertSame(DailyLockerOrmLiteHelper.getInstance(app).getConnectionSource(), source);
        // ORMLite asks for a table name here; the test passes the one it creates below.
        DatabaseConnection connection = source.getReadWriteConnection("t");
        assertEquals(5, connection.queryForLong("PRAGMA user_version"));
        assertEquals("db_jone", DailyLockerOrmLiteHelper.getInstance(app).getDatabaseName());
        connection.executeStatement("CREATE TABLE t (v INTEGER)", DatabaseConnection.DEFAULT_RESULT_FLAGS);
        connection.executeStatement("INSERT INTO t VALUES (42)", DatabaseConnection.DEFAULT_RESULT_FLAGS);
        assertEquals(42, connection.queryForLong("SELECT v FROM t"));
        source.releaseConnection(connection);
    }

    /**
     * First checks that importing with no old database writes nothing. It then builds a
     * tpad_funlocker.db with three rows and expects "true" and "false" to come out as booleans,
     * other values as strings, and the old file to be deleted.
     */
    @Test
    public void oldDataImport() throws Exception {
        DailyLockerOrmLiteHelper helper = DailyLockerOrmLiteHelper.getInstance(app);
        helper.importTpad_funlockerDb();
        assertTrue(processPrefs().getAll().isEmpty());

        File dbFile = new File("/data/data/" + BuildConfig.APPLICATION_ID + "/databases/tpad_funlocker.db");
        List<File> made = new ArrayList<>();
        // Records each missing directory on the path, deepest first, so cleanup removes only what
        // the test made, children before parents.
        for (File dir = dbFile.getParentFile(); !dir.exists(); dir = dir.getParentFile()) {
            made.add(dir);
        }
        dbFile.getParentFile().mkdirs();
        try {
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            old.execSQL("CREATE TABLE tpad_funlocker_attrinfo (Key TEXT, Value TEXT)");
            for (String[] row : new String[][] {{"on", "true"}, {"off", "false"}, {"theme", "blue"}}) {
                old.execSQL("INSERT INTO tpad_funlocker_attrinfo VALUES (?, ?)", row);
            }
            old.close();
            helper.importTpad_funlockerDb();
            assertTrue(processPrefs().getBoolean("on", false));
            assertFalse(processPrefs().getBoolean("off", true));
            assertEquals("blue", processPrefs().getString("theme", null));
            assertFalse(dbFile.exists());
        } finally {
            for (File dir : made) {
                for (File file : dir.listFiles()) {
                    file.delete();
                }
                dir.delete();
            }
        }
    }

    /**
     * A recording handler goes in first, so CrashHandler.init keeps it as the previous handler and
     * the crash reaches it instead of the runtime's default.
     */
    @Test
    public void crashLog() throws Exception {
        AtomicReference<Throwable> previous = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> previous.set(ex));
        CrashHandler.getInstance().init(app);
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("crash-log-test");
        });
        thread.start();
        // The uncaught handler runs on the crashing thread before the thread ends, so join
        // guarantees the log is written.
        thread.join();
        assertEquals("crash-log-test", previous.get().getMessage());
        boolean written = false;
        // Expects the handler's folder to be FILE_UXLOCK_CRASH_LOG; any file in it that holds the
        // message counts.
        for (File log : new File(Constant.FILE_UXLOCK_CRASH_LOG).listFiles()) {
            written |= new String(Files.readAllBytes(log.toPath())).contains("crash-log-test");
        }
        assertTrue(written);
    }
}
