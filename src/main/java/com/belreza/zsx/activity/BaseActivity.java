/*
 * Abstract base for screens. In onCreate it registers the activity with ActivityTracker, sets the
 * layout from getLayoutId, then calls initView, initListener and initData in that order, and
 * finally colours the status bar. Clicks on views registered through setOnClick reach onClick,
 * which passes them to processOnclick. Views fetched through findViewByIdCached are remembered per
 * id. getResources and onConfigurationChanged keep text at the default font scale whatever the
 * system setting.
 */
package com.belreza.zsx.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;

import com.belreza.resources.ColorRes;
import com.belreza.zsx.utlis.ActivityTracker;
import com.belreza.zsx.utlis.PreferenceUtil;
import com.belreza.zsx.utlis.LanguageUtil;

public abstract class BaseActivity extends ComponentActivity implements View.OnClickListener {

    /**
     * Filled by findViewByIdCached and created in onCreate, so a cached lookup before onCreate
     * throws NullPointerException.
     */
    private SparseArray<View> viewCache;

    /**
     * Fetched lazily by hideSoftKeyboard and set back to null in onDestroy.
     */
    private InputMethodManager inputMethodManager;

    public ProgressDialog progressDialog = null;


    public abstract void processOnclick(View view);


    /**
     * Passed to setContentView in onCreate before any init hook runs, so the hooks can find views.
     */
    public abstract int getLayoutId();


    /**
     * Runs second, after initView and before initData.
     */
    public abstract void initListener();


    /**
     * Runs last of the three hooks, before the status bar colour is set.
     */
    public abstract void initData();


    /**
     * Runs first of the three hooks, right after the layout is set.
     */
    public abstract void initView();


    /**
     * Appends query parameters to url directly, so url must already end in a separator such as
     * "?". The result goes to MainActivity as the main_url extra.
     */
    public  void  startIndexWebActivity(String  url){
        String  push_url= PreferenceUtil.getString("pushurl");
        Intent intent = new Intent(this, MainActivity.class);
        String lan= LanguageUtil.getLanguage();
        // With no stored push url, this yields "...&mainver=&t=<millis>..."; with one,
        // "&push_url=<value>" follows mainver=.
        String   main_url=url+"pagetype="+2+"&cid="+""+"&appver=mex_"+"1.0.4.0"+
                "&mainver="+(TextUtils.isEmpty(push_url)?"":"&push_url="+push_url)  +
                "&t="+System.currentTimeMillis()+"&b="+"919"+"&c="+"30"+"&lan="+lan+"#/entry";
        Log.i("qweewq", "startIndexWebActivity: "+main_url);
        intent.putExtra("main_url",main_url);
        startActivity(intent);
        // Cleared after starting the activity, so a later call does not send the same push url
        // again.
        PreferenceUtil.putString("pushurl","");
    }



    @Override
    public void finish() {
        super.finish();
        // hideSoftKeyboard does nothing when no view holds focus.
        hideSoftKeyboard();
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // setToDefaults resets every configuration field, font scale to 1 included, and the result
        // is applied to the returned Resources. Any scale other than 1 is therefore undone on each
        // call.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
            createConfigurationContext(newConfig);
        }
        return resources;
    }



    @Override
    public void onClick(View v) {// 默认自动调用processOnclick
        processOnclick(v);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("qwe", "onConfigurationChanged: ");
        // Reapplies the default configuration through getResources before the framework handles
        // the change.
        if(newConfig.fontScale != 1){
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        ActivityTracker.getInstance().addActivity(this);
        // Created before the init hooks, which may use findViewByIdCached.
        viewCache = new SparseArray<View>();
        setContentView(getLayoutId());
        // Lifts all StrictMode checks on this thread before the init hooks run.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll().build());
        initView();
        initListener();
        initData();
        Window window = getWindow();
        // This flag lets setStatusBarColor take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(ColorRes.mainColor));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().removeActivity(this);
        inputMethodManager = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes this activity the tracker's current one each time it returns to the foreground.
        ActivityTracker.getInstance().setCurrentActivity(this);
    }

    /***
     * 设置点击事件
     */
    public <E extends View> void setOnClick(E view) {
        view.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    public <E extends View> E findViewByIdCached(int id) {
        // A null result is stored too, but get still returns null for it, so that id is looked up
        // again on each call. The unchecked cast means a wrong E fails with ClassCastException at
        // the caller.
        View resourceView = viewCache.get(id);
        if (resourceView == null) {
            resourceView = findViewById(id);
            viewCache.put(id, resourceView);
        }
        return (E) resourceView;
    }

    public void hideSoftKeyboard() {
        View localView = getCurrentFocus();
        // 隐藏软键盘
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Skipped when nothing has focus or the service is unavailable.
        if (localView != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
