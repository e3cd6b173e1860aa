/*
 * Holds four recognition tabs and a list of past recognition records. Each tab asks for the
 * image/video access permission and then opens SelPicActivity with a type from 0 to 3. Manage puts
 * the list into edit mode and shows HomeActivity's delete button. HomeActivity's delete callback
 * runs delData, which removes each selected record and its file, reloads the list and then clicks
 * Cancel to leave edit mode. The list is reloaded from IdentifyRecordManager on resume and
 * whenever the fragment is shown again.
 */
package flc.ast.fragment;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.HomeActivity;
import flc.ast.activity.IdentifyResActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.activity.TextIdentifyResActivity;
import flc.ast.adapter.IdentifyingRecordAdapter;
import flc.ast.bean.IdentifyingRecordBean;
import flc.ast.databinding.FragmentIdentifyingObjBinding;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

import stem.zhushou.chaoxu.R;

import record.IdentifyRecordManager;

public class IdentifyingObjFragment extends BaseNoModelFragment<FragmentIdentifyingObjBinding> {

    /**
     * Starts false, so the first onResume loads the list. After that it follows onHiddenChanged,
     * so a hidden fragment skips reloading.
     */
    private boolean mHidden;
    private HomeActivity mHomeActivity;
    private IdentifyingRecordAdapter mAdapter;
    private IdentifyRecordManager mRecordManager;

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivTab1:
                startAct(0);
                break;
            case R.id.ivTab2:
                startAct(1);
                break;
            case R.id.ivTab3:
                startAct(2);
                break;
            case R.id.ivTab4:
                startAct(3);
                break;
            case R.id.tvManage:
                // An empty list shows a toast and stays out of edit mode, so the delete button is
                // never shown with nothing to select.
                if (mAdapter.getData().size() == 0) {
                    ToastUtils.showShort(R.string.no_data);
                    return;
                }
                mAdapter.editable = true;
                mAdapter.notifyDataSetChanged();
                // Passes the same 4 that getPageType returns.
                mHomeActivity.controlDelBtn(true, 4);
                mDataBinding.tvManage.setVisibility(View.INVISIBLE);
                mDataBinding.tvCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.tvCancel:
                mAdapter.editable = false;
                mAdapter.notifyDataSetChanged();
                mHomeActivity.controlDelBtn(false, 4);
                mDataBinding.tvManage.setVisibility(View.VISIBLE);
                mDataBinding.tvCancel.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        IdentifyingRecordBean bean = mAdapter.getItem(position);
        if (!mAdapter.editable) {
            Class clz;
            // Type 3 records open the text result screen. Every other type is handed on in
            // IdentifyResActivity.sType. Either way, the bitmap is decoded from the record's path
            // on this thread and passed in a static field.
            if (bean.getType() == 3) {
                TextIdentifyResActivity.sBitmap = ImageUtils.getBitmap(bean.getPath());
                clz = TextIdentifyResActivity.class;
            } else {
                IdentifyResActivity.sBitmap = ImageUtils.getBitmap(bean.getPath());
                IdentifyResActivity.sType = bean.getType();
                clz = IdentifyResActivity.class;
            }
            startActivity(clz);
        } else {
            // In edit mode a tap only toggles selection, and the whole list is redrawn.
            bean.setSelected(!bean.isSelected());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Invoked through the DeleteCallback that initData registers with HomeActivity.
     */
    public final void delData() {
        List<IdentifyingRecordBean> records = mAdapter.getData();
        // The loop only deletes through the manager and never removes from records, so iterating
        // it here is safe; the list is replaced afterwards by getData.
        for (IdentifyingRecordBean bean : records) {
            if (bean.isSelected()) {
                FileUtils.delete(bean.getPath());
                mRecordManager.del(bean);
            }
        }
        // Reloads from the manager so the deleted records drop out of the adapter.
        getData();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // This runs the tvCancel branch of onClickCallback: editing is turned off, the
                // delete button is hidden and Manage is shown again. It is posted, so it runs
                // after delData returns.
                mDataBinding.tvCancel.performClick();
            }
        });
    }

    private void getData() {
        // Replaces the adapter's whole list with the manager's current records.
        mAdapter.setList(mRecordManager.getCollectList());
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void initData() {
        mRecordManager = IdentifyRecordManager.getInstance();
        // The host activity must be a HomeActivity, or this cast throws.
        mHomeActivity = (HomeActivity) getActivity();
        mHomeActivity.setCallBack2(new HomeActivity.DeleteCallback() {
            @Override
            public void delete() {
                delData();
            }
        });
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.eventLayout);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IdentifyingRecordAdapter();
        mDataBinding.rvRecord.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Shown whenever getData sets an empty list.
        mAdapter.setEmptyView(R.layout.layout_empty);
        mDataBinding.setClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_identifying_obj;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment does not call onResume, so the list is reloaded here each
        // time the fragment becomes visible.
        mHidden = hidden;
        if (!mHidden) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mHidden) {
            getData();
        }
    }

    private void startAct(int type) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.req_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // The tab index, 0 to 3, is stored in the static sType only after the
                        // permission is granted, just before the launch.
                        SelPicActivity.sType = type;
                        startActivity(SelPicActivity.class);
                    }
                }).request();
    }
}
