/*
 * Builds one greenDAO session over a database. It copies the shared per-DAO configurations and
 * gives each copy an identity scope of the requested type. It then creates the two DAOs on those
 * copies and registers each under its entity class. Callers reach the DAOs through the getters,
 * and clear() drops the cached entities held by both scopes.
 */
package com.evmerel.app.mzyeducationphone.model.dao;

import com.evmerel.app.mzyeducationphone.model.StudentInformationModel;
import com.evmerel.app.mzyeducationphone.model.TestModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig studentInformationModelDaoConfig;
    private final DaoConfig testModelDaoConfig;

    private final StudentInformationModelDao studentInformationModelDao;
    private final TestModelDao testModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope stays separate from the template
        // in the map. The map must hold an entry for each DAO class, or get() returns null and the
        // clone call throws.
        studentInformationModelDaoConfig = daoConfigMap.get(StudentInformationModelDao.class).clone();
        studentInformationModelDaoConfig.initIdentityScope(type);

        testModelDaoConfig = daoConfigMap.get(TestModelDao.class).clone();
        testModelDaoConfig.initIdentityScope(type);

        studentInformationModelDao = new StudentInformationModelDao(studentInformationModelDaoConfig, this);
        testModelDao = new TestModelDao(testModelDaoConfig, this);

        registerDao(StudentInformationModel.class, studentInformationModelDao);
        registerDao(TestModel.class, testModelDao);
    }
    
    public void clear() {
        studentInformationModelDaoConfig.clearIdentityScope();
        testModelDaoConfig.clearIdentityScope();
    }

    public StudentInformationModelDao getStudentInformationModelDao() {
        return studentInformationModelDao;
    }

    public TestModelDao getTestModelDao() {
        return testModelDao;
    }

}
