/*
 * Lists exported app packages from the shared AeExporter and keeps the list in step with it.
 * initView builds the adapter with a more button on each row. initData fills the adapter,
 * registers this screen as the exporter's listener and updates the empty hint, and onDestroy
 * unregisters. The more menu offers delete, which asks for confirmation before asking the exporter
 * to delete, or install, which opens an install intent for the exported file. Deletions come back
 * through onDelExportInfo, which removes the row.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.BaseAc;
import flc.ast.adapter.AeExportedAppAdapter;
import flc.ast.databinding.ActivityExportedBinding;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;

import stem.zhushou.chaoxu.R;

/**
 * 已经导出的应用数据
 */
public class ExportedActivity extends BaseAc<ActivityExportedBinding> implements AeExporter.b {

    /**
     * 导出的应用项目
     */
    private AeExportedAppAdapter mAppAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_exported;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //清除事件监听器
        AeExporter.getInstance().delListener(this);
    }

    @Override
    public void initView() {
        //设置一系列点击监听器
        mDataBinding.ivBack.setOnClickListener(this);
        //设置要导出的应用列表
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAppAdapter = new AeExportedAppAdapter();
        // Only the ivMore view in each row reports child clicks, handled in onItemClickCallback.
        mAppAdapter.addChildClickViewIds(R.id.ivMore);
        mAppAdapter.setOnItemChildClickListener(this);
        mDataBinding.rvList.setAdapter(mAppAdapter);

    }

    @Override
    public void initData() {
        //获取并设置已导出的应用数据
        mAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        //设置添加和删除监听事件的数据
        AeExporter.getInstance().addListener(this);
        // Runs after setList so the empty hint reflects the loaded list.
        checkToShowNoData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivMore) {
            showMoreMenu(view, mAppAdapter.getItem(position));
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    /**
     * 展示更多菜单
     */
    private void showMoreMenu(View v, AeExportInfo exportInfo) {
        //菜单
        String[] menus = new String[2];
        // Text, ids and icons are parallel arrays: index 0 is delete and 1 is install, matching
        // the position check in onSelect.
        int[] menuIds = new int[]{R.string.delete, R.string.install};
        for (int i = 0; i < menus.length; i++) {
            menus[i] = getResources().getString(menuIds[i]);
        }
        //图标
        int[] moreIcons = new int[]{
            R.drawable.ic_ae_more_del,
            R.drawable.ic_ae_more_install,
        };
        //弹出菜单
        new XPopup.Builder(mContext).hasShadowBg(false)
            .isTouchThrough(true)
            .isDestroyOnDismiss(true)
            .atView(v)
            .isCenterHorizontal(false)
            .hasShadowBg(false)
            .asAttachList(menus, moreIcons, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    //根据位置处理菜单项点击
                    if (position == 0) {
                        showDelDialog(exportInfo);
                    } else {
                        // Any position other than 0 installs, using the exported file path.
                        startActivity(IntentUtils.getInstallAppIntent(exportInfo.exportFilePath));
                    }
                }
            }).setContentGravity(Gravity.LEFT).show();
    }

    /**
     * An addition reloads the full list from the exporter rather than inserting the single item,
     * then refreshes the empty hint.
     */
    @Override
    public void onAddExportInfo(AeExportInfo exportInfo) {
        //设置新增添的已导出的应用列表并隐藏提示信息
        mAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    /**
     * A deletion removes just that item from the adapter.
     */
    @Override
    public void onDelExportInfo(AeExportInfo exportInfo) {
        //移除删除的应用列表
        mAppAdapter.remove(exportInfo);
        //隐藏提示信息
        checkToShowNoData();
    }

    /**
     * 展示删除弹窗
     */
    private void showDelDialog(AeExportInfo ei) {
        String tip = getString(R.string.ae_del_apk_tip_fmt, ei.appName);
        // Deletion happens only on the right button; the row disappears later through
        // onDelExportInfo, not here.
        GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this)
            .title(getString(R.string.prompt))
            .content(tip)
            .rightBtnListener((v) -> AeExporter.getInstance().delExport(ei))
            .rightBtnTextColor(Color.parseColor("#0000FF"))
            .build();
        dialog.show();
    }

    /**
     * 检测是否显示无数据
     */
    private void checkToShowNoData() {
        // Returns early while the adapter is not yet built; with no rows the no-data text is
        // shown.
        if (mAppAdapter == null) return;
        mDataBinding.tvNoData.setVisibility(mAppAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
