/*
 * Lists files from MediaInfo entries, each with a type icon, name, modified date, size and an
 * optional selection marker. The icon comes from a fixed order of checks: directory first, then
 * image, video and audio MIME types, then file extensions, then a generic icon. The host sets
 * selectMode: 1 hides the marker, and any other value shows it with the entry's selected state.
 */
package flc.ast.adapter;

import android.text.format.Formatter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;

import stem.zhushou.chaoxu.R;

public class DocumentsAdapter extends StkProviderMultiAdapter<MediaInfo> {

    public int selectMode;

    public DocumentsAdapter() {
        addItemProvider(new DocumentsProvider());
    }

    public class DocumentsProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_documents;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            MediaInfo info = (MediaInfo) o;
            ImageView imageView = holder.getView(R.id.ivDocumentsIcon);

            // Directories are checked first, so a directory named like x.pdf still gets the
            // directory icon.
            if (FileUtils.isDir(FileUtils.getFileByPath(info.getPath()))) {
                imageView.setImageResource(R.drawable.jieyabao00);
            } else if (MimeUtils.isImgMimeType(info.getPath())) {
                imageView.setImageResource(R.drawable.atupian);
            } else if (MimeUtils.isVideoMimeType(info.getPath())) {
                imageView.setImageResource(R.drawable.aship);
            } else if (MimeUtils.isAudioMimeType(info.getPath())) {
                imageView.setImageResource(R.drawable.yp00);
            } else if (info.getPath().endsWith(".doc") || info.getPath().endsWith(".docx")) {
                imageView.setImageResource(R.drawable.doc00);
            } else if (info.getPath().endsWith(".xls") || info.getPath().endsWith(".xlsx")) {
                imageView.setImageResource(R.drawable.xls00);
            } else if (info.getPath().endsWith(".ppt") || info.getPath().endsWith(".pptx")) {
                imageView.setImageResource(R.drawable.ppt00);
            } else if (info.getPath().endsWith(".zip")) {
                imageView.setImageResource(R.drawable.yasuo00);
            } else if (info.getPath().endsWith(".pdf")) {
                imageView.setImageResource(R.drawable.pdf00);
            } else if (info.getPath().endsWith(".txt")) {
                imageView.setImageResource(R.drawable.txt00);
            } else {
                imageView.setImageResource(R.drawable.aweizhwenj);
            }

            holder.setText(R.id.tvDocumentsName, info.getName());
            // getDateModified is multiplied by 1000 before formatting, treating it as seconds;
            // e.g. 1000 becomes 1000000 ms.
            holder.setText(R.id.tvDocumentsDate, TimeUtils.millis2String(info.getDateModified() * 1000L, "yyyy/MM/dd"));
            // Formatter.formatFileSize picks the unit from the byte count, using the context's
            // locale.
            holder.setText(R.id.tvDocumentsSize, Formatter.formatFileSize(getContext(), info.getSize()));

            if (selectMode == 1) {
                holder.setGone(R.id.ivDocumentsSelector, true);
            } else {
                holder.setGone(R.id.ivDocumentsSelector, false);
                holder.getView(R.id.ivDocumentsSelector).setSelected(info.isSelected());
            }
        }
    }
}
