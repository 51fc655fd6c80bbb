/*
 * Base Application that builds one ProcessDataSPOperator at startup from the subclass's
 * process-data config and exposes it statically. Subclasses supply that config and a database
 * connection source.
 */
package com.tpad.common.application;

import android.app.Application;

import com.j256.ormlite.support.ConnectionSource;
import com.tpad.common.model.processData.ProcessDataSPOperator;
import com.tpad.common.model.processData.entities.ProcessDataConfig;

public abstract class CommonWithProcessDataApp extends Application {
    private static ProcessDataSPOperator processDataSPOperator;

    @Override
    public void onCreate() {
        super.onCreate();
        // getProcessDataConfig runs inside super.onCreate, so a subclass needs its config ready
        // before calling super. Until this line runs, the static getter returns null.
        processDataSPOperator = new ProcessDataSPOperator(this, getProcessDataConfig().spUri);
    }

    public static ProcessDataSPOperator getProcessDataSPOperator() {
        return processDataSPOperator;
    }

    public abstract ProcessDataConfig getProcessDataConfig();

    public abstract ConnectionSource getConnectionSource();
}
