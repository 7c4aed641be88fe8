/*
 * Gives the app's fragments one view setup path. onCreateView inflates the subclass's layout,
 * passes it to ScreenAdapterTools, and binds its annotated view fields. It then calls init,
 * setUpView and setUpData in that order, so the last two can use the bound views. The image
 * helpers load a path into an ImageView with Glide.
 */
package com.evmerel.app.mzyeducationphone.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.utils.GlideApp;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import io.reactivex.annotations.Nullable;

public abstract class BaseFragment extends Fragment {


    private View mContentView;
    private Context mContext;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(setLayoutResourceID(), container, false);
        ScreenAdapterTools.getInstance().loadView(mContentView);
        // Binding must happen before setUpView and setUpData, which read the annotated view
        // fields.
        ButterKnife.bind(this, mContentView);
        mContext = getContext();
        init();
        setUpView();
        setUpData();
        return mContentView;
    }

    /**
     * 在setLayoutResId之后，可以空实现;
     */
    protected void init() {

    }

    protected abstract int setLayoutResourceID();

    protected abstract void setUpView();

    protected abstract void setUpData();

    public View getContentView() {
        return mContentView;
    }

    public Context getMContext() {
        return mContext;
    }

    /**
     * Shows the place mipmap until the image loads and scales the result with fitCenter. The
     * overload below takes the caller's own placeholder resource instead.
     */
    public void setImage(String path, ImageView imageIv){
        GlideApp.with(this).load(path).placeholder(R.mipmap.place).fitCenter().into(imageIv);
    }

    public void setImage(int place,String path, ImageView imageIv){
        GlideApp.with(this).load(path).placeholder(place).fitCenter().into(imageIv);
    }
}
