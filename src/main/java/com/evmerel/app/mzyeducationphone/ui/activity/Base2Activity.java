package com.evmerel.app.mzyeducationphone.ui.activity;

/**
 * Base of the speaking screen: BaseActivity plus setTitle4.
 */
public abstract class Base2Activity extends BaseActivity {

    /**
     * 返回按钮：设为给定的可见性，点击关闭页面
     */
    public void setTitle4(int visibility) {
        setBrak();
        setBrakGone(visibility);
    }
}
