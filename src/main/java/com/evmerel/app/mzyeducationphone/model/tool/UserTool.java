/*
 * Wraps queries on the stored student records. Each method fetches the student DAO from the
 * app-wide session, runs one greenDAO query or delete, and swallows any exception after printing
 * its stack trace. A single lazily built instance is shared by all callers.
 */
package com.evmerel.app.mzyeducationphone.model.tool;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.model.StudentInformationModel;
import com.evmerel.app.mzyeducationphone.model.dao.StudentInformationModelDao;
import com.evmerel.app.mzyeducationphone.ui.MyApp;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class UserTool {
    private static UserTool tool;
    private Context mContext;

    private UserTool(Context context) {
        this.mContext = context;
    }

    /**
     * Only the context from the first call is kept; later arguments are ignored while the instance
     * exists.
     */
    public static UserTool getInstance(Context context) {
        if (tool == null) {
            tool = new UserTool(context);
        }
        return tool;
    }

    //查找所有用户
    public List<StudentInformationModel> getUserAll() {
        List<StudentInformationModel> userModels = null;
        try {
            StudentInformationModelDao dao = MyApp.getInstance().getmDaoSession(mContext).getStudentInformationModelDao();
            QueryBuilder<StudentInformationModel> builder = dao.queryBuilder();
            userModels = builder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Turns a failed query into an empty list, so this method never returns null.
        if (userModels == null) {
            userModels = new ArrayList<>();
        }
        return userModels;
    }

    //通过id删除用户
    public void getdeleteUser(String id) {
        try {
            StudentInformationModelDao dao = MyApp.getInstance().getmDaoSession(mContext).getStudentInformationModelDao();
            dao.deleteByKey(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //通过id查找
    public StudentInformationModel getUser(String id) {
        StudentInformationModel s = null;
        try {
            StudentInformationModelDao dao = MyApp.getInstance().getmDaoSession(mContext).getStudentInformationModelDao();
            // unique() yields null when no row matches, and more than one match throws. That
            // exception is caught here, so null covers no match, several matches and any other
            // failure.
            s = dao.queryBuilder().where(StudentInformationModelDao.Properties.Id.eq(id)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

}
