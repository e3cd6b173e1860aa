/*
 * Shows one image file from sFilePath with Glide and offers delete and share on that same path.
 * Deleting removes the file, closes this screen together with any FileManageActivity, and confirms
 * with a toast.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySeePicBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

import stem.zhushou.chaoxu.R;

public class SeePicActivity extends BaseAc<ActivitySeePicBinding> {

    /**
     * Static hand-off from the caller; must be set before the activity starts, since initData
     * loads it.
     */
    public static String sFilePath;

    @Override
    public int onCreate() {
        return R.layout.activity_see_pic;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(sFilePath).into(mDataBinding.ivImage);
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                FileUtils.delete(sFilePath);
                // The file manager screen is closed as well, so back does not return to a list
                // still showing the deleted file.
                ActivityUtils.finishActivity(FileManageActivity.class);
                finish();
                ToastUtils.showShort(getString(R.string.delete_success));
                break;
            case R.id.tvShare:
                IntentUtil.shareImage(mContext, null, sFilePath);
                break;
        }
    }
}
