/*
 * Lists the work folder's files, newest first, as MediaInfo rows. DocumentsAdapter.selectMode
 * switches the screen: 1 is browsing, where a tap opens an image, video or audio viewer by MIME
 * type, and 0 is edit mode, where taps toggle selection flags. Delete, share and select all act on
 * those flags. Deleting leaves edit mode and reloads from disk, and the list is rebuilt from the
 * folder each time.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import flc.ast.BaseAc;
import flc.ast.adapter.DocumentsAdapter;
import flc.ast.databinding.ActivityFileManageBinding;
import flc.ast.dialog.FileInformationDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.WorkPathUtil;

import stem.zhushou.chaoxu.R;

/**
 * The files the app keeps in its work folder, newest first. A tap opens the file's viewer, a long
 * press its information sheet; in edit mode taps select files to delete or share.
 */
public class FileManageActivity extends BaseAc<ActivityFileManageBinding> implements OnItemLongClickListener {

    private DocumentsAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_file_manage;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1);
        mDataBinding.ivFileManageBack.setOnClickListener(this);
        mDataBinding.ivFileManageEdit.setOnClickListener(this);
        mDataBinding.tvFileManageCancel.setOnClickListener(this);
        mDataBinding.tvFileManageSelectAll.setOnClickListener(this);
        mDataBinding.tvFileManageDelete.setOnClickListener(this);
        mDataBinding.tvFileManageShare.setOnClickListener(this);
        mDataBinding.rvFileManage.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DocumentsAdapter();
        // Starts in browse mode. setEditMode switches between 1 and 0.
        mAdapter.selectMode = 1;
        mAdapter.setOnItemClickListener(this);
        // Long presses show the file information sheet in either mode.
        mAdapter.setOnItemLongClickListener(this);
        mDataBinding.rvFileManage.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        List<MediaInfo> list = new ArrayList<>();
        // Sorted by descending modified time, so the newest file is first.
        for (File file : FileUtils.listFilesInDir(WorkPathUtil.getWorkDir(), (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()))) {
            // MediaInfo keeps the modified time in seconds.
            list.add(new MediaInfo(file.getPath(), file.getName(), file.lastModified() / 1000, FileUtils.getLength(file)));
        }
        mAdapter.setList(list);
        // The empty-folder image shows only when the folder has no files.
        mDataBinding.ivNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Drops quick repeated taps on every button, including back. Back is handled here, and the
        // rest pass through BaseAc to onClickCallback.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivFileManageBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFileManageEdit:
                setEditMode(true);
                break;
            case R.id.tvFileManageCancel:
                setEditMode(false);
                break;
            case R.id.tvFileManageSelectAll:
                // Only sets flags. The button is in the bar that edit mode shows.
                for (MediaInfo info : mAdapter.getData()) {
                    info.setSelected(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tvFileManageDelete:
                List<String> paths = getSelectedPaths();
                // With nothing selected the screen stays in edit mode and no toast appears.
                if (paths.isEmpty()) return;
                for (String path : paths) {
                    FileUtils.delete(path);
                }
                setEditMode(false);
                // Reload after leaving edit mode, so deleted files disappear and the empty image
                // updates.
                getData();
                ToastUtils.showShort(R.string.delete_success);
                break;
            case R.id.tvFileManageShare:
                // Sharing leaves the selection and edit mode as they are.
                if (!getSelectedPaths().isEmpty()) IntentUtil.shareFiles(mContext, getSelectedPaths());
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MediaInfo info = mAdapter.getItem(position);
        // selectMode 0 means edit mode, where a tap only toggles that row's flag.
        if (mAdapter.selectMode != 1) {
            info.setSelected(!info.isSelected());
            mAdapter.notifyItemChanged(position);
        } else if (MimeUtils.isImgMimeType(info.getPath())) {
            SeePicActivity.sFilePath = info.getPath();
            startActivity(SeePicActivity.class);
        } else if (MimeUtils.isVideoMimeType(info.getPath())) {
            SeeVideoActivity.sFilePath = info.getPath();
            startActivity(SeeVideoActivity.class);
        } else if (MimeUtils.isAudioMimeType(info.getPath())) {
            SeeAudioActivity.sAudioPath = info.getPath();
            startActivity(SeeAudioActivity.class);
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        FileInformationDialog dialog = new FileInformationDialog(mContext);
        dialog.setCurrentFile(mAdapter.getItem(position).getPath());
        dialog.show();
        // Reports the long press as handled.
        return true;
    }

    /** Edit mode shows the selectors and the select all, delete and share bar; leaving it clears the selection. */
    private void setEditMode(boolean edit) {
        // 0 is edit mode and 1 is browsing. Marks are cleared both ways, so a new edit session
        // starts empty.
        mAdapter.selectMode = edit ? 0 : 1;
        for (MediaInfo info : mAdapter.getData()) {
            info.setSelected(false);
        }
        mAdapter.notifyDataSetChanged();
        mDataBinding.ivFileManageEdit.setVisibility(edit ? View.GONE : View.VISIBLE);
        mDataBinding.tvFileManageCancel.setVisibility(edit ? View.VISIBLE : View.GONE);
        mDataBinding.flFileManageControl.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    private List<String> getSelectedPaths() {
        List<String> paths = new ArrayList<>();
        for (MediaInfo info : mAdapter.getData()) {
            // Paths are returned in list order, so newest first.
            if (info.isSelected()) paths.add(info.getPath());
        }
        return paths;
    }
}
