/*
 * Lists saved identification records. Glide loads each bean's image path, the name and result text
 * fill the row, and a selection marker is shown only while editable is true.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.IdentifyingRecordBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import stem.zhushou.chaoxu.R;

public class IdentifyingRecordAdapter extends StkProviderMultiAdapter<IdentifyingRecordBean> {

    /**
     * The host flips this switch to enter editing, and rows pick up the new value when they are
     * bound again.
     */
    public boolean editable = false;

    public IdentifyingRecordAdapter() {
        addItemProvider(new IdentifyingRecordProvider());
    }

    public class IdentifyingRecordProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_identifying_record;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            IdentifyingRecordBean identifyingRecordBean = (IdentifyingRecordBean) data;
            ImageView imageView = helper.getView(R.id.ivImage);
            Glide.with(getContext()).load(identifyingRecordBean.getPath()).into(imageView);
            // The selected state is set whether or not the marker is visible, so it is already
            // right when editing turns on.
            helper.getView(R.id.ivSel).setSelected(identifyingRecordBean.isSelected());
            // When editable is false the marker is made invisible rather than gone, so it keeps
            // its space and the row layout does not shift.
            helper.setVisible(R.id.ivSel, editable);
            helper.setText(R.id.tvName, identifyingRecordBean.getName());
            helper.setText(R.id.tvRes, identifyingRecordBean.getResult());
        }
    }
}
