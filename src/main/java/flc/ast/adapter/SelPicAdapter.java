/*
 * Shows a grid of selectable media entries in which position 0 is a fixed drawable tile. Every
 * other position loads the entry's path with Glide and reflects its checked state on a selector
 * icon.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import stem.zhushou.chaoxu.R;

public class SelPicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelPicAdapter() {
        addItemProvider(new SelPicProvider());
    }

    public class SelPicProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_pic;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            SelectMediaEntity selectMediaEntity = (SelectMediaEntity) item;
            int position = helper.getLayoutPosition();
            // The first slot ignores its entity's path and hides the selector, so whatever entity
            // sits at index 0 is never displayed as media.
            boolean isFirst = position == 0;

            ImageView ivImage = helper.getView(R.id.ivImage);
            helper.setVisible(R.id.ivSel, !isFirst);
            if (isFirst) {
                ivImage.setImageResource(R.drawable.paishe1);
            } else {
                Glide.with(getContext()).load(selectMediaEntity.getPath()).into(ivImage);
                // Selected state mirrors isChecked, so a change to it shows only after this row is
                // bound again.
                helper.getView(R.id.ivSel).setSelected(selectMediaEntity.isChecked());
            }
        }
    }
}
