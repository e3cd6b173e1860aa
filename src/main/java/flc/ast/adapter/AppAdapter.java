/*
 * Lists installed apps keyed by package name. Each row shows the icon, the name with its version,
 * the package, and the size of the app's package file, found through the PackageManager.
 */
package flc.ast.adapter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemAppBinding;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;

import stem.zhushou.chaoxu.R;

public class AppAdapter extends BaseDBRVAdapter<String, ItemAppBinding> {
    public AppAdapter() {
        super(R.layout.item_app, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemAppBinding> holder, String item) {
        super.convert(holder, item);
        holder.setImageDrawable(R.id.ivIcon, AppUtils.getAppIcon(item));
        String versionSuffix = " (" + AppUtils.getAppVersionName(item) + ")";
        holder.setText(R.id.tvName, AppUtils.getAppName(item) + versionSuffix);
        holder.setText(R.id.tvPackage, item);
        Context context = getContext();
        // Stays 0 if the package is not found, so a missing app shows a zero size instead of
        // failing the row.
        long fileSize = 0;
        try {
            // sourceDir is the path of the installed package file, and its length in bytes is the
            // size shown.
            String pathStr = context.getPackageManager().getApplicationInfo(item, 0).sourceDir;
            fileSize = new File(pathStr).length();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tvSize, ConvertUtils.byte2FitMemorySize(fileSize, 2));
    }
}
