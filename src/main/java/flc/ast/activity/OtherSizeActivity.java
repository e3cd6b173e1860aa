/*
 * Lists ID-photo specifications read from the idPhoto1.json asset in a vertical list. Tapping any
 * row requests the camera permission and then opens CamerakitActivity with its static sType set to
 * 4. The tapped position is not passed on, so every row opens the camera in that same mode.
 */
package flc.ast.activity;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.IDPhoto2Adapter;
import flc.ast.bean.IdPhotosBean;
import flc.ast.databinding.ActivityOtherSizeBinding;

import java.io.IOException;
import java.util.List;

import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.StkPermissionHelper;

import stem.zhushou.chaoxu.R;

//更多规格
public class OtherSizeActivity extends BaseAc<ActivityOtherSizeBinding> {
    private IDPhoto2Adapter mIDPhoto2Adapter;

    @Override
    public int onCreate() {
        return R.layout.activity_other_size;
    }

    @Override
    public void initData() {
        // Relies on initView having created the adapter; a failed asset read is rethrown
        // unchecked.
        try {
            List<IdPhotosBean> list = GsonUtils.fromJson(IOUtil.readStream2Str(mContext.getAssets().open("idPhoto1.json")),
                    new TypeToken<List<IdPhotosBean>>() {}.getType());
            mIDPhoto2Adapter.setList(list);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.event5Layout);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mIDPhoto2Adapter = new IDPhoto2Adapter();
        mDataBinding.rvList.setAdapter(mIDPhoto2Adapter);
        mIDPhoto2Adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> helperAdapter, @NonNull View view, int position) {
        StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.camera_per)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                // The static mode must be set before the start call, because CamerakitActivity
                // reads it from the class.
                CamerakitActivity.sType = 4;
                startActivity(CamerakitActivity.class);
            }
        }).request();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen directly; other views go to the base handler.
        if (v.getId() == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }
}
