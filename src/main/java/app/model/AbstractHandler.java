/*
 * Base for handlers that act on a SupportSQLiteDatabase. Each handler carries a major and a minor
 * number fixed at construction, and subclasses supply handle().
 */
package app.model;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AbstractHandler {
    public final int major;
    public final int minor;

    public AbstractHandler(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public abstract void handle(@NonNull SupportSQLiteDatabase database);
}
