/*
 * Lists exported apps, one AeExportInfo per item_ae_exported row. The icon is looked up by package
 * name, the name is followed by the version in parentheses, and the size and export time are
 * formatted for display.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.apkextract.lib.model.AeExportInfo;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.TimeUtil;

import stem.zhushou.chaoxu.R;

public class AeExportedAppAdapter extends StkProviderMultiAdapter<AeExportInfo> {

    public AeExportedAppAdapter() {
        super(1);
        addItemProvider(new ExportedAppProvider());
    }

    public class ExportedAppProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // Every row reports type 1, so this single provider binds all items.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ae_exported;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            AeExportInfo item = (AeExportInfo) o;
            holder.setImageDrawable(R.id.ivIcon, AppUtils.getAppIcon(item.packageName));
            holder.setText(R.id.tvName, item.appName + " (" + item.versionName + ")");
            holder.setText(R.id.tvPackage, item.packageName);
            // fileSize is a byte count, shown in the best-fitting unit with two decimals.
            holder.setText(R.id.tvSize, ConvertUtils.byte2FitMemorySize(item.fileSize, 2));
            // exportTime is formatted with the yyyy/MM/dd pattern.
            holder.setText(R.id.tvTime, TimeUtil.timeByPattern(item.exportTime, "yyyy/MM/dd"));
        }
    }
}
