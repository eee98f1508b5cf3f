// Stand-in for SupportSQLiteQuery (renamed, not rebuilt).
package sqlite

interface SqlQuery { fun getSql(): String? }
