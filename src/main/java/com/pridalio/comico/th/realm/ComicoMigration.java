/*
 * Exposes the local database schema version as a single constant.
 */
package com.pridalio.comico.th.realm;

public class ComicoMigration {

    public static final long DB_VERSION = 6;
}
