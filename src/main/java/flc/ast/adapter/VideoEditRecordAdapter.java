/*
 * Lists saved video edit records, showing for each a Glide thumbnail loaded from its path, the
 * file name, the file size and the media duration. A public selectable flag shows or hides the
 * selection icon on every row, while each row's selected state comes from its bean.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoEditRecordBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import stem.zhushou.chaoxu.R;

public class VideoEditRecordAdapter extends StkProviderMultiAdapter<VideoEditRecordBean> {

    /**
     * Read on each bind, so the list must be refreshed after this flag is toggled.
     */
    public boolean selectable = false;

    public VideoEditRecordAdapter() {
        super(3);

        addItemProvider(new VideoEditRecordProvider());
    }

    public class VideoEditRecordProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_edit_record;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            VideoEditRecordBean bean = (VideoEditRecordBean) item;

            ImageView ivImage = helper.getView(R.id.ivImage);
            Glide.with(getContext()).load(bean.getPath()).into(ivImage);

            helper.getView(R.id.ivSel).setSelected(bean.isSelected());
            helper.setVisible(R.id.ivSel, selectable);
            // Name, size and duration are all recomputed from the path on every bind rather than
            // stored in the bean.
            helper.setText(R.id.tvName, FileUtils.getFileName(bean.getPath()));
            // Size is scaled to a fitting memory unit with two decimal places, then joined to the
            // duration with a vertical bar.
            String fileSizeFormatted = ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(bean.getPath()), 2);
            helper.setText(R.id.tvInfo, fileSizeFormatted + " | " + TimeUtil.getMmss(MediaUtil.getDuration(bean.getPath())));
        }
    }
}
