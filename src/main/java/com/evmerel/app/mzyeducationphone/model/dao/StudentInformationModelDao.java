/*
 * greenDAO DAO that maps StudentInformationModel entities, keyed by their string id, to a table of
 * twelve text columns. On writes, values() lists the entity's getters in column order and
 * bindValues binds each non-null value to the matching statement parameter. On reads, readEntity
 * fills each setter from the cursor at offset plus the column index. The column order in
 * createTable, Properties, values() and readEntity must stay in step, because positions, not
 * names, link these four.
 */
package com.evmerel.app.mzyeducationphone.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmerel.app.mzyeducationphone.model.StudentInformationModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDENT_INFORMATION_MODEL"：本机登录过的学生，主键 id（文本）。
 * 所有列都是可为空的文本，顺序与 Properties 的序号一致。
 */
public class StudentInformationModelDao extends AbstractDao<StudentInformationModel, String> {

    public static final String TABLENAME = "STUDENT_INFORMATION_MODEL";

    /**
     * DaoConfig 通过反射读取这里的 Property。
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and each Property's ordinal is its column position,
         * matching the bind indexes and cursor offsets below.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Head_pic = new Property(2, String.class, "head_pic", false, "HEAD_PIC");
        public final static Property Gold = new Property(3, String.class, "gold", false, "GOLD");
        public final static Property Voucher = new Property(4, String.class, "voucher", false, "VOUCHER");
        public final static Property Pkgrade = new Property(5, String.class, "pkgrade", false, "PKGRADE");
        public final static Property Pkgrade_icon = new Property(6, String.class, "pkgrade_icon", false, "PKGRADE_ICON");
        public final static Property Level = new Property(7, String.class, "level", false, "LEVEL");
        public final static Property Qcard_icon = new Property(8, String.class, "qcard_icon", false, "QCARD_ICON");
        public final static Property Overdue_qcard_num = new Property(9, String.class, "overdue_qcard_num", false, "OVERDUE_QCARD_NUM");
        public final static Property App_personal_label = new Property(10, String.class, "app_personal_label", false, "APP_PERSONAL_LABEL");
        public final static Property Meeting_id = new Property(11, String.class, "meeting_id", false, "MEETING_ID");
    }

    public StudentInformationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, nothing happens when the table already exists; DaoMaster's
        // OpenHelper passes false, so there the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_INFORMATION_MODEL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"HEAD_PIC\" TEXT," +
                "\"GOLD\" TEXT," +
                "\"VOUCHER\" TEXT," +
                "\"PKGRADE\" TEXT," +
                "\"PKGRADE_ICON\" TEXT," +
                "\"LEVEL\" TEXT," +
                "\"QCARD_ICON\" TEXT," +
                "\"OVERDUE_QCARD_NUM\" TEXT," +
                "\"APP_PERSONAL_LABEL\" TEXT," +
                "\"MEETING_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists true gives DROP TABLE IF EXISTS "STUDENT_INFORMATION_MODEL", which
        // does nothing when the table is missing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_INFORMATION_MODEL\"");
    }

    //按列的顺序取值
    private static String[] values(StudentInformationModel entity) {
        // Index i of this array is column i and is bound to parameter i + 1; a new column needs
        // its getter at the same position.
        return new String[]{entity.getId(), entity.getName(), entity.getHead_pic(), entity.getGold(),
                entity.getVoucher(), entity.getPkgrade(), entity.getPkgrade_icon(), entity.getLevel(),
                entity.getQcard_icon(), entity.getOverdue_qcard_num(), entity.getApp_personal_label(),
                entity.getMeeting_id()};
    }

    private static String getString(Cursor cursor, int index) {
        // Checks isNull first so that a SQL NULL comes back as a Java null.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentInformationModel entity) {
        // Clears earlier bindings because greenDAO reuses statements; without this, a null field
        // would keep the previous entity's value.
        stmt.clearBindings();
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // Example: an entity with id "7" and a null name binds "7" to parameter 1 and
                // leaves parameter 2 unbound, which SQLite stores as NULL.
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentInformationModel entity) {
        // Same binding for the platform SQLiteStatement; the two overloads must be changed
        // together.
        stmt.clearBindings();
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID column, the first column of this entity at offset.
        return getString(cursor, offset);
    }

    @Override
    public StudentInformationModel readEntity(Cursor cursor, int offset) {
        // Uses the no-argument constructor and then fills every field through the three-argument
        // readEntity.
        StudentInformationModel entity = new StudentInformationModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudentInformationModel entity, int offset) {
        // offset is where this entity's columns begin in the cursor, which is not zero when other
        // columns come first in a joined query.
        entity.setId(getString(cursor, offset));
        entity.setName(getString(cursor, offset + 1));
        entity.setHead_pic(getString(cursor, offset + 2));
        entity.setGold(getString(cursor, offset + 3));
        entity.setVoucher(getString(cursor, offset + 4));
        entity.setPkgrade(getString(cursor, offset + 5));
        entity.setPkgrade_icon(getString(cursor, offset + 6));
        entity.setLevel(getString(cursor, offset + 7));
        entity.setQcard_icon(getString(cursor, offset + 8));
        entity.setOverdue_qcard_num(getString(cursor, offset + 9));
        entity.setApp_personal_label(getString(cursor, offset + 10));
        entity.setMeeting_id(getString(cursor, offset + 11));
    }

    @Override
    protected final String updateKeyAfterInsert(StudentInformationModel entity, long rowId) {
        // The key is the text id the entity already holds; rowId is ignored because this key is
        // not the SQLite row id.
        return entity.getId();
    }

    @Override
    public String getKey(StudentInformationModel entity) {
        // Returns null for a null entity instead of throwing; hasKey below expects a non-null
        // entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(StudentInformationModel entity) {
        // True only when the id is set; a row with a null id cannot be stored because the ID
        // column is NOT NULL.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because readEntity can refill an existing entity through its setters.
        return true;
    }
}
