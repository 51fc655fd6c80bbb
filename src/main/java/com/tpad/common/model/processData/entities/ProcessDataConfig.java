/*
 * Immutable pair of URI strings, one for preference data and one for database data.
 */
package com.tpad.common.model.processData.entities;

public class ProcessDataConfig {
    public final String spUri;
    public final String dbUri;

    public ProcessDataConfig(String spUri, String dbUri) {
        this.spUri = spUri;
        this.dbUri = dbUri;
    }
}
