/*
 * Lists the package names of the installed packages and exports a tapped app's APK. The export
 * runs in RxUtil's doBackground behind a loading dialog. Its result arrives in accept, which
 * closes the dialog and either shows a failure toast or opens ExportedActivity.
 */
package flc.ast.activity;

import android.content.pm.PackageInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.BaseAc;
import flc.ast.adapter.AppAdapter;
import flc.ast.databinding.ActivityAppListBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

import stem.zhushou.chaoxu.R;

/**
 * Installed apps by package name; a tap exports that app's APK and opens the exported list.
 */
public class AppListActivity extends BaseAc<ActivityAppListBinding> {

    private AppAdapter mAppAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_app_list;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAppAdapter = new AppAdapter();
        mAppAdapter.setOnItemClickListener(this);
        mDataBinding.rvList.setAdapter(mAppAdapter);
    }

    @Override
    public void initData() {
        List<String> packageNames = new ArrayList<>();
        // Flags 0 asks for no extra package details, since only the names are shown.
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            packageNames.add(info.packageName);
        }
        // Rows appear in the order the package manager returns them.
        mAppAdapter.setList(packageNames);
    }

    @Override
    protected void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) onBackPressed();
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String packageName = mAppAdapter.getItem(position);
        // The dialog covers the screen until accept runs, whatever the result.
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<AeExportInfo>() {
            @Override
            public void doBackground(ObservableEmitter<AeExportInfo> emitter) {
                // The export runs off the main thread. Its result, possibly null, goes to accept.
                emitter.onNext(AeExporter.getInstance().export(packageName));
            }

            @Override
            public void accept(AeExportInfo exportInfo) {
                dismissDialog();
                if (exportInfo == null) {
                    // A null result means the export failed, and the screen stays on the list.
                    ToastUtils.showShort(R.string.save_failure);
                } else {
                    // On success the exported files screen opens, and this list stays on the back
                    // stack.
                    startActivity(ExportedActivity.class);
                }
            }
        });
    }
}
