/*
 * Hosts the start screen. The two fragment pages share flContainer, and the tools page (svTools)
 * lists saved video edits. One delete button serves every page: the last call to controlDelBtn
 * records its page type. Type 4 runs the callback a page registered with setCallBack2, and type 5
 * deletes the selected edits. A long press on an edit toggles selection mode, which shows or hides
 * that button. The video tool buttons ask for media access, then open SelVideoActivity with the
 * chosen operation in its static fields.
 */
package flc.ast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.FileManageActivity;
import flc.ast.activity.AppListActivity;
import flc.ast.activity.ExportedActivity;
import flc.ast.activity.SeeVideoActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.adapter.VideoEditRecordAdapter;
import flc.ast.bean.VideoEditRecordBean;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.IDPhotoFragment;
import flc.ast.fragment.IdentifyingObjFragment;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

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

    /** The delete button's page type while the tools page selects saved video edits. */
    private static final int PAGE_VIDEO_EDITS = 5;

    /**
     * Indices 0 and 1 match the first two tabs. The third tab is the tools view, not a fragment.
     */
    private final Fragment[] mPages = {new IDPhotoFragment(), new IdentifyingObjFragment()};
    private DeleteCallback mDeleteCallback;
    /**
     * Decides what tvDelete does. It is stored even when the button is hidden.
     */
    private int mDelPageType;
    private VideoEditRecordAdapter mEditRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        View[] clickable = {mDataBinding.tvTab1, mDataBinding.tvTab2, mDataBinding.tvTab3, mDataBinding.tvDelete,
                mDataBinding.tvVideoMerge, mDataBinding.tvVideoCrop, mDataBinding.tvVideoRotate, mDataBinding.tvVideoBg,
                mDataBinding.tvVideoCompress, mDataBinding.tvFileManage, mDataBinding.tvAppList, mDataBinding.tvExported};
        // Each view reaches onClickCallback through BaseAc.onClick.
        for (View view : clickable) view.setOnClickListener(this);
        mDataBinding.rvEditRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mEditRecordAdapter = new VideoEditRecordAdapter();
        mEditRecordAdapter.setOnItemClickListener(this);
        // A long press starts or ends selecting edits for the delete button.
        mEditRecordAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Flips selection mode. Entering or leaving it clears every selection and shows or
            // hides the delete button.
            selectEditRecords(!mEditRecordAdapter.selectable);
            return true;
        });
        mDataBinding.rvEditRecord.setAdapter(mEditRecordAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list on return, so edits saved by the editors appear without switching tabs.
        if (mDataBinding.svTools.getVisibility() == View.VISIBLE) showEditRecords();
    }

    @Override
    public void initData() {
        // Adds both fragments to flContainer and shows index 0, which matches tab 1 being selected
        // below.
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
                // Acts only if a page has registered a callback via setCallBack2.
                if (mDelPageType == 4 && mDeleteCallback != null) mDeleteCallback.delete();
                // Deletes the selected edit files, then leaves selection mode.
                if (mDelPageType == PAGE_VIDEO_EDITS) delEditRecords();
                break;
            // video tools
            case R.id.tvVideoMerge:
                startSelVideo(VideoOperation.VIDEO_MERGE);
                break;
            case R.id.tvVideoCrop:
                startSelVideo(VideoOperation.VIDEO_CROP);
                break;
            case R.id.tvVideoRotate:
                startSelVideo(VideoOperation.VIDEO_ROTATE);
                break;
            case R.id.tvVideoBg:
                startSelVideo(VideoOperation.VIDEO_BG);
                break;
            case R.id.tvVideoCompress:
                startSelVideo(VideoOperation.VIDEO_COMPRESS);
                break;

            // files
            case R.id.tvFileManage:
                startActivity(FileManageActivity.class);
                break;

            // apps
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
        // Only indices 0 and 1 are fragments, so showHide is skipped for the tools tab.
        if (!tools) FragmentUtils.showHide(index, mPages);
        if (tools) {
            // Reloads from disk each time the tools tab opens.
            showEditRecords();
        } else if (mEditRecordAdapter.selectable) {
            // Leaving the tools tab while selecting ends selection, which also hides the delete
            // button.
            selectEditRecords(false);
        }
    }

    /** Opens the video picker for the given tool once the device's videos may be read. */
    private void startSelVideo(VideoOperation operation) {
        StkPermissionHelper.permission(StkPermissionHelper.ACCESS_IMAGE_VIDEO)
                .reqPermissionDesc(getString(R.string.req_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // SelVideoActivity reads these static fields once it starts, so they are
                        // set before startActivity. With isAgain false, a pick opens the editor
                        // instead of returning a clip to the merge screen.
                        SelVideoActivity.sOperation = operation;
                        SelVideoActivity.isAgain = false;
                        startActivity(SelVideoActivity.class);
                    }
                }).request();
    }

    /** The saved video edits: the videos in the work folder the editors write to, newest first. */
    private void showEditRecords() {
        List<VideoEditRecordBean> records = new ArrayList<>();
        // guessContentTypeFromName returns null for unknown extensions. String.valueOf turns that
        // into "null", which fails the "video/" test, so such files are skipped. The comparator
        // sorts descending: a file modified at 200 comes before one at 100.
        for (File file : FileUtils.listFilesInDirWithFilter(WorkPathUtil.getWorkDir(),
                f -> String.valueOf(URLConnection.guessContentTypeFromName(f.getName())).startsWith("video/"),
                (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()))) {
            records.add(new VideoEditRecordBean(file.getPath()));
        }
        mEditRecordAdapter.setList(records);
    }

    private void selectEditRecords(boolean selectable) {
        mEditRecordAdapter.selectable = selectable;
        // Clears all marks whether selection starts or ends.
        for (VideoEditRecordBean bean : mEditRecordAdapter.getData()) bean.setSelected(false);
        mEditRecordAdapter.notifyDataSetChanged();
        controlDelBtn(selectable, PAGE_VIDEO_EDITS);
    }

    private void delEditRecords() {
        for (VideoEditRecordBean bean : mEditRecordAdapter.getData()) {
            if (bean.isSelected()) FileUtils.delete(bean.getPath());
        }
        // The list is rebuilt from disk, so deleted files drop out before selection mode ends.
        showEditRecords();
        selectEditRecords(false);
    }

    /** A tap on a saved edit plays it, or while selecting, selects it. */
    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        VideoEditRecordBean bean = mEditRecordAdapter.getItem(position);
        if (mEditRecordAdapter.selectable) {
            // While selecting, a tap only toggles the mark and redraws that row.
            bean.setSelected(!bean.isSelected());
            mEditRecordAdapter.notifyItemChanged(position);
        } else {
            // SeeVideoActivity reads the static path once it starts.
            SeeVideoActivity.sFilePath = bean.getPath();
            startActivity(SeeVideoActivity.class);
        }
    }

    /** Shows or hides the delete button for the page of the given type. */
    public void controlDelBtn(boolean show, int pageType) {
        mDelPageType = pageType;
        mDataBinding.tvDelete.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCallBack2(DeleteCallback callBack) {
        // Used only when the delete button was last shown with page type 4.
        mDeleteCallback = callBack;
    }
}
