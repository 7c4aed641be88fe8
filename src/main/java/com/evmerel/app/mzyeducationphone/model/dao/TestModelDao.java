/*
 * greenDAO DAO for TestModel, whose table has only an autoincrement integer _id. A null id is left
 * unbound on insert so that SQLite assigns the next row id, and updateKeyAfterInsert then writes
 * that id back into the entity. Reads map the _id column at offset back to a Long, which is null
 * for SQL NULL.
 */
package com.evmerel.app.mzyeducationphone.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmerel.app.mzyeducationphone.model.TestModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEST_MODEL"，主键 _id 自增。
 */
public class TestModelDao extends AbstractDao<TestModel, Long> {

    public static final String TABLENAME = "TEST_MODEL";

    /**
     * DaoConfig 通过反射读取这里的 Property。
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public TestModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TEST_MODEL\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEST_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TestModel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves the parameter NULL so that SQLite picks the key; a set id is inserted
        // as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TestModel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull so that a missing value becomes null instead of a number.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public TestModel readEntity(Cursor cursor, int offset) {
        // Builds the entity straight from the key, since the id is its only column.
        return new TestModel(readKey(cursor, offset));
    }

    @Override
    public void readEntity(Cursor cursor, TestModel entity, int offset) {
        entity.setId(readKey(cursor, offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(TestModel entity, long rowId) {
        // Example: inserting new TestModel() that SQLite stores as row 5 sets the entity's id to 5
        // and returns 5 as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TestModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TestModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
