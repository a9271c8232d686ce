/*
 * Lets the user scan a code and shows the factory-exit details the server returns for it. The scan
 * button clears the previous result and starts CaptureActivity with request code 0; on a
 * successful return onActivityResult reads the scanned code from the "Text" preferences, shows it
 * and starts a GetDetailTask. The task shows a progress dialog, queries the server in the
 * background with the stored user id and the code, and hands the result to
 * onGetDetailTaskComplete, which fills the detail fields or marks the code as invalid. A running
 * task survives configuration changes by being retained and reattached to the new screen.
 */
package com.norsavia.outfactorycheck;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsavia.outfactorycheck.camera.PreferencesActivity;
import com.norsavia.outfactorycheck.common.type.OutFactoryCheckResult;
import com.norsavia.outfactorycheck.util.NotificationsUtil;

public class ScanActivity extends AppCompatActivity {
    private static final int menu_setting = Menu.FIRST;//设置菜单项
    private static final int menu_exit = Menu.FIRST + 1;//退出菜单项
    private TextView tv_code;
    private TextView textView_tip;
    private TextView tv_carPlate;
    private TextView tv_dept;
    private TextView tv_date;
    private TextView tv_applier;
    private TextView tv_item;
    private RelativeLayout rl_ok;
    private Dialog mDlgProgress;
    /**
     * The most recent lookup, kept so it can be handed to a recreated screen.
     */
    private GetDetailTask mGetDetailTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        tv_code = (TextView) findViewById(R.id.tv_code);
        textView_tip = (TextView) findViewById(R.id.textView_tip);
        tv_carPlate = (TextView) findViewById(R.id.tv_carPlate);
        tv_dept = (TextView) findViewById(R.id.tv_dept);
        tv_applier = (TextView) findViewById(R.id.tv_applier);
        tv_item = (TextView) findViewById(R.id.tv_item);
        tv_date = (TextView) findViewById(R.id.tv_date);
        rl_ok = (RelativeLayout) findViewById(R.id.rl_ok);
        ImageButton btn = (ImageButton) findViewById(R.id.imgBtn_Scan);//imgBtn_Scan 控件ID
        //为控件绑定事件接口
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing every field first means a later lookup that omits a value leaves it
                // blank rather than showing the previous scan's data.
                tv_code.setText("");
                textView_tip.setText("");
                tv_carPlate.setText("");
                tv_dept.setText("");
                tv_applier.setText("");
                tv_item.setText("");
                tv_date.setText("");
                tv_code.setError(null);
                rl_ok.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.setClass(ScanActivity.this, CaptureActivity.class);//从当前类跳转到CaptureActivity.class
                // Request code 0 is the one onActivityResult checks.
                startActivityForResult(intent, 0);
            }
        });
        // A lookup still running when the screen was recreated, as on turning, reports here.
        mGetDetailTask = (GetDetailTask) getLastCustomNonConfigurationInstance();
        if (mGetDetailTask != null) {
            mGetDetailTask.setActivity(this);
            // Called by hand so the new screen shows its own loading dialog, since the old one was
            // dismissed when the previous screen was torn down.
            mGetDetailTask.onPreExecute();
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The old screen's dialog goes with it; only a lookup still running is handed on.
        removeLoadingView();
        if (mGetDetailTask == null || mGetDetailTask.getStatus() == AsyncTask.Status.FINISHED) {
            return null;
        }
        // Detached so the task holds no reference to the screen being destroyed; onPostExecute and
        // onCancelled skip delivery while it is null.
        mGetDetailTask.setActivity(null);
        return mGetDetailTask;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, menu_exit, 1, "退出").setIcon(R.mipmap.exit);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // false is always returned; the exit item opens dialog 1, which onCreateDialog builds.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case menu_setting:
                //跳转到"设置"界面
                Intent intent = new Intent(this, PreferencesActivity.class);//从当前类跳转到PreferencesActivity.class
                startActivity(intent);//启动intent对应的Activity
                break;
            case menu_exit:
                showDialog(1);
                break;
        }
        return false;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog dialog = null;
        switch (id) {
            case 1:
                // Only id 1 builds a dialog; any other id returns null.
                dialog = new AlertDialog.Builder(this)//创建弹窗
                        .setTitle("你确定要退出").setIcon(R.mipmap.exit)//设置标题和图标
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                        // Confirming ends the whole process, not just this screen.
                                        System.exit(0);
                                    }
                                }
                        )//设置为Positive按钮并绑定接口
                        .setNegativeButton("取消", null).create();//设置为Negative按钮
                break;
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The code is read from the private "Text" preferences under "code"; if the key is
                // absent, null is shown and passed to the task.
                String sCode = getSharedPreferences("Text", MODE_PRIVATE).getString("code", null);
                tv_code.setText(sCode);
                // The returned task is kept so it can be retained if the screen is recreated
                // mid-lookup.
                mGetDetailTask = (GetDetailTask) new GetDetailTask(this).execute(sCode);
            }
        }
    }

    public void setLoadingView(String title, String message) {
        // A dialog already created is reused, so repeated calls never stack dialogs.
        if (mDlgProgress == null) {
            mDlgProgress = ProgressDialog.show(this, title, message);
        }
        mDlgProgress.show();
    }

    private void removeLoadingView() {
        // When the screen is finishing, the dialog is neither dismissed nor cleared.
        if (mDlgProgress != null && !this.isFinishing()) {
            mDlgProgress.dismiss();
            mDlgProgress = null;
        }
    }

    public void onGetDetailTaskComplete(OutFactoryCheckResult Result, Exception mReason) {
        if (Result != null) {
            if (Result.getFlag()) {
                // A field equal to the text "null" is skipped; for example, a car number of "null"
                // leaves tv_carPlate empty from the scan-button reset.
                if (!"null".equals(Result.getFCarNo())) {
                    tv_carPlate.setText(Result.getFCarNo());
                }
                if (!"null".equals(Result.getFDepart())) {
                    tv_dept.setText(Result.getFDepart());
                }
                if (!"null".equals(Result.getFByPeople())) {
                    tv_applier.setText(Result.getFByPeople());
                }
                if (!"null".equals(Result.getFServiceItems())) {
                    tv_item.setText(Result.getFServiceItems());
                }
                if (!"null".equals(Result.getFFactoryTime())) {
                    tv_date.setText(Result.getFFactoryTime());
                }
                rl_ok.setVisibility(View.VISIBLE);
            } else {
                // When the flag is false, the result's message appears as an error on the code
                // field.
                tv_code.requestFocus();//将焦点放在这个控件上
                tv_code.setError(Result.getMsg());
            }
        } else {
            NotificationsUtil.ToastMessage(this, "获取明细失败，请重新扫描！");
        }
        // The dialog is removed on every path; a recorded exception only occurs with a null
        // result, so it adds a second toast after the generic failure one.
        removeLoadingView();
        if (mReason != null) {
            NotificationsUtil.ToastReasonForFailure(this, mReason);
        }
    }

    /**
     * Static, so its only link to a screen is mActivity, which setActivity swaps across
     * recreation.
     */
    private static class GetDetailTask extends AsyncTask<String, Void, OutFactoryCheckResult> {

        private ScanActivity mActivity;
        private Exception mReason;

        public GetDetailTask(ScanActivity scanActivity) {
            mActivity = scanActivity;
        }

        @Override
        protected void onPreExecute() {
            // 设置"加载中"对话框
            mActivity.setLoadingView("稍等片刻", "正在获取明细，请稍候...");
        }

        protected OutFactoryCheckResult doInBackground(String... params) {
            OutFactoryCheckResult Result;
            try {
                NorsaviaApp app = (NorsaviaApp) mActivity.getApplication();
                // Any exception from the server call is stored and the result becomes null, so the
                // screen shows both the failure toast and the reason.
                Result = app.getNorsavia().SubmitOutFactoryCheckDetail(app.getUid(), params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                this.mReason = e;
                Result = null;
            }
            return Result;
        }

        protected void onPostExecute(OutFactoryCheckResult Result) {
            if (this.mActivity != null) {
                this.mActivity.onGetDetailTaskComplete(Result, this.mReason);
            }
        }

        protected void onCancelled() {
            // 任务取消，通知获取失败
            if (this.mActivity != null) {
                // A cancelled lookup is reported as a failure with a null result.
                this.mActivity.onGetDetailTaskComplete(null, this.mReason);
            }
        }


        public void setActivity(ScanActivity activity) {
            this.mActivity = activity;
        }
    }

}
