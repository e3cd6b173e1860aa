package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.activity.FileManageActivity;
import flc.ast.activity.AppListActivity;
import flc.ast.activity.ExportedActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.IDPhotoFragment;
import flc.ast.fragment.IdentifyingObjFragment;

import stem.zhushou.chaoxu.R;

/**
 * Start screen: tabs for the ID photo page (type 3), the identify page (type 4) and the tools
 * page, and the delete button that a page shows while it selects records.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /** What the delete button calls on the page that showed it. */
    public interface DeleteCallback {
        void delete();
    }

    private final Fragment[] mPages = {new IDPhotoFragment(), new IdentifyingObjFragment()};
    private DeleteCallback mCallBack2;
    private int mDelPageType;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        View[] clickable = {mDataBinding.tvTab1, mDataBinding.tvTab2, mDataBinding.tvTab3, mDataBinding.tvDelete,
                mDataBinding.tvVideoMerge, mDataBinding.tvVideoCrop, mDataBinding.tvVideoRotate, mDataBinding.tvVideoBg,
                mDataBinding.tvVideoCompress, mDataBinding.tvFileManage, mDataBinding.tvAppList, mDataBinding.tvExported};
        for (View view : clickable) view.setOnClickListener(this);
    }

    @Override
    public void initData() {
        FragmentUtils.add(getSupportFragmentManager(), mPages, R.id.flContainer, 0);
        mDataBinding.tvTab1.setSelected(true);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvTab1:
                showPage(0);
                break;
            case R.id.tvTab2:
                showPage(1);
                break;
            case R.id.tvTab3:
                showPage(2);
                break;
            case R.id.tvDelete:
                if (mDelPageType == 4 && mCallBack2 != null) mCallBack2.delete();
                break;
            // J4 video tools

            // J5 files
            case R.id.tvFileManage:
                startActivity(FileManageActivity.class);
                break;

            // J6 apps
            case R.id.tvAppList:
                startActivity(AppListActivity.class);
                break;
            case R.id.tvExported:
                startActivity(ExportedActivity.class);
                break;

        }
    }

    private void showPage(int index) {
        mDataBinding.tvTab1.setSelected(index == 0);
        mDataBinding.tvTab2.setSelected(index == 1);
        mDataBinding.tvTab3.setSelected(index == 2);
        boolean tools = index == 2;
        mDataBinding.svTools.setVisibility(tools ? View.VISIBLE : View.GONE);
        mDataBinding.flContainer.setVisibility(tools ? View.GONE : View.VISIBLE);
        if (!tools) FragmentUtils.showHide(index, mPages);
    }

    /** Shows or hides the delete button for the page of the given type. */
    public void controlDelBtn(boolean show, int pageType) {
        mDelPageType = pageType;
        mDataBinding.tvDelete.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCallBack2(DeleteCallback callBack) {
        mCallBack2 = callBack;
    }
}
