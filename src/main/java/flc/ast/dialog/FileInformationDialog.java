/*
 * Shows a file's name, folder, size and last-modified time in a dialog anchored to the bottom of
 * the screen that closes on an outside touch. setCurrentFile must be called before the views are
 * initialised, because initView reads the path once and fills all four text views from it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.databinding.DialogFileInformationBinding;

import java.io.File;

import stark.common.basic.base.BaseSmartDialog;

import stem.zhushou.chaoxu.R;

public class FileInformationDialog extends BaseSmartDialog<DialogFileInformationBinding> {

    /**
     * Null until setCurrentFile is called.
     */
    private String fileInformationPath;

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_information;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvName.setText(FileUtils.getFileName(fileInformationPath));
        //目录部分：最后一个分隔符之前（含分隔符）
        String dirPath = "";
        // isSpace is true for a null or whitespace-only path, so such a path skips the split and
        // the folder stays blank.
        if (!StringUtils.isSpace(fileInformationPath)) {
            int lastIndexOf = fileInformationPath.lastIndexOf(File.separator);
            if (lastIndexOf != -1) {
                // For "/sdcard/Doc/a.pdf" the last separator is at index 11, so the folder is
                // "/sdcard/Doc/" with its trailing separator. A path with no separator keeps the
                // empty string.
                dirPath = fileInformationPath.substring(0, lastIndexOf + 1);
            }
        }
        mDataBinding.tvPath.setText(dirPath);
        mDataBinding.tvSize.setText(FileUtils.getSize(fileInformationPath));
        File file = FileUtils.getFileByPath(fileInformationPath);
        // A missing file shows no time instead of dereferencing null.
        mDataBinding.tvTime.setText(file == null || !file.exists() ? "" : TimeUtils.millis2String(file.lastModified(), "yyyy/MM/dd HH:mm"));
    }

    public FileInformationDialog(@NonNull Context context) {
        super(context);
    }

    public void setCurrentFile(String fileInformationPath) {
        this.fileInformationPath = fileInformationPath;
    }
}
