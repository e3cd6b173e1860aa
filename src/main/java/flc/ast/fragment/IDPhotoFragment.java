/*
 * Lists ID-photo sizes in a two-column grid loaded from the idPhoto0.json asset, plus one blank
 * cell appended at the end. Tapping that last cell opens OtherSizeActivity. Tapping any other
 * cell, or the photograph button, asks for camera permission and, once it is granted, sets
 * CamerakitActivity.sType to 4 and opens the camera screen. The tapped position is not passed on,
 * so every size cell opens the same camera mode. initData fills mAdapter, so initView must already
 * have created it.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.CamerakitActivity;
import flc.ast.activity.OtherSizeActivity;
import flc.ast.adapter.IDPhotoAdapter;
import flc.ast.bean.IdPhotosBean;
import flc.ast.databinding.FragmentIdPhotoBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.StkPermissionHelper;

import stem.zhushou.chaoxu.R;

public class IDPhotoFragment extends BaseNoModelFragment<FragmentIdPhotoBinding> {

    private IDPhotoAdapter mAdapter;

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
        try {
            List<IdPhotosBean> photos = GsonUtils.fromJson(IOUtil.readStream2Str(mContext.getAssets().open("idPhoto0.json")), new TypeToken<List<IdPhotosBean>>() {
            }.getType());
            // The blank bean is the extra last cell that onItemClickCallback treats as the
            // custom-size entry.
            photos.add(new IdPhotosBean());
            mAdapter.setList(photos);
        } catch (IOException e) {
            // A failure to read or open the asset is rethrown unchecked, which ends the fragment's
            // setup with a crash.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.eventLayout);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Layout);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new IDPhotoAdapter();
        mDataBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mDataBinding.photoImage.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPhotograph) {
            StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.camera_per))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            CamerakitActivity.sType = 4;
                            startActivity(CamerakitActivity.class);
                        }
                    }).request();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_id_photo;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // With no header or footer views, six parsed sizes give seven items, so position 6 is the
        // appended blank cell.
        if (position == mAdapter.getItemCount() - 1) {
            startActivity(OtherSizeActivity.class);
        } else {
            StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.camera_per))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            CamerakitActivity.sType = 4;
                            startActivity(CamerakitActivity.class);
                        }
                    }).request();
        }
    }
}
