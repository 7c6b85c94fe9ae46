package schema;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import sqlite.SqlDatabase;

/** Room's TableInfo: a table's expected or found layout. */
public final class TableSchema {
    private final TableInfo info;

    public TableSchema(String name, Map<String, ColumnSchema> columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> found = new HashMap<>();
        for (Map.Entry<String, ColumnSchema> entry : columns.entrySet()) {
            found.put(entry.getKey(), entry.getValue().column);
        }
        this.info = new TableInfo(name, found, foreignKeys, indices);
    }

    private TableSchema(TableInfo info) {
        this.info = info;
    }

    public static TableSchema read(SqlDatabase db, String name) {
        return new TableSchema(TableInfo.read(db.database, name));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableSchema && info.equals(((TableSchema) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
