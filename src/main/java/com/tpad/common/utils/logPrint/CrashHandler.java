/*
 * Records uncaught exceptions to files, then hands them to the handler that was installed before.
 * initLocalFiles must set the folder before any crash, and init installs the handler process-wide.
 */
package com.tpad.common.utils.logPrint;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler previousHandler;
    private String folder;

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void initLocalFiles(String folder) {
        this.folder = folder;
        new File(folder).mkdirs();
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping when already installed keeps previousHandler from pointing at this object,
        // which would forward crashes to itself without end.
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Each crash gets a new file named crash-<random>.log. The log is written before
        // forwarding because the previous handler may end the process.
        try (PrintWriter writer = new PrintWriter(File.createTempFile("crash-", ".log", new File(folder)))) {
            ex.printStackTrace(writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }
}
